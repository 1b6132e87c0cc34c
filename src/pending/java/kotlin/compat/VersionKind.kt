package kotlin.compat

import kotlin.SinceKotlin

/**
 * Enumeration to represent kind of version.
 */
@SinceKotlin("1.2")
public enum class VersionKind {
    /**
     * The order of the constants fixes their ordinals, so inserting a new one shifts the values
     * after it.
     */
    LANGUAGE_VERSION,
    COMPILER_VERSION,
    API_VERSION
}
