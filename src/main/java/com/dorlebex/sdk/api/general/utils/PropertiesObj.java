/*
 * Wraps the JSON object of the server's SDK properties and reads single fields from it. toString
 * gives the JSON text that ServerConfigStorage stores and later parses back into a new
 * PropertiesObj.
 */
package com.dorlebex.sdk.api.general.utils;

import org.json.JSONObject;

/**
 * Class Description: The SDK properties that the server sends; toString gives their JSON text.
 */
public class PropertiesObj {

	private final JSONObject mJson;

	public PropertiesObj(JSONObject json) {
		mJson = json;
	}

	/**
	 * A missing or non-numeric field gives 0.
	 */
	public int getSdkStyleVersion() {
		return mJson.optInt("sdk_style_version");
	}

	public boolean getShouldEnableChromeDebug() {
		return mJson.optBoolean("should_enable_chrome_debug");
	}

	/**
	 * The null fallback lets callers tell a missing field from a present one; the same holds for
	 * the string getters below.
	 */
	public String getGPSFeedApiDomain() {
		return mJson.optString("gps_feed_api_domain", null);
	}

	public String getWaterfallDomain() {
		return mJson.optString("waterfall_domain", null);
	}

	public String getHtmlLoaderDefaultLink() {
		return mJson.optString("html_loader_default_link", null);
	}

	public String getGlobalParamsStyle() {
		return mJson.optString("global_params_style", null);
	}

	@Override
	public String toString() {
		return mJson.toString();
	}
}
