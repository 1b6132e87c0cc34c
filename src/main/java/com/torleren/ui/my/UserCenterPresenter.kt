/*
 * Drives the user-center screen: a multi-type list adapter on the fragment's RecyclerView that
 * shows video rows, plus header sections filled from growth data. bindGrowth fills the statistics,
 * the chart, the leaderboard and two identity cards. bindVideos adds videos to the list, and
 * insertAdIfAvailable places ads through AdWaterfallHolder. Video taps in the list are forwarded
 * to the subclass's onVideoClick.
 */
package com.torleren.ui.my

import android.app.Activity
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.mikephil.charting.charts.LineChart
import com.torleren.bean.isAdIdAvailable
import com.torleren.bean.growth.UserCenterGrowth
import com.torleren.bean.video.MyGridVideos
import com.torleren.bean.video.SimpleVideoInfo
import com.torleren.component_list.databinding.FragmentUserCenterBinding
import com.torleren.util.WebSettingUtil
import com.torleren.util.recyclerview.AdListManager
import com.torleren.util.recyclerview.AdWaterfallHolder
import com.torleren.util.recyclerview.BaseMultiTypeListAdapter
import com.torleren.view.asyncinflater.ViewInflater
import com.torleren.viewModel.setImageUrlOrRes

abstract class UserCenterPresenter(
        val context: Activity,
        val binding: FragmentUserCenterBinding) : BaseMultiTypeListAdapter(binding.recyclerView) {

    private val adListManager = AdListManager(context, this)

    private val adCoordinator = AdWaterfallHolder(adListManager)

    /**
     * 增长曲线
     */
    private val chart: Lazy<ChartModule> = lazy {
        // lazy keeps the stub from being inflated twice, since a ViewStub removes itself on
        // inflate and a second call would throw.
        ChartModule(context, binding.chartStub.inflate() as LineChart)
    }

    fun getChart(): ChartModule = chart.value

    private object ZeroIdProvider : () -> Int {
        override fun invoke(): Int {
            return 0
        }
    }

    init {
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.setHasFixedSize(false)
        binding.recyclerView.isFocusable = false
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Every SimpleVideoInfo added by bindVideos is drawn by this binder, and its taps reach
        // this presenter's onVideoClick.
        adapter.register(SimpleVideoInfo::class.java, object : SearchVideoBinder() {
            override fun onVideoClick(info: SimpleVideoInfo) {
                this@UserCenterPresenter.onVideoClick(info)
            }
        })
    }

    abstract fun onVideoClick(info: SimpleVideoInfo)

    fun bindGrowth(data: UserCenterGrowth) {
        val growth = data.growth
        // With no growth block, the statistics section is neither hidden nor cleared, while the
        // leaderboard and identity parts below still run.
        if (growth != null) {
            binding.growthLayout.visibility = View.VISIBLE
            binding.tvTotalGrowthTime.text = SpannableString("总成长时长 ${growth.total_growth_time}").apply {
                listOf<Any>(ForegroundColorSpan(-0x1), RelativeSizeSpan(1.217391304f))
                        .forEach {
                            // Offset 6 skips the label and its space, and the end stops two
                            // characters short of the string's end. A value shorter than two
                            // characters puts end before start, and setSpan throws
                            // IndexOutOfBoundsException.
                            setSpan(it, 6, length - 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
            }
            binding.tvVideoNumber.text = SpannableString("${growth.total_video_number}\n观看的视频").apply {
                listOf<Any>(ForegroundColorSpan(-0x529201), RelativeSizeSpan(1.4f))
                        .forEach {
                            // The end counts back seven characters, one more than the newline plus
                            // five-character label, so it stops before the value's last character.
                            // An empty value gives end -1, and setSpan throws.
                            setSpan(it, 0, length - 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
            }
            binding.tvVideoTime.text = SpannableString("${growth.total_video_time}\n时长").apply {
                listOf<Any>(ForegroundColorSpan(-0x529201), RelativeSizeSpan(1.4f))
                        .forEach {
                            // The same scheme applies to the two-character label. For example,
                            // "15" gives length 5 and end 1, so only "1" is styled.
                            setSpan(it, 0, length - 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
            }
            binding.tvCourseNumber.text = SpannableString("${growth.total_course_number}\n学习的课程").apply {
                listOf<Any>(ForegroundColorSpan(-0x733E6), RelativeSizeSpan(1.4f))
                        .forEach {
                            setSpan(it, 0, length - 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
            }
            binding.tvCourseTime.text = SpannableStringBuilder("${growth.total_course_time}\n课时").apply {
                listOf<Any>(ForegroundColorSpan(-0x733E6), RelativeSizeSpan(1.4f))
                        .forEach {
                            setSpan(it, 0, length - 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
            }

            getChart().showChart(growth.growth_diagram)
        }

        // 成长排行榜
        binding.growthRankLayout.visibility = if (data.growth_rank.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        ViewInflater.inflate(binding.growthRankList, data.growth_rank, GrowthRankBinder(data.growth_rank))

        // 独家身份
        binding.exclusiveIdentityLayout.visibility = View.VISIBLE
        // Only the first two identities are shown. A missing entry leaves its card as it was, yet
        // the section is always made visible.
        listOf(binding.exclusiveIdentityFirst, binding.exclusiveIdentitySecond).forEachIndexed { index, lcDacIdentityBinding ->
            data.exclusive_identity.getOrNull(index)?.also { exclusiveIdentity ->
                lcDacIdentityBinding.ivCover.setImageUrlOrRes(exclusiveIdentity.icon, 0)
                lcDacIdentityBinding.tvTitle.text = exclusiveIdentity.title
                lcDacIdentityBinding.tvSummary.text = exclusiveIdentity.subtitle
                lcDacIdentityBinding.root.setOnClickListener {
                    WebSettingUtil.jumpToPage(context, exclusiveIdentity.title, exclusiveIdentity.icon, exclusiveIdentity.page)
                }
            }
        }
    }

    fun bindVideos(data: MyGridVideos) {
        binding.tvVideosTitle.text = data.title

        addListItems(list = data.content)
        adapter.notifyDataSetChanged()
    }

    suspend fun insertAdIfAvailable(adId: String?) {
        // Ads are inserted only for a non-null id that passes isAdIdAvailable. This function
        // suspends, so it must be called from a coroutine.
        if (null != adId && adId.isAdIdAvailable()) {
            adCoordinator.insertAds(ZeroIdProvider, adId)
        }
    }
}
