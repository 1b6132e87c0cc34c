/*
 * Lets subclasses pick a photo from the album or take one with the camera, each behind a runtime
 * permission check, and show the chosen picture. Callers go through PermissionUtils, and
 * onRequestPermissionsResult hands each permission result back to it; the annotated methods cover
 * grant, denial and never-ask-again for storage and for the camera. Once a PictureSelectHelp is
 * given, it opens the album or camera. A result that reaches mPictureSelectCallBack is routed by
 * its type to the subclass's ImageView and loaded from the uri.
 */
package com.torleren.ui.user.validate

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.torleren.R
import com.torleren.base.activity.BaseActivity
import com.torleren.util.dialog.DialogUtils
import com.torleren.util.image.ImageLoader
import com.torleren.view.pictureHelp.PictureSelectCallBack
import com.torleren.view.pictureHelp.PictureSelectHelp
import e.h.a.t.o.j_2
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.RuntimePermissions

/**
 * 选择、拍摄照片.
 */
@RuntimePermissions
abstract class SelectPictureActivity : BaseActivity() {

    /**
     * 获取选择图片后用以展示该图片的ImageView.
     */
    abstract fun queryImage(type: Int): ImageView?

    protected val mPictureSelectCallBack: PictureSelectCallBack = object : PictureSelectCallBack {
        // type is passed unchanged to queryImage, so the subclass decides which view it maps to;
        // when queryImage returns null the uri is not loaded at all.
        override fun onPictureSelected(type: Int, uri: Uri) {
            val imageView = queryImage(type)
            if (imageView != null) {
                // Loads straight from the uri with a cross-fade, using the disk cache strategy
                // j_2.b and resource id 0 for both placeholder and error.
                ImageLoader.crossFade(
                    ImageLoader.with(this@SelectPictureActivity).load(uri)
                        .diskCacheStrategy(j_2.b).placeholder(0).error(0)
                ).into(imageView)
            }
        }

        // Nothing is done on error, so the view keeps whatever it showed before.
        override fun onError(type: Int) {}
    }

    /**
     * Runtime权限 - SdCard (NeedsPermission)
     */
    @NeedsPermission(*arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE))
    internal fun selectPicture(helper: PictureSelectHelp?) {
        // Returns quietly if read access is missing; only READ_EXTERNAL_STORAGE is checked here,
        // although WRITE is also requested.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED
        ) return
        // A null helper ends the call after the check, so such a request only secures the
        // permission and opens nothing.
        helper ?: return
        helper.openAlbum()
    }

    /**
     * Runtime权限 - SdCard (PermissionDenied)
     */
    @OnPermissionDenied(*arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE))
    internal fun onSdCardPermissionDenied() {
        // Confirming the dialog asks for storage permission again through PermissionUtils, this
        // time passing a null helper.
        DialogUtils.showConfirmDialog(
            this,
            R.string.realNameValidate_selectIdCard_permissionDenied,
            DialogInterface.OnClickListener { dialog, which ->
                PermissionUtils.selectPictureWithPermissionCheck(this@SelectPictureActivity, null)
            },
            null
        )
    }

    /**
     * Runtime权限 - SdCard (NeverAskAgain)
     */
    @OnNeverAskAgain(*arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE))
    internal fun onSdCardPermissionNeverAskAgain() {
        // The system will not prompt again here, so only an alert is shown, with no click listener
        // attached.
        DialogUtils.showAlertDialog(this, R.string.realNameValidate_selectIdCard_permissionDenied, null as DialogInterface.OnClickListener?)
    }

    /**
     * Runtime权限 - Camera (NeedsPermission)
     */
    @NeedsPermission(*arrayOf(Manifest.permission.CAMERA))
    internal fun takePhoto(helper: PictureSelectHelp?) {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) return
        // Same pattern as selectPicture: a missing camera grant or a null helper ends the call
        // before openCamera.
        helper ?: return
        helper.openCamera()
    }

    /**
     * Runtime权限 - Camera (PermissionDenied)
     */
    @OnPermissionDenied(*arrayOf(Manifest.permission.CAMERA))
    internal fun onCameraPermissionDenied() {

        // Confirming asks for camera permission again through PermissionUtils, passing a null
        // helper.
        DialogUtils.showConfirmDialog(
            this,
            R.string.realNameValidate_selectIdCard_permissionDenied,
            DialogInterface.OnClickListener { dialog, which ->
                PermissionUtils.takePhotoWithPermissionCheck(this@SelectPictureActivity, null)
            },
            null
        )
    }

    /**
     * Runtime权限 - Camera (NeverAskAgain)
     */
    @OnNeverAskAgain(*arrayOf(Manifest.permission.CAMERA))
    internal fun onCameraPermissionNeverAskAgain() {
        DialogUtils.showAlertDialog(this, R.string.realNameValidate_selectIdCard_permissionDenied, null as DialogInterface.OnClickListener?)
    }

    /**
     * Hands each result to PermissionUtils with requestCode and grantResults after the base class
     * has seen it; the permissions array goes only to super.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionUtils.onRequestPermissionsResult(this, requestCode, grantResults)
    }

}
