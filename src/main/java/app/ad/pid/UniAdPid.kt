/*
 * Holds one placement's pid for each of five platforms, plus a mutable platform id choosing the
 * active one. For example, id 3 makes selectedPid return panglePid.
 */
package app.ad.pid

/**
 * 统一广告位ID
 */
data class UniAdPid(
    val dalsaNexPid: String,
    val lorlaVoPid: String,
    val panglePid: String,
    val baiduPid: String,
    val yikePid: String,
    private var usePlatformId: Int = 0
) {
    /*返回被选为广告ID的值*/
    val selectedPid: String?
        get() {
            // Any id outside 1 to 5, including the default 0, selects nothing and returns null.
            when (usePlatformId) {
                1 -> return dalsaNexPid
                2 -> return lorlaVoPid
                3 -> return panglePid
                4 -> return baiduPid
                5 -> return yikePid
            }
            return null
        }

    val usePlatformIdValue: Int
        get() = usePlatformId

    /**
     * usePlatformId is a constructor property, so it takes part in equals and hashCode, and
     * changing it changes both.
     */
    fun setUsePlatformId(usePlatformId: Int) {
        this.usePlatformId = usePlatformId
    }
}
