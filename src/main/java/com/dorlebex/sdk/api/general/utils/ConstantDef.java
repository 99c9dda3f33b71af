package com.dorlebex.sdk.api.general.utils;

import android.webkit.WebView;

/**
 * Class Description: SDK constants and settings.
 */
public class ConstantDef {

	public static final int EXTENSION_TYPE_ANDROID = 1;
	public static final int EXTENSION_TYPE_ECLIPSE = 2;
	public static final int EXTENSION_TYPE_COCOS_DX = 3;

	public static int SDK_EXTENSION_TYPE = EXTENSION_TYPE_ANDROID;

	/**
	 * Method Description: Turns WebView contents debugging on or off.
	 */
	public static void setChromeDebugEnabled(boolean isEnabled) {
		WebView.setWebContentsDebuggingEnabled(isEnabled);
	}
}
