/*
 * Requests the camera permission through the parent class, then hands photo capture and cropping
 * to a TakePhotoCropImportV19Fragment.
 */
package com.torleren.util.mediaStore.picture

import android.Manifest
import android.net.Uri
import com.torleren.util.mediaStore.BaseFileImportFragment
import com.torleren.util.mediaStore.BasePermissionFileImportParentFragment

/**
 * 使用拍照方式获取的文件，需要相机权限。
 * @see TakePhotoCropImportV19Fragment 实现逻辑
 */
class TakePhotoImportPermissionFragment : BasePermissionFileImportParentFragment<Uri>(arrayOf(Manifest.permission.CAMERA)) {

    override fun getPermissionText() = "相机"

    override fun createImplFragment(): BaseFileImportFragment<Uri>? = TakePhotoCropImportV19Fragment().apply {
        // The child gets this fragment's own arguments, so it sees the same request parameters.
        arguments = this@TakePhotoImportPermissionFragment.arguments
    }
}
