/*
 * Shows the reservation panel for one live broadcast: the reservation count, tips, reserver
 * avatars, a submit button styled by reservation state, and a countdown to the start time.
 * liveDetailInfo comes from the hosting activity's intent in onAttach, so it is set before
 * onCreateView and onViewCreated read it. After the reserve call succeeds, the button is restyled
 * and the detail is fetched again to refresh the count and tips. It also posts an
 * UpdateLiveDetailAlertEvent. onResume starts a one-second countdown loop on the main looper, and
 * onPause removes its pending messages.
 */
package com.torleren.ui.liveDetail.prologue

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.torleren.R
import com.torleren.base.fragment.BaseFragment
import com.torleren.bean.event.UpdateLiveDetailAlertEvent
import com.torleren.bean.user.BaseUser
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.view.scoreview.ScoreView

import g.c.s0.d.a_2
import lib.app.binder.HeadItemBinder
import lib.app.bus.EventBus
import lib.app.core.context.AppContext2
import lib.app.holder.HeadItemHolder
import lib.app.live.reservation.action.reserve
import lib.app.net.ErrorHandler
import lib.app.net.MainScheduler
import lib.app.widget.heads.HeadsLayoutHelper
import o.c.a.p0

class LiveDetailAlertFragment : BaseFragment() {
    @SuppressLint("StringFormatMatches")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On success, the button is styled from isReservation as it stands after the reserve call,
        // then updateAlertNumber refetches the count and tips. Failures go to
        // ErrorHandler.consumer() and leave the button unchanged.
        requireView().findViewById<TextView>(R.id.tv_submit).setOnClickListener {
            reserve(requireContext(), this, liveDetailInfo)
                .a(a_2.a())
                .a({
                    if (liveDetailInfo.isReservation) {
                        p0.f(
                            requireView().findViewById(R.id.tv_submit),
                            R.string.liveDetailLiveItem_submitCancel
                        )
                        p0.e(requireView().findViewById(R.id.tv_submit), Color.WHITE)
                    } else {
                        p0.f(
                            requireView().findViewById(R.id.tv_submit),
                            R.string.liveDetailLiveItem_submit
                        )
                        p0.e(requireView().findViewById(R.id.tv_submit), Color.BLACK)
                    }
                    updateAlertNumber()
                }, ErrorHandler.consumer())
        }
        // Clears any children the inflated layout holds, so onLoadUserRank adds to an empty row.
        requireView().findViewById<LinearLayout>(R.id.lv_heads).removeAllViews()
        requireView().findViewById<TextView>(R.id.tv_Contain).text =
            getString(R.string.liveDetailLiveItem_submitNumber, liveDetailInfo.rnum)
        requireView().findViewById<TextView>(R.id.tv_rtips).text = liveDetailInfo.rtips
        // Uses the same styling as after a click: the cancel text and white when reserved, and the
        // submit text and black otherwise.
        requireView().findViewById<TextView>(R.id.tv_submit).run {
            if (liveDetailInfo.isReservation) {
                p0.f(
                    requireView().findViewById(R.id.tv_submit),
                    R.string.liveDetailLiveItem_submitCancel
                )
                p0.e(requireView().findViewById(R.id.tv_submit), Color.WHITE)
            } else {
                p0.f(
                    requireView().findViewById(R.id.tv_submit),
                    R.string.liveDetailLiveItem_submit
                )
                p0.e(requireView().findViewById(R.id.tv_submit), Color.BLACK)
            }
        }
        // Avatars are filled only when rperson is non-null. An empty list still reaches
        // HeadsLayoutHelper.fill.
        liveDetailInfo.rperson?.let { onLoadUserRank(it) }
    }

    private fun onLoadUserRank(users: List<BaseUser>) {
        HeadsLayoutHelper.fill(requireView().findViewById(R.id.lv_heads),users,HeadItemHolder::class.java,HeadItemBinder())
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The detail is the Parcelable extra under key "detail". Reading it here makes it
        // available before any view code runs.
        liveDetailInfo = activity.intent.getParcelableExtra("detail")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.include_live_detail_bottom_item_live, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Draws the countdown at once and, while the start is still ahead, schedules the next
        // tick.
        postUpdateTimeCountdownRunnable()
    }

    override fun onPause() {
        super.onPause()
        // Removing the tagged messages stops the loop while paused, so no tick touches the views.
        // onResume starts it again.
        mHandler.removeMessages(DELAY_UPDATE_TIME_COUNTDOWN)
    }

    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Each tick redraws the fields. While the start is ahead, it posts itself again 1000 ms later,
     * tagged DELAY_UPDATE_TIME_COUNTDOWN so onPause can cancel it. Once the start has passed, all
     * four fields show zeros and no further tick is posted.
     */
    private fun postUpdateTimeCountdownRunnable() {
        if (updateTimeCountdown()) {
            mHandler.sendMessageDelayed(Message.obtain(mHandler) {
                postUpdateTimeCountdownRunnable()
            }.apply {
                what =
                    DELAY_UPDATE_TIME_COUNTDOWN
            }, 1_000)
        } else {
            requireView().findViewById<ScoreView>(R.id.tv_days).text = "000"
            requireView().findViewById<ScoreView>(R.id.tv_hours).text = "00"
            requireView().findViewById<ScoreView>(R.id.tv_minutes).text = "00"
            requireView().findViewById<ScoreView>(R.id.tv_seconds).text = "00"
        }
    }

    /**
     * 刷新提醒数量
     */
    private fun updateAlertNumber() {
        // Fetches the detail again by id through MainScheduler.transformer(). A null content
        // updates nothing and posts no event.
        e.c0.b.f.a.c.a_2.a(AppContext2.api().liveDetail(liveDetailInfo.id).a(MainScheduler.transformer()), this)
            .a(a_2.a())
            .a({
                it.content?.let {
                    EventBus.instance().post(UpdateLiveDetailAlertEvent(it))
                    requireView().findViewById<TextView>(R.id.tv_Contain).text =
                        getString(R.string.liveDetailLiveItem_submitNumber, it.rnum)
                    requireView().findViewById<TextView>(R.id.tv_rtips).text = it.rtips
                }
            }, ErrorHandler.consumer())
    }


    /**
     * @return 是否还有未开始的直播
     */
    private fun updateTimeCountdown(): Boolean {
        // Whole seconds since the epoch, compared with begin_timestamp in the same unit.
        val timestamp = System.currentTimeMillis() / 1000
        val countdown = liveDetailInfo.begin_timestamp - timestamp
        // A countdown of exactly 0 still draws zeros and returns true, so one more tick follows
        // before the loop stops.
        if (countdown < 0) {
            return false
        }
        with(Companion) {
            // Example: a countdown of 90061 gives 1 second, 1 minute, 1 hour and 1 day, drawn as
            // "001", "01", "01", "01".
            val seconds = countdown % 60
            requireView().findViewById<ScoreView>(R.id.tv_seconds).padTwoDigits(seconds)
            val minutes = (countdown / 60) % 60
            requireView().findViewById<ScoreView>(R.id.tv_minutes).padTwoDigits(minutes)
            val hours = ((countdown / 60) / 60) % 24
            requireView().findViewById<ScoreView>(R.id.tv_hours).padTwoDigits(hours)
            // Days are not capped, so 1000 or more prints all of its digits.
            val days = (((countdown / 60) / 60) / 24)
            requireView().findViewById<ScoreView>(R.id.tv_days).padThreeDigits(days)
        }
        return true
    }

    companion object {

        const val DELAY_UPDATE_TIME_COUNTDOWN = 1

        private fun ScoreView.padTwoDigits(x: Long) {
            // Example: 7 becomes "07", while 42 and 123 are shown unchanged.
            text = if (x >= 10) x.toString() else "0" + x
        }

        private fun ScoreView.padThreeDigits(x: Long) {
            // Example: 5 becomes "005", 42 becomes "042", and 250 stays "250".
            text = if (x >= 100)
                x.toString()
            else if (x >= 10)
                "0" + x
            else
                "00" + x
        }

    }

    /**
     * Set in onAttach. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var liveDetailInfo: LiveDetailInfo

}
