package keyword

/**
 * A page (activity or fragment) that names itself for statistics: the key is reported as the
 * source ("referer") of the pages opened from it.
 */
interface KeywordCallback {

    /** The page's key; by default its keyword, else its id. */
    val pageKey: String?
        get() = getKeyword() ?: getPageId()

    /** What the page shows, e.g. a search word or a web page's address. */
    fun getKeyword(): String? = null

    /** The id of the content the page shows. */
    fun getPageId(): String? = null

    /** The page's own name for statistics; null when it has none. */
    fun getPageName(): String? = null
}
