package com.dorlebex.sdk.api.interfaces;

import com.dorlebex.sdk.api.general.EventMessage;

/**
 * Class Description: Implemented by the app to hear the SDK's messages.
 */
public interface SDKEventListener {

	void onSDKEvent(EventMessage message);
}
