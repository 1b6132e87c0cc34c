/*
 * Shows a live broadcast's details and hosts LiveDetailExtraFragment in a bottom sheet. It reads
 * LiveDetailInfo from the launching intent, then loads the summary image and the builder's items
 * into one RecyclerView. The sheet's behavior drives the touch_outside overlay: the overlay fades
 * as the sheet slides, is hidden while the sheet rests low, and collapses the sheet when tapped.
 * The same behavior is handed to the fragment in onAttachFragment. A back press collapses the
 * sheet before leaving the screen. newIntent and onCreate share the "detail" extra key.
 */
package com.torleren.ui.liveDetail.prologue

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.torleren.R
import com.torleren.base.activity.BaseActivity
import com.torleren.bean.video.LiveDetailInfo

import lib.app.image.split.ImageCache
import lib.app.image.split.SplitBitmapAdapter
import lib.app.image.split.SplitImageLoader
import lib.app.adapter.AdapterFactory
import lib.app.ui.detail.builder.LiveDetailBuilder
import lib.app.ui.share.CommonShareFactory

/**
 * 直播详情页。
 * 提供分享入口。
 */
class LiveDetailActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun newIntent(context: Context, info: LiveDetailInfo): Intent {
            // The key must match the one read in onCreate, and LiveDetailInfo travels as a
            // Parcelable.
            return Intent(context, LiveDetailActivity::class.java).apply { putExtra("detail", info) }
        }
    }

    /**
     * 直播详情
     */
    private lateinit var liveDetailInfo: LiveDetailInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_detail)
        // This must run before onDetailRefresh and before any share tap, since both read this
        // lateinit field.
        liveDetailInfo = intent.getParcelableExtra("detail")
        onDetailRefresh()
        // BottomSheetBehavior.from throws unless this view's layout params carry a
        // BottomSheetBehavior, so the layout must declare one on this container.
        val bottomSheetBehavior = BottomSheetBehavior.from<View>(findViewById<FrameLayout>(R.id.design_bottom_sheet))
        supportFragmentManager.beginTransaction()
            .replace(qiu.niorgai.R.id.design_bottom_sheet, LiveDetailExtraFragment())
            .commit()
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // 收起、半展开或隐藏时隐藏遮罩
                findViewById<View>(R.id.touch_outside).visibility =
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HALF_EXPANDED || newState == BottomSheetBehavior.STATE_HIDDEN) View.GONE else View.VISIBLE
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // The overlay fades with the sheet: slideOffset is 0 when collapsed and 1 when
                // expanded, so halfway up the overlay is half opaque.
                findViewById<View>(R.id.touch_outside).alpha = slideOffset
            }
        })
        // Tapping the dimmed area outside the sheet collapses the sheet rather than closing the
        // screen.
        findViewById<View>(R.id.touch_outside).setOnClickListener(SheetCollapseClickListener(bottomSheetBehavior))
    }

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        if (fragment is LiveDetailExtraFragment) {
            // After recreation the restored fragment is re-attached before the layout exists; it is
            // skipped here, and onCreate replaces it with a new one, which gets the behavior.
            val sheet = findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (sheet != null) {
                fragment.behavior = BottomSheetBehavior.from(sheet)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_share -> {
                // Each tap builds a fresh share dialog from the info read in onCreate.
                CommonShareFactory.create(liveDetailInfo).show(supportFragmentManager, "CommonShareFactory")
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_live_detail, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the application-wide image cache on every destroy of this screen, dropping the
        // bitmaps loaded for it.
        ImageCache.getInstance(application).clear()
    }

    private fun onDetailRefresh() {
        loadSummaryImage(liveDetailInfo.summary_img)
    }

    private fun loadSummaryImage(summaryImg: String?) {
        if (summaryImg.isNullOrBlank()) {
            return
        }
        // Only the first comma-separated entry is loaded; for "a.jpg,b.jpg" only "a.jpg" is
        // requested.
        val split = summaryImg.split(",")
        if (split.isNotEmpty()) {
            // This list is shared: the loader callback appends decoded pieces to it, and the
            // adapter renders from it.
            val splitBitmaps = ArrayList<Bitmap>()
            val adapter = SplitBitmapAdapter(splitBitmaps)
            SplitImageLoader.load(supportFragmentManager, split.first(), SplitBitmapsLoader(splitBitmaps, adapter))
            findViewById<RecyclerView>(R.id.rv_content).apply {
                val delegateAdapter = AdapterFactory.create(adapter)
                LiveDetailBuilder(this@LiveDetailActivity, this@LiveDetailActivity.findViewById<RecyclerView>(R.id.rv_content))
                    .apply { setInfo(liveDetailInfo) }.build()
                    .let { delegateAdapter.data = it.items }
                this.adapter = delegateAdapter
            }
        }
    }

    override fun onBackPressed() {
        val bottomSheetBehavior = BottomSheetBehavior.from<View>(findViewById<FrameLayout>(R.id.design_bottom_sheet))
        // Back first collapses the sheet from any other state, such as expanded, half-expanded or
        // dragging; only a press while it is already collapsed leaves the screen.
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            super.onBackPressed()
        }
    }

}
