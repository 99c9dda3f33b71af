/*
 * Drives DorlebexSDK.initialize under Robolectric against a fresh StubServer for each test. Each
 * case checks the startup message it produces, the stored properties, the events the stub receives
 * and the receiver teardown when the activity is destroyed. Replies and events arrive from other
 * threads, so each test polls with idleUntil, which drains the main looper where AsyncTask results
 * and listener calls land.
 */
package com.dorlebex.sdk.api;

import static com.dorlebex.sdk.api.general.EventMessage.MessageType.INIT_SDK;
import static com.dorlebex.sdk.api.general.EventMessage.MessageType.INIT_SDK_FAIL_BAD_SERVER_RESULT;
import static com.dorlebex.sdk.api.general.EventMessage.MessageType.INIT_SDK_FAIL_NO_SERVER_RESULT;
import static com.dorlebex.sdk.api.general.EventMessage.MessageType.INIT_SDK_FAIL_STYLE_PARSE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.dorlebex.events.EventManager;
import com.dorlebex.sdk.api.general.EventMessage;
import com.dorlebex.sdk.api.general.database.ServerConfigStorage;
import com.dorlebex.sdk.api.interfaces.SDKEventListener;
import com.dorlebex.sdk.api.server_connect.BaseConnectionClient;
import com.dorlebex.stub.StubServer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DorlebexSDKTest {

	private static final String KEY = "good-key-1001";
	private static final Intent PACKAGE_ADDED = new Intent(Intent.ACTION_PACKAGE_ADDED,
			Uri.parse("package:com.example.added"));

	// setSDKListener keeps the first listener for the whole run, so all tests share this list.
	private static final List<EventMessage.MessageType> sMessages = new CopyOnWriteArrayList<>();

	private StubServer mStub;
	private ActivityController<Activity> mController;
	private Activity mActivity;

	@Before
	public void setUp() throws Exception {
		sMessages.clear();
		mStub = StubServer.start(0);
		// Each stub takes a free port, so the request domain is reset for every test.
		BaseConnectionClient.updateDomain(mStub.getUrl());
		DorlebexSDK.setSDKListener(new SDKEventListener() {
			@Override
			public void onSDKEvent(EventMessage message) {
				sMessages.add(message.getMessageType());
			}
		});
		mController = Robolectric.buildActivity(Activity.class).create();
		mActivity = mController.get();
	}

	@After
	public void tearDown() {
		if (!mActivity.isDestroyed()) {
			mController.destroy();
		}
		mStub.stop();
	}

	/**
	 * Gives up after 500 rounds of 20 ms, about 10 s, without failing; the assertions that follow
	 * then show what went wrong.
	 */
	private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	/**
	 * True when the stub got an event with this action and, unless label is null, this label.
	 */
	private boolean stubGot(String action, String label) {
		for (JSONObject event : mStub.getEvents()) {
			if (event.optString("action").equals(action)
					&& (label == null || event.optString("label").equals(label))) {
				return true;
			}
		}
		return false;
	}

	private static boolean logged(String text) {
		return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains(text));
	}

	@Test
	public void goodStartInitialisesStoresAndReports() throws Exception {
		DorlebexSDK.setLoggingEnabled(true);
		DorlebexSDK.initialize(mActivity, "1001", KEY);
		// Waits for both the message and the SDK Init event, since events are posted on their own
		// threads and can arrive after the message.
		idleUntil(() -> !sMessages.isEmpty() && stubGot("SDK Init", "1001"));
		DorlebexSDK.setLoggingEnabled(false);
		assertEquals(List.of(INIT_SDK), sMessages);
		assertTrue(DorlebexSDK.isInitialised());
		// The stub sets both domains to its own URL, so the waterfall domain has to equal the
		// stub's URL.
		assertEquals(7, EventManager.SDK_STYLE_VERSION_NUM);
		assertEquals(mStub.getUrl(), BaseConnectionClient.getWaterfallDomain());
		assertEquals(7, ServerConfigStorage.getInstance().loadAppProperties().getSdkStyleVersion());
		assertTrue(stubGot("Session Start", "1001"));
		assertTrue(logged("Dorlebex SDK has been successfully Initialized !"));
	}

	@Test
	public void noServerPostsNoServerResult() throws Exception {
		// With the stub stopped, postJson cannot connect, and initSdk reports this through
		// onFailed.
		mStub.stop();
		DorlebexSDK.initialize(mActivity, "1001", KEY);
		idleUntil(() -> !sMessages.isEmpty());
		assertEquals(List.of(INIT_SDK_FAIL_NO_SERVER_RESULT), sMessages);
		assertFalse(DorlebexSDK.isInitialised());
	}

	@Test
	public void wrongKeyPostsBadServerResult() throws Exception {
		DorlebexSDK.initialize(mActivity, "1001", "wrong-key");
		idleUntil(() -> !sMessages.isEmpty());
		// The stub answers with success false; SdkAPIManager logs the message and still passes the
		// reply on, which gives the bad-result message.
		assertTrue(logged("Server refused: Unknown publisher or wrong security key"));
		assertEquals(List.of(INIT_SDK_FAIL_BAD_SERVER_RESULT), sMessages);
		assertFalse(DorlebexSDK.isInitialised());
	}

	@Test
	public void malformedStylePostsStyleParseFailure() throws Exception {
		DorlebexSDK.initialize(mActivity, "1003", "bad-style-key");
		idleUntil(() -> !sMessages.isEmpty());
		assertTrue(logged("Global params style not parsed"));
		assertEquals(List.of(INIT_SDK_FAIL_STYLE_PARSE), sMessages);
		assertFalse(DorlebexSDK.isInitialised());
	}

	@Test
	public void badArgumentsThrow() {
		// A non-numeric publisher id, a 49-character key and a null publisher id must each throw.
		assertThrows(RuntimeException.class, () -> DorlebexSDK.initialize(mActivity, "12a", KEY));
		assertThrows(RuntimeException.class,
				() -> DorlebexSDK.initialize(mActivity, "1001", "k".repeat(49)));
		assertThrows(RuntimeException.class, () -> DorlebexSDK.initialize(mActivity, null, KEY));
	}

	@Test
	public void bannerLoadsFromWaterfallDomainAfterStart() throws Exception {
		DorlebexSDK.initialize(mActivity, "1001", KEY);
		idleUntil(() -> !sMessages.isEmpty());
		// The banner reads the waterfall domain when it is built, so it has to be created after
		// startup has pointed that domain at the stub.
		assertEquals(mStub.getUrl() + "/banner?publisher_id=1001",
				shadowOf(DorlebexSDK.getDorlebexBanner(mActivity)).getLastLoadedUrl());
	}

	@Test
	public void packageAddedReachesServer() throws Exception {
		DorlebexSDK.initialize(mActivity, "1001", KEY);
		// The wait covers startup and also the package event, which SdkReceiver logs with the
		// package name as label.
		mActivity.sendBroadcast(PACKAGE_ADDED);
		idleUntil(() -> !sMessages.isEmpty() && stubGot("Package Added", "com.example.added"));
		assertTrue(stubGot("Package Added", "com.example.added"));
	}

	@Test
	public void destroyingTheActivityTearsDown() throws Exception {
		// Robolectric registers the manifest's receiver too; only the SDK's own must go.
		ShadowApplication application = shadowOf(mActivity.getApplication());
		List<BroadcastReceiver> manifestReceivers = application.getReceiversForIntent(PACKAGE_ADDED);
		DorlebexSDK.initialize(mActivity, "1001", KEY);
		DorlebexSDK.initialize(mActivity, "1001", KEY);
		idleUntil(() -> sMessages.size() == 2);
		assertTrue(DorlebexSDK.isInitialised());
		// After two initialize calls, the SDK's receiver is registered alongside the manifest's
		// receivers.
		assertTrue(application.getReceiversForIntent(PACKAGE_ADDED).size() > manifestReceivers.size());
		mController.destroy();
		assertFalse(DorlebexSDK.isInitialised());
		// After destroy, only the manifest's receivers are left, so the second initialize left no
		// extra registration behind.
		assertEquals(manifestReceivers, application.getReceiversForIntent(PACKAGE_ADDED));
	}

	@Test
	public void demoPublisherToastNamesAppId() throws Exception {
		DorlebexSDK.initialize(mActivity, "5", "demo-key-5", "com.example.demoapp");
		// Clearing the app id right after initialize still leaves the toast naming the id given to
		// initialize.
		DorlebexSDK.setAppId(null);
		idleUntil(() -> !sMessages.isEmpty());
		assertTrue(ShadowToast.getTextOfLatestToast().contains("com.example.demoapp"));
	}
}
