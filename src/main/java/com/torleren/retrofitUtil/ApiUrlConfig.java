package com.torleren.retrofitUtil;

import com.torleren.util.flavors.ProductFlavorsProxy;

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
     * Taken from the product flavor's network config, unlike the fixed hosts below; read once on
     * first use of this interface.
     */
    String apiUrl = ProductFlavorsProxy.INSTANCE.getNetwork().getApiUrl();

    String wsUrl = initWsUrl();

    static String initWsUrl() {
        return "wss://wss.speakhub.example:8282";
    }


    String apiHostUrl = initApiHostUrl();

    static String initApiHostUrl() {
        return "https://api.speakhub.example/";
    }


    String gatewayUrl = initGatewayUrl();

    static String initGatewayUrl() {
        return "https://online-gateway.speakhub.example/";
    }


    String webUrl = initWebUrl();

    static String initWebUrl() {
        return "https://m.speakhub.example/";
    }
}
