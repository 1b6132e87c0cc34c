/*
 * Collects two identity-card photos, a name and an ID code, and submits them in one upload.
 * Tapping either image opens a source dialog, which adds a picker fragment under that side's tag.
 * The picker's callback stores the chosen Uri in frontUri or backUri and shows the picture in the
 * matching ImageView. Both Uris are kept in the saved-state bundle, and restorePickers reattaches
 * callbacks to picker fragments that come back after recreation. Submit is enabled only while the
 * agreement box is checked; uploadAndSubmit turns both Uris into files, sends them with the text
 * fields, then posts a success event and finishes.
 */
package com.torleren.ui.user.validate

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.torleren.app.ProgressDialog
import com.torleren.base.activity.BaseActivity
import com.torleren.bean.event.AliValidateResponseEvent
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityRealNameValidateBinding
import com.torleren.util.kotlin.bindContentView
import com.torleren.util.mediaStore.picture.CropPictureImportFragment
import app.common.data.account.AccountManager
import app.common.net.ErrorHandlers
import app.common.net.RxSchedulers
import app.common.net.UploadParts
import app.common.util.AppEventBus
import app.common.util.ToastUtils
import app.common.util.glide.applyOptions
import app.common.util.glide.glide
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import t.d.a.c
import java.io.File
import java.io.IOException

/**
 * 实名认证
 */
class RealNameValidateActivity : BaseActivity() {

    private lateinit var binding: ActivityRealNameValidateBinding

    /**
     * Null until a front image is chosen or restored, and a null value blocks submission.
     */
    private var frontUri: Uri? = null

    /**
     * Back-side counterpart of frontUri, filled by the reverseImage picker callback.
     */
    private var backUri: Uri? = null

    /**
     * Keeps the latest upload subscription so onDestroy can dispose it if the activity goes away
     * mid-upload.
     */
    private var uploadDisposable: Disposable? = null

    companion object {

        /**
         * Serves both as the front picker's fragment tag and as the saved-state key for frontUri,
         * so restorePickers and onRestoreInstanceState find the same side by it.
         */
        private const val FRONT_TAG = "front"

        private const val BACK_TAG = "back"

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = bindContentView(R.layout.activity_real_name_validate, ActivityRealNameValidateBinding::bind)

        binding.frontImage.setOnClickListener {
            // 正面照
            showSourceDialog(FRONT_TAG, binding.frontImage) {
                frontUri = it
            }
        }

        binding.reverseImage.setOnClickListener {
            showSourceDialog(BACK_TAG, binding.reverseImage) {
                backUri = it
            }
        }

        binding.approveCheckBox.text = SpannableStringBuilder().apply {
            append(getString(R.string.realNameValidate_approve))
            append(' ')
            c(
                getString(R.string.realNameValidate_EULA),
                ForegroundColorSpan(0xFFFF5A5F.toInt()),
                URLSpan("torleren://webview/www.app-terms.example/fuwutiaokuan.html")
            )
        }

        // Without this movement method the URL span is drawn but taps on it do nothing.
        binding.approveCheckBox.movementMethod = LinkMovementMethod.getInstance()

        // Both arguments are ignored and isChecked is read again, so submit stays enabled exactly
        // while the box is checked.
        binding.approveCheckBox.setOnCheckedChangeListener { _, _ ->
            binding.submitText.isEnabled = binding.approveCheckBox.isChecked
        }

        // Sets the starting state, because the listener fires only on later changes.
        binding.submitText.isEnabled = binding.approveCheckBox.isChecked
        binding.submitText.setOnClickListener {
            // One toast covers a missing front, a missing back or an unchecked box.
            if (frontUri == null || backUri == null || !binding.approveCheckBox.isChecked) {
                ToastUtils.show(this, R.string.realNameValidate_noIdCard)
                return@setOnClickListener
            }

            uploadAndSubmit()
        }

        // Runs after binding is assigned, because the reattached callbacks load into binding's
        // image views.
        restorePickers()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // getParcelable returns null for a side that was never saved, so an unchosen side stays
        // null.
        frontUri = savedInstanceState.getParcelable(FRONT_TAG)
        backUri = savedInstanceState.getParcelable(BACK_TAG)

        // 恢复的时候应相关图片设置背景
        glide(this).load(frontUri)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(0)
            .error(0)
            .applyOptions()
            .into(binding.frontImage)
        glide(this).load(backUri)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(0)
            .error(0)
            .applyOptions()
            .into(binding.reverseImage)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keys match the picker tags; onRestoreInstanceState reads the values back under the same
        // keys.
        outState.putParcelable(FRONT_TAG, frontUri)
        outState.putParcelable(BACK_TAG, backUri)
    }

    override fun onDestroy() {
        // Disposing before super stops the subscribe callbacks, so no dialog is shown on an
        // activity being destroyed.
        uploadDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * type is 0 or 1 from the chosen dialog row. The fragment is added with no view, under tag, so
     * restorePickers can look it up after recreation.
     */
    private fun pickImage(
        type: Int,
        tag: String,
        target: ImageView,
        bankField: (Uri?) -> Unit
    ) {
        CropPictureImportFragment.newInstance(type).apply {
            setImportCallback(createLoadCallback(target, bankField))
        }.apply {
            supportFragmentManager.beginTransaction()
                .add(this, tag)
                .commit()
        }
    }

    /**
     * Shared by pickImage and restorePickers: stores the Uri through bankField first, then loads
     * it into target with disk caching turned off.
     */
    private fun createLoadCallback(
        target: ImageView,
        bankField: (Uri?) -> Unit
    ): (Uri?) -> Unit = { uri ->
        bankField(uri)
        glide(this).load(uri)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(0)
            .error(0)
            .applyOptions()
            .into(target)
    }

    @SuppressLint("CheckResult")
    private fun uploadAndSubmit() {
        // A non-cancelable dialog blocks further taps until the success branch or the error
        // handler dismisses it.
        val dialog = ProgressDialog(this)
        dialog.setMessage("Waiting...")
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        // Each inner Observable emits while it is being subscribed, so toList gets the front file
        // at index 0 and the back file at index 1. The a_img and b_img parts depend on that order.
        // For example, the front file is the first file the list receives.
        uploadDisposable = Observable.fromArray(
            frontUri,
            backUri
        ).subscribeOn(Schedulers.d())
            .flatMap { uri: Uri? ->
                Observable.unsafeCreate<File> {
                    // Uri 转为 File
                    try {
                        it.onNext(
                            z.a.a.f_2.n(this).n(uri).k().get(0)
                        )
                    } catch (e: IOException) {
                        it.onError(e)
                    }
                    it.onComplete()
                }
            }
            .toList()
            .flatMap {
                // 图片上传
                AccountManager.api().submitRealName(
                    binding.nameEdit.text.toString(),
                    binding.idCodeEdit.text.toString(),
                    UploadParts.filePart("a_img", it[0]),
                    UploadParts.filePart("b_img", it[1])
                )
            }
            .l(RxSchedulers.transformer())
            .H0(AndroidSchedulers.mainThread())
            .subscribe({
                // The progress dialog is closed first; the event post and finish wait until the
                // user presses OK.
                dialog.dismiss()
                AlertDialog.Builder(this)
                    .setMessage(R.string.realNameValidate_submitSuccessDialogMessage)
                    .setPositiveButton(android.R.string.ok) { _, _ ->
                        AppEventBus.instance().post(AliValidateResponseEvent(true))
                        this@RealNameValidateActivity.finish()
                    }
                    .show()
            }, ErrorHandlers.dialogHandler(this, dialog))
    }

    private fun showSourceDialog(
        tag: String,
        target: ImageView,
        bankField: (Uri?) -> Unit
    ) {
        // Row 0 of the string array maps to picker type 0, and every other row maps to type 1.
        AlertDialog.Builder(this)
            .setTitle(R.string.realNameValidate_selectIdCard_title)
            .setItems(R.array.realNameValidate_selectIdCard) { _, which ->
                if (which == 0) {
                    pickImage(0, tag, target, bankField)
                } else {
                    pickImage(1, tag, target, bankField)
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    // 重建后为仍存在的选图 Fragment 重新设置回调
    private fun restorePickers() {
        // The as? cast yields null when no picker with this tag exists, so the with block then
        // does nothing.
        with(supportFragmentManager.findFragmentByTag(FRONT_TAG) as? CropPictureImportFragment) {
            this?.setImportCallback(createLoadCallback(binding.frontImage) {
                frontUri = it
            })
        }
        with(supportFragmentManager.findFragmentByTag(BACK_TAG) as? CropPictureImportFragment) {
            this?.setImportCallback(createLoadCallback(binding.reverseImage) {
                backUri = it
            })
        }
    }
}
