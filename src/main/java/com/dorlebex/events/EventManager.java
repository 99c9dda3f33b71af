package com.dorlebex.events;

import android.content.Context;

import com.dorlebex.sdk.api.general.utils.SDKLogger;
import com.dorlebex.sdk.api.server_connect.BaseConnectionClient;

import org.json.JSONObject;

/**
 * Class Description: Sends the SDK's events to its server.
 */
public class EventManager {

	private static final String TAG = "EventManager";

	public static final int LOG_NORMAL_LEVEL = 1;
	public static final int LOG_CRITICAL_LEVEL = 2;

	public static int SDK_STYLE_VERSION_NUM = 0;

	private static EventManager sInstance;

	/**
	 * DeveloperID, log_level and SessionID from init.
	 */
	private JSONObject mConfig = new JSONObject();

	public static synchronized EventManager getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new EventManager();
		}
		return sInstance;
	}

	public void init(Context context, JSONObject config) {
		mConfig = config;
	}

	/**
	 * Method Description: POSTs the event off the main thread unless its level is below the
	 * configured one; ids that are null are left out, and a failed send is only logged.
	 */
	public void logEvent(Context context, String placementId, String adId, int level,
			String category, String action, String label) {
		if (level < mConfig.optInt("log_level", LOG_NORMAL_LEVEL)) {
			return;
		}
		final JSONObject event = new JSONObject();
		try {
			event.put("DeveloperID", mConfig.opt("DeveloperID"));
			event.put("SessionID", mConfig.opt("SessionID"));
			event.put("style_version", SDK_STYLE_VERSION_NUM);
			event.put("level", level);
			event.put("category", category);
			event.put("action", action);
			event.put("label", label);
			// put drops a key whose value is null
			event.put("placement_id", placementId);
			event.put("ad_id", adId);
		} catch (Exception e) {
			SDKLogger.printErrorLog(TAG, "Event not built: " + e);
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					BaseConnectionClient.postJson("/sdk/event", event);
				} catch (Exception e) {
					SDKLogger.printErrorLog(TAG, "Event not sent: " + e);
				}
			}
		}).start();
	}
}
