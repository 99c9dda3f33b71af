package com.dorlebex.sdk.api.general.utils;

import android.content.Context;

/**
 * Class Description: Device information.
 */
public class SdkDeviceUtils {

	private static final String TAG = "SdkDeviceUtils";

	/**
	 * Method Description: Off the main thread, saves the Google advertising ID where the app ships
	 * Google Play services' AdvertisingIdClient, looked up by name so the SDK does not depend on it.
	 */
	public static void getGoogleAdvertisingID(Context context) {
		final Context appContext = context.getApplicationContext();
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Object info = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient")
							.getMethod("getAdvertisingIdInfo", Context.class).invoke(null, appContext);
					String id = (String) info.getClass().getMethod("getId").invoke(info);
					SharedPreferencesUtils.saveSharedPreferencesData(appContext, "GOOGLE_AD_ID", id);
				} catch (Exception e) {
					SDKLogger.printDebugLog(TAG, "No Google advertising ID: " + e);
				}
			}
		}).start();
	}
}
