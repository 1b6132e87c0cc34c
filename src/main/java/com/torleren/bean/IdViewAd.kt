package com.torleren.bean

/** 可放进以[IdGetter]为元素的列表中的广告 */
interface IdViewAd : ViewAd, IdGetter
