/*
 * Full-screen activity that shows one ad for the id passed under "detail" and closes itself
 * whenever the ad cannot be shown or its play time ends. Cutout and immersive flags are set around
 * the layout binding, then a coroutine checks the ad platform and id, loads the ad, attaches it to
 * the container and chooses between a logo with a 9:16 container and a container stretched to the
 * bottom.
 */
package com.torleren.ui.welcome

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.torleren.base.activity.StatisticsActivity
import com.torleren.bean.isAdIdAvailable
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityAwakenAdBinding
import com.torleren.lib_pangle.PanglePlatform
import com.torleren.util.LogDispatcher
import com.torleren.util.kotlin.ArgumentProperty
import com.torleren.util.kotlin.bindActivityWithBlock
import com.torleren.util.kotlin.coroutines.coroutineScope
import kotlinx.coroutines.launch
import ad.AdHandlerRegistry

class AwakenAdActivity : StatisticsActivity() {

    companion object {
        const val TAG = "KW_AwakenAdActivity"
        fun createIntent(context: Context, adId: String): Intent = Intent(context, AwakenAdActivity::class.java)
                .putExtra("detail", adId)
    }

    private val adId by ArgumentProperty<String>("detail")

    override fun onCreate(savedInstanceState: Bundle?) {
        // Cutout mode goes into the window attributes ahead of super.onCreate and the layout
        // binding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes = window.attributes.apply { layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES }
        }

        super.onCreate(savedInstanceState)

        val binding = bindActivityWithBlock(R.layout.activity_awaken_ad, ActivityAwakenAdBinding::bind)

        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)

        coroutineScope.launch coroutineScope@{
            // Both a disabled platform and an unusable id end the activity before any load is
            // attempted.
            if (!PanglePlatform.isEnabled() || !adId.isAdIdAvailable()) {
                //判断广告id是否可用，不可用，直接关闭。
                finish()
                return@coroutineScope
            }
            val ad = AdHandlerRegistry.requester.loadAd(2, adId)

            LogDispatcher.error(TAG, "onCreate: $ad")

            if (ad == null) {
                finish()
                return@coroutineScope
            }

            // The ad's own timer closes the page when auto play runs out.
            ad.setAutoPlayableAdTimeOverListener { finish() }

            binding.adContainer.setVisibility(View.VISIBLE)
            //添加广告
            ad.addToParent(binding.adContainer) ?: run {
                finish()
            }

            window.setBackgroundDrawable(ColorDrawable(Color.WHITE))

            // 隐藏渠道信息
            findViewById<View>(R.id.welcome_channel)?.let {
                it.setVisibility(View.GONE)
            }

            //兼容不同屏幕高度，小于控件高度，隐藏控件
            binding.run {
                // Compares free space under the ad container with the logo height: root 2000,
                // container bottom 1800 and logo 300 leave 200 < 300, so the logo hides and the
                // container drops its ratio to reach the parent bottom; otherwise the logo shows
                // and the container keeps 9:16 with no bottom constraint.
                if (root.measuredHeight - adContainer.bottom < logoThird.measuredHeight) {
                    logoThird.setVisibility(View.GONE)

                    adContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        dimensionRatio = null
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                } else {
                    logoThird.setVisibility(View.VISIBLE)

                    adContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        dimensionRatio = "9:16"
                        bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    }
                }
            }
        }
    }
}
