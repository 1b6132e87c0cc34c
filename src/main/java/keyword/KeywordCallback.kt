package keyword

/**
 * A screen that tells where the user is: [getKeyword] is the source reported with what it opens
 * (a web page gives its URL), [pageKey] names the page shown now (the main screen gives its current tab's).
 * Both are null when the screen has none.
 */
interface KeywordCallback {

    fun getKeyword(): String? = null

    val pageKey: String?
        get() = null
}
