package com.torleren.retrofitUtil;

import com.torleren.base.app.AppConstants;

/**
 * URL常量概览
 */
public interface UrlConstants {


    /**
     * 域名
     */
    String DOMAIN = "speakhub.example";

    /**
     * .net 域名
     */
    String DOMAIN_NET = "speakhub-net.example";


    /**
     * 服务条款
     */
    String SERVICE_TERMS_URL = "http://www.speakhub.example/fuwutiaokuan.html?disableShare=1";

    /**
     * 二维码下载页
     */
    String QR_DOWNLOAD_URL = "http://www.speakhub.example/index/qrdownload";


    /**
     * 全量包和极速版包 使用不同的协议
     */
    String POLICY_URL = kotlin.collections.ArraysKt.contains(AppConstants.LITE_PACKAGE_NAMES, AppConstants.PACKAGE_NAME) ?
            ApiUrlConfig.webUrl + "html/appSpeedPolicy.html?disableShare=1" :
            ApiUrlConfig.webUrl + "html/appPolicy.html?disableShare=1";

    /**
     * 网页地址
     */
    String WEB_BASE_URL = ApiUrlConfig.webUrl;

    /**
     * 默认API URL
     */
    String DEFAULT_API_URL = ApiUrlConfig.apiUrl;

    /**
     * 旧服务器地址
     */
    String API_SERVER_URL = ApiUrlConfig.apiHostUrl;

    /**
     * 网关地址
     */
    String GATEWAY_URL = ApiUrlConfig.gatewayUrl;


    /**
     * WebSocket 接口
     */
    String WS_URL = ApiUrlConfig.wsUrl;


}
