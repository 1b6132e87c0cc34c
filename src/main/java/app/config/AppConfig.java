/*
 * Holds compile-time build constants: the app identity, build type, flavor and version, plus
 * switches for debug, logging, statistics and crash reporting, all static final and read directly
 * by callers.
 */
package app.config;

//region AppConfig配置类
public final class AppConfig {
    public static final boolean debug = false;
    public static final String applicationId = "com.example.app";
    /**
     * Build类型
     */
    public static final String buildType = "release";
    public static final String flavor = "qq";
    public static final int versionCode = 853463;
    public static final String versionName = "9.5.8";
    public static final boolean enableLog = false;
    public static final boolean enableStats = true;
    public static final boolean enableCrashReport = false;
}
//endregion
