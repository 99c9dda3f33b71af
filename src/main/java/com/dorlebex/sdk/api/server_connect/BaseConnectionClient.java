package com.dorlebex.sdk.api.server_connect;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Class Description: Holds the SDK's request and waterfall domains, which the server's properties
 * update, and posts JSON to the request domain.
 */
public class BaseConnectionClient {

	private static String sDomain = "https://api.dorlebex.com";
	private static String sWaterfallDomain = "https://waterfall.dorlebex.com";

	public static void updateDomain(String domain) {
		sDomain = domain;
	}

	public static void updateWaterfallDomain(String waterfallDomain) {
		sWaterfallDomain = waterfallDomain;
	}

	public static String getWaterfallDomain() {
		return sWaterfallDomain;
	}

	/**
	 * Method Description: POSTs the body to the request domain plus path and returns the reply's
	 * JSON; no connection, an HTTP error or a body that is not JSON throws.
	 */
	public static JSONObject postJson(String path, JSONObject body) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(sDomain + path).openConnection();
		try {
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/json");
			try (OutputStream os = connection.getOutputStream()) {
				os.write(body.toString().getBytes("UTF-8"));
			}
			return new JSONObject(StreamToStringConverter.readStream(connection.getInputStream(),
					"UTF-8", false));
		} finally {
			connection.disconnect();
		}
	}
}
