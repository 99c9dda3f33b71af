/*
 * Stores one string under a key in the SDK's private preferences file; apply writes to disk
 * without blocking the caller.
 */
package com.dorlebex.sdk.api.general.utils;

import android.content.Context;

/**
 * Class Description: The SDK's preferences file.
 */
public class SharedPreferencesUtils {

	public static void saveSharedPreferencesData(Context context, String key, String value) {
		context.getSharedPreferences("dorlebex_sdk_preferences", Context.MODE_PRIVATE).edit()
				.putString(key, value).apply();
	}
}
