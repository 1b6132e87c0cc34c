/*
 * Finds, by reflection, the type argument a subclass supplies to a generic base class or
 * interface. It walks from the subclass up its superclasses, recording in a map what each class's
 * type variables are bound to, so a variable passed through an intermediate class is replaced by
 * the concrete type bound below it.
 */
package generics

import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable

/**
 * 解析子类在继承链上为泛型基类声明的实际类型参数, 如 `class A : Base<Video>()` 中 Base 的第0个参数是 Video。
 */
object TypeArgumentResolver {

    /**
     * [subclass] 继承 [base] 时第 [index] 个类型参数; 经过中间类 `Middle<T> : Base<T>` 传递的类型变量会被替换成下层绑定的类型。
     * 无法解析时 [ResolvedType.type] 为 null。
     */
    @JvmStatic
    fun resolve(base: Class<*>, subclass: Class<*>, index: Int): ResolvedType {
        val bindings = HashMap<TypeVariable<*>, Type>()
        var c: Class<*>? = subclass
        // Stops at Object or when superclass is null.
        while (c != null && c != Any::class.java) {
            // [base] 也可以是这一层直接实现的泛型接口 (如 `BaseRenderFragment<P> : PlayRender<P>`)
            for (itf in c.genericInterfaces) {
                // Only interfaces declared directly on this class are checked; the interface's own
                // supertypes are not walked.
                if (itf is ParameterizedType && itf.rawType == base) {
                    val arg = itf.actualTypeArguments.getOrNull(index)
                    return ResolvedType(if (arg is TypeVariable<*>) bindings[arg] ?: arg else arg)
                }
            }
            val sup = c.genericSuperclass
            if (sup is ParameterizedType) {
                val raw = sup.rawType as Class<*>
                val args = sup.actualTypeArguments.map { if (it is TypeVariable<*>) bindings[it] ?: it else it }
                // For A : Middle<Video>() and Middle<T> : Base<T>(), this maps Middle's T to
                // Video; one level up Base's T maps through it to Video.
                raw.typeParameters.forEachIndexed { i, v -> bindings[v] = args[i] }
                // An index past the arguments gives a null type.
                if (raw == base) return ResolvedType(args.getOrNull(index))
            } else if (c.superclass == base) {
                // Base is extended without type arguments, so no argument can be found.
                break
            }
            c = c.superclass
        }
        return ResolvedType(null)
    }

    /** 一个解析出的类型参数 */
    class ResolvedType(val type: Type?) {

        /** 类型参数的原始类; 类型变量取其第一个上界, 无法确定时为 [Any] */
        val rawType: Class<*> get() = rawOf(type) ?: Any::class.java

        fun rawClass(): Class<*> = rawType

        /** [rawType], typed as the caller expects (unchecked) */
        @Suppress("UNCHECKED_CAST")
        fun <T> toClass(): Class<T> = rawType as Class<T>

        /**
         * A type variable resolves to its first bound, and a generic array to the array class of
         * its component, e.g. List<String>[] to List[].
         */
        private fun rawOf(type: Type?): Class<*>? = when (type) {
            is Class<*> -> type
            is ParameterizedType -> type.rawType as? Class<*>
            is TypeVariable<*> -> rawOf(type.bounds.firstOrNull())
            is GenericArrayType -> rawOf(type.genericComponentType)?.let { java.lang.reflect.Array.newInstance(it, 0).javaClass }
            else -> null
        }
    }
}
