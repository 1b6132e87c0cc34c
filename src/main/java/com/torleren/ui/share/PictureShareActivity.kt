/*
 * Fills a share card from intent extras and hands a snapshot of that card to
 * BasePictureShareActivity through provideBitmap. The target URL extra is required. The card's
 * minimum height follows its width once layout has happened. buildIntent and onCreate share the
 * EXTRA_ keys in the companion.
 */
package com.torleren.ui.share

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.drawToBitmap
import com.torleren.component_base.R
import com.torleren.component_base.databinding.ActivityPictureShareBinding
import com.torleren.util.kotlin.bindActivityWithBlock
import com.torleren.viewModel.setImageUrlOrRes

/**
 * 将分享卡片导出为图片分享。
 */
class PictureShareActivity : BasePictureShareActivity() {

    private lateinit var binding: ActivityPictureShareBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val loadUrl = intent.getStringExtra(EXTRA_TARGET_URL)
        // Without a target URL the activity finishes before binding, so binding is never set and
        // provideBitmap must not run.
        if (loadUrl == null) {
            finish()
            return
        }
        binding = bindActivityWithBlock(R.layout.activity_picture_share, ActivityPictureShareBinding::bind)

        binding.includeShare.coverImage.setImageUrlOrRes(intent.getStringExtra(EXTRA_COVER), R.drawable.video_detail_recommend)
        binding.includeShare.titleText.text = intent.getStringExtra(EXTRA_TITLE)
        binding.includeShare.summaryText.text = intent.getStringExtra(EXTRA_SUMMARY)

        // The target URL is passed to loadPicture together with the card's qrcodeImage view.
        loadPicture(binding.includeShare.qrcodeImage, loadUrl)


        val root = binding.includeShare.root

        // If the card is already laid out with no pending layout, the minimum height is applied
        // now; otherwise it waits for the first layout pass. Example: width 362 gives 313, and
        // width 500 gives 156500/362 = 432 after integer truncation.
        if (ViewCompat.isLaidOut(root) && !root.isLayoutRequested) {
            val layoutParams = binding.includeShare.root.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.matchConstraintMinHeight = binding.includeShare.root.measuredWidth * 313 / 362
            binding.includeShare.root.layoutParams = layoutParams
        } else {
            root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // The listener removes itself first, so the height is set only once even
                    // though assigning layoutParams triggers another layout.
                    v.removeOnLayoutChangeListener(this)
                    val layoutParams = binding.includeShare.root.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.matchConstraintMinHeight = binding.includeShare.root.measuredWidth * 313 / 362
                    binding.includeShare.root.layoutParams = layoutParams
                }
            })
        }
    }

    override fun provideBitmap(): Bitmap {
        // drawToBitmap renders the card root as it currently looks and throws if the view has not
        // been laid out yet.
        return binding.includeShare.root.drawToBitmap()
    }

    companion object {

        /**
         * @param title 标题
         * @param cover 封面
         * @param summary 摘要
         * @param targetUrl 分享目标地址
         */
        @JvmStatic
        fun buildIntent(context: Context, title: String, cover: String, summary: String, targetUrl: String): Intent {
            // Each argument is stored under its EXTRA_ key, which onCreate reads back.
            val intent = Intent(context, PictureShareActivity::class.java)
            intent.putExtra(EXTRA_COVER, cover)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_SUMMARY, summary)
            intent.putExtra(EXTRA_TARGET_URL, targetUrl)
            return intent
        }

        const val EXTRA_COVER = "cover"
        const val EXTRA_TITLE = "title"
        const val EXTRA_SUMMARY = "summary"
        const val EXTRA_TARGET_URL = "targetUrl"
    }
}
