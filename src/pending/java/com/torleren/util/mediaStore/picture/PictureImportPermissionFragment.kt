/*
 * Requests write and read storage permissions, shown as "存储卡", then hands the import to
 * PictureCropImportV19Fragment, with maxSdkVersion set to LOLLIPOP.
 */
package com.torleren.util.mediaStore.picture

import android.Manifest
import android.net.Uri
import android.os.Build
import com.torleren.util.mediaStore.BaseFileImportFragment
import com.torleren.util.mediaStore.BasePermissionFileImportParentFragment

/**
 * [BaseFileImportFragment] fragment需要动态申请权限之后才能够选择文件
 */
class PictureImportPermissionFragment : BasePermissionFileImportParentFragment<Uri>(
    permissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
    )
) {

    override fun getPermissionText(): String = "存储卡"

    override val maxSdkVersion: Int
        get() = Build.VERSION_CODES.LOLLIPOP

    override fun createImplFragment(): BaseFileImportFragment<Uri>? {
        // The child gets this fragment's own arguments Bundle, so crop parameters pass straight
        // through.
        return PictureCropImportV19Fragment().also { it.arguments = arguments }
    }

}
