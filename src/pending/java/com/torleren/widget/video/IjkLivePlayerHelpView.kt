/*
 * Adds live-stream features on top of the danmaku player help view: a viewer count, a pay-type
 * label, a replay readiness hint, and, in fullscreen, a "more" button that opens a list of grouped
 * live items. The two-argument setVideoDetailInfo builds the list and adds an extension-shown
 * listener. The overriding one-argument setVideoDetailInfo fills the labels and, for valid VIP
 * users, shows a hint that is removed after five seconds. Fullscreen changes and extension
 * visibility both set mMore and mList, and mHandler holds the pending hint removal until onDestroy
 * clears it.
 */
package com.torleren.widget.video

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blue.view.CommonShapeTextView
import com.torleren.R
import com.torleren.bean.user.User
import com.torleren.bean.video.BaseVideoDetailInfo
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.util.kotlin.removeSelfFromParent
import com.torleren.widget.FitWindowConstraintLayout

import com.torleren.util.lambdaFunction.Action1
import com.torleren.base.app.AppContext2
import com.drakeet.multitype.MultiTypeAdapter

import org.jetbrains.anko.textResource

class IjkLivePlayerHelpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : IjkPlayerDanmakuHelpView(context, attrs, defStyleAttr) {

    /**
     * Main-looper handler, so the delayed hint removal runs on the UI thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private val waitPlay = findViewById<TextView>(R.id.tv_waitPlay)
    private val mMore = findViewById<View>(R.id.iv_liveMore)
    private val mList = findViewById<RecyclerView>(R.id.rv_list)

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending hint removal so it does not run after destroy.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun setFullscreenMediaControllerListener(isFullscreen: Boolean) {
        super.setFullscreenMediaControllerListener(isFullscreen)

        // Leaving fullscreen hides both the more button and the list.
        if (!isFullscreen) {
            mMore.visibility = View.GONE
            mList.visibility = View.GONE
        }
        // 全屏时如果已设置列表 则显示列表
        if (isFullscreen && mList.adapter != null) {
            // The adapter is only set by the two-argument setVideoDetailInfo, so without that call
            // the list stays hidden in fullscreen.
            mMediaController.show()
            mMore.visibility = View.GONE
            mList.visibility = View.VISIBLE
        }
    }

    fun setVideoDetailInfo(detailInfo: LiveDetailInfo, onClickVideo: Action1<LiveDetailInfo>) {
        mMore.visibility = View.GONE
        //点击更多 显示直播列表
        mMore.setOnClickListener {
            mList.visibility = View.VISIBLE
            mMore.visibility = View.GONE
            mMediaController.keepShow()
        }
        //初始隐藏多个直播滚动列表
        mList.visibility = View.GONE
        mList.layoutManager = LinearLayoutManager(context)
        // group must be non-null, or the !! throws.
        mList.adapter = MultiTypeAdapter(detailInfo.group!!).apply {
            // Each row gets a callback that reports detailInfo itself, not the clicked row.
            register(LiveDetailInfo::class.java, LiveDetailClickCallback(onClickVideo, detailInfo, detailInfo))
        }
        // The more button appears only when the extension is shown and in fullscreen, and hiding
        // the extension also collapses the list. Each call adds another listener.
        addExtensionShownListener { visible ->
            mMore.visibility = if (visible && mIsFullscreen) View.VISIBLE else View.GONE
            if (!visible) {
                mList.visibility = View.GONE
            }
        }
    }

    override fun setVideoDetailInfo(detailInfo: BaseVideoDetailInfo?) {
        super.setVideoDetailInfo(detailInfo)
        if (detailInfo is LiveDetailInfo) {
            findViewById<CommonShapeTextView>(R.id.tv_lives).text =
                resources.getString(R.string.tabMain_live_viewCounter, (detailInfo as LiveDetailInfo).viewcounter)
        }

        (detailInfo as? LiveDetailInfo)?.livePay?.let { livePay ->
            if (livePay.pay_type == 0) {
                // pay_type 0 hides the label, and the return leaves the method, so the
                // recording-state text below is not set.
                findViewById<CommonShapeTextView>(R.id.tv_payType).visibility = View.GONE
                return
            }
            val liveDetailInfo = detailInfo as LiveDetailInfo
            // 回放 根据录制状态显示提示
            if (liveDetailInfo.action == "record") {
                // For a replay, the text depends on whether the recording is ready.
                if (liveDetailInfo.isRecordNormal) {
                    findViewById<TextView>(R.id.tv_waitPlay).textResource = R.string.liveDetail_Record_state_Ready
                } else {
                    findViewById<TextView>(R.id.tv_waitPlay).textResource = R.string.liveDetail_Record_state_notReady
                }

            }
            // 1 is the VIP-only label and 2 is the all-pay label. Any other value leaves the label
            // text as it was.
            if (livePay.pay_type == 1) {
                findViewById<CommonShapeTextView>(R.id.tv_payType).textResource = R.string.liveDetail_unpaid_vipOnly
                val appContext = AppContext2.getInstance()
                val user: User? = appContext.user
                if (user != null && user.isVipValid) {
                    // The parent is passed but attachToRoot is false, so the hint gets layout
                    // params here and is only added to the frame later.
                    val hint =
                        LayoutInflater.from(context).inflate(R.layout.include_ijk_live_player_vip_hint, findViewById<FitWindowConstraintLayout>(R.id.video_controllerFrame), false) as TextView
                    // While attached, the hint follows the extension's shown state.
                    val listener = ShownVisibilityListener(hint)
                    addExtensionShownListener(listener)
                    val hideHint = object : Runnable {
                        override fun run() {
                            hint.removeSelfFromParent()
                            // The listener is removed along with the view, so later visibility
                            // changes no longer touch the detached hint.
                            removeExtensionShownListener(listener)
                        }
                    }
                    mHandler.postDelayed(hideHint, 5 * 1000L)
                    // The hint reuses the label text, so this must run after that text is set
                    // above.
                    hint.text = resources.getString(R.string.liveDetailPlayer_hint, findViewById<CommonShapeTextView>(R.id.tv_payType).text)
                    findViewById<FitWindowConstraintLayout>(R.id.video_controllerFrame).addView(hint)
                }
            } else if (livePay.pay_type == 2) {
                findViewById<CommonShapeTextView>(R.id.tv_payType).textResource = R.string.liveDetail_unpaid_allPay
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.ijk_live_player

}
