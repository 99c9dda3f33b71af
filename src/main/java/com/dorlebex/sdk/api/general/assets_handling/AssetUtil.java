package com.dorlebex.sdk.api.general.assets_handling;

import android.content.Context;
import android.os.AsyncTask;

import com.dorlebex.sdk.api.general.database.ServerConfigStorage;
import com.dorlebex.sdk.api.general.utils.SDKLogger;

import org.json.JSONObject;

/**
 * Class Description: Parses the styles that come with the stored SDK properties.
 */
public class AssetUtil {

	private static final String TAG = "AssetUtil";

	/**
	 * The global params style that was parsed last.
	 */
	private static JSONObject sGlobalParamsStyle;

	/**
	 * Method Description: Parses the style in the background and tells the listener on the main
	 * thread whether it parsed without error.
	 */
	public static void parseStyleAsync(Context context, ParserAsyncTask.StyleType styleType,
			ParserAsyncTask.IOnStyleParseListener listener) {
		new ParserAsyncTask(listener).execute();
	}

	public static class ParserAsyncTask extends AsyncTask<Void, Void, Boolean> {

		public enum StyleType {
			GLOBAL_PARAMS_STYLE
		}

		public interface IOnStyleParseListener {
			void onParseFinished(boolean noError);
		}

		private final IOnStyleParseListener mListener;

		ParserAsyncTask(IOnStyleParseListener listener) {
			mListener = listener;
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			try {
				// A missing style or missing properties throw as well as a malformed style.
				sGlobalParamsStyle = new JSONObject(ServerConfigStorage.getInstance()
						.loadAppProperties().getGlobalParamsStyle());
				return true;
			} catch (Exception e) {
				SDKLogger.printErrorLog(TAG, "Global params style not parsed: " + e);
				return false;
			}
		}

		@Override
		protected void onPostExecute(Boolean noError) {
			mListener.onParseFinished(noError);
		}
	}
}
