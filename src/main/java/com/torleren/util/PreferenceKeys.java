/*
 * Collects the string keys of the settings preferences and the resource id of the preferences XML,
 * grouped by section (reporting, basic, about, logout), with a nested set of debug-only keys. The
 * values are plain strings; changing one makes any code that uses the constant read or write a
 * different stored entry. The keys mix snake_case and camelCase, so copy an existing value exactly
 * rather than its style.
 */
package com.torleren.util;

import com.torleren.component_base.R;

public interface PreferenceKeys {

    /**
     * A resource id of the preferences XML, not a key string.
     */
    int PREFERENCES = R.xml.preferences;

    String VIDEO_RESOLUTION_2 = "video_resolution_2";

    String VIDEO_PLAYER = "video_player";

    String ALLOW_MOBILE_NETWORK = "allow_mobile_network";

    String VIDEO_ASPECT_RATIO_MATCH = "video_aspect_ratio_match";

    String AUTO_PLAY_IN_WIFI = "auto_play_in_wifi";

    /**
     * 直播间弹幕是否可见.
     */
    String LIVING_DANMAKU_VISIBLE = "livingDanmakuVisible";

    /**
     * 是否开启使用自定义的离线视频存储路径.
     */
    @Deprecated
    String USE_CUSTOM_OFFLINE_DIR = "use_custom_offline_dir";

    String MANAGE_SPACE = "manageSpace";

    String CLEAN_CACHE = "cleanCache";


    // ========== 上报逻辑 ========== //
    String ERROR_LOG_REPORT_MODE = "errorLogReportMode";
    String RUNNING_LOG_RECORD_MODE = "runningLogRecordMode";
    /**
     * A distinct key from WITHHOLDING_MANAGER below, despite the shared stem.
     */
    String WITHHOLDING_MANAGER_SCR = "withholdingManagerScr";


    // ========== 基本逻辑 ========== //
    String ACCOUNT_AND_SAFETY = "accountAndSafety";

    String CONTENT_CUSTOMER = "contentCustomer";

    String WITHHOLDING_MANAGER = "withholdingManager";


    // ========== 关于 ========== //
    String VERSION = "version";

    /**
     * The annotation only silences the IDE spelling check on this field.
     */
    @SuppressWarnings("SpellCheckingInspection")
    String ABOUT_US = "about_us";

    String RECORD_NUMBER = "recordNumber";

    String JOIN_QQ_GROUP = "joinQQGroup";


    // ========== 登出 ========== //

    String LOGOUT = "logout";


    // ========== internal ========== //

    /**
     * Debug级Preference Key.
     */
    interface DebugPreferenceKeys {
        /**
         * Every debug key carries the debug_ prefix, which keeps it apart from the regular keys
         * above.
         */
        String DEBUG_LAUNCHER_ACTIVITY_ENABLE = "debug_launcherActivityEnable";
        String DEBUG_GUIDE_ACTIVITY_EVERY_TIME = "debug_guideActivityEveryTime";

        String DEBUG_BANNER_VIDEO_AUTO_PLAY = "debug_bannerVideoAutoPlay";

        String DEBUG_SDK_AD_ENABLE = "debug_sdkAdEnable";

        String DEBUG_WEB_VIEW_LOG = "debug_webViewLog";
        String DEBUG_IJK_LOG = "debug_ijkLog";
        String DEBUG_LEAK_CANARY_ENABLE = "debug_leakCanaryEnable";

        String DEBUG_NET_DIAG = "debug_netDiag";
        String DEBUG_ENTER_DEVELOPMENT_SETTINGS = "debug_enterDevelopmentSettings";
        String DEBUG_SHOW_PUSH_TOKEN = "debug_showPushToken";
        String DEBUG_PROXY = "debug_proxy";
        String DEBUG_APPLY_TO_WEB_VIEW_PROXY = "debug_applyToWebViewProxy";
        String DEBUG_HOSTS = "debug_hosts";
        String DEBUG_CHANGE_API_ENV = "debug_changeApiEnv";
        String DEBUG_RESET = "debug_reset";
        String DEBUG_HOST = "debug_host";
        String DEBUG_WS = "debug_ws";

        String DEBUG_MOBILE = "debug_mobile";
        String DEBUG_OLD_HOST = "debug_old_host";

        String DEBUG_GATEWAY_HOST = "debug_gateway_host";
    }

}
