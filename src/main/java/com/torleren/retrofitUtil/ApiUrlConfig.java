package com.torleren.retrofitUtil;


public interface ApiUrlConfig {
    /**
     * Debug build: false in this (release) build.
     */
    boolean DEBUG = false;

    /**
     * Interface fields are implicitly static final and are computed once, when the interface is
     * first initialized; changing an init method's result changes the flag for the whole process.
     */
    boolean useSecureChannel = initUseSecureChannel();

    static boolean initUseSecureChannel() {
        return true;
    }


    /**
     * 使用本地服务器地址
     */
    boolean useLocalServer = initUseLocalServer();

    static boolean initUseLocalServer() {
        return false;
    }


    /**
     * 使用网关接口
     */
    boolean useGatewayApi = initUseGatewayApi();

    static boolean initUseGatewayApi() {
        return true;
    }


    /**
     * 使用新网关
     */
    boolean useNewGateway = initUseNewGateway();

    static boolean initUseNewGateway() {
        return true;
    }
    /**
     * 使用测试服务器
     */
    boolean useTestServer = initUseTestServer();

    static boolean initUseTestServer() {
        return false;
    }

    /**
     * The hosts come from DebugConfig's preferences (debug_host, debug_ws, debug_old_host,
     * debug_gateway_host, debug_mobile), whose defaults are the flavor's API URL and the fixed hosts;
     * read once on first use of this interface.
     */
    String apiUrl = DebugConfig.INSTANCE.getApiUrl();

    String wsUrl = initWsUrl();

    static String initWsUrl() {
        return DebugConfig.INSTANCE.getWebSocketUrl();
    }


    String apiHostUrl = initApiHostUrl();

    static String initApiHostUrl() {
        return DebugConfig.INSTANCE.getOldApiUrl();
    }


    String gatewayUrl = initGatewayUrl();

    static String initGatewayUrl() {
        return DebugConfig.INSTANCE.getGatewayApiUrl();
    }


    String webUrl = initWebUrl();

    static String initWebUrl() {
        return DebugConfig.INSTANCE.getMobileWebUrl();
    }
}
