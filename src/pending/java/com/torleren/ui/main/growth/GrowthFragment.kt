/*
 * Hosts the growth tab. Once its view exists, it sets up the toolbar, a chart module and a styled
 * hint. When the lazy-load base asks for the list, it fetches growth data through AppApi. A
 * successful response feeds the chart, the play and course counters, the rank list and a
 * total-time label. After a delay, it opens one tips or coupon screen per reward entry.
 * mChartModule is shared state that is created in onViewCreated and read when data arrives.
 */
package com.torleren.ui.main.growth

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle

import com.sydara.contentlistfragment.library.LazyLoadFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.R
import com.torleren.adapter.RankUserItemBinder
import com.torleren.api.AppApi
import com.torleren.bean.growth.Growth
import com.torleren.bean.growth.GrowthCount
import com.torleren.bean.growth.GrowthDiagram
import com.torleren.bean.growth.GrowthRankUser
import com.torleren.text.TextStyler
import com.torleren.ui.main.MainJumpTopListener
import com.torleren.ui.main.VideoGridDecoration
import com.torleren.util.ErrorHandler
import com.torleren.util.MainScheduler
import com.torleren.widget.list.RecyclerViewHelper

import e.c0.b.f.a.c.a_2

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

import kotlinx.android.synthetic.main.fragment_main_growth.*

import org.jetbrains.anko.append

import q.a.b_2

class GrowthFragment : LazyLoadFragment(), MainJumpTopListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_main_growth, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setTitle(R.string.mainTab_growth)
        VideoGridDecoration.attach(sc_root)
        // mChartModule stays null until this line runs, so onLoadChartData skips the chart until
        // then.
        mChartModule = ChartModule(requireContext(), v_chart)
        TextStyler.style(tv_courseHint, 0xFF9C6DFB.toInt())
    }

    override fun requestJumpTop() {
        sc_root.scrollY = 0
    }

    @SuppressLint("CheckResult")
    override fun requestListImpl(refresh: Boolean) {
        a_2.a(
            Single.defer {
                AppApi.growth.fetchGrowth(requireContext())
            }
                .observeOn(MainScheduler.get()),
            this, Lifecycle.Event.ON_DESTROY
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // The view check keeps onLoad(content) from calling requireView once the view
                    // is gone, while the argument-less onLoad() still runs for a non-null content.
                    it.content?.let { content ->
                        if (view != null) {
                            onLoad(content)
                        }
                        onLoad()
                    }
                },
                {
                    onLoad()
                    ErrorHandler.handle(it)
                }
            )
    }

    private var mChartModule: ChartModule? = null

    private fun onLoad(growth: Growth) {
        onLoadChartData(growth.grow_diagram)
        onLoadDurationInfo(growth.grow_count)
        growth.grow_rank?.let(::onLoadUserRank)
        val tv_count = requireView().findViewById<TextView>(R.id.tv_count)
        val totalTime = growth.grow_diagram?.total_time
        // Both values must be present. The label then shows the prefix, the total time in a dark
        // colour at 1.75 times size, and a minutes suffix.
        if (tv_count != null && totalTime != null) {
            tv_count.text = SpannableStringBuilder().apply {
                append("总成长时长 ")
                append(totalTime, ForegroundColorSpan(0xFF121212.toInt()), RelativeSizeSpan(1.75f))
                append(" 分钟")
            }
        }
        // Pop up the reward tips and coupons
        postDelayed({
            // Each tip and each coupon starts its own activity in list order, tips first. For
            // example, two tips and one coupon open three screens, with the coupon started last.
            growth.grow_reward?.run {
                tips?.let {
                    it.forEach {
                        startActivity(GrowthTipsActivity.createIntent(requireContext(), it))
                    }
                }
                coupon?.let {
                    it.forEach {
                        startActivity(GrowthCouponActivity.createIntent(requireContext(), it))
                    }
                }
            }
        }, 500)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The toolbar becomes the activity's support action bar only when the tab is both shown to
        // the user and already visible.
        if (isVisibleToUser && isVisible) {
            (requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)
            b_2.a(requireActivity(), 0x33000000)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onLoadChartData(growthDiagram: GrowthDiagram?) {
        // A null diagram or a null data list leaves the chart as it was instead of clearing it.
        val detailArray = growthDiagram?.data
        mChartModule?.apply {
            if (detailArray != null) {
                setData(detailArray)
            }
        }
    }

    private fun onLoadDurationInfo(growthCount: GrowthCount?) {
        // The counters change only when counts are present; otherwise they keep their previous
        // text.
        growthCount?.let {
            tv_videoCountCount.text = it.video_play
            tv_videoDurationCount.text = it.video_time
            tv_courseCountCount.text = it.course_buy
            tv_courseDurationCount.text = it.course_time
        }
    }

    private fun onLoadUserRank(userRUserList: List<GrowthRankUser>) {
        // Each load builds a fresh adapter over the given list and attaches it to ll_content
        // through RecyclerViewHelper.
        val multiTypeAdapter = MultiTypeAdapter(userRUserList)
        multiTypeAdapter.register(GrowthRankUser::class.java, RankUserItemBinder())
        RecyclerViewHelper.attach(ll_content, multiTypeAdapter)
    }

    override fun config(builder: LazyLoadFragment.Config): LazyLoadFragment.Config {
        return builder.a(0).b("setUserVisibleHint").a(true)
    }
}
