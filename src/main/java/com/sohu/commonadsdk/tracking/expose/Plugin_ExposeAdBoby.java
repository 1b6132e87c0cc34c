package com.sohu.commonadsdk.tracking.expose;

/**
 * 广告曝光上报广告类型，OAD等
 */
public enum Plugin_ExposeAdBoby {
    /**
     * Ad kinds for exposure reports. The trailing comma after BARRAGE is legal Java.
     */
    OAD,         // OAD
    PAD,         // PAD
    OPEN,        // 开机广告
    MQS,         // MQS
    DISPLAY,     // Display广告
    DOWNLOAD,     // download广告
    PASSPORT,      // 第三方播放
    BAD,      //伴随广告
    CORNER,     //角标广告
    BARRAGE,     //弹幕广告
}
