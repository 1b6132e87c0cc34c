package com.torleren.base.fragment

/**
 * 发往当前 WebView 的 JS 调用: [jsName] 是 JS 侧注册的 handler 名, [jsData] 是传给它的数据（JSON）。
 * 经 StickyEventBus 投递, 由 BaseWebViewFragment 转发。
 */
data class JsCallPayload(val jsName: String, val jsData: String?)
