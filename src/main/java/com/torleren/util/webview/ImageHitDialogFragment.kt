/*
 * Shows a web image in a dialog with its title and three actions: full view, save and share.
 * newInstance stores title and url in the arguments. onViewCreated reads them back, has Glide load
 * the image at original size into the cover view, and keeps the decoded bitmap in a field. Save
 * adds a file export fragment as a child with ImageBitmapExportSource as its writer, and that
 * writer reads the bitmap from its host's parent. A successful export dismisses the dialog.
 */
package com.torleren.util.webview

import android.graphics.Bitmap
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.torleren.component_base.R
import com.torleren.component_base.databinding.DialogWebviewImageHitBinding
import com.torleren.util.LogDispatcher
import com.torleren.util.ToastUtil
import com.torleren.util.glide.requestManagerFor
import com.torleren.util.mediaStore.FileExportFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageHitDialogFragment : DialogFragment() {
    companion object {

        /**
         * [title] 标题。
         * [url] 必须不为空！
         */
        @Suppress("SameParameterValue")
        fun newInstance(title: String, url: String): ImageHitDialogFragment {
            val fragment = ImageHitDialogFragment()
            // A newly created fragment has no arguments, so a fresh Bundle is made. The "title"
            // and "url" keys must match the ones onViewCreated reads.
            val arguments = fragment.arguments ?: Bundle()
            arguments.putString("title", title)
            arguments.putString("url", url)
            fragment.arguments = arguments
            return fragment
        }

        /**
         * Passes title and url to the photo route under the same extra names.
         */
        fun openPhotoView(title: String?, url: String?, view: View) {
            ARouter.getInstance()
                .build("/view/photo")
                .withString("title", title)
                .withString("url", url)
                .navigation()
        }

        /**
         * The title combines the current date and time, formatted for the device locale. The file
         * name uses the same millisecond value, as image_<millis>.png, so the title and file come
         * from one instant.
         */
        fun exportImage(fragment: ImageHitDialogFragment, view: View) {
            val currentTimeMillis = System.currentTimeMillis()
            val datePart = DateUtils.formatDateTime(fragment.requireContext(), currentTimeMillis, DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_DATE)
            val title = "图片分享 $datePart"
            val displayName = "image_$currentTimeMillis.png"
            val exportFragment = FileExportFragment.newInstance(
                ImageBitmapExportSource::class.java,
                null,
                title,
                "",
                displayName
            )
            // Only success dismisses the dialog. A failed export leaves it open so the user can
            // try again.
            exportFragment.setOnExportResult { success, _ ->
                if (success) {
                    fragment.dismiss()
                }
            }
            // The export fragment is added to the child manager so that this dialog becomes its
            // parent fragment, which is what ImageBitmapExportSource.prepare checks. It is added
            // by tag only, with no container view.
            fragment.childFragmentManager
                .beginTransaction()
                .add(exportFragment, "fileExport")
                .commitAllowingStateLoss()

        }

        fun openShareImage(preview: String?, view: View) {
            ARouter.getInstance().build("/view/shareImage")
                .withString("preview", preview)
                .navigation()
        }

        const val TAG = "KW_ImageHitDialogF"
    }

    lateinit var binding: DialogWebviewImageHitBinding
    /**
     * Null until Glide reports onResourceReady, and it stays null if the load fails. Until then,
     * saving has no image to write.
     */
    var bitmap: Bitmap? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflate = DialogWebviewImageHitBinding.inflate(
            inflater,
            container,
            false
        )
        binding = inflate
        return inflate.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = arguments?.getString("title")
        val url = arguments?.getString("url")
        // Original size with no transform keeps the saved PNG at the source pixel size, not shrunk
        // to the cover view.
        val request = requestManagerFor(this)
            .asBitmap()
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            // 原始尺寸
            .override(Target.SIZE_ORIGINAL)
            .dontTransform()
            .run {
                listener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>,
                        isFirstResource: Boolean
                    ): Boolean {
                        ToastUtil.showToast(this@ImageHitDialogFragment, R.string.toast_imagePictureShare_failed)
                        // Returning false leaves the failure to Glide's default handling on the
                        // target.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: Target<Bitmap>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        LogDispatcher.info(TAG, "onResourceReady: ")
                        // This is the same decoded bitmap that Glide goes on to show in the cover
                        // view.
                        bitmap = resource
                        // Returning false lets Glide still deliver the resource to the cover view.
                        return false
                    }
                })
            }

        request.into(binding.ivCover)

        binding.tvTitle.text = title

        binding.tvPhotoShow.setOnClickListener {
            openPhotoView(title, url, it)
        }

        binding.tvSave.setOnClickListener {
            exportImage(this, it)
        }

        binding.tvShare.setOnClickListener {
            // Share sends the url as the "preview" extra, not the decoded bitmap.
            openShareImage(url, it)
        }
    }

}
