package com.dorlebex.sdk.api.ui_views.html_view;

import android.app.Activity;

/**
 * Class Description: Keeps the SDK's default HTML view.
 */
public class HtmlManager {

	private static HtmlViewWrapper sDefaultHtmlView;

	public static HtmlViewWrapper initDefaultHtmlView(Activity activity, boolean isAdViaJSEnabled) {
		sDefaultHtmlView = new HtmlViewWrapper(activity, isAdViaJSEnabled);
		return sDefaultHtmlView;
	}
}
