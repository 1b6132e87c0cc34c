/*
 * Maps a placement key to the selected platform's pid string and numeric platform id.
 */
package app.ad.pid

/**
 * 广告ID选择器
 */
interface AdPidFinder {
    fun getAdPlatformName(pid: String): String
    fun getAdPlatformId(pid: String): Int
}
