/*
 * Saves the shared picture only when write-storage permission is granted, by drawing the content
 * and returning its file. Otherwise it shows a dialog whose allow button requests the permission,
 * and it returns null.
 */
package com.torleren.ui.share

import android.Manifest
import android.content.pm.PackageManager

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat

import com.torleren.R

import a.i.d.c_2

import java.io.File

abstract class BasePictureSharePermissionCheckActivity : BasePictureShareActivity() {
    /**
     * 保存至SD卡相关。
     */
    override fun saveToSdcardWithPermissionCheck(): File? {
        val self = this
        val writeStoragePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        // Only a result equal to PERMISSION_GRANTED counts as allowed.
        return if (c_2.a(self, writeStoragePermission) == PackageManager.PERMISSION_GRANTED) {
            drawContent()
        } else {
            AlertDialog.Builder(self)
                .a(false)
                .c(R.string.permissionRationale_sdCard)
                .d(R.string.permission_allow) { _, _ -> ActivityCompat.requestPermissions(this, arrayOf(writeStoragePermission), 5) }
                .b(R.string.permission_deny, null)
                .c()
            // Null means nothing was saved on this call.
            null
        }
    }
}
