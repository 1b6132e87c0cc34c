/*
 * Share screen for a plain image, reached at /view/shareImage. It loads the image named by the
 * "preview" parameter at its original size into the content view. The decoded bitmap is kept for
 * the base class to share. provideBitmap returns null until loading succeeds and stays null after
 * a failure, when a toast is shown.
 */
package com.torleren.ui.share

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.torleren.component_base.R
import com.torleren.component_base.databinding.ActivityImagePictureShareBinding
import com.torleren.util.LogDispatcher
import com.torleren.util.ToastUtil
import com.torleren.util.glide.requestManagerFor
import com.torleren.util.kotlin.bindActivityWithBlock
import com.torleren.util.kotlin.getStringParam

/**
 * 普通图片分享。
 */
@Route(path = "/view/shareImage")
class ImagePictureShareActivity : BasePictureShareActivity() {

    /**
     * Log Tag
     */
    private val logTag = "KW_ImagePictureShareA"
    private lateinit var binding: ActivityImagePictureShareBinding
    private var previewBitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the request below, since both the listener and into() use
        // its views.
        binding = bindActivityWithBlock(this, R.layout.activity_image_picture_share, ActivityImagePictureShareBinding::bind)
        val preview: String? = intent.getStringParam("preview")

        requestManagerFor(this).asBitmap().load(preview)
            .diskCacheStrategy(DiskCacheStrategy.ALL).override(Target.SIZE_ORIGINAL).dontAnimate()
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    ToastUtil.showToast(this@ImagePictureShareActivity, R.string.toast_imagePictureShare_failed)
                    // Returning false lets Glide carry on with its normal failure handling; the
                    // progress bar stays visible.
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    LogDispatcher.info(logTag, "onResourceReady: ")
                    // The progress bar is hidden only here, on success.
                    binding.progressBar.visibility = View.GONE
                    // From here on provideBitmap hands the base class this same bitmap that is
                    // shown in the view.
                    previewBitmap = resource
                    return false
                }
            }).into(binding.ivContent)

    }

    override fun provideBitmap(): Bitmap? {
        return previewBitmap
    }
}
