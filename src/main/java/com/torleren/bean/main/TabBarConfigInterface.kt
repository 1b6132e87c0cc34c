package com.torleren.bean.main

/** 底部导航项：[class_name] 页面类名，[title] 标题 */
interface TabBarConfigInterface {
    val class_name: String?
    val title: String?
}
