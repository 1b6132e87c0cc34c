/*
 * Passes false as isRecommend, so rows show the item's own times text.
 */
package search

abstract class SearchNormalSpeechBinder: SearchSpeechBinder(false)
