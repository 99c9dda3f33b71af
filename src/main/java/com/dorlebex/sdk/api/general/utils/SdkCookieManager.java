package com.dorlebex.sdk.api.general.utils;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;

/**
 * Class Description: Clears the WebView cookies that the SDK's pages store.
 */
public class SdkCookieManager {

	/**
	 * Method Description: For SESSION, removes the session cookies.
	 */
	public static void resetStorage(Context context, ValueCallback<Boolean> callback,
			StorageLife life) {
		if (life == StorageLife.SESSION) {
			CookieManager.getInstance().removeSessionCookies(callback);
		}
	}
}
