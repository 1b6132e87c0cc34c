/*
 * Models a simple type whose constructor, member scope, argument list and nullability are fixed at
 * construction. It also carries a readable name built from its kind's message format. Most
 * overrides hand back those stored values. The nullability override builds a new instance that
 * differs only in that flag, while the attribute and refiner overrides return this same instance
 * unchanged.
 */
package app.error.types

import kotlin.reflect.jvm.internal.impl.resolve.scopes.h_2
import kotlin.reflect.jvm.internal.impl.types.c1_2
import kotlin.reflect.jvm.internal.impl.types.checker.g_2
import kotlin.reflect.jvm.internal.impl.types.g1_2
import kotlin.reflect.jvm.internal.impl.types.k1_2
import kotlin.reflect.jvm.internal.impl.types.o0_2
import kotlin.reflect.jvm.internal.impl.types.v1_2

/**
 * Simple type standing for an error classifier.
 */
class ErrorSimpleType @JvmOverloads constructor(
    private val constructor: g1_2,
    private val memberScope: h_2,
    val kind: ErrorTypeKind,
    private val arguments: List<k1_2> = emptyList(),
    private val isMarkedNullable: Boolean = false,
    private vararg val formatParams: String,

    ) : o0_2() {
    /**
     * Formatted once at construction, with formatParams filling the kind's placeholders in order.
     * For example, a format "%s missing" with params ("Foo") gives "Foo missing".
     */
    val presentableName: String = String.format(kind.messageFormat, *formatParams)
    override fun I0(): List<k1_2> {
        return arguments
    }

    override fun J0(): c1_2 {
        // Attributes are not stored, so this always returns c1_2.b.h() regardless of what Q0 was
        // given.
        return c1_2.b.h()
    }

    override fun K0(): g1_2 {
        return constructor
    }

    override fun L0(): Boolean {
        return isMarkedNullable
    }

    override fun O0(markedNullable: Boolean): v1_2 {
        // O0 delegates to R0_2, so both paths produce the same copy.
        return R0_2(markedNullable)
    }

    override fun P0(refiner: g_2): v1_2 {
        return M0(refiner)
    }

    override fun Q0(attributes: c1_2): v1_2 {
        return S0_2(attributes)
    }

    override fun R0_2(markedNullable: Boolean): o0_2 {
        // Copies every stored field except the nullable flag, and reads the scope through p()
        // rather than the field directly.
        return ErrorSimpleType(constructor, p(), kind, arguments, markedNullable, *formatParams)
    }

    override fun S0_2(attributes: c1_2): o0_2 {
        // The passed attributes are dropped, so J0 on the result still returns the fixed value.
        return this
    }

    override fun M0(refiner: g_2): ErrorSimpleType {
        // Refinement is a no-op; P0 reaches here and receives this same instance.
        return this
    }

    override fun p(): h_2 {
        return memberScope
    }
}
