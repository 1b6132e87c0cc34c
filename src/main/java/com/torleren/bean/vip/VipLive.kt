/*
 * Holds an optional header ad and live details grouped through two nested VipLiveMonth levels.
 */
package com.torleren.bean.vip

import com.torleren.bean.video.HeaderAd
import com.torleren.bean.video.LiveDetailInfo

data class VipLive(val ad: HeaderAd? = null, val live: List<VipLiveMonth<VipLiveMonth<LiveDetailInfo>>>)
