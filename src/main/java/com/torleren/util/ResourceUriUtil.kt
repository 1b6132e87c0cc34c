/*
 * Builds android.resource URI strings for a resource ID, either by name or by number.
 */
package com.torleren.util

import android.content.ContentResolver
import android.content.res.Resources
import androidx.annotation.AnyRes

/**
 * 生成资源的 android.resource Uri
 */
class ResourceUriUtil {

    companion object {
        @JvmStatic
        fun getResourceUri(context: Resources, @AnyRes id: Int): String =
            ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                    context.getResourcePackageName(id) + '/' +
                    context.getResourceTypeName(id) + '/' +
                    context.getResourceEntryName(id)


        @JvmStatic
        fun getResourceUriById(resources: Resources, @AnyRes id: Int): String =
            ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                    resources.getResourcePackageName(id) + '/' + id
    }
}
