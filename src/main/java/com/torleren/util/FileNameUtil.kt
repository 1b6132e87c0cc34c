package com.torleren.util

/**
 * File names for cached downloads.
 */
object FileNameUtil {

    /**
     * A file name made from a URL path: the whole path (so two files of the same name in different folders stay
     * apart), without its leading slash, with every character other than letters, digits, '.', '-' and '_'
     * turned into '_'. A null or empty path gives "file".
     */
    @JvmStatic
    fun fromPath(path: String?): String {
        val name = path.orEmpty().trimStart('/').replace(Regex("[^A-Za-z0-9._-]"), "_")
        return if (name.isEmpty() || name.all { it == '.' }) "file" else name
    }
}
