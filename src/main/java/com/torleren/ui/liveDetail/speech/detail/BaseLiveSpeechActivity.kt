/*
 * A base screen for one speech, with a two-page ViewPager and a radio-group indicator; subclasses
 * supply the view model and the pager adapter. onCreate binds the layout and requests the speech
 * info. It then keeps the pager and the indicator in step, and leaves swiping off until
 * speechInfo's next value has a non-empty video_j. A badge on the second page is hidden once the
 * speech's id is stored in BrowseRecordPrefs. jumpToTiktok tells the page-1 fragment about the
 * jump, and back presses return to page 0 before leaving.
 */
package com.torleren.ui.liveDetail.speech.detail

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.nextValue
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.model.GuidePage
import com.torleren.base.activity.StatisticsActivity
import com.torleren.component_liveproxy.R
import com.torleren.component_liveproxy.databinding.ActivityLiveSpeechBinding
import com.torleren.ui.liveDetail.speech.detail.viewModel.LiveSpeechViewModel
import com.torleren.util.BrowseRecordPrefs
import com.torleren.util.kotlin.bindActivityWithBlock
import com.torleren.util.kotlin.coroutines.lifecycleScope
import com.torleren.util.kotlin.findPagerFragment
import com.torleren.view.WindowInsetsPadding
import kotlinx.coroutines.launch

abstract class BaseLiveSpeechActivity : StatisticsActivity(), SpeechPageJumper {

    /**
     * Supplied by the subclass and read during onCreate, so it must be usable by the time
     * super.onCreate runs.
     */
    abstract val viewModel: LiveSpeechViewModel

    /**
     * Stores the speech ids whose second page has been opened, so the badge stays hidden on later
     * visits.
     */
    private lateinit var mBrowseRecordUtil: BrowseRecordPrefs

    lateinit var viewBinding: ActivityLiveSpeechBinding

    /**
     * Called once in onCreate; page 0 is treated as the detail page and page 1 as the second page,
     * matching rb_detail and rb_tiktok.
     */
    abstract fun createPagerAdapter(): PagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBrowseRecordUtil = BrowseRecordPrefs(this)
        viewBinding = bindActivityWithBlock(R.layout.activity_live_speech, ActivityLiveSpeechBinding::bind)

        // These listeners replace the views' own inset handling and hand the insets back
        // unconsumed.
        viewBinding.root.setOnApplyWindowInsetsListener { _, insets -> insets }
        viewBinding.vpContent.setOnApplyWindowInsetsListener { _, insets -> insets }

        // Checked before the indicator listener below is attached, so it does not move the pager.
        viewBinding.rbDetail.isChecked = true
        WindowInsetsPadding.applyTopMarginInsets(viewBinding.ivBack)
        viewBinding.ivBack.setOnClickListener { onBackPressed() }
        viewModel.requestSpeechInfo()


        viewBinding.vpContent.adapter = createPagerAdapter()
        viewBinding.vpContent.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // Fades the share button while swiping, e.g. halfway from page 0 to page 1 gives
                // positionOffset 0.5 and alpha 0.5.
                viewBinding.ivShare.alpha = 1 - positionOffset
                // Position is the left page of the scroll, so the button is hidden only when page
                // 1 is the left page.
                viewBinding.ivShare.visibility = if (position == 1) View.GONE else View.VISIBLE
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position == 0) {
                    viewBinding.rbDetail.isChecked = true
                    // The guide is shown again each time the page is selected; the label is passed
                    // to NewbieGuide.
                    trackGuideExposure(R.layout.bg_guide_speech_left, "speechLeft")
                } else {
                    viewBinding.rbTiktok.isChecked = true
                    trackGuideExposure(R.layout.bg_guide_speech_reight, "speechRight")
                    //tiktok角标显示，点击一次消除
                    if (viewBinding.ivTiktokBadge.isVisible) {
                        val speechInfo = viewModel.speechInfo.value!!
                        // Records the id so that the check at the end of onCreate hides the badge
                        // on later visits.
                        mBrowseRecordUtil.addLiveSpeechTiktok(speechInfo.id.toString())
                        viewBinding.ivTiktokBadge.isGone = true
                    }
                }
            }

        })
        // Stays off unless the coroutine below finds a video.
        viewBinding.vpContent.isScrollEnabled = false

        //仅当 详情视频不为空时才能使其可左右滑动
        lifecycleScope.launch {
            // Waits for the next speechInfo value. If it has no video_j, the second indicator
            // button and its badge are hidden, and swiping stays off.
            if (!viewModel.speechInfo.nextValue()?.video_j.isNullOrEmpty()) {
                viewBinding.vpContent.isScrollEnabled = true

                //在可以滑动时展示遮罩
                trackGuideExposure(R.layout.bg_guide_speech_left, "speechLeft")

            } else {
                viewBinding.rbTiktok.isGone = true
                viewBinding.ivTiktokBadge.isGone = true
            }
        }

        // This, together with onPageSelected, keeps the indicator and the pager in step in both
        // directions.
        viewBinding.rgIndicator.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_detail -> viewBinding.vpContent.currentItem = 0
                R.id.rb_tiktok -> viewBinding.vpContent.currentItem = 1
            }
        }

        //tiktok角标已浏览过时隐藏
        val speechInfo = viewModel.speechInfo.value!!
        // The badge is hidden right away if this speech was already recorded.
        if (mBrowseRecordUtil.containsLiveSpeechTiktok(speechInfo.id.toString())) {
            viewBinding.ivTiktokBadge.isGone = true
        }
    }

    /**
     * 遮罩事件
     */
    private fun trackGuideExposure(pageId: Int, pageName: String) {
        // Builds a one-page guide from the given layout, labelled with pageName.
        NewbieGuide.with(this)
                .setLabel(pageName)
                .addGuidePage(GuidePage.newInstance().setLayoutRes(pageId))
                .show()
    }

    /**
     * Works only when the page-1 fragment implements SpeechDetailListener. It gets onSpeechUpdated
     * at once, and onIndexChanged(index) only after the pager next reaches SCROLL_STATE_IDLE; the
     * listener then removes itself.
     */
    override fun jumpToTiktok(index: Int) {
        // 页面滚动停止后再通知 tiktok 页定位
        (viewBinding.vpContent.findPagerFragment(supportFragmentManager, 1) as? SpeechDetailListener)?.also {
            it.onSpeechUpdated()
            viewBinding.vpContent.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        it.onIndexChanged(index)
                        viewBinding.vpContent.removeOnPageChangeListener(this)
                    }
                }
            })
        }

        // Set after the listener is attached, so the scroll that settles here is seen.
        viewBinding.vpContent.currentItem = 1
    }

    /**
     * From page 1 a back press returns to page 0; only a back press on page 0 leaves the screen.
     */
    override fun onBackPressed() {
        if (viewBinding.vpContent.currentItem != 0) {
            viewBinding.vpContent.currentItem = 0
        } else {
            super.onBackPressed()
        }
    }
}
