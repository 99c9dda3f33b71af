/*
 * Static entry point that starts the SDK from an activity and then reports, through EventBus
 * messages and the isInitialized flag, whether startup finished. initialize stores the publisher
 * ID and security key in static fields, registers a package receiver and a lifecycle callback,
 * validates its arguments, warns about demo IDs, checks the manifest, advances a stored session
 * counter and configures the event manager. It then calls validateSDK, which asks the server for
 * properties; a good reply is applied and stored, and a global style is parsed in the background.
 * Only a parse with no error sets isInitialized and posts INIT_SDK; failures post INIT_SDK_FAIL
 * messages. Destroying the activity that was passed to initialize unregisters the receiver and
 * clears the flag.
 */
package com.dorlebex.sdk.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import com.dorlebex.events.EventManager;
import com.dorlebex.events.SDKGeneralEventSignObj;
import com.dorlebex.sdk.api.general.EventMessage;
import com.dorlebex.sdk.api.general.assets_handling.AssetUtil;
import com.dorlebex.sdk.api.general.database.ServerConfigStorage;
import com.dorlebex.sdk.api.general.utils.ConstantDef;
import com.dorlebex.sdk.api.general.utils.PropertiesObj;
import com.dorlebex.sdk.api.general.utils.SDKLogger;
import com.dorlebex.sdk.api.general.utils.SdkCookieManager;
import com.dorlebex.sdk.api.general.utils.SdkDeviceUtils;
import com.dorlebex.sdk.api.general.utils.SharedPreferencesUtils;
import com.dorlebex.sdk.api.general.utils.StorageLife;
import com.dorlebex.sdk.api.general.utils.Utils;
import com.dorlebex.sdk.api.interfaces.SDKEventListener;
import com.dorlebex.sdk.api.receivers.SdkReceiver;
import com.dorlebex.sdk.api.server_connect.ApiResultCallback;
import com.dorlebex.sdk.api.server_connect.BaseConnectionClient;
import com.dorlebex.sdk.api.server_connect.ResultData;
import com.dorlebex.sdk.api.server_connect.SdkAPIManager;
import com.dorlebex.sdk.api.server_connect.StreamToStringConverter;
import com.dorlebex.sdk.api.ui_views.html_view.HtmlManager;
import com.dorlebex.sdk.api.ui_views.html_view.HtmlViewWrapper;
import com.dorlebex.sdk.api.ui_views.new_dorlebex_banner.DorlebexBannerView;

import java.io.BufferedInputStream;
import java.io.InputStream;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Class Description: Main class (Entry point) for Dorlebex SDK!
 */

public final class DorlebexSDK {

	/**
	 * Set by the four-argument initialize or by setAppId; when non-null, the demo-ID notice shows
	 * it in place of the package name.
	 */
	private static String mAppId = null;
	private static String mPublisherId = null;
	/**
	 * Returned by getAuthToken and passed to SdkAPIManager.init on every getApiManager call.
	 */
	private static String mSecurityKey = null;
	/**
	 * Holds the activity from the latest initialize call; the lifecycle callback compares
	 * destroyed activities against it, and unregisterPackageChangeReceiver uses it to unregister.
	 */
	private static Context mContext = null;

	/**
	 * Becomes true only after the server reply succeeds and the global style parse reports no
	 * error; it becomes false again when the activity stored in mContext is destroyed.
	 */
	private static boolean isInitialized = false;
	/**
	 * Read when SdkAPIManager.init runs, so setLoggingEnabled must be called before initialize for
	 * the API manager to see it; it also decides whether the success message is logged.
	 */
	private static boolean isDeveloperLoggingON = false;

	/**
	 * Created once on first registration and reused by later initialize calls and by
	 * unregistering.
	 */
	private static SdkReceiver mSdkReceiver;




	static {

		// Reads the classpath resource build_properties.txt and parses its text as an integer
		// extension type; a read error or non-numeric text falls back to EXTENSION_TYPE_ANDROID,
		// and a missing resource leaves the type unchanged.
		try {
			InputStream is = DorlebexSDK.class.getClassLoader().getResourceAsStream("build_properties.txt");
			if (is != null) {
				BufferedInputStream bis = new BufferedInputStream(is);
				String result = StreamToStringConverter.readStream(bis, null,
						false);
				ConstantDef.SDK_EXTENSION_TYPE = Integer.parseInt(result);
			}

		} catch (Exception e) {
			ConstantDef.SDK_EXTENSION_TYPE = ConstantDef.EXTENSION_TYPE_ANDROID;
		}
	}


	public static final String TAG = "DorlebexSDK";


	/**
	 * Returns early for every extension type except the three listed. Otherwise it scans the app's
	 * declared receivers for the exact class name of SdkReceiver. Any PackageManager failure
	 * counts as not found. The outcome is only logged and never stops initialization.
	 */
	private static void checkManifestDeclarations(Context context) {
		SDKLogger.printDebugLog(TAG, "checkManifestDeclarations");
		boolean responseFlag = false;
		// Android Manifest Check - This is importent part - better not to
		// remove this check !
		if (ConstantDef.SDK_EXTENSION_TYPE != ConstantDef.EXTENSION_TYPE_ANDROID
				&& ConstantDef.SDK_EXTENSION_TYPE != ConstantDef.EXTENSION_TYPE_ECLIPSE
				&& ConstantDef.SDK_EXTENSION_TYPE != ConstantDef.EXTENSION_TYPE_COCOS_DX)
			return;

		try {
			PackageManager pm = context.getPackageManager();
			String packageName = context.getPackageName();
			// Without GET_RECEIVERS the receivers array is not filled in, and the check would
			// always report the declaration as missing.
			int flags = PackageManager.GET_RECEIVERS;
			PackageInfo packageInfo = pm.getPackageInfo(packageName, flags);

			ActivityInfo[] receiversList = packageInfo.receivers;
			String currentClassName= SdkReceiver.class.getName();
			if (receiversList != null) {
				for (ActivityInfo ai : receiversList) {
					if (ai.name.equals(currentClassName)) {
						responseFlag = true;
					}
				}
			}
		} catch (Exception e) {
			responseFlag = false;
		}

		if (!responseFlag) {
			SDKLogger.printErrorLog("DORLEBEX SDK", "IMPORTANT !!! Missing Android Manifest declaration !!! \n" +
					"Please add the following lines to your Manifest.xml file..\n...\n\n" +
					"<receiver android:name=\"com.dorlebex.sdk.api.receivers.SdkReceiver\">\n" +
					"    <intent-filter>\n" +
					"         <action android:name=\"android.intent.action.PACKAGE_ADDED\" />\n"+
					"         <data android:scheme=\"package\" />\n"+
					"    </intent-filter>\n" +
					"</receiver> \n...\n"
			);
		}
	}

	/**
	 * Re-runs SdkAPIManager.init with the current static publisher ID, key and logging flag before
	 * fetching the instance, so the manager reflects any values set since the last call.
	 */
	private static SdkAPIManager getApiManager(Context context) {
		SdkAPIManager.init(context, mPublisherId, mSecurityKey, isDeveloperLoggingON);
		return SdkAPIManager.getSdkApiInstance(context);
	}

	/**
	 * Method Description: Dorlebex SDK get your app ID, that you used to register
	 * your application!
	 *
	 */

	public static String getAppId() {
		return mAppId;
	}

	/**
	 * Method Description: DorlebexSDK static helper method for getting your
	 * developer token.
	 *
	 */

	public static String getAuthToken() {
		return mSecurityKey;
	}

	/**
	 * Method Description: DorlebexSDK get Dorlebex banner method!
	 *
	 */

	public static DorlebexBannerView getDorlebexBanner(Activity activity) {
		return new DorlebexBannerView(activity);
	}

	/**
	 * Method Description: DorlebexSDK static helper method for getting your
	 * developer ID.
	 *
	 */

	public static String getPublisherID() {
		return mPublisherId;
	}

	public static String getSDKVersion() {
		return "8.9.2";
	}

	/**
	 * Method Description: Method to init html wrapper
	 *
	 */
	private static void initHtmlWrapper(Activity activity,
			PropertiesObj propertiesObj, boolean isAdViaJSEnabled) {
		SDKLogger.printDebugLog(TAG, "initHtmlWrapper");

		// Captured so the listener can log elapsed time; for example, a finish 1500 ms later logs
		// 1.5 seconds.
		final long startTime = System.currentTimeMillis();
		HtmlViewWrapper htmlViewWrapper = HtmlManager.initDefaultHtmlView(
				activity, isAdViaJSEnabled);

		htmlViewWrapper
				.setSdkInitListener(new HtmlViewWrapper.IOnInitFinishedListener() {
					@Override
					public void onInitFinished() {
						SDKLogger.printDebugLog(TAG,
								"CT initHtmlWrapper time = "
										+ ((System.currentTimeMillis() - startTime) / 1000.0)
										+ " seconds");
					}
				});

		// Loads the default link from the given properties; the init listener set above runs later
		// and only logs timing.
		htmlViewWrapper.loadHtml(propertiesObj.getHtmlLoaderDefaultLink());
	}

	/**
	 * Method Description: This method would initialize your Dorlebex SDK. Make
	 * sure you are init Dorlebex SDK inside your main activity (LAUNCHER_ACTIVITY)
	 * - one of the first activity calls from your application!
	 *
	 */

	public static void initialize(final Activity activity, String publisherId,
			String securityKey) {

		// These steps run before validateParameters, so they take effect even when validation
		// later throws.
		DorlebexSDK.registerPackageChangeReceiver(activity);
		mContext = activity;
		// Each initialize call registers one more callback on the Application; all of them
		// unregister themselves when the activity stored in mContext is destroyed.
		registerActivityLifecycleCallbacks(activity);

		// Save publisher id in shared preferences
		SharedPreferencesUtils.saveSharedPreferencesData(activity,
				"PUBLISHER_ID", publisherId);

		// Save publisher id in static parameter to use in all the session
		mPublisherId = publisherId;
		mSecurityKey = securityKey;

		SDKLogger.printDebugLog(TAG, "initialize : " + isInitialized);
		final long startTime = System.currentTimeMillis();
		// Throws RuntimeException outside the try below, so invalid arguments reach the caller and
		// skip every later step, including validateSDK.
		validateParameters(activity, publisherId, securityKey);
		SDKLogger.printDebugLog(TAG,
				"CT validateParameters time = "
						+ ((System.currentTimeMillis() - startTime) / 1000.0)
						+ " seconds");
		// publisherId is known to be non-null and numeric here, because validateParameters passed.
		notifyUserUsingDemoPublisherID(activity, publisherId);
		SDKLogger.printDebugLog(TAG,
				"CT notifyUserUsingDemoPublisherID time = "
						+ ((System.currentTimeMillis() - startTime) / 1000.0)
						+ " seconds");
		checkManifestDeclarations(activity);
		SDKLogger.printDebugLog(TAG,
				"CT checkManifestDeclarations time = "
						+ ((System.currentTimeMillis() - startTime) / 1000.0)
						+ " seconds");

		// Any exception from here on is logged and swallowed; validateSDK is then not reached and
		// isInitialized keeps its previous value.
		try {
			SdkDeviceUtils.getGoogleAdvertisingID(activity);
			SDKLogger.printDebugLog(TAG,
					"CT getGoogleAdvertisingID time = "
							+ ((System.currentTimeMillis() - startTime) / 1000.0)
							+ " seconds");

			Utils.preInitiate(activity);
			SDKLogger.printDebugLog(TAG,
					"CT preInitiate time = "
							+ ((System.currentTimeMillis() - startTime) / 1000.0)
							+ " seconds");

			SharedPreferences sharedPreferences = activity
					.getSharedPreferences(
							"events_shared_preferences",
							Activity.MODE_PRIVATE);
			// Session counter: reads the stored value with a default of 0 and adds one, so the
			// first run gets 1 and the next run 2; apply writes it in the background.
			long lastSessionNum = sharedPreferences.getLong(
					"last_session_id", 0);
			lastSessionNum++;
			SharedPreferences.Editor edit = sharedPreferences.edit();
			edit.putLong("last_session_id", lastSessionNum);
			edit.apply();
			SDKLogger.printDebugLog(TAG,
					"CT SharedPreferences time = "
							+ ((System.currentTimeMillis() - startTime) / 1000.0)
							+ " seconds");

			// Event manager configuration made of the publisher ID, a normal log level and the
			// session number just computed.
			JSONObject jsonEventManagerObject = new JSONObject();
			jsonEventManagerObject.put("DeveloperID",
					publisherId);
			jsonEventManagerObject.put("log_level",
					EventManager.LOG_NORMAL_LEVEL);
			jsonEventManagerObject.put("SessionID",
					lastSessionNum);

			EventManager.getInstance(activity).init(activity,
					jsonEventManagerObject);
			EventManager.getInstance(activity).logEvent(activity, null, null,
					EventManager.LOG_CRITICAL_LEVEL, "Session",
					"Session Start", publisherId);
			// True here only if an earlier initialize finished and its activity is still alive;
			// the call logs this and then carries on in full.
			if (isInitialized) {
				EventManager.getInstance(activity).logEvent(activity, null,
						null, EventManager.LOG_CRITICAL_LEVEL,
						"SDK", "SDK Already Initiated",
						publisherId);
			}
			SDKLogger.printDebugLog(TAG,
					"CT EventManager time = "
							+ ((System.currentTimeMillis() - startTime) / 1000.0)
							+ " seconds");
			// Clears session-lifetime cookie storage so the new session starts empty.
			SdkCookieManager.resetStorage(activity, null, StorageLife.SESSION);

			SdkAPIManager.init(activity, publisherId, securityKey, isDeveloperLoggingON);

			// Runs after the event manager and API manager are set up, because its callbacks log
			// events and use the API manager.
			validateSDK(activity, publisherId);
			SDKLogger.printDebugLog(TAG,
					"CT initialize time = "
							+ ((System.currentTimeMillis() - startTime) / 1000.0)
							+ " seconds");
		} catch (Exception ex) {
			SDKLogger.printErrorLog(TAG, "Error when trying to init SDK: "
					+ ex.getMessage());
		}

	}

	/**
	 * Metod Description: This method would initialize your Dorlebex SDK together
	 * with the "App ID" field. Make sure you are init Dorlebex SDK inside your
	 * main activity (LAUNCHER_ACTIVITY) - one of the first activity calls from
	 * your application!
	 *
	 */

	public static void initialize(Activity activity, String publisherId,
			String securityKey, String appId) {
		// Set before delegating, so the demo-ID notice inside initialize can already show it.
		mAppId = appId;
		initialize(activity, publisherId, securityKey);
	}


	/**
	 * Method Description: Check if dorlebex sdk is initialized yet ?
	 *
	 */

	public static boolean isInitialised() {
		return isInitialized;
	}

	private static void notifyUserUsingDemoPublisherID(final Context context,
			String publisherId) {
		SDKLogger.printDebugLog(TAG, "notifyUserUsingDemoPublisherID");
		// The code labels these three IDs as demo IDs. For an Activity context, which is what
		// initialize always passes, a Toast is shown on the UI thread; any other context only gets
		// an error log.
		if (publisherId.equals("5") || publisherId.equals("7")
				|| publisherId.equals("8")) {

			if (context instanceof Activity) {

				((Activity) context).runOnUiThread(new Runnable() {

					@Override
					public void run() {
						Toast.makeText(
								context,
								"Notice ! You are using Demo PUBLISHER ID ! "
										+ ((getAppId() != null) ? getAppId()
												: context.getPackageName()),
								Toast.LENGTH_LONG).show();
					}
				});

			} else {
				SDKLogger.printErrorLog(
						"Notice ! You are using Demo PUBLISHER ID ! , Package Name :" +
						((getAppId() != null) ? getAppId() : context.getPackageName()));
			}

		}
	}

	/**
	 * Method Description: Helper method to indicate on SdkActivityClass when activity is destroyed
	 *
	 */
	public static void registerActivityLifecycleCallbacks(Activity activity) {
		// Registered on the Application so it sees every activity; only the destroy event is acted
		// on.
		activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			@Override
			public void onActivityCreated(final Activity activity, final Bundle bundle) {

			}

			@Override
			public void onActivityStarted(final Activity activity) {

			}

			@Override
			public void onActivityResumed(final Activity activity) {

			}

			@Override
			public void onActivityPaused(final Activity activity) {
			}

			@Override
			public void onActivityStopped(Activity activity) {
			}

			@Override
			public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
			}

			@Override
			public void onActivityDestroyed(Activity activity) {
				// Matches the destroyed activity against the stored one by hashCode. On a match
				// the receiver and this callback are unregistered and isInitialised reports false
				// until a later initialize completes again.
				if (mContext != null && activity != null
						&& (mContext.hashCode() == activity.hashCode())) {
					activity.getApplication().unregisterActivityLifecycleCallbacks(this);
					DorlebexSDK.unregisterPackageChangeReceiver();
					DorlebexSDK.isInitialized = false;
				}


			}
		});
	}

	private static void registerPackageChangeReceiver(Context context) {

		// Registration from code happens only on API 26 and above; on older versions nothing is
		// registered here.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			if (mSdkReceiver == null) {
				mSdkReceiver = new SdkReceiver();
			}
			mSdkReceiver.register(context, mSdkReceiver.getIntentFilter());
		}
	}

	/**
	 * Method Description: DorlebexSDK static helper method for Setting your app ID
	 *
	 */

	public static void setAppId(String appId) {
		DorlebexSDK.mAppId = appId;
	}

	/**
	 * Method Description: DorlebexSDK setLog method enabled Logcat messages!
	 */
	public static void setLoggingEnabled(boolean isEnable) {
		// Takes effect at the next SdkAPIManager.init call, which happens during initialize and on
		// each getApiManager call.
		isDeveloperLoggingON = isEnable;

	}


	/**
	 * Subscriber registered with the default EventBus; it receives the INIT_SDK and failure
	 * messages posted by validateSDK and passes them to the listener it was given.
	 */
	private static SDKGeneralEventSignObj sGeneralSDKEventObj;

	/**
	 * Method Description: DorlebexSDK method to set SDK Listener event
	 */
	public static void setSDKListener(SDKEventListener inputSdkEventListener)
	{
		// A new holder is created and registered only when the current one is not registered; once
		// registration has happened, later calls keep the first listener.
		if(!EventBus.getDefault().isRegistered(sGeneralSDKEventObj))
		{
			sGeneralSDKEventObj = new SDKGeneralEventSignObj();
			sGeneralSDKEventObj.setSDKListener(inputSdkEventListener);
			EventBus.getDefault().register(sGeneralSDKEventObj);
		}
	}

	private static void unregisterPackageChangeReceiver() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Both are needed: the receiver exists only if it was registered, and mContext is the
			// context it was registered with.
			if (mSdkReceiver != null && mContext != null) {
				mSdkReceiver.unRegister(mContext);
			}
		}
	}

	/**
	 * Method Description: Helper method to verify that all parameters needed to
	 * sdk initialization are valid
	 *
	 */

	private static void validateParameters(final Context context,
			String publisherId, String securityKey) {
		SDKLogger.printDebugLog(TAG, "validateParameters");
		// Rules: context non-null; securityKey non-null and at most 48 characters; publisherId
		// non-null and parseable as a long. For example, "123" passes, while "12a" or an empty
		// string throws.
		if (context == null)
			throw new RuntimeException("Context can't be null!");

		if (securityKey == null || securityKey.length() > 48)
			throw new RuntimeException(
					"Invalid Security Token! Please recheck you security token..");

		if (publisherId == null)
			throw new RuntimeException(
					"Invalid publisher id! Please check you publisher id..");
		try {
			Long.parseLong(publisherId);
		} catch (NumberFormatException e) {
			throw new RuntimeException(
					"Invalid publisher id! Please check you publisher id..");
		}

	}

	/**
	 *
	 * Method Description:
	 *
	 * Method to request the SDK properties from the server and start the
	 * "global params style" parsing; the SDK is marked as initialized once
	 * the parsing has finished without error.
	 *
	 */
	private static void validateSDK(final Activity activity,
			final String publisher_id) {
		SDKLogger.printDebugLog(TAG, "validateSDK");

		// With a null activity nothing happens at all, and no success or failure message is
		// posted.
		final long startTime = System.currentTimeMillis();
		if (activity != null) {
			try {

				
					//load offline sdk properties
				PropertiesObj propertiesObj = ServerConfigStorage.getInstance().loadAppProperties();
				// Cached properties from a previous run set the style version before the server
				// answers.
				if (propertiesObj != null) {
					EventManager.SDK_STYLE_VERSION_NUM = propertiesObj.getSdkStyleVersion();
				}
					SdkAPIManager sdkApiInstance = getApiManager(activity);
					// The request is asynchronous. A reply counts only with a non-null, successful
					// status and PropertiesObj data. Any other reply, and onFailed, post a failure
					// message and leave isInitialized unchanged.
					sdkApiInstance.initSdk(activity, new ApiResultCallback<PropertiesObj>() {
						@Override
						public void onServerResult(final ResultData<?> resultData) {
							if (resultData != null) {

								//we get response from sdk server
								if (resultData.getResponseStatus() != null &&
										resultData.getResponseStatus().getIsSuccessful() &&
										resultData.getData() != null &&
										resultData.getData() instanceof PropertiesObj) {

									//of response is successful
									PropertiesObj sdkPropertiesObj = (PropertiesObj)resultData
											.getData();
									// Server values are applied in memory first: debug flag, style
									// version and the two request domains used by later
									// connections.
									ConstantDef.setChromeDebugEnabled(sdkPropertiesObj.getShouldEnableChromeDebug());


									EventManager.SDK_STYLE_VERSION_NUM = sdkPropertiesObj.getSdkStyleVersion();

									BaseConnectionClient.updateDomain(sdkPropertiesObj.getGPSFeedApiDomain());
									BaseConnectionClient.updateWaterfallDomain(sdkPropertiesObj.getWaterfallDomain());

									//compare the stored default link with the new one (result is not used)
									PropertiesObj oldSdkPropertiesObj = ServerConfigStorage.getInstance().loadAppProperties();
									if (oldSdkPropertiesObj != null) {
										String oldDefaultLink = oldSdkPropertiesObj.getHtmlLoaderDefaultLink();
										String newDefaultLink = sdkPropertiesObj.getHtmlLoaderDefaultLink();
										if (oldDefaultLink != null) {
											oldDefaultLink.equals(newDefaultLink);
										}
									}

									// The HTML view is loaded from the fresh properties; they are
									// then stored, which replaces the cached copy read at the next
									// start.
									initHtmlWrapper(activity, sdkPropertiesObj, true);
									ServerConfigStorage.getInstance().insertAppProperties(sdkPropertiesObj);

									//parse asset style after the properties from the sdk servers are stored
									AssetUtil.parseStyleAsync(activity, AssetUtil.ParserAsyncTask.StyleType.GLOBAL_PARAMS_STYLE, new AssetUtil.ParserAsyncTask.IOnStyleParseListener() {
										@Override
										public void onParseFinished(boolean noError) {
											// A parse with errors posts a failure message and
											// leaves the flag unchanged.
											if (noError) {
												isInitialized = true;

												EventManager.getInstance(activity)
														.logEvent(activity, null, null, EventManager.LOG_CRITICAL_LEVEL,
												"SDK", "SDK Init", publisher_id);

												//send to all sdk that SDK init finished
												EventMessage message = new EventMessage(EventMessage.MessageType.INIT_SDK);
												// Delivered to every EventBus subscriber, including
												// the holder registered by setSDKListener.
												EventBus.getDefault().post(message);

												SDKLogger.printDebugLog(TAG, "CT validateSDK time = " +
														((System.currentTimeMillis() - startTime) / 1000.0) + " seconds");
												if (isDeveloperLoggingON) {
													SDKLogger.printDebugLog("Dorlebex SDK has been successfully Initialized !");
												}

											} else {
												EventBus.getDefault().post(new EventMessage(EventMessage.MessageType.INIT_SDK_FAIL_STYLE_PARSE));
											}

										}
									});



								} else {
									EventBus.getDefault().post(new EventMessage(EventMessage.MessageType.INIT_SDK_FAIL_BAD_SERVER_RESULT));
								}
							}
						}

						@Override
						public void onFailed() {
							// Posted when the server gives no result, so listeners can tell this
							// apart from a validation exception.
							EventMessage message = new EventMessage(EventMessage.MessageType.INIT_SDK_FAIL_NO_SERVER_RESULT);
							EventBus.getDefault().post(message);
						}
					});


			} catch (Exception ex) {

				SDKLogger
						.printErrorLog(TAG, "Error when trying to validateSDK: "
								+ ex.getMessage());
				// Covers exceptions thrown while loading cached properties or starting the
				// request, not errors raised inside the callbacks.
				EventMessage message = new EventMessage(EventMessage.MessageType.INIT_SDK_FAIL_VALIDATION_EXCEPTION);
				EventBus.getDefault().post(message);

			}
		}
	}
}
