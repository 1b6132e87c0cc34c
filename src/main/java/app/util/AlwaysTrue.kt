/*
 * One shared predicate that returns true both when called with no argument and when called with
 * any single argument.
 */
package app.util

import androidx.annotation.RestrictTo

/**总是返回true*/
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class AlwaysTrue private constructor() : () -> Boolean,(Any) -> Boolean{
    override fun invoke(): Boolean = true
    override fun invoke(ignored: Any): Boolean = true
    companion object{
        @JvmField
        val instance = AlwaysTrue()
    }
}
