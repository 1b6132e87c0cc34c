/*
 * Full-screen photo viewer opened through the "/view/photo" route, taking its title and url from
 * the launching intent. onCreate loads the url into the photo view with Glide. It then wires a tap
 * on the photo to show or hide the toolbar, shadow and save button together with the system bars.
 * The toolbar's visibility is the single flag for the current mode, and the system UI listener
 * keeps the controls in step when the system brings the bars back. The save button downloads the
 * url as a file and passes it to ExportCallback, which reads titleText from this activity.
 */
package com.torleren.ui

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.makeramen.roundedimageview.RoundedImageView
import com.torleren.app.ProgressDialog
import com.torleren.base.activity.BaseActivity
import com.torleren.component_base.R
import com.torleren.component_base.databinding.ActivityPhotoViewBinding
import com.torleren.util.PowerSaveModeUtil
import com.torleren.util.glide.applyDefaultOptions
import com.torleren.util.glide.crossFade
import com.torleren.util.glide.requestManagerFor
import com.torleren.util.kotlin.bindActivityWithBlock
import com.torleren.util.kotlin.getStringParam
import com.torleren.util.kotlin.hasFlag
import com.torleren.util.kotlin.isContextDestroyed
import com.torleren.util.kotlin.setThrottledClickListener
import com.torleren.view.applyBottomMarginInsets
import com.torleren.view.applyTopMarginInsets
import com.torleren.viewModel.withHttpScheme
import com.bumptech.glide.GenericTransitionOptions

@Route(path = "/view/photo")
class PhotoViewActivity : BaseActivity() {
    private lateinit var binding: ActivityPhotoViewBinding

    /**
     * Both extras are read from the intent on first access, not at construction.
     */
    private val titleLazy = lazy { intent.getStringParam("title") }
    private val urlLazy = lazy { intent.getStringParam("url") }

    /**
     * Internal so that ExportCallback can build its description from the title.
     */
    internal val titleText by titleLazy
    internal val url by urlLazy

    /**
     * When visible, only LAYOUT_FULLSCREEN is set: the status bar shows but content still lays out
     * behind it. When hidden, both bars go and IMMERSIVE lets an edge swipe bring them back, which
     * the listener in onCreate then reports.
     */
    private fun setControlsVisible(visible: Boolean) {
        binding.toolbar.isVisible = visible
        binding.ivShadow.isVisible = visible
        binding.ivSave.isVisible = visible

        if (visible) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else {
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                            or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                            or View.SYSTEM_UI_FLAG_IMMERSIVE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // On API 28 and later the window may draw into short-edge display cutouts, so the photo
        // can fill the whole screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }

        super.onCreate(savedInstanceState)
        binding = bindActivityWithBlock(this, R.layout.activity_photo_view, ActivityPhotoViewBinding::bind)

        // The layout extends under the system bars, so these margins keep the toolbar below the
        // status bar and the shadow row above the navigation bar.
        binding.toolbar.applyTopMarginInsets()
        binding.ivShadow.applyBottomMarginInsets()

        // The screen title may be null when the intent carries no title.
        title = titleText

        val photoView = binding.photoView
        val url = this.url
        val placeholder = ContextCompat.getDrawable(photoView.context, R.drawable.video_detail_recommend)

        // Glide refuses to start a load for a destroyed activity, so no request is made in that
        // case.
        if (!photoView.isContextDestroyed) {
            when {
                // A null or blank url shows the placeholder directly without any Glide request.
                url.isNullOrBlank() -> photoView.setImageDrawable(placeholder)
                // A bare query string is no image address. It shows the placeholder, as a blank
                // URL does.
                url!!.startsWith("?") -> photoView.setImageDrawable(placeholder)
                else -> {
                    // The url doubles as the view's shared-element transition name.
                    photoView.transitionName = url

                    photoView.requestManagerFor()
                        .asDrawable()
                        .load(url.withHttpScheme())
                        .placeholder(placeholder)
                        .error(placeholder)
                        .transition(GenericTransitionOptions.withNoTransition())
                        .let {
                            // The cast to Any lets the compiler accept a type check against an
                            // unrelated view type. Rounded views get a centre crop, power-save
                            // mode skips the cross-fade, and every other case cross-fades.
                            if ((photoView as Any) is RoundedImageView) {
                                it.centerCrop().applyDefaultOptions()
                            } else if (PowerSaveModeUtil.isPowerSaveMode(photoView.context)) {
                                it.applyDefaultOptions()
                            } else {
                                it.crossFade()
                            }
                        }.let {
                            // Int.MIN_VALUE 即原始尺寸（SIZE_ORIGINAL）
                            if (photoView.adjustViewBounds)
                                it.override(Int.MIN_VALUE)
                            else
                                it
                        }
                        .override(Int.MIN_VALUE)
                        .into(photoView)
                }
            }
        }

        // The screen opens with the controls and status bar shown.
        setControlsVisible(true)
        binding.photoView.setOnClickListener {
            // The toolbar's current visibility decides which way the toggle goes.
            setControlsVisible(!binding.toolbar.isVisible)
        }
        // setControlsVisible changes systemUiVisibility itself, which calls back here with the
        // same state, so the loop settles. When the system clears HIDE_NAVIGATION after a swipe,
        // the controls reappear with the bars.
        window.decorView.setOnSystemUiVisibilityChangeListener { visibility ->
            val allVisible = !visibility.hasFlag(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
            setControlsVisible(allVisible)
        }

        // Each accepted tap shows a new dialog and starts a file download. ExportCallback
        // dismisses that dialog when the download fails or succeeds.
        binding.ivSave.setThrottledClickListener {
            val progressDialog = ProgressDialog(this)
            progressDialog.show()
            // 保存图片。
            requestManagerFor()
                .asFile()
                .load(url?.withHttpScheme())
                .into(ExportCallback(progressDialog, this))
        }

    }

}
