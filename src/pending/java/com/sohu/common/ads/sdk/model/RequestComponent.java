/*
 * Bundles the container view and the player instance that an ad request needs. Both are set once
 * in the constructor, exposed through getters, and not checked for null.
 */
package com.sohu.common.ads.sdk.model;

import android.view.ViewGroup;

import com.sohu.common.ads.sdk.iterface.IVideoAdPlayer;

/**
 * 广告请求最基本的元素组件
 */
public class RequestComponent {
    public ViewGroup container; // 广告sdk播放容器
    public IVideoAdPlayer player; // 播放器实例

    public RequestComponent(ViewGroup container, IVideoAdPlayer player) {
        this.container = container;
        this.player = player;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public IVideoAdPlayer getPlayer() {
        return player;
    }
}
