package com.sohu.common.ads.sdk.model.emu;

/**
 * Download state. SUCESS is spelled as it stands, and code that matches on the name must use that
 * spelling.
 */
public enum DownloadEmue {
    UNSTART,     //未开始
    DOWNLOADING, //下载中
    FAILED,      //失败
    SUCESS       //成功
}
