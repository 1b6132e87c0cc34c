/*
 * Maps preference keys back to the delegated properties of an AbsSpSaver subclass, building the
 * map by reflection once per class and caching it. Lookups go through loadPropertyMap, which
 * returns a cached map at once or builds it on Dispatchers.Default. loadOnLifecycle fills the
 * cache ahead of use.
 */
package com.torleren.util.sp

import androidx.annotation.WorkerThread
import androidx.collection.ArrayMap
import androidx.lifecycle.LifecycleOwner
import com.torleren.util.kotlin.coroutines.coroutineScope
import com.torleren.util.sp.AbsSpSaver.NamedSpProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.isAccessible
import java.util.concurrent.ConcurrentHashMap

/**
 * 按[AbsSpSaver]的类缓存由[NamedSpProperty]代理的属性
 * - [collectProperties]子线程执行, 检查[kotlin.reflect.full.memberProperties]中代理为[NamedSpProperty]的属性, 以其key建立映射
 */
object SpSaverRegistry {

    private val cache: MutableMap<Class<out AbsSpSaver>, Map<String/* Key */, KProperty1<out AbsSpSaver, *>>> = ConcurrentHashMap()

    suspend fun <SpSaver : AbsSpSaver> getPropertyByKey(spSaver: SpSaver, key: String): KProperty1<SpSaver, *>? =
            loadPropertyMap(spSaver)[key]

    @Suppress("UNCHECKED_CAST")
    private suspend fun <SpSaver : AbsSpSaver> loadPropertyMap(spSaver: SpSaver): Map<String, KProperty1<SpSaver, *>> {
        val clazz = spSaver::class.java
        val map = cache
        // A cached class skips the dispatcher switch. Otherwise the lock on the class object makes
        // concurrent first callers wait for one scan instead of each running collectProperties.
        return if (clazz in map) {
            map[clazz] as Map<String, KProperty1<SpSaver, *>>
        } else withContext(Dispatchers.Default) {
            synchronized(clazz) {
                map.getOrPut(clazz) {
                    collectProperties(spSaver)
                } as Map<String, KProperty1<SpSaver, *>>
            }
        }
    }

    @WorkerThread
    private fun <SpSaver : AbsSpSaver> collectProperties(spSaver: SpSaver): Map<String, KProperty1<SpSaver, *>> {
        // key -> property
        val map = ArrayMap<String, KProperty1<SpSaver, *>>()
        for (property in spSaver.javaClass.kotlin.memberProperties) {
            // Needed so getDelegate can read the delegates of private properties. Properties
            // without a delegate return null and are skipped.
            property.isAccessible = true
            val delegate = property.getDelegate(spSaver)
            if (delegate is NamedSpProperty<*>) {
                // Keys resolve the same way the delegate resolves them for reads and writes. If
                // two properties share a key, the later one stays in the map.
                map[delegate.resolveKey(property)] = property
            }
        }
        return map
    }

    /**
     * 在[owner]的协程作用域中预先加载[spSaver]的属性映射
     */
    fun <SpSaver : AbsSpSaver> loadOnLifecycle(owner: LifecycleOwner, spSaver: SpSaver) {
        owner.coroutineScope.launch {
            loadPropertyMap(spSaver)
        }
    }
}
