package search

import androidx.compose.runtime.internal.StabilityInferred

/**
 * This singleton declares no members.
 */
@StabilityInferred(parameters = 0)
object SearchConfig {

}
