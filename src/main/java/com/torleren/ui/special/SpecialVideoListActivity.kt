/*
 * Shows the courses of one special. onCreate fills the shared specialInfo from CourseLoader and
 * binds its title and summary into the header. createFragment passes specialInfo as a parcelable
 * argument, and the share menu and getKeyword read it as well. bindSpecialInfo reads viewBinding,
 * which only initLayout assigns, so initLayout must have run before bindSpecialInfo is called. The
 * app bar offset drives both the header fade and whether swipe refresh is enabled.
 */
package com.torleren.ui.special

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import com.google.android.material.appbar.FractionOffsetChangedListener
import com.google.android.material.appbar.addOnOffsetChangedSwipeRefreshEnable
import com.torleren.base.activity.BaseFragmentContentActivity
import com.torleren.bean.SpecialInfo
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivitySpecialVideoListBinding
import com.torleren.ui.share.ShareDialogs
import com.torleren.util.ObjectCopier
import com.torleren.util.kotlin.CourseLoader
import com.torleren.util.kotlin.bindActivityWithBlock
import kotlin.math.sqrt
import keyword.KeywordCallback

/**
 * 专题下所有课程列表
 */
class SpecialVideoListActivity : BaseFragmentContentActivity<SpecialVideoListFragment>(), KeywordCallback {

    /**
     * The keyword is the special's id as text.
     */
    override fun getKeyword(): String = "${specialInfo.id}"

    private lateinit var viewBinding: ActivitySpecialVideoListBinding

    /**
     * Kept for the activity's whole life; the loaders and bindSpecialInfo copy fields into it
     * instead of replacing it.
     */
    private val specialInfo = SpecialInfo()

    /**
     * The callback writes the given id into specialInfo, and it!! throws if that id is null.
     * Whatever CourseLoader.load returns is then copied into specialInfo.
     */
    private fun loadSpecialInfo() = ObjectCopier.copyTo(
        specialInfo,
        CourseLoader.load(this) { specialInfo.apply { id = it!! } }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadSpecialInfo()
        bindSpecialInfo(specialInfo)
    }

    fun bindSpecialInfo(info: SpecialInfo) {
        // Copies first, so the share dialog and getKeyword later read the values that were just
        // bound.
        ObjectCopier.copyTo(specialInfo, info)
        with(viewBinding.header) {
            titleText.text = info.title
            info.summary.let {
                summaryText.text = it
            }
        }
    }

    override fun createFragment(): SpecialVideoListFragment {
        val videoListFragment = SpecialVideoListFragment()
        val bundle = Bundle()
        bundle.putParcelable(EXTRA_DETAIL_KEY, specialInfo)
        videoListFragment.arguments = bundle
        return videoListFragment
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_special_video_list, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_share) {
            // The share dialog is built from specialInfo as it is at the moment of the tap.
            ShareDialogs.forSpecial(specialInfo).show(supportFragmentManager, "CommonShareFactory")
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun handleWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        return insets
    }

    override fun initLayout() {
        viewBinding = bindActivityWithBlock(
            R.layout.activity_special_video_list, ActivitySpecialVideoListBinding::bind
        )

        // The listener hands the insets back unchanged.
        viewBinding.refreshLayout.setOnApplyWindowInsetsListener { v, insets -> handleWindowInsets(v, insets) }
        viewBinding.header.root.fitsSystemWindows = true

        viewBinding.appBar.addOnOffsetChangedListener(object : FractionOffsetChangedListener(viewBinding.collapsingToolbar) {
            override fun onExpandedFractionChanged(verticalOffsetRate: Float) {
                // A value of 0 gives alpha 1, 0.75 gives sqrt(0.25) = 0.5, and 1 gives 0. The
                // square root keeps the header more visible midway than 1 - x would.
                viewBinding.header.root.alpha = sqrt(1F - verticalOffsetRate)
            }
        })
        viewBinding.appBar.addOnOffsetChangedSwipeRefreshEnable(viewBinding.refreshLayout)
    }

    companion object {

        const val EXTRA_DETAIL_KEY = "detail"

        fun createIntent(context: Context?, special: SpecialInfo?): Intent {
            // Writes the literal "detail", the same string as EXTRA_DETAIL_KEY. special may be
            // null.
            return Intent(context, SpecialVideoListActivity::class.java).apply { putExtra("detail", special) }

        }
    }
}
