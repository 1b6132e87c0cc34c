/*
 * Download data for a video: a play URL, a sizes array, download URLs and a message, with
 * totalSize summing the sizes.
 */
package com.torleren.bean.video

/**
 * 搜狐视频下载信息
 */
data class ValsaRoDownloadInfo(
    val versionCode: Int = 0,
    val m3u8PlayUrl:String? = null,
    val sizes: LongArray? = null,
    val downloadUrl: Array<String>? = null,
    val message: String
) {
    /**
     * A null sizes array gives 0L, as does an empty one.
     */
    val totalSize:Long
        get() = (sizes?.sum()  ?: 0L)


    /**
     * Definition level codes from 1 to 5; no field of this class holds one.
     */
    companion object {
        const val DEFINITION_UNDEFINED = 1
        const val DEFINITION_NORMAL = 2
        const val DEFINITION_HIGH = 3
        const val DEFINITION_SUPER = 4
        const val DEFINITION_ORIGINAL = 5
    }
}
