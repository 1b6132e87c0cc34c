/*
 * Names the kinds of error the ad SDK can report, from context and network failures to bad request
 * parameters, player references and server URLs.
 */
package com.sohu.common.ads.sdk.model.emu;

/**
 * 错误信息类型
 */
public enum ErrorType {
    CONTEXT_ERROR,
    REQUESTADDS_ERROR,
    NetError,
    ADSWITCH,
    RequestComponentError, // RequestComponent组件使用错误
    RequestParamsError, // 请求参数错误（AdConfig），包含服务器请求地址（host）
    AdOriginalError, // 代表需要暂停开屏广告的流程
    RequestGroupViewError,// requestGroupView 传入的参数错误
    RequestPlayerError,// 播放器实例引用为null
    ParamsParserError,// 参数解析错误
    ParamsServerUrlError
}
