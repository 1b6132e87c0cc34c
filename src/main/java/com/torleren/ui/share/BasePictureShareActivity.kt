/*
 * Base for activities that show a picture with a share board, whose subclasses supply the image to
 * share through provideBitmap. After onCreate it posts a transaction that adds the fragment from
 * createShareDialog into the fl_board container under the tag "ShareFragment". loadPicture waits
 * until the ImageView has been measured. It then decodes the bitmap at that size on the IO
 * dispatcher and sets it on the main thread inside lifecycleScope.
 */
package com.torleren.ui.share

import android.graphics.Bitmap
import android.os.Bundle
import android.widget.ImageView
import androidx.core.view.OneShotPreDrawListener
import imageloader.BitmapLoader
import com.torleren.base.activity.StatisticsActivity
import com.torleren.component_base.R
import com.torleren.util.kotlin.coroutines.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BasePictureShareActivity : StatisticsActivity() {

    /**
     * Override to supply a different board; it is called only when no fragment with the tag exists
     * yet.
     */
    open fun createShareDialog(): ImageShareBoardDialogFragment {
        return ImageShareBoardDialogFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        postRunnable(Runnable {
            // Skips the add when a fragment with this tag is already attached, for example one
            // restored after recreation, so the board is never added twice.
            if (supportFragmentManager.findFragmentByTag("ShareFragment") != null) return@Runnable
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.dialog_share_in,
                    R.anim.dialog_share_out
                )
                .add(
                    com.torleren.component_base.R.id.fl_board,
                    createShareDialog(), "ShareFragment"
                )
                .commit()
        })
    }

    var isSharing: Boolean = false

    /**
     * 提供bitmap用于分享
     */
    abstract fun provideBitmap(): Bitmap?

    fun getShareBitmap(): Bitmap? {
        return provideBitmap()
    }

    fun loadPicture(view: ImageView, targetUrl: String) {
        // Deferred to the first pre-draw so measuredWidth and measuredHeight hold real values;
        // before layout both would be zero.
        OneShotPreDrawListener.add(view, Runnable {
            loadPictureAsync(view, targetUrl)
        })
    }

    private fun loadPictureAsync(view: ImageView, targetUrl: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            view.setImageBitmap(
                withContext(Dispatchers.IO) {
                    // Runs on IO so decoding does not block the main thread; the view's measured
                    // size is the target size.
                    BitmapLoader.loadBitmap(targetUrl, view.measuredWidth, view.measuredHeight)
                }
            )
        }
    }
}
