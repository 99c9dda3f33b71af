/*
 * Sends SDK messages to Android's Log at debug or error level, under the caller's tag or, in the
 * one-argument forms, under the shared DorlebexSDK tag.
 */
package com.dorlebex.sdk.api.general.utils;

import android.util.Log;

/**
 * Class Description: The SDK's Logcat output.
 */
public class SDKLogger {

	private static final String TAG = "DorlebexSDK";

	public static void printDebugLog(String tag, String message) {
		Log.d(tag, message);
	}

	public static void printDebugLog(String message) {
		Log.d(TAG, message);
	}

	public static void printErrorLog(String tag, String message) {
		Log.e(tag, message);
	}

	public static void printErrorLog(String message) {
		Log.e(TAG, message);
	}
}
