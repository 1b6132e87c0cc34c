/*
 * Keeps one process-wide application Context and runs the library's startup and shutdown steps.
 * init creates the singleton, keeps the first context it receives, and then runs initialize.
 * initialize records the start time, resolves partner settings through Constants, checks that
 * LogService is declared, sets the platform from screen size, registers network observers and
 * prepares the SDK. release stops LogService, destroys the SDK, and unregisters the connectivity
 * receiver and observers under the same partner and flag conditions used when setting them up.
 * getContext works only after init.
 */
package com.valsaro.player.config;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Uri;

import com.sohu.common.ads.sdk.SdkFactory;
import com.sohu.valsaro.control.jni.MoblieUgcode;
import com.valsaro.player.lib.PlayerLibManager;
import com.valsaro.player.sohuvideoapp.AppSwitch;
import com.valsaro.player.statistic.LogService;
import com.valsaro.player.statistic.StatisticHelper;
import com.valsaro.player.tools.ConfigException;
import com.valsaro.player.tools.Logger;
import com.valsaro.player.tools.ServiceManager;

/**
 * 获取应用程序Application的上下文
 */
public class AppContext {
	public static AppContext instance = null;
	public Context context = null;

	public AppContext() {
		Logger.info("AppContext", "AppContext new instance()");
	}

	public static Context getContext() {
		{
			// Throws NullPointerException when init has not run, because instance is still null.
			return instance.context;
		}

	}

	/**
	 * Synchronized so that concurrent first calls create only one instance. Later calls keep the
	 * context stored first but still run every startup step again.
	 */
	public static synchronized void init(Context context) {
		Logger.info("AppContext", "AppContext init(), packageName = "
				+ context.getPackageName());
		if (instance == null) {
			instance = new AppContext();
		}
		if (instance.context == null) {
			Logger.info("AppContext", "AppContext init(), mContext");
			instance.context = context;
		}
		instance.initialize();
	}

	public static void release() {
		// The released flag is set before the null check, so it is set even if init never ran.
		ServiceManager.getInstance().setReleased(true);

		if (instance == null || instance.context == null) {

		} else {
			Intent logIntent = new Intent(AppContext.instance.context,
					LogService.class);
			// stopService即使有调用startService也不会调用该服务的onStartCommand()
			instance.context.stopService(logIntent);
		}

		// These same two partners skip SDK preparation in prepareSdk, so destory is only called
		// for partners whose SDK was prepared.
		if (!"130001".equals(Constants.partner)
				&& !"130068".equals(Constants.partner)) {
			// SDK destory流程
			SdkFactory.getInstance().destory();
		}

		// This mirrors the guard in registerNetworkObserver, so the receiver is only unregistered
		// under the conditions in which it was registered.
		if((instance == null || instance.context == null)||(!Constants.useP2p && !Constants.sendUgcode)) {
			
		}else {
			// 注销联网状态监听
			instance.context.unregisterReceiver(NetworkMonitor.getInstance().getReceiver());
			// 移除联网状态监听
			if (Constants.useP2p) {
				NetworkMonitor.getInstance().deleteObserver(P2PManager.getInstance());
			}
			if (Constants.sendUgcode) {// ugcode数据
				NetworkMonitor.getInstance().deleteObserver(MoblieUgcode.getInstance());
			}
		}
	}

	private void initialize() {
		Constants.startTime = String.valueOf(System.currentTimeMillis());
		// Runs first so that playDownloadInApp and channelId are resolved from partner before the
		// later steps run.
		Constants.initPartnerList();
		String packDate = "打包日期:" + Constants.buildTime;

		// Throws ConfigException when LogService is not declared in the manifest, and this stops
		// all of the steps after it.
		checkLogServiceExit();
		startReferService();
		detectTablet();
		registerNetworkObserver();
		addUgcodeObserver();
		logPlayerSupport();
		prepareSdk();
	}

	private void checkLogServiceExit() {
		Logger.error("AppContext", "checkLogServiceExit");
		try {
			// The lookup only checks that the service exists; its result is thrown away.
			context.getPackageManager().getServiceInfo(
					new ComponentName(context, LogService.class.getName()),
					PackageManager.GET_SERVICES).toString();
		} catch (PackageManager.NameNotFoundException e) {
			throw new ConfigException(
					"U should regist 'com.valsaro.player.statistic.LogService' in ur androidManifest.xml!");
		}
	}

	private void startReferService() {
		// Both switches must be on. Any exception while starting the service is swallowed, so this
		// step cannot abort startup.
		if (AppSwitch.isEnabled() && SettingsManager.getInstance().isReferServiceEnabled()) {
			try {
				Intent referIntent = new Intent();
				referIntent.setAction("android.intent.action.VIEW");
				referIntent
						.setData(Uri
								.parse("svaction://action.cmd?openservice://open_refer=1012"));
				context.startService(referIntent);
				StatisticHelper
						.logAction(19010, "", "", "");
			} catch (Exception e) {
			}
		}
	}

	private void detectTablet() {
		// screenLayout is masked to its size bits. A large or xlarge size counts as a tablet and
		// sets platform to "0"; any other size sets it to "6".
		final boolean s1 = (getContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE;

		final boolean s2 = (getContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE;
		final boolean tabletSize = s1 || s2;

		Logger.info("AppContext", "this device is tablet = " + tabletSize);
		Constants.platform = tabletSize ? "0" : "6";
		Logger.info("AppContext", "Constants.PLAT = " + Constants.platform);
	}

	private void logPlayerSupport() {
		Logger.info("AppContext",
				"SohuPlayer isSurport = "
						+ PlayerLibManager.getInstance().isSupported());
	}

	private void prepareSdk() {
		if (!"130001".equals(Constants.partner)
				&& !"130068".equals(Constants.partner)) {
			SdkFactory.getInstance().prepare(this.context, "sdk", "");
		}
		// 集成方是否播放自己控制播放
		if (!Constants.sdkPerformClick) {
			SdkFactory.getInstance().setSDKPerformClick(
					Constants.sdkPerformClick);
		}
	}

	private void registerNetworkObserver() {
		Logger.info("AppContext", "addNetworkInfoObserver(), use_p2p="
				+ Constants.useP2p + ", send_ugcode=" + Constants.sendUgcode);
		// With neither P2P nor ugcode enabled, no receiver is registered. addUgcodeObserver then
		// adds nothing either, because sendUgcode is false.
		if (context == null
				|| (!Constants.useP2p && !Constants.sendUgcode)) {
			return;
		}

		IntentFilter intentFilter = new IntentFilter(
				ConnectivityManager.CONNECTIVITY_ACTION);
		context.registerReceiver(NetworkMonitor.getInstance().getReceiver(), intentFilter);
		if (Constants.useP2p) {
			NetworkMonitor.getInstance().addObserver(P2PManager.getInstance());
		}
	}

	private void addUgcodeObserver() {
		// The ugcode observer depends on the receiver that registerNetworkObserver registers
		// whenever sendUgcode is true.
		if (Constants.sendUgcode) {
			NetworkMonitor.getInstance().addObserver(MoblieUgcode.getInstance());
			MoblieUgcode.getInstance().initPgcKey();
		}

	}
}
