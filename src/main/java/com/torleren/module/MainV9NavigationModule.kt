/*
 * Caches the home navigation, which also carries the logo page resource, as mainV9Navigation.json
 * in the files directory. fetchNavigation loads it from the network and passes it to
 * saveNavigation. A non-null result is written to the file, and its logo_page value is also copied
 * into the "logo_page" SharedPreferences, where it can be read without loading the file.
 */
package com.torleren.module

import android.content.Context
import app.api.ApiHolder
import com.google.gson.reflect.TypeToken
import com.torleren.bean.main.MainV9Navigation
import com.torleren.retrofitUtil.awaitLocalContent

/**
 * 主页导航信息，里面包含了logo页的资源信息。
 */
object MainV9NavigationModule : LocalJsonCache<MainV9Navigation>(
    GsonConverter(type = object : TypeToken<MainV9Navigation>() {}.type), "mainV9Navigation.json", false
) {

    fun loadNavigation(context: Context): MainV9Navigation? {
        return loadFromFile(context)
    }

    fun saveNavigation(context: Context, cfg: MainV9Navigation?) {
        // A null config deletes the file but leaves the logo_page preference as it was.
        if (cfg == null) {
            clearCache(context)
        } else {
            saveToFile(context, cfg)
            val logoPagePrefs =
                context.getSharedPreferences("logo_page", Context.MODE_PRIVATE).edit()
            logoPagePrefs.putString("logo_page", cfg.logo_page)
            logoPagePrefs.apply()
        }
    }

    /**
     * 获取主页信息。
     */
    suspend fun fetchNavigation(context: Context) {
        // The result goes straight into saveNavigation, so a null result clears the cached file.
        val navigation = ApiHolder.netApi.getNavigationBar().awaitLocalContent()
        saveNavigation(context, navigation)
    }
}
