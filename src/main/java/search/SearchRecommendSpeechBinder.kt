/*
 * Passes true as isRecommend, so rows show the fixed coloured label instead of times.
 */
package search

abstract class SearchRecommendSpeechBinder: SearchSpeechBinder(true)
