package search

import androidx.compose.runtime.internal.StabilityInferred

/**
 * As a data class, two sections with equal content compare equal.
 */
@StabilityInferred(parameters = 0)
internal data class SearchMoreSection(
		val content: Int,
)
