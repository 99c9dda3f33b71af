package com.dorlebex.sdk.api.ui_views.new_dorlebex_banner;

import android.app.Activity;
import android.webkit.WebView;

import com.dorlebex.sdk.api.DorlebexSDK;
import com.dorlebex.sdk.api.server_connect.BaseConnectionClient;

/**
 * Class Description: Banner view that an app adds to its layout; it loads the publisher's banner
 * from the waterfall domain.
 */
public class DorlebexBannerView extends WebView {

	public DorlebexBannerView(Activity activity) {
		super(activity);
		getSettings().setJavaScriptEnabled(true);
		loadUrl(BaseConnectionClient.getWaterfallDomain() + "/banner?publisher_id="
				+ DorlebexSDK.getPublisherID());
	}
}
