package diagnostics

import java.io.Serializable

/**
 * Emphasises source element position.
 *
 * @property line Line number.
 * @property column Column number.
 */
data class Position(val line: Int, val column: Int) : Serializable {
    /**
     * Companion object containing a Position instance for unknown position.
     */
    companion object {
        /**
         * Position denoting `unknown` position.
         */
        val UNKNOWN: Position = Position(-1, -1)
    }
}
