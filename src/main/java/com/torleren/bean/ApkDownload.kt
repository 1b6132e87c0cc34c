package com.torleren.bean

/**
 * 下载文件信息
 * @param ret 返回码
 */
data class ApkDownload(val data: ApkDownloadData,val ret:Int)
