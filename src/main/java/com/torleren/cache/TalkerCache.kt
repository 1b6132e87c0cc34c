package com.torleren.cache

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torleren.bean.user.Talker
import java.io.File

/**
 * Disk cache of the talker list (a JSON file in the cache dir), and the reorder of a list by the ids the server gives.
 */
object TalkerCache {
    private const val FILE_NAME = "talker_list.json"

    private fun file(context: Context) = File(context.cacheDir, FILE_NAME)

    /** The cached list, or null when nothing was saved or the file can't be read. */
    fun load(context: Context): List<Talker>? {
        val file = file(context)
        if (!file.exists()) return null
        return try {
            Gson().fromJson<List<Talker>>(file.readText(), object : TypeToken<List<Talker>>() {}.type)
        } catch (e: Exception) {
            null
        }
    }

    /** Saves the list; null removes the cached file. */
    fun save(context: Context, talkers: List<Talker>?) {
        val file = file(context)
        if (talkers == null) {
            file.delete()
            return
        }
        try {
            file.writeText(Gson().toJson(talkers))
        } catch (e: Exception) {
            file.delete()
        }
    }

    /** The talkers in the order of [ids]; talkers whose id is not in [ids] follow in their own order. */
    fun reorder(list: List<Talker>, ids: IntArray): List<Talker> {
        val byId = HashMap<Int, Talker>()
        for (talker in list) byId[talker.id] = talker
        val ordered = ArrayList<Talker>(list.size)
        for (id in ids) {
            val talker = byId.remove(id) ?: continue
            ordered.add(talker)
        }
        for (talker in list) {
            if (byId.containsKey(talker.id)) ordered.add(talker)
        }
        return ordered
    }
}
