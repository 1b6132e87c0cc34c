/*
 * Open helper for suppressed exceptions and named regex groups that subclasses may override. The
 * suppressed-exception calls go through Throwable methods found once by reflection in
 * ReflectionCache. Where the runtime lacks these methods, addSuppressed does nothing and
 * getSuppressed returns an empty list. createStrategy returns a DefaultSuppressionStrategy, and
 * getNamedGroup always throws UnsupportedOperationException.
 */
package kotlin.compat

import java.lang.reflect.Method
import java.util.regex.MatchResult

import kotlin.text.MatchGroup

import strategy.DefaultSuppressionStrategy
import strategy.SuppressionStrategy

public open class ThrowableExtensions {
    public open fun createStrategy(): SuppressionStrategy {
        return DefaultSuppressionStrategy()
    }

    public open fun addSuppressed(exception: Throwable, suppressed: Throwable): Unit {
        // The ?. skips invoke when the lookup found no method.
        ReflectionCache.addSuppressedMethod?.invoke(exception, suppressed)
    }

    public open fun getSuppressed(exception: Throwable): List<Throwable> {
        val suppressed = ReflectionCache.getSuppressedMethod?.invoke(exception)
        if (suppressed != null)
            // The reflective call returns a Throwable array, which is wrapped as a list view.
            return (suppressed as Array<Throwable>).asList()
        else
            return listOf()
    }

    // Throwable methods looked up reflectively, so missing platform support yields null
    object ReflectionCache {
        @JvmField
        val addSuppressedMethod: Method? =
            Throwable::class.java.methods.find { it.name == "addSuppressed" && it.parameterTypes.single() == Throwable::class.java }
        @JvmField
        val getSuppressedMethod: Method? = Throwable::class.java.methods.find { it.name == "getSuppressed" }
    }

    public open fun getNamedGroup(matchResult: MatchResult, name: String): MatchGroup? {
        throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")
    }
}
