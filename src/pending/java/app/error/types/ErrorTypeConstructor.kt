/*
 * Represents a constructor with no parameters and an empty collection from a(), whose lookups
 * return fixed shared values or itself. Its toString yields debug text that is built once from the
 * kind's format and the given arguments.
 */
package app.error.types

import kotlin.reflect.jvm.internal.impl.types.checker.g_2
import kotlin.reflect.jvm.internal.impl.types.g0_2
import kotlin.reflect.jvm.internal.impl.types.g1_2

/**
 * Represents a type constructor for an error classifier.
 */
class ErrorTypeConstructor(
    val kind: ErrorTypeKind,
    private vararg val arguments: String
) : g1_2 {
    /**
     * The kind format is filled with the arguments first, and that text is then inserted into the
     * ERROR_TYPE format. For example, kind format "x %s" with argument "A" places "x A" inside the
     * outer message.
     */
    private val debugMessage = ErrorMessages.ERROR_TYPE.messageFormat.format(kind.messageFormat.format(*arguments))

    override fun e(): kotlin.reflect.jvm.internal.impl.descriptors.h_2 = ErrorModules.errorClassifier

    override fun o(): kotlin.reflect.jvm.internal.impl.builtins.h_2 =
        kotlin.reflect.jvm.internal.impl.builtins.e_2.i.a()

    override fun getParameters(): List<kotlin.reflect.jvm.internal.impl.descriptors.g1_2> = emptyList()

    override fun f(): Boolean = false

    override fun a(): Collection<g0_2> = emptyList()

    /**
     * Refining returns the same instance.
     */
    override fun b(refiner: g_2): g1_2 = this

    /**
     * Throws ArrayIndexOutOfBoundsException for an index beyond the arguments given.
     */
    fun getArgument(index: Int): String = arguments[index]

    override fun toString(): String = debugMessage
}
