package com.torleren.bean

/** 穿山甲广告在广告平台注册表里的类型标记：它的广告由 SDK 渲染，没有自己的数据。 */
class AdPangle
