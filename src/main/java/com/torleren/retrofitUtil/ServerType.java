/*
 * Servers an API interface can target, each holding its base URL taken from UrlConstants.
 */
package com.torleren.retrofitUtil;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

/**
 * 请求服务器类型
 */
public enum ServerType {
    /**
     * 默认地址
     */
    API_URL(UrlConstants.DEFAULT_API_URL),

    /**
     * 旧服务器地址
     */
    OLD_API_URL(UrlConstants.API_SERVER_URL),

    /**
     * 网关地址
     */
    GATEWAY_API_URL(UrlConstants.GATEWAY_URL);


    /**
     * Read once when the enum is initialised, so it keeps the value UrlConstants held at that
     * moment.
     */
    @NonNull
    final String baseUrl;

    ServerType(@NotNull String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
