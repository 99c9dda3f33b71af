package com.dorlebex.events;

import com.dorlebex.sdk.api.general.EventMessage;
import com.dorlebex.sdk.api.interfaces.SDKEventListener;

import org.greenrobot.eventbus.Subscribe;

/**
 * Class Description: EventBus subscriber that hands the SDK's messages to the app's listener.
 */
public class SDKGeneralEventSignObj {

	private SDKEventListener mSDKListener;

	public void setSDKListener(SDKEventListener sdkListener) {
		mSDKListener = sdkListener;
	}

	@Subscribe
	public void onEventMessage(EventMessage message) {
		if (mSDKListener != null) {
			mSDKListener.onSDKEvent(message);
		}
	}
}
