/*
 * Distinguishes the two exposure report actions, show and click, for ad tracking.
 */
package com.sohu.commonadsdk.tracking.expose;

/**
 * 广告曝光上报动作Enum，包括展示和点击
 */
public enum Plugin_ExposeAction {
    EXPOSE_SHOW,    // 展示行为
    EXPOSE_CLICK    // 点击行为
}
