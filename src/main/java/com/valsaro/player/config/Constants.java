/*
 * Holds the player library's process-wide static configuration: feature flags, partner code and
 * app key, platform code, channel id and start time. loadManifestMeta fills partner, channelId and
 * appKey from the application's manifest meta-data. initPartnerList then sets playDownloadInApp
 * from a fixed partner list and calls resolveChannelId, which overwrites channelId based on
 * partner. Because both read partner, loadManifestMeta has to run before initPartnerList for the
 * manifest values to count. All fields are plain static fields shared by every caller without
 * locking.
 */
package com.valsaro.player.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.valsaro.player.tools.Logger;

import java.util.ArrayList;

/**
 * 存放各种常量,配置参数
 */
public class Constants {

	/**
	 * 打开/关闭debug输出
	 */
	public static boolean debugEnabled = false;

	/**
	 * Partner code
	 */
	public static String partner = "";

	/**
	 * App Key
	 */
	public static String appKey = "";

	/**
	 * 是否使用P2P
	 */
	public static boolean useP2p = false;

	/**
	 * 是否发送ugcode数据
	 */
	public static boolean sendUgcode = false;

	public static boolean autoStartEnabled = true;

	/**
	 * AppContext.prepareSdk passes this to the SDK only when it is false; true leaves the SDK
	 * untouched.
	 */
	public static boolean sdkPerformClick = true;

	/**
	 * 打包时间
	 */
	public static String buildTime = "2017_12_12_16_40";

	/**
	 * Set to true by initPartnerList when partner is in partnerList; nothing shown here sets it
	 * back to false.
	 */
	public static boolean playDownloadInApp = false;

	/**
	 * 当前平台 0 pad 6 mobile
	 */
	public static String platform = "6";

	/**
	 * 默认平台id
	 */
	public static String defaultPlatformId = "16";

	/**
	 * 内核SDK是否初始化
	 */
	public static boolean sdkInitialized = false;

	/**
	 * Takes the partner value in loadManifestMeta, then is replaced by resolveChannelId.
	 */
	public static String channelId = "0";

	public static String channelSuffix = "";

	/**
	 * Stays null until AppContext.initialize stores the current epoch milliseconds as a string.
	 */
	public static String startTime = null;

	public static String extraInfo = "";

	public static ArrayList<String> partnerList = new ArrayList<>();

	/**
	 * Returns partner followed by a suffix taken from channelSuffix, with the suffix padded or cut
	 * to four digits. For example, "12" parses to 12 and has length 2, so two zeros are added and
	 * the result is partner + "0012". "123456" is cut to its last four characters, "3456". An
	 * empty suffix gives "0000". A value that will not parse as an int, such as "abc" or
	 * "12345678901" (which overflows int), throws in parseInt and also gives "0000".
	 */
	public static final String getPartnerCode() {
		String suffix = Constants.channelSuffix;
		if (TextUtils.isEmpty(suffix)) {
			suffix = "0000";
		}
		// 不足四位时高位补“0”；超过四位时截取；解析失败时为“0000”
		try {
			int i = Integer.parseInt(suffix);
			if (i == 0) {

			} else {
				int length = suffix.length();
				if (length > 4) {
					suffix = suffix.substring(length - 4);
				}
				StringBuilder sb = new StringBuilder();
				// The loop uses the length from before any cut, so for a suffix longer than four
				// characters 4 - length is negative and no zeros are added.
				for (int j = 0; j < 4 - length; j++) {
					sb.append("0");
				}
				sb.append(suffix);
				suffix = sb.toString();
			}
		} catch (Exception e) {
			suffix = "0000";
		}
		return Constants.partner + suffix;
	}

	/**
	 * Both VALSARO_CHANNEL and VALSARO_KEY must be present, or nothing is changed and false is
	 * returned.
	 */
	public static boolean loadManifestMeta(Context context) {
		// Returns false when there is no PackageManager, no meta-data, either key is missing, or
		// the package cannot be found; only the true path changes any field.
		try {
			String packageName = context.getPackageName();
			PackageManager packageManager = context.getPackageManager();
			if (packageManager != null) {
				ApplicationInfo appInfo = packageManager.getApplicationInfo(
						packageName, PackageManager.GET_META_DATA);
				if (appInfo != null && appInfo.metaData != null) {
					Bundle data = appInfo.metaData;
					boolean hasSomeData = data.containsKey("VALSARO_CHANNEL")
							&& data.containsKey("VALSARO_KEY");
					if (hasSomeData) {
						// The channel is read with getInt, so partner becomes its decimal text.
						// Bundle returns 0 when the value is not stored as an int.
						int channel = data.getInt("VALSARO_CHANNEL");
						Constants.partner = "" + channel;
						// This value is provisional; initPartnerList later calls resolveChannelId
						// and replaces it.
						channelId = Constants.partner;
						Constants.appKey = data.getString("VALSARO_KEY");
						Logger.error("Constants","AndroidManifest meta-data VALSARO_CHANNEL"
								+ "---is--" + channel);
						// Only whether the key is empty is logged, never its value.
						Logger.error("Constants","AndroidManifest meta-data VALSARO_KEY---is--"
								+ (TextUtils.isEmpty(Constants.appKey) ? "empty" : "set"));

						return true;

					} else {
						Logger.error("Constants","AndroidManifest meta-data don't set");
						
						return false;
					}
				} else {
					Logger.error("Constants","AndroidManifes meta-data packageManager is null ");
					
					return false;
				}
			} else {
				Logger.error("Constants","AndroidManifes meta-data packageManager is null ");
		
				return false;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			Logger.error("Constants","AndroidManifes meta-data get ERROR Please set ");
			
			return false;
		}
	}

	/**
	 * Clearing the list first means repeated calls do not add duplicate entries.
	 */
	public static void initPartnerList() {
		partnerList.clear();
		partnerList.add("130003");
		partnerList.add("130017");
		partnerList.add("130020");
		partnerList.add("130022");
		partnerList.add("130023");
		partnerList.add("130024");
		partnerList.add("130025");
		partnerList.add("130027");
		partnerList.add("130030");
		partnerList.add("130031");
		partnerList.add("130033");
		partnerList.add("130034");
		partnerList.add("130036");
		partnerList.add("130037");
		partnerList.add("130041");
		partnerList.add("130042");
		partnerList.add("130043");
		partnerList.add("130044");
		partnerList.add("130046");

		// This uses exact string matching against partner. A partner that is not in the list
		// leaves the flag at whatever value it already had.
		if (partnerList.contains(partner)) {
			playDownloadInApp = true;
		}

		Logger.info(Constants.class.getSimpleName(), "PARTNER = " + partner);
		Logger.info(Constants.class.getSimpleName(), "PLAY_DOWNLOAD_INAPP = " + playDownloadInApp);

		// Runs last, so channelId always reflects the current partner when this method returns.
		Constants.resolveChannelId();
	}

	/**
	 * Maps partner to a fixed channelId by exact string equality. Any partner not listed,
	 * including an empty one, falls back to being used as its own channelId. For example, "130020"
	 * gives "1000120016", while "130099" gives "130099".
	 */
	public static void resolveChannelId() {
		if ("130079".equals(partner)) {
			channelId = "1000120078";
		} else if ("130078".equals(partner)) {
			channelId = "1000120077";
		} else if ("130075".equals(partner)) {
			channelId = "1000120076";
		} else if ("130072".equals(partner)) {
			channelId = "1000120075";
		} else if ("130071".equals(partner)) {
			channelId = "1000120074";
		} else if ("130062".equals(partner)) {
			channelId = "1000120071";
		} else if ("130061".equals(partner)) {
			channelId = "1000120070";
		} else if ("130058".equals(partner)) {
			channelId = "1000120068";
		} else if ("130056".equals(partner)) {
			channelId = "1000120066";
		} else if ("130055".equals(partner)) {
			channelId = "1000120065";
		} else if ("130054".equals(partner)) {
			channelId = "1000120064";
		} else if ("130053".equals(partner)) {
			channelId = "1000120063";
		} else if ("130050".equals(partner)) {
			channelId = "1000120060";
		} else if ("130049".equals(partner)) {
			channelId = "1000120059";
		} else if ("130046".equals(partner)) {
			channelId = "1000120055";
		} else if ("130044".equals(partner)) {
			channelId = "1000120054";
		} else if ("130043".equals(partner)) {
			channelId = "1000120053";
		} else if ("130042".equals(partner)) {
			channelId = "1000120052";
		} else if ("130041".equals(partner)) {
			channelId = "1000120050";
		} else if ("130020".equals(partner)) {
			channelId = "1000120016";
		} else if ("130025".equals(partner)) {
			channelId = "1000120026";
		} else if ("130014".equals(partner)) {
			channelId = "1000120027";
		} else if ("130027".equals(partner)) {
			channelId = "1000120029";
		} else if ("130022".equals(partner)) {
			channelId = "1000120032";
		} else if ("130023".equals(partner)) {
			channelId = "1000120033";
		} else if ("130029".equals(partner)) {
			channelId = "1000120034";
		} else if ("130030".equals(partner)) {
			channelId = "1000120035";
		} else if ("130031".equals(partner)) {
			channelId = "1000120036";
		} else if ("130017".equals(partner)) {
			channelId = "1000120038";
		} else if ("130033".equals(partner)) {
			channelId = "1000120039";
		} else if ("130034".equals(partner)) {
			channelId = "1000120041";
		} else if ("130003".equals(partner)) {
			channelId = "1000120044";
		} else if ("130036".equals(partner)) {
			channelId = "1000120045";
		} else if ("130037".equals(partner)) {
			channelId = "1000120046";
		} else {
			channelId = Constants.partner;
		}
		Logger.info(Constants.class.getSimpleName(), "CHANNELID = " + channelId);
	}
}
