package typefilter

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable

/**
 * 判断对象是否属于某个类型 [T]。
 */
fun interface TypeMatcher<T> {
    fun matches(item: Any?): Boolean
}

object TypeMatchers {

    /** 匹配[clazz]及其子类的实例 */
    @JvmStatic
    fun <T> of(clazz: Class<T>): TypeMatcher<T> = TypeMatcher { clazz.isInstance(it) }

    /**
     * 取[subclass]继承链上[base]的第[index]个类型参数作为匹配类型，
     * 如 `class A : Base<Video>()` 得到匹配 Video 的[TypeMatcher]。无法解析时匹配任何非空对象。
     */
    @JvmStatic
    fun <T> fromTypeArgument(base: Class<*>, subclass: Class<*>, index: Int): TypeMatcher<T> {
        val raw = resolveRaw(findTypeArgument(base, subclass, index))
        return if (raw != null) TypeMatcher { raw.isInstance(it) } else TypeMatcher { it != null }
    }

    private fun findTypeArgument(base: Class<*>, subclass: Class<*>, index: Int): Type? {
        // Walks up from subclass, carrying what each type variable was bound to below, so
        // Base<T> reached through Middle<Video> : Base<T> resolves to Video.
        val bindings = HashMap<TypeVariable<*>, Type>()
        var c: Class<*>? = subclass
        while (c != null && c != Any::class.java) {
            val sup = c.genericSuperclass
            if (sup is ParameterizedType) {
                val raw = sup.rawType as Class<*>
                val args = sup.actualTypeArguments.map { if (it is TypeVariable<*>) bindings[it] ?: it else it }
                raw.typeParameters.forEachIndexed { i, v -> bindings[v] = args[i] }
                if (raw == base) return args.getOrNull(index)
            }
            c = c.superclass
        }
        return null
    }

    private fun resolveRaw(type: Type?): Class<*>? = when (type) {
        is Class<*> -> type
        is ParameterizedType -> type.rawType as? Class<*>
        // An unbound variable still narrows to its first bound, e.g. T : BaseTikTokVideoInfo.
        is TypeVariable<*> -> resolveRaw(type.bounds.firstOrNull())
        else -> null
    }
}

/** 取出列表中[matcher]匹配的元素 */
@Suppress("UNCHECKED_CAST")
fun <T> Iterable<*>.filterByType(matcher: TypeMatcher<T>): List<T> = filter { matcher.matches(it) } as List<T>
