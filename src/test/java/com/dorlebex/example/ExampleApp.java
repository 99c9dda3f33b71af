/*
 * Runs a launcher activity under Robolectric that turns on logging, registers a listener, starts
 * the SDK with the publisher and key from system properties (1001 by default) and shows the SDK
 * banner. The test then prints what happened. It points BaseConnectionClient at a stub server
 * before the activity starts. It also idles the main looper so that AsyncTask results and listener
 * calls can run.
 */
package com.dorlebex.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.dorlebex.sdk.api.DorlebexSDK;
import com.dorlebex.sdk.api.general.EventMessage;
import com.dorlebex.sdk.api.interfaces.SDKEventListener;
import com.dorlebex.sdk.api.server_connect.BaseConnectionClient;
import com.dorlebex.sdk.api.ui_views.new_dorlebex_banner.DorlebexBannerView;
import com.dorlebex.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Class Description: Example app that starts the SDK from its launcher activity against the stub
 * server. Run: mvn -q test -Dtest=ExampleApp [-Dpublisher=ID -Dkey=KEY]. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleApp {

	private static EventMessage sMessage;

	public static class LauncherActivity extends Activity {

		private DorlebexBannerView mBanner;

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			DorlebexSDK.setLoggingEnabled(true);
			DorlebexSDK.setSDKListener(new SDKEventListener() {
				@Override
				public void onSDKEvent(EventMessage message) {
					System.out.println("Listener got " + message.getMessageType());
					sMessage = message;
				}
			});
			DorlebexSDK.initialize(this, System.getProperty("publisher", "1001"),
					System.getProperty("key", "good-key-1001"));
			mBanner = DorlebexSDK.getDorlebexBanner(this);
			setContentView(mBanner);
		}
	}

	@Test
	public void run() throws Exception {
		StubServer stub = StubServer.start(0);
		// This has to come before the activity is built, because onCreate already sends the init
		// request.
		BaseConnectionClient.updateDomain(stub.getUrl());
		ShadowLog.stream = System.out;
		LauncherActivity activity;
		try {
			activity = Robolectric.buildActivity(LauncherActivity.class).create().get();
		} catch (RuntimeException e) {
			System.out.println("initialize threw: " + e.getMessage());
			stub.stop();
			return;
		}
		// At most 750 rounds of idling plus a 20 ms sleep, about 15 s, for the background reply to
		// reach the main thread.
		for (int i = 0; i < 750 && sMessage == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		Thread.sleep(500); // the last event is sent on its own thread
		System.out.println("Message: " + (sMessage == null ? "none came" : sMessage.getMessageType()));
		System.out.println("isInitialised: " + DorlebexSDK.isInitialised());
		System.out.println("Events the stub received: " + stub.getEvents());
		System.out.println("Banner loaded: " + shadowOf(activity.mBanner).getLastLoadedUrl());
		stub.stop();
	}
}
