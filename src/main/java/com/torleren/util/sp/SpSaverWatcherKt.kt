/*
 * Reports which property of an AbsSpSaver changed whenever its SharedPreferences change.
 * registerWatcher first calls SpSaverRegistry.loadOnLifecycle, then launches each change on
 * owner's lifecycleScope and maps the key to a property through SpSaverRegistry. That property is
 * passed to callback; null keys are dropped and keys with no property are only logged.
 */
package com.torleren.util.sp

import androidx.lifecycle.LifecycleOwner
import com.torleren.util.LogDispatcher
import com.torleren.util.kotlin.bindPreferenceListener
import com.torleren.util.kotlin.coroutines.lifecycleScope
import kotlin.reflect.KProperty1
import kotlinx.coroutines.launch

const val LOG_TAG = "KW_AbsSpSaverWatcher"

fun <SpSaver : AbsSpSaver> SpSaver.registerWatcher(owner: LifecycleOwner, callback: (KProperty1<SpSaver, *>) -> Unit) {
    SpSaverRegistry.loadOnLifecycle(owner, this)
    // 监听修改参与 Sp 保存的部分
    AbsSpSaver.spOf(this).bindPreferenceListener(owner) { _, key ->
        owner.lifecycleScope.launch {
            // 根据修改的key获取到对应的属性
            val property = SpSaverRegistry.getPropertyByKey(this@registerWatcher, key ?: return@launch)
            // A key with no matching property in the registry is logged at debug level and
            // skipped, so callback never receives null.
            if (property == null) {
                val simpleName = this@registerWatcher.javaClass.simpleName
                LogDispatcher.debug(
                    LOG_TAG,
                    "registerOnSharedPreferenceChangeListener: cannot found property of the key($key) in class $simpleName"
                )
                return@launch
            }
            callback(property)
        }
    }
}
