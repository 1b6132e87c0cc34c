/*
 * A scope whose every query fails with IllegalStateException instead of returning results. The
 * name-based lookups put the inherited debugMessage and the requested name in the exception text.
 * The filtered query uses only debugMessage, and the parameterless name-set queries throw with no
 * message. e() goes through throwUnsupported, whose Nothing return type tells callers it never
 * returns normally.
 */
package app.error.types

import diagnostics.LocationProvider
import functions.Function1
import kotlin.reflect.jvm.internal.impl.descriptors.a1_2
import kotlin.reflect.jvm.internal.impl.descriptors.h_2
import kotlin.reflect.jvm.internal.impl.descriptors.m_2
import kotlin.reflect.jvm.internal.impl.descriptors.v0_2
import kotlin.reflect.jvm.internal.impl.resolve.scopes.d
import names.Name

/**
 * An error scope that throws [IllegalStateException].
 */
class ThrowingScope(context: ErrorScopeContext, vararg messages: String) : AbstractErrorScope(context, *messages) {
    override fun b(): Set<Name> = throw IllegalStateException()

    override fun d(): Set<Name> = throw IllegalStateException()

    override fun a(name: Name, location: LocationProvider): Set<a1_2> =
        throw IllegalStateException("${this.debugMessage}, required name: $name")

    override fun c(name: Name, location: LocationProvider): Set<v0_2> =
        throw IllegalStateException("${this.debugMessage}, required name: $name")

    override fun e(name: Name, location: LocationProvider) {
        // Unlike the other name lookups, the exception here carries neither debugMessage nor the
        // name; name and location are ignored.
        throwUnsupported(name, location)
    }

    override fun f(kindFilter: d, nameFilter: Function1<in Name, Boolean>): Collection<m_2> =
        throw IllegalStateException(this.debugMessage)

    override fun g(name: Name, location: LocationProvider): h_2 =
        throw IllegalStateException("${this.debugMessage}, required name: $name")

    override fun h(): Set<Name> = throw IllegalStateException()

    fun throwUnsupported(name: Name, location: LocationProvider): Nothing {
        throw IllegalStateException()
    }

    /**
     * This is the only member here that does not throw; it wraps debugMessage.
     */
    override fun toString(): String = "ThrowingScope{${this.debugMessage}}"
}
