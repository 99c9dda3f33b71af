/*
 * Keeps the publisher credentials and logging flag in one process-wide instance and sends the init
 * request for the SDK properties. init must run before getSdkApiInstance returns anything but
 * null. initSdk builds the request on the calling thread and posts it with postJson in an
 * AsyncTask. It turns the reply into a ResultData and hands it to the callback on the main thread,
 * or calls onFailed when no usable reply came.
 */
package com.dorlebex.sdk.api.server_connect;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.dorlebex.sdk.api.DorlebexSDK;
import com.dorlebex.sdk.api.general.utils.PropertiesObj;
import com.dorlebex.sdk.api.general.utils.SDKLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class Description: The SDK's requests to its server, made with the publisher's credentials.
 */
public class SdkAPIManager extends BaseConnectionClient {

	private static final String TAG = "SdkAPIManager";

	private static SdkAPIManager sInstance;

	private String mPublisherId;
	private String mSecurityKey;
	private boolean mLoggingEnabled;

	/**
	 * Method Description: Creates the one instance, or updates it with the given values.
	 */
	public static synchronized void init(Context context, String publisherId,
			String securityKey, boolean loggingEnabled) {
		if (sInstance == null) {
			sInstance = new SdkAPIManager();
		}
		// Each init call overwrites the credentials, so the next initSdk sends the latest values.
		sInstance.mPublisherId = publisherId;
		sInstance.mSecurityKey = securityKey;
		sInstance.mLoggingEnabled = loggingEnabled;
	}

	/**
	 * Returns null until init has run; the context is not used.
	 */
	public static synchronized SdkAPIManager getSdkApiInstance(Context context) {
		return sInstance;
	}

	/**
	 * Method Description: Asks the server for the SDK properties in the background and answers on
	 * the main thread.
	 */
	public void initSdk(Activity activity, final ApiResultCallback<PropertiesObj> callback)
			throws JSONException {
		final JSONObject request = new JSONObject();
		request.put("publisher_id", mPublisherId);
		request.put("security_key", mSecurityKey);
		request.put("package_name", activity.getPackageName());
		request.put("sdk_version", DorlebexSDK.getSDKVersion());
		// Copied to a final local so the background task logs by the flag as it was when the
		// request was built.
		final boolean loggingEnabled = mLoggingEnabled;
		if (loggingEnabled) {
			SDKLogger.printDebugLog(TAG, "initSdk request: " + request);
		}
		new AsyncTask<Void, Void, ResultData<PropertiesObj>>() {
			@Override
			protected ResultData<PropertiesObj> doInBackground(Void... params) {
				try {
					JSONObject reply = postJson("/sdk/init", request);
					if (loggingEnabled) {
						SDKLogger.printDebugLog(TAG, "initSdk reply: " + reply);
					}
					// A reply with no status object or no success boolean throws here and ends as
					// onFailed; a missing data object only gives null data.
					JSONObject status = reply.getJSONObject("status");
					JSONObject data = reply.optJSONObject("data");
					return new ResultData<>(new ResponseStatus(status.getBoolean("success"),
							status.optString("message")), data != null ? new PropertiesObj(data) : null);
				} catch (Exception e) {
					SDKLogger.printErrorLog(TAG, "No server result: " + e);
					return null;
				}
			}

			@Override
			protected void onPostExecute(ResultData<PropertiesObj> resultData) {
				if (resultData == null) {
					callback.onFailed();
					return;
				}
				// A refused reply still goes to onServerResult, so the caller has to check the
				// status itself.
				if (!resultData.getResponseStatus().getIsSuccessful()) {
					SDKLogger.printErrorLog(TAG, "Server refused: "
							+ resultData.getResponseStatus().getMessage());
				}
				callback.onServerResult(resultData);
			}
		}.execute();
	}
}
