package keyword

/**
 * 页面来源标识：统计和上报时用来说明用户从哪个页面(及其关键内容)来。
 */
interface KeywordCallback {

    /** 页面的关键内容，如网页地址、专题id；没有时为null */
    fun getKeyword(): String? = null

    /** 页面标识，默认取 [getKeyword] */
    val pageKey: String?
        get() = getKeyword()
}
