/*
 * Creates a WebView for an activity, with JavaScript set by the given flag, and passes each
 * finished page load on to a listener that can be set or replaced later.
 */
package com.dorlebex.sdk.api.ui_views.html_view;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Class Description: A WebView made for an activity, which tells its listener when a page has
 * loaded.
 */
public class HtmlViewWrapper {

	public interface IOnInitFinishedListener {
		void onInitFinished();
	}

	private final WebView mWebView;
	private IOnInitFinishedListener mSdkInitListener;

	public HtmlViewWrapper(Activity activity, boolean isAdViaJSEnabled) {
		mWebView = new WebView(activity);
		mWebView.getSettings().setJavaScriptEnabled(isAdViaJSEnabled);
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				// The field is read when a page finishes, so a listener set after loadHtml still
				// hears that finish; with none set, the event is dropped.
				if (mSdkInitListener != null) {
					mSdkInitListener.onInitFinished();
				}
			}
		});
	}

	public void setSdkInitListener(IOnInitFinishedListener sdkInitListener) {
		mSdkInitListener = sdkInitListener;
	}

	public void loadHtml(String url) {
		mWebView.loadUrl(url);
	}
}
