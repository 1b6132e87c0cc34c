/*
 * Stores the main navigation config as mainNavigationCfg.json in the files directory, in Gson
 * format. It also warms the image cache for the tab bar. Saving null deletes the file. Saving a
 * config writes the file and then asks Glide to preload every tab image and the tab bar
 * background.
 */
package com.torleren.module

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.torleren.bean.main.MainNavigationConfig
import com.torleren.util.glide.requestManagerFor

/**
 * 客户端的个人导航数据
 */
object MainNavigationModule : LocalJsonCache<MainNavigationConfig>(
    GsonConverter(type = object : TypeToken<MainNavigationConfig>() {}.type), "mainNavigationCfg.json", false
) {

    fun loadConfig(context: Context): MainNavigationConfig? {
        return loadFromFile(context)
    }

    fun saveConfig(context: Context, config: MainNavigationConfig?) {
        if (config == null) {
            clearCache(context)
        } else {
            saveToFile(context, config)
            preloadTabbarImages(context, config)
        }
    }

    /**
     * 预加载图片资源。
     */
    private fun preloadTabbarImages(context: Context, config: MainNavigationConfig) {
        // The application context is used, so the preload requests are not tied to the context the
        // caller passed in.
        val requestManager = requestManagerFor(context.applicationContext)
        // Each tab item adds three entries, so two items plus the background give seven entries.
        // When tabbarItems is null, only the background remains, and null entries are skipped one
        // by one below.
        val tabbarImages = config.tabbarItems?.flatMap {
            listOf(it.image, it.selectedImage, it.scrollImage)
        } ?: emptyList()
        (tabbarImages + listOf(config.tabbarBg?.backgroundImage))
            .forEach {
                it ?: return@forEach
                requestManager.asDrawable().load(it).preload()
            }
    }
}
