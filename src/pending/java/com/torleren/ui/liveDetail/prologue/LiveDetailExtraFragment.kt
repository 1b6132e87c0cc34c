/*
 * Builds the bottom tab area of a live detail screen, with an alert tab and a ticket tab. onAttach
 * reads the LiveDetailInfo from the host activity's "detail" intent extra, which runs before any
 * view code that reads it. onViewCreated registers both tabs in a FragmentTabAdapter and drops any
 * tab the info rules out. It then binds the ViewPager and keeps the RadioGroup and pager in step
 * in both directions. Each tab label is a string resource followed by a count from the info; the
 * labels are rebuilt once at view creation and again whenever an UpdateLiveDetailAlertEvent
 * arrives.
 */
package com.torleren.ui.liveDetail.prologue

import android.app.Activity
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager
import com.blue.view.CommonShapeRadioButton
import com.common.adapter.FragmentTabAdapter
import com.common.net.ErrorHandler
import com.common.text.TextStyleSpan
import com.common.util.EventBus
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.torleren.R
import com.torleren.base.fragment.BaseFragment
import com.torleren.bean.event.UpdateLiveDetailAlertEvent
import com.torleren.bean.video.LiveDetailInfo
import e.c0.b.f.a.c.a_2
import io.reactivex.android.schedulers.AndroidSchedulers
import o.c.a.f0
import o.c.a.x

class LiveDetailExtraFragment : BaseFragment() {
    lateinit var liveDetailInfo: LiveDetailInfo

    /**
     * Null until some other code assigns it; the button click handlers use a safe call, so taps do
     * nothing to the sheet while it is null.
     */
    var behavior: BottomSheetBehavior<*>? = null

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        liveDetailInfo = activity.intent.getParcelableExtra("detail")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_live_detail_extra, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the addTab calls, which read each button's text as the tab title;
        // otherwise the tabs would get the plain layout text without counts.
        refreshTabText()
        val tabAdapter = FragmentTabAdapter(childFragmentManager).apply {
            addTab(
                LiveDetailAlertFragment::class.java,
                requireView().findViewById<CommonShapeRadioButton>(R.id.rb_liveAlert).text,
                LiveDetailAlertFragmentFactory
            )
            addTab(
                LiveDetailTicketFragment::class.java,
                requireView().findViewById<CommonShapeRadioButton>(R.id.rb_liveTicket).text,
                LiveDetailTicketFragmentFactory
            )
        }

        // If canJoin() is false and isNoLiveOnline is also true, both blocks run: both buttons end
        // up hidden and both tabs are removed.
        if (!liveDetailInfo.canJoin()) {
            requireView().findViewById<CommonShapeRadioButton>(R.id.rb_liveTicket).visibility = View.GONE
            requireView().findViewById<CommonShapeRadioButton>(R.id.rb_liveAlert).isChecked = true
            requireView().findViewById<CommonShapeRadioButton>(R.id.rb_liveAlert).shapeUtil.setShapeMode(3)
            tabAdapter.removeTab(LiveDetailTicketFragment::class.java)
        }

        if (liveDetailInfo.isNoLiveOnline) {
            requireView().findViewById<CommonShapeRadioButton>(R.id.rb_liveAlert).visibility = View.GONE
            requireView().findViewById<CommonShapeRadioButton>(R.id.rb_liveTicket).isChecked = true
            requireView().findViewById<CommonShapeRadioButton>(R.id.rb_liveTicket).shapeUtil.setShapeMode(3)
            tabAdapter.removeTab(LiveDetailAlertFragment::class.java)
        }

        // The adapter is attached only after the removals above, so the pager only ever sees the
        // tabs that remain.
        requireView().findViewById<ViewPager>(R.id.vp_content).adapter = tabAdapter
        requireView().findViewById<RadioGroup>(R.id.rg_bottomBar)
            .setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    // The position is looked up by class rather than a fixed 0 or 1, because one
                    // of the two tabs may have been removed above.
                    R.id.rb_liveAlert -> requireView().findViewById<ViewPager>(R.id.vp_content).currentItem =
                        tabAdapter.positionOf(LiveDetailAlertFragment::class.java)
                    R.id.rb_liveTicket -> requireView().findViewById<ViewPager>(R.id.vp_content).currentItem =
                        tabAdapter.positionOf(LiveDetailTicketFragment::class.java)
                }
            }

        requireView().findViewById<ViewPager>(R.id.vp_content)
            .addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    when (position) {
                        // When branches are checked in order against the looked-up positions.
                        // Checking a button here fires the RadioGroup listener, which then asks
                        // the pager for the page it is already on.
                        tabAdapter.positionOf(LiveDetailAlertFragment::class.java) -> {
                            requireView().findViewById<CommonShapeRadioButton>(R.id.rb_liveAlert).isChecked = true
                        }
                        tabAdapter.positionOf(LiveDetailTicketFragment::class.java) -> {
                            requireView().findViewById<CommonShapeRadioButton>(R.id.rb_liveTicket).isChecked = true
                        }
                    }
                }
            })
        // A click listener also fires when the button is already checked, so tapping the current
        // tab still expands the bottom sheet.
        requireView().findViewById<CommonShapeRadioButton>(R.id.rb_liveAlert).setOnClickListener {
            behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
        requireView().findViewById<CommonShapeRadioButton>(R.id.rb_liveTicket).setOnClickListener {
            behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
        // Only rnum_tab is copied from the event; buynum_tab keeps its old value, so only the
        // alert count changes. Errors go to ErrorHandler with the given message.
        a_2.a(EventBus.get().toObservable(UpdateLiveDetailAlertEvent::class.java), this, Lifecycle.Event.ON_DESTROY)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                this.liveDetailInfo.rnum_tab = it.liveDetailInfo.rnum_tab
                refreshTabText()
            }, ErrorHandler.withMessage("用户没有的登录、退出登录或更新信息"))

    }

    /**
     * A null count becomes an empty string, leaving the label as just the resource text.
     * requireView() throws if the view is not created, so this may only run between onViewCreated
     * and view destruction.
     */
    private fun refreshTabText() {
        requireView().findViewById<CommonShapeRadioButton>(R.id.rb_liveAlert).text = SpannableStringBuilder().apply {
            append(getString(R.string.liveDetailLiveTab_liveAlert))
            // The count is passed to x.a together with the builder, an AbsoluteSizeSpan built from
            // f0.e(requireActivity(), 11) and a TextStyleSpan.
            x.a(
                this,
                liveDetailInfo.rnum_tab ?: "",
                AbsoluteSizeSpan(f0.e(requireActivity(), 11)),
                TextStyleSpan()
            )
        }
        requireView().findViewById<CommonShapeRadioButton>(R.id.rb_liveTicket).text = SpannableStringBuilder().apply {
            append(getString(R.string.liveDetailLiveTab_liveTicket))
            x.a(
                this,
                liveDetailInfo.buynum_tab ?: "",
                AbsoluteSizeSpan(f0.e(requireActivity(), 11)),
                TextStyleSpan()
            )
        }
    }
}
