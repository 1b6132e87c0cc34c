/*
 * Keeps a process-wide table from placement key to UniAdPid and answers finder lookups from it.
 * register fills the table. updateUsePlatformIds then switches which platform each known entry
 * uses, and both getters read that choice.
 */
package app.ad.pid

import androidx.collection.SimpleArrayMap

/**
 * 广告位ID注册中心
 */
object PidRegistry : AdPidFinder {
    private val pidRegistry: SimpleArrayMap<String, UniAdPid> = SimpleArrayMap()

    fun register(pid: String, uniAdPid: UniAdPid) {
        // A repeated key replaces the earlier entry.
        pidRegistry.put(pid, uniAdPid)
    }

    /**
     * 批量更新使用的广告平台ID
     */
    fun updateUsePlatformIds(map: Map<String, Int>?) {
        if (map != null) {
            for ((pid, usePlatformId) in map) {
                // Keys absent from the registry are skipped silently, and a null map changes
                // nothing.
                val uniAdPid: UniAdPid? = pidRegistry[pid]
                if (uniAdPid != null) {
                    uniAdPid.setUsePlatformId(usePlatformId)
                }
            }
        }
    }

    /**
     * 根据传入的id获取pid
     */
    override fun getAdPlatformName(pid: String): String {
        // 检查传入的id是否在注册表中
        val uniAdPid: UniAdPid? = pidRegistry[pid]
        // An unknown key, or an entry whose platform id is outside 1 to 5, gives an empty string.
        return uniAdPid?.selectedPid ?: ""
    }

    /**
     * 根据传入的id获取管理的广告平台ID
     */
    override fun getAdPlatformId(pid: String): Int {
        val uniAdPid: UniAdPid? = pidRegistry[pid]
        // An unknown key gives 0, which AdPlatformManager treats as "load no ad".
        return uniAdPid?.usePlatformIdValue ?: 0
    }
}
