package binder

/**
 * An entry row of the search results; the result lists hand it to
 * [com.torleren.ui.search.SearchResultListAdapter.onEntryClick] when clicked.
 */
class SearchEntry
