package com.dorlebex.sdk.api.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dorlebex.events.EventManager;

/**
 * Class Description: Reports each package that is added to the device as an event.
 */
public class SdkReceiver extends BroadcastReceiver {

	public IntentFilter getIntentFilter() {
		IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
		filter.addDataScheme("package");
		return filter;
	}

	public void register(Context context, IntentFilter filter) {
		context.registerReceiver(this, filter);
	}

	/**
	 * Method Description: Unregisters the receiver; one that is not registered passes.
	 */
	public void unRegister(Context context) {
		try {
			context.unregisterReceiver(this);
		} catch (IllegalArgumentException e) {
			// already unregistered
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		EventManager.getInstance(context).logEvent(context, null, null,
				EventManager.LOG_NORMAL_LEVEL, "Package", "Package Added",
				intent.getData().getSchemeSpecificPart());
	}
}
