package com.sohu.commonadsdk.tracking.expose;

/**
 * vast标签类型定义
 */
public enum Plugin_VastTag {
    /**
     * 如果广告的监测方式是苗圳，那么SDK需要将以步骤标签中的子标签对应的步骤值传入到
     * 苗圳中，例如creativeview=1，impression=1等等。如果监测方式为admaster，那么
     * sdk与苗圳方式一致，唯一的区别，就是admaster直接包含标签的http地址，只需要sdk
     * 告诉admaster而苗圳需要自己SDK组合出新的曝光url。
     */
    MIAOZHEN,
    /**
     * Like MIAOZHEN, GALVIZO and SOHUSDK select a reporting channel. The VAST_ constants below
     * name tracking steps within one ad.
     */
    GALVIZO,
    SOHUSDK,                    // 搜狐SDK上报类型
    /**
     * The three quartile steps mark 25%, 50% and 75% of the ad video's playback.
     */
    VAST_FIRSTQUARTILE,         // vast广告视频第一个四分位
    VAST_SECONDQUARTILE,        // vast广告视频第二个四分位
    VAST_THIRDQUARTILE,         // vast广告视频第三个四分位
    VAST_IMPRESSION,            // vast广告视频展示
    VAST_CLICK,                 // vast广告视频点击
    VAST_CREATIVEVIEW,          //请求广告效果查看
    VAST_START,                 //广告开始
    VAST_COMPLETE,               //广告完成
    VAST_NULL,                  // vast广告空广告，无展示，无点击
    DISPLAY,                    // display广告展示类型
    UNKNOWN,                    // 错误tag类型
    OTHER,                      // 默认
    THIRD_ERROR                 //第三方监测的error
}
