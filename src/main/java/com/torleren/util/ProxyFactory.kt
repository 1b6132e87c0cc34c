package com.torleren.util

import android.os.Build
import com.torleren.util.kotlin.invokeOn
import java.lang.invoke.MethodHandles
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Proxy

object ProxyFactory {
    /**
     * Ignores every call and returns Unit. createProxy uses it as a do-nothing handler.
     */
    fun handleVoid(proxy: Any?, method: Method, args: Array<out Any?>?) = Unit

    fun dispatch(
        proxyFactory: ProxyFactory,
        realObject: Collection<*>,
        proxy: Any,
        method: Method,
        args: Array<Any?>?
    ): Any? {
        // Methods declared on Any, such as hashCode and toString, run on ProxyFactory itself
        // rather than on the collection or its elements; equals compares the proxy by identity.
        return if (method.declaringClass == Any::class.java) {
            //基础的Object类方法，由ProxyFactory自身处理
            if (method.name == "equals") proxy === args?.get(0) else method.invokeOn(proxyFactory, args)
        } else if (Build.VERSION.SDK_INT >= 26 && method.isDefault && method.declaringClass.isInstance(realObject)) {
            //接口默认方法，直接调用，首先声明可访问构造函数拿到lookup对象
            // Only the collection side's default methods (forEach, stream, removeIf) run here. A
            // default method of the listener interface goes to the listeners, which may override it.
            // Method.invoke on the proxy would only route back into this handler. So the lookup
            // comes from the private constructor, which gives the access unreflectSpecial needs to
            // call the interface's own default body. A runtime without that constructor (a desktop
            // JVM) hands out the same private lookup through privateLookupIn.
            val lookup = try {
                val constructor =
                    MethodHandles.Lookup::class.java.getDeclaredConstructor(
                        Class::class.java,
                        Int::class.javaPrimitiveType
                    )
                constructor.isAccessible = true
                constructor.newInstance(
                    method.declaringClass,
                    -1
                )
            } catch (e: NoSuchMethodException) {
                MethodHandles.privateLookupIn(method.declaringClass, MethodHandles.lookup())
            }
            //拿到声明这个方法的接口的调用handle，绑定到代理对象上
            val h = lookup.unreflectSpecial(
                method,
                method.declaringClass
            ).bindTo(proxy)
            // The proxy passes null args for methods with no parameters.
            if (args == null) h.invokeWithArguments() else h.invokeWithArguments(*args)
        } else {
            // Collection methods such as add, remove and size act on the backing collection, so
            // the proxy can also be managed as its own listener list.
            if (method.declaringClass == Collection::class.java) {
                //调用到Collection接口方法
                method.invokeOn(realObject, args)
            } else {
                //接口的普通方法，依次分发给集合中的每个对象，返回最后一个结果
                // Default methods of the interface are dispatched here too.
                var result: Any? = null
                // Elements are called in iteration order, and the last return value wins. With no
                // elements the result is null, which a proxy cannot return for a primitive return
                // type.
                for (impl in realObject) {
                    result = method.invokeOn(impl, args)
                }
                result
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    internal fun <T : Any> createProxy(clazz: Class<T>): T = Proxy.newProxyInstance(
        clazz.classLoader,
        arrayOf<Class<*>>(clazz)
    ) { proxy, method, args ->
        if (method.declaringClass == Any::class.java) {
            dispatch(this, emptyList<Any>(), proxy, method, args)
        } else {
            handleVoid(proxy, method, args)
        }
    } as T

    @Suppress("UNCHECKED_CAST")
    inline fun <reified T : Any> createObjectProxy(noinline getter: () -> T): T = Proxy.newProxyInstance(
        T::class.java.classLoader,
        arrayOf<Class<*>>(T::class.java),
        ProviderHandler(getter)
    ) as T

    fun <T> createTypedLazyProxy(
        clazz: Class<T>,
        getter: () -> T,
    ): T = Proxy.newProxyInstance(
        clazz.classLoader,
        arrayOf<Class<*>>(clazz),
        ProviderHandler(getter)
    ) as T

    @Suppress("UNCHECKED_CAST")
    inline fun <reified T : Any> createValueProxy(getter: Lazy<T>): T = Proxy.newProxyInstance(
        T::class.java.classLoader,
        arrayOf<Class<*>>(T::class.java),
        ValueHandler(getter)
    ) as T

    /**
     * 创建一个新的代理对象。新代理同时实现类的给定接口和集合功能，因此它具备接口作用又具备集合作用
     *
     * @param T The type of the element contained in collection.
     * @param clazz the interface class of proxy object.
     * @param listenerImpls the delegate collection.
     * @return newProxyInstance for the give interface and it's collection.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> createMulticastProxy(clazz: Class<T>, listenerImpls: Collection<T> = ArrayList()): T =
        Proxy.newProxyInstance(
            clazz.classLoader,
            arrayOf<Class<*>>(clazz, Collection::class.java)
        ) { proxy, method, args ->
            dispatch(this, listenerImpls, proxy, method, args)
        } as T

    /**
     * @param clazz target inteface.
     * @param compositeImpls the proxy objects to combine.
     * @return the first collection proxy in [compositeImpls] (or a new one) holding all the other objects.
     */
    fun <T> createCompositeProxy(clazz: Class<T>, vararg compositeImpls: T): T {
        // Reuses the first argument that is already a mutable collection, such as an earlier
        // multicast proxy. If there is none, a new empty multicast proxy is made.
        val proxy = compositeImpls.find { it is MutableCollection<*> } ?: createMulticastProxy(clazz)
        proxy as MutableCollection<T>
        // The identity check keeps the chosen proxy from being added to itself. For example, (a,
        // m, b) with m a multicast proxy returns m, now also holding a and b.
        compositeImpls.forEach { if (proxy !== it) proxy.add(it) }
        return proxy
    }

    inline fun <reified T : Any> createObjectMulticastProxy(listenerImpls: Collection<T> = ArrayList()): T =
        createMulticastProxy(T::class.java, listenerImpls)

    class ValueHandler(private val getter: Lazy<*>) : InvocationHandler {
        @Throws(IllegalAccessException::class, InvocationTargetException::class)
        override fun invoke(target: Any, method: Method, args: Array<out Any?>?): Any? {
            // The Lazy is resolved on the first call, and every later call goes to that same
            // object.
            return method.invokeOn(getter.value, args)
        }
    }

    class ProviderHandler(private val getter: () -> Any?) : InvocationHandler {
        @Throws(IllegalAccessException::class, InvocationTargetException::class)
        override fun invoke(target: Any, method: Method, args: Array<out Any?>?): Any? {
            // getter runs on every call, so consecutive calls may reach different objects.
            return method.invokeOn(getter(), args)
        }
    }
}
