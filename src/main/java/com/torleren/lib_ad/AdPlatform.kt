/*
 * Base for an ad platform over a model type: subclasses supply a mapper, click strategy and
 * loader, while callers register casters from the model to target classes in handlers, keyed by
 * Class.
 */
package com.torleren.lib_ad

import com.torleren.lib_ad.internal.AdActionHandler
import com.torleren.lib_ad.internal.AdClickHandler
import com.torleren.lib_ad.internal.BaseAdLoader
import com.torleren.lib_ad.internal.PlatformAdCaster

abstract class AdPlatform<AdPlatformModel> {

    val handlers = PlatformAdCaster<AdPlatformModel>()

    /**
     * Reified shortcut that takes the target Class from T.
     */
    inline fun <reified T : Any> registerAny(noinline caster: (AdPlatformModel) -> T) {
        register(T::class.java, caster)
    }

    fun <T : Any> register(clazz: Class<T>, caster: (AdPlatformModel) -> T) {
        handlers.register(clazz, caster)
    }

    abstract val mapper: AdActionHandler<AdPlatformModel, *>

    abstract val strategy: AdClickHandler<AdPlatformModel>

    abstract val repository: BaseAdLoader<AdPlatformModel>
}
