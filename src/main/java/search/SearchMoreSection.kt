/*
 * Data class holding one integer, content, with value-based equality and copy.
 */
package search


data class SearchMoreSection(
		val content: Int,
)
