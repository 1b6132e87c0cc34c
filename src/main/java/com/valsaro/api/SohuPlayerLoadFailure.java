package com.valsaro.api;

public enum SohuPlayerLoadFailure {
    IP_LIMIT, // IP控制
    MOBILE_LIMIT,
    UNREACHED, // 服务器无法到达
    PREVIOUS_NOT_EXIST, // 没有前一个视频
    NEXT_NOT_EXIST, // 没有后一个视频
    INSTALL_FAILED, // 安装失败
    DOWNLOADAPK_BACKGROUND,
    NOTSUPPORT_M3U8VIDEO, //这个视频的播放格式为m3u8，目前播放器不支持
    OTHER; //其它失败情况
}
