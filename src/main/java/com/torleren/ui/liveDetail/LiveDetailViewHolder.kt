/*
 * Fills the pre-start live detail screen from one LiveDetailInfo and runs its countdown. The
 * constructor styles fixed views and creates a main-thread Handler. bindView then writes the
 * reserve button, reservation count, start-date text, cover, title, long image, reserved users and
 * pay tag, and wires the button to the subclass's performReserve. The countdown runs on its own:
 * startCountdown begins a chain of one-second handler messages that redraw the day, hour, minute
 * and second views until the start time passes, and cancelCountdown removes the pending message.
 */
package com.torleren.ui.liveDetail

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import density.DensityUtils
import com.torleren.bean.user.BaseUser
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.binder.BitmapBinder
import com.torleren.component_liveproxy.R
import com.torleren.component_liveproxy.databinding.ActivityV8LiveDetailBinding
import com.torleren.ui.talker.UserIconBinder
import com.torleren.util.glide.LongImageLoader
import com.torleren.view.RoundOutlineProvider
import com.torleren.view.WindowInsetsPadding
import com.torleren.view.asyncinflater.ViewInflater
import com.torleren.view.scoreview.ScoreView
import com.torleren.viewModel.setBackgroundTintRes
import com.torleren.viewModel.setDrawableTintCompat
import com.torleren.viewModel.setImageUrlOrRes

/**
 * 直播未开始时详情页的视图填充：预约按钮、倒计时、预约人、长图等。
 *
 * 点击预约按钮时调用 [performReserve]，由子类处理。
 */
abstract class LiveDetailViewHolder(
    val binding: ActivityV8LiveDetailBinding,
    val info: LiveDetailInfo,
    val fragmentManager: FragmentManager,
) {

    companion object {
        /**
         * Tag put on every countdown message so that cancelCountdown can remove just these
         * messages from the handler.
         */
        const val COUNTDOWN_MSG = 1

        // 倒计时的显示规则
        private fun formatThreeDigits(scoreView: ScoreView, time: Long) {
            // Pads days to three digits, e.g. 5 becomes "005" and 42 becomes "042"; values of 100
            // or more, including any over 999, print in full.
            val text: String = if (time >= 100) {
                time.toString()
            } else if (time >= 10) {
                "0$time"
            } else {
                "00$time"
            }
            scoreView.setText(text)
        }

        private fun formatTwoDigits(scoreView: ScoreView, time: Long) {
            // Pads hours, minutes and seconds the same way to two digits, e.g. 7 becomes "07".
            val text: String = if (time >= 10) {
                time.toString()
            } else {
                "0$time"
            }
            scoreView.setText(text)
        }
    }

    val handler: Handler

    init {
        // 设置顶部状态条高度
        WindowInsetsPadding.applyTopMarginInsets(binding.detailContent.root)

        binding.detailContent.run {
            val layoutV8LiveUnStartedRecommendBinding = tvRadio
            // The AND keeps only the bits of the mask that white also has, so the background
            // colour is exactly 0x7f000000, with all colour channels zero.
            layoutV8LiveUnStartedRecommendBinding.root.setBackgroundColor(Color.WHITE and 0x7f000000)
            setDrawableTintCompat(layoutV8LiveUnStartedRecommendBinding.root, -0x437601, false)
        }

        // 长图
        binding.lvSummaryImages.run {
            // Rounds the long-image container's corners at 10dp, and clipToOutline makes its
            // children clip to that outline.
            outlineProvider = RoundOutlineProvider(DensityUtils.dp2px(context, 10f))
            clipToOutline = true
        }

        // Uses the main looper, so every countdown tick runs on the UI thread, where the views may
        // be touched.
        handler = Handler(Looper.getMainLooper())
    }

    fun bindView() {
        setReserveButton(binding.detailContent.tvV8Submit)
        binding.detailContent.tvV8Rtips.setText(info.rtips)
        binding.detailContent.tvV8Contain.text = "当前预约人数:${info.rnum}"
        // For the span bounds, "距离" is two characters, so the date starts at index 2 and ends at
        // its length plus 2. A null date is concatenated as "null", which is why the fallback
        // length is 4.
        val sp = SpannableString("距离" + info.beginDate + "直播开始还剩")
        // Live开始日期
        sp.setSpan(
            ForegroundColorSpan(-0x437601),
            2,
            (info.beginDate?.length ?: 4) + 2,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        binding.detailContent.tvTime.text = sp
        // Live封面
        binding.detailContent.ivCover.setImageUrlOrRes(info.cover, R.drawable.video_detail_recommend)
        // Live标题
        binding.detailContent.tvTitle.text = info.title
        loadSplitImages(info.summary_img)
        bindReservedPersons()
        updatePayType()

        binding.detailContent.tvV8Submit.setOnClickListener {
            performReserve()
        }
    }

    fun updatePayType() {
        // 价格标签
        val payType = info.payType
        // payType 1 or 3 shows the VIP tag and 2 shows the all-pay tag; any other value hides the
        // tag.
        var showVip = payType == 1 || payType == 3
        var showBoth = payType == 2
        if (showVip) {
            binding.detailContent.tvLiveTag.setText(R.string.liveDetail_unpaid_vipOnly)
            binding.detailContent.tvLiveTag.setBackgroundTintRes(R.color.livePayType_vip)
        } else if (showBoth) {
            binding.detailContent.tvLiveTag.setText(R.string.liveDetail_unpaid_allPay)
            binding.detailContent.tvLiveTag.setBackgroundTintRes(R.color.livePayType_allPay)
        }
        binding.detailContent.tvLiveTag.visibility = if (showVip || showBoth) View.VISIBLE else View.GONE
    }

    /**
     * 加载切割长图
     */
    fun loadSplitImages(value: String?) {
        value ?: return
        if (value.isBlank()) return
        // Only the first URL is handed to the loader.
        val urls = value.split(",")
        if (urls.isEmpty()) return
        val bitmapList = arrayListOf<Bitmap>()
        LongImageLoader.load(fragmentManager, urls[0]) {
            // Long图切割后的图片!
            bitmapList += it
            ViewInflater.inflateAsync(binding.lvSummaryImages, bitmapList, BitmapBinder())
        }
    }

    /** 显示预约人 */
    fun showReservedUsers(users: List<BaseUser>) {
        // Clears the earlier heads so that rebinding does not stack duplicates.
        binding.detailContent.lvHeads.removeAllViews()
        ViewInflater.inflateAsync(binding.detailContent.lvHeads, users, UserIconBinder())
    }

    fun cancelCountdown() {
        // Removing the queued tick stops the chain, because only a running tick posts the next
        // one.
        handler.removeMessages(COUNTDOWN_MSG)
    }

    fun startCountdown() {
        // Each call starts its own chain, so two calls with no cancelCountdown between them tick
        // twice per second.
        scheduleCountdown()
    }

    fun bindReservedPersons() {
        info.rperson?.let {
            showReservedUsers(it)
        }
    }

    fun scheduleCountdown() {
        if (updateCountdownTexts()) {
            // This message's callback re-enters this method, so the loop keeps going one second at
            // a time while the start is still ahead.
            val message = Message.obtain(handler) { scheduleCountdown() }
            // 利用msg的what可用来区分不同类型的任务
            message.what = COUNTDOWN_MSG
            handler.sendMessageDelayed(message, 1_000L)
        } else {
            // Once the start time has passed, this shows all zeros and posts nothing more, which
            // ends the chain.
            binding.detailContent.tvDays.setText("000")
            binding.detailContent.tvHours.setText("00")
            binding.detailContent.tvMinutes.setText("00")
            binding.detailContent.tvSeconds.setText("00")
        }
    }

    fun setReserveButton(tvReserve: TextView) {
        // Branch order matters: an existing reservation wins, then a purchase (bought == 1), then
        // payType 0, 1, 2 and 3 in turn. If none matches, the text is left as it was, and only
        // some branches set the text colour.
        if (info.isReservation) {//预约
            tvReserve.setText(R.string.liveDetailLiveItem_submitCancel)
            tvReserve.setTextColor(-0x1)
        } else {
            val livePay = info.livePay
            if (livePay?.bought == 1) {
                tvReserve.setText(R.string.liveDetailLiveItem_submit)
                tvReserve.setTextColor(-0x1)
            } else if (info.payType == 0) {
                tvReserve.setText(R.string.liveDetailLiveItem_submit)
                tvReserve.setTextColor(-0x1)
            } else if (info.payType == 1) {
                if (info.isVipValid()) {
                    tvReserve.text = "立即预约"
                } else if (info.livePay?.isAllowNormalUserPay() == true) {
                    tvReserve.text = "立即购买(会员免费)"
                } else {
                    tvReserve.text = "成为会员"
                }
            } else if (info.payType == 2) {
                tvReserve.text = "付费观看 (" + info.price + "元)"
            } else if (info.payType == 3 && info.livePay?.bought == 0) {
                tvReserve.setText(R.string.liveDetailLiveItem_exchange)
                tvReserve.setTextColor(-0x1)
            }//未预约
        }
    }

    /** 更新倒计时显示；已过开始时间时返回 false */
    fun updateCountdownTexts(): Boolean {
        // Both values are in seconds, because begin_timestamp is compared with the current
        // milliseconds divided by 1000.
        val currentTime = System.currentTimeMillis() / 1_000L
        val nextBeginTime = info.begin_timestamp - currentTime
        // At exactly zero this still returns true and draws zeros; the next tick sees a negative
        // value and stops.
        return if (nextBeginTime < 0) {
            false
        } else {
            // 推算时间 按60计算 - 距离直播时间按秒级推算!
            formatTwoDigits(
                binding.detailContent.tvSeconds,
                nextBeginTime % 60L // 秒
            )
            formatTwoDigits(
                binding.detailContent.tvMinutes,
                (nextBeginTime / 60 % 60L) // 分
            )
            formatTwoDigits(
                binding.detailContent.tvHours,
                (nextBeginTime / 60 / 60 % 24L) // 时
            )
            formatThreeDigits(
                binding.detailContent.tvDays,
                nextBeginTime / 60 / 60 / 24L // 天
            )
            true
        }
    }

    /**
     * Called on each click of the reserve button; the subclass decides what the click does.
     */
    abstract fun performReserve()
}
