package diagnostics

/**
 * Denotes any element that can provide a [SourceLocation].
 */
interface LocationProvider {
    /**
     * Element location. Can return `null` if no location is available.
     */
    val location: SourceLocation?
}
