/*
 * Turns the nested City list parsed from the bundled city.json asset into a map from province name
 * to city names. loadCities does the parsing on the IO dispatcher, and toCityMap then builds one
 * entry per province, using toCityNameArray to collect the names.
 */
package com.torleren.module

import android.content.Context
import androidx.annotation.CheckResult
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.city.City
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

class CityData {

    companion object {

        @CheckResult
        @JvmStatic
        fun toCityMap(provinceList: List<City>): Map<String, Array<String>> {
            // LinkedHashMap keeps provinces in list order. A repeated province name replaces the
            // earlier value but keeps its first position.
            return LinkedHashMap<String, Array<String>>().apply {
                for (province in provinceList) {
                    var list: List<City>? = province.city
                    if (list != null) {
                        // Example: if a province has a single child whose children are A and B,
                        // the province maps to [A, B] rather than to that one child's name.
                        if (list.size == 1) {
                            list = list[0].city
                        } // 只有一个下级时，跳过第一级
                    }
                    // A null child list gives an empty array. This includes a single child that
                    // has no children of its own.
                    put(province.name, if (list != null) toCityNameArray(list) else emptyArray())
                }
            }
        }

        @CheckResult
        @JvmStatic
        fun toCityNameArray(provinceList: List<City>): Array<String> {
            return Array(provinceList.size) { index -> provinceList[index].name }
        }

        @CheckResult
        @Throws(IOException::class)
        suspend fun loadCities(context: Context): List<City> {
            return withContext(Dispatchers.IO) {
                val listType = (object : com.google.gson.reflect.TypeToken<List<City>>() {}).type
                // 从asset路径下读取city.json文件
                context.assets.open("city.json").reader().use { reader ->
                    AppServiceLocator.gson.fromJson<List<City>>(reader, listType)!!
                }
            }
        }
    }
}
