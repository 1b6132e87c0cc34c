/*
 * Shows a two-tab pager of bought and liked courses, an add button that opens a course-binding
 * dialog, and an ad loaded in a coroutine at the bottom of the screen. The add button is handed to
 * each BoughtFragment, whether the fragment manager restored it or it attached later. The button
 * shows only on the bought tab. A successful bind refreshes that tab. Once the ad is laid out, its
 * height becomes the pager's bottom padding and the button's bottom margin.
 */
package com.torleren.ui.course.list.bought

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.app.BindCourseDialog
import com.torleren.base.activity.BaseActivity
import com.torleren.bean.awaitRenderSuccess
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityMyCourseBinding
import com.torleren.util.kotlin.setContentViewBinding
import com.torleren.view.FragmentInstancePagerAdapter
import kotlinx.coroutines.launch
import module.shared.ad.loader.ViewAdLoader
import module.shared.util.view.findFragment
import module.shared.util.view.lifecycle.activityScope

@Route(path = "/mine/course", extras = 2)
class MyCourseActivity : BaseActivity() {

    private lateinit var binding: ActivityMyCourseBinding
    private val tag = "KW_MyCourseActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setContentViewBinding(this, R.layout.activity_my_course, ActivityMyCourseBinding::bind)
        // Fragments restored from saved state attach inside super.onCreate, before binding exists,
        // so onAttachFragment skips them and they get the button here.
        supportFragmentManager.fragments.filterIsInstance<BoughtFragment>().forEach { it.fab = binding.addButton }

        val pagerAdapter = FragmentInstancePagerAdapter(supportFragmentManager)
        // Order matters: the bought tab is added first, so it is page 0. The page-change listener
        // and the bind-success refresh both rely on that.
        pagerAdapter.addFragment(
            fragmentClass = BoughtFragment::class.java,
            title = getString(R.string.courseTab_bought)
        ) { BoughtFragment() }
        pagerAdapter.addFragment(
            fragmentClass = LikedFragment::class.java,
            title = getString(R.string.courseTab_favorite)
        ) { LikedFragment() }
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.attachViewPager(binding.viewPager, true)
        binding.viewPager.addOnPageChangeListener(object :
            ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Only the bought tab at index 0 uses the add button, so it is hidden on the liked
                // tab.
                if (position == 0) {
                    binding.addButton.show()
                } else {
                    binding.addButton.hide()
                }
            }
        })
        binding.addButton.setOnClickListener { showBindCourseDialog() }

        // The optional "pageIndex" extra picks the starting tab. Without it, the bought tab (0)
        // opens.
        val pageIndex = intent.getIntExtra("pageIndex", 0)
        binding.viewPager.currentItem = pageIndex

        activityScope(this).launch {
            val inflater = ViewAdLoader.defaultInflater()
            ViewAdLoader.loadAd(
                this@MyCourseActivity,
                7,
                inflater
            )?.let { viewAd ->
                viewAd.setDislikeListener(this@MyCourseActivity)
                // Suspends until the ad reports a successful render, so the sizing listener and
                // insertion below run only for a rendered ad.
                viewAd.awaitRenderSuccess()

                // Keep the pager content and the button above the ad at the bottom
                binding.adContainer.addOnLayoutChangeListener { _, _, top, _, bottom, _, _, _, _ ->
                    val adHeight = bottom - top
                    val message = "onCreate: ad height: $adHeight"
                    // For example, a container laid out from top 1600 to bottom 1800 gives 200 px
                    // of pager padding and button margin.
                    binding.viewPager.updatePadding(bottom = adHeight)
                    binding.addButton.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        updateMargins(bottom = adHeight)
                    }
                }
                viewAd.addToParent(binding.adContainer)
                viewAd.adView?.updateLayoutParams<FrameLayout.LayoutParams> {
                    // Pins the ad to the container's bottom edge.
                    gravity = Gravity.BOTTOM
                }
            }
        }
    }

    private fun showBindCourseDialog() {
        BindCourseDialog().also { bindCourseDialog ->
            bindCourseDialog.setOnBindSuccessListener {
                (binding.viewPager.findFragment(supportFragmentManager, 0) as BoughtFragment?)?.refresh(true)
            }
        }.show(supportFragmentManager, "")
    }

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        // Guards against fragments attached during super.onCreate, before binding is assigned;
        // those are handled after setContentViewBinding.
        if (fragment is BoughtFragment && ::binding.isInitialized) {
            fragment.fab = binding.addButton
        }
    }
}
