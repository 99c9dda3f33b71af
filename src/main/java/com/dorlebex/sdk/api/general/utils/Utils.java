package com.dorlebex.sdk.api.general.utils;

import android.app.Activity;

import com.dorlebex.sdk.api.general.database.ServerConfigStorage;

/**
 * Class Description: SDK helpers.
 */
public class Utils {

	/**
	 * Method Description: Opens the SDK's storage before the server is asked.
	 */
	public static void preInitiate(Activity activity) {
		ServerConfigStorage.init(activity);
	}
}
