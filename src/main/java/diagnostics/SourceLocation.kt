package diagnostics

/**
 * Denotes any source location.
 */
interface SourceLocation {
    /**
     * Source file path.
     */
    val filePath: String

    /**
     * Source location position.
     */
    val position: Position
}
