package com.dorlebex.sdk.api.general.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorlebex.sdk.api.general.utils.PropertiesObj;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class Description: Keeps the latest SDK properties in one row of an SQLite table.
 */
public class ServerConfigStorage extends SQLiteOpenHelper {

	private static ServerConfigStorage sInstance;

	private final Context mContext;

	private ServerConfigStorage(Context context) {
		super(context, "dorlebex_sdk.db", null, 1);
		mContext = context;
	}

	/**
	 * Method Description: Opens the storage with the application context; a new application
	 * gets a new instance.
	 */
	public static synchronized void init(Context context) {
		Context appContext = context.getApplicationContext();
		if (sInstance == null || sInstance.mContext != appContext) {
			sInstance = new ServerConfigStorage(appContext);
		}
	}

	public static synchronized ServerConfigStorage getInstance() {
		return sInstance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE app_properties (id INTEGER PRIMARY KEY, json TEXT NOT NULL)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Method Description: Replaces the stored properties.
	 */
	public void insertAppProperties(PropertiesObj propertiesObj) {
		ContentValues values = new ContentValues();
		values.put("id", 1);
		values.put("json", propertiesObj.toString());
		getWritableDatabase().replace("app_properties", null, values);
	}

	/**
	 * Method Description: Returns the stored properties, or null when none are stored.
	 */
	public PropertiesObj loadAppProperties() {
		try (Cursor cursor = getReadableDatabase().query("app_properties",
				new String[] {"json"}, null, null, null, null, null)) {
			return cursor.moveToFirst() ? new PropertiesObj(new JSONObject(cursor.getString(0))) : null;
		} catch (JSONException e) {
			return null;
		}
	}
}
