/*
 * Base for the profile tab. It sends clicks on profile menu views to their screens, sends most of
 * them to login when no user is signed in, and reports entries to EventTracker. In onCreate it
 * subscribes to badge refresh events from the EventBus on the main thread, keeps the newest in
 * badgeRefreshEvent and calls the subclass hook. On sign-out it empties the stored live-events
 * value, drops the kept event and hides and forgets the subscribe badge. Subclasses supply the
 * badge, refresh, live-events and profile-edit behaviour through the abstract methods.
 */
package com.torleren.ui.main.my

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.shared.account.manager.AccountManager
import app.shared.rx.ErrorHandlers
import app.shared.ui.main.user.UserStateListener
import app.shared.ui.share.CommonShareFactory
import app.shared.util.EventBus
import app.shared.util.PreferenceHelper
import app.shared.util.statistics.EventTracker
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.fragment.LazyInitFragment
import com.torleren.bean.event.MainNotifyBadgeRefreshEvent
import com.torleren.bean.user.User
import com.torleren.component_list.R
import com.torleren.module.UserHolder
import com.torleren.ui.MyCollectionActivity
import com.torleren.ui.course.list.bought.MyCourseActivity
import com.torleren.ui.feedback.FeedbackWebViewActivity
import com.torleren.ui.history.WatchHistoryActivity
import com.torleren.ui.liveEvents.coupon.CouponListActivity
import com.torleren.ui.liveEvents.ticket.TicketOrderListActivity
import com.torleren.ui.messages.MessageCenterActivity
import com.torleren.ui.offline.OfflineVideoListActivity
import com.torleren.ui.preference.PreferenceActivity
import com.torleren.ui.publisher.list.MySubscribePublisherActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import kotlin.jvm.JvmField

abstract class BaseMyFragment : LazyInitFragment(), UserStateListener {

    companion object {
        /**
         * Request code for the offline video screen. onActivityResult acts only on
         * REQUEST_REFRESH, so a result under this code starts no refresh.
         */
        private const val REQUEST_OFFLINE_VIDEOS = 1
        private const val REQUEST_REFRESH = 2

        /**
         * Preference key for the subscribe badge state. onUserChanged removes it on sign-out.
         */
        const val SUBSCRIBE_BADGE_KEY = "norEvent_subscribeBadge"
    }

    /**
     * Sends one EnterPage_fromProfile event with the given name as its page parameter. For
     * example, the coupon entry sends page = coupon.
     */
    private fun trackPage(event: String) {
        EventTracker.onEventWithParams(
            "EnterPage_fromProfile", mapOf("page" to event)
        )
    }

    /**
     * Taken from AccountManager when the fragment is constructed. Every login-gated branch of
     * menuClickListener calls currentUser() on it and treats null as signed out.
     */
    @JvmField
    val userHolder: UserHolder = AccountManager.getUserHolder()

    /**
     * Created in onCreate with this fragment for both constructor arguments. It is null before
     * that.
     */
    private var presenter: MyUserInfoPresenter? = null

    /**
     * Newest badge event from the bus. It is null until one arrives and again after sign-out. The
     * messages entry passes it to MessageCenterActivity.
     */
    var badgeRefreshEvent: MainNotifyBadgeRefreshEvent? = null

    abstract fun setSubscribeBadgeVisible(needShow: Boolean)

    abstract fun onRefreshAfterLogin()

    private fun clearLiveEventsCache() {
        PreferenceHelper.remove(requireContext(), "strEvent_live_events")
        onLiveEventsCleared()
    }

    abstract fun onLiveEventsCleared()

    /**
     * Only a null user is handled; a non-null user changes nothing here. The stored value is
     * emptied and the kept event dropped before the badge is hidden and its preference key
     * removed.
     */
    override fun onUserChanged(user: User?) {
        if (null == user) {
            //clearEvents
            PreferenceHelper.putString(requireContext(), "strEvent_live_events", "")
            badgeRefreshEvent = null
            setSubscribeBadgeVisible(false)
            PreferenceHelper.remove(requireContext(), SUBSCRIBE_BADGE_KEY)//clear
        }
    }

    /**
     * Only REQUEST_REFRESH calls the subclass refresh. resultCode is not checked, so a cancelled
     * result also refreshes. Other codes get only the base handling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_REFRESH) {
            onRefreshAfterLogin()
        }
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = MyUserInfoPresenter(this, this)

        // The bus stream of badge events is passed with this fragment and ON_DESTROY, and events
        // are then observed on the main thread, so onBadgeRefreshed runs on the UI thread.
        h.f0.b.f.a.c.a.i(EventBus.getInstance().toObservable(MainNotifyBadgeRefreshEvent::class.java), this, Lifecycle.Event.ON_DESTROY)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Consumer<MainNotifyBadgeRefreshEvent> {
                    override fun accept(t: MainNotifyBadgeRefreshEvent) {
                        // Stored before the hook runs, so both onBadgeRefreshed and a later
                        // messages click see this event.
                        badgeRefreshEvent = t
                        onBadgeRefreshed()
                    }
                }, ErrorHandlers.errorConsumer(null))

    }

    abstract fun onBadgeRefreshed()

    override fun onResume() {
        super.onResume()
        // Runs only while the fragment is visible. The cast throws ClassCastException if the host
        // is not an AppCompatActivity.
        if (isVisible) {
            val activity = requireActivity()
            (activity as AppCompatActivity).setSupportActionBar(null)
            w.a.b.h(activity, true)
        }
    }

    /**
     * One listener for all profile menu views, chosen by view id; ids not listed are ignored.
     * Offline videos, subscribe, share, feedback and preferences open without a login check. The
     * other entries call navigateToLogin when currentUser() is null.
     */
    @JvmField
    val menuClickListener = View.OnClickListener { v ->
        val activity = requireActivity()
        when (v.id) {
            R.id.iv_header -> {//修改个人信息
                //头像点击
                if (userHolder.currentUser() != null) {
                    // The subclass decides how the profile editor opens for the signed-in user.
                    openProfileEdit(activity)
                    EventTracker.onEvent("EnterProfileEdit_fromIndex")
                } else {
                    navigateToLogin()
                }
            }
            R.id.tv_mainMy_offline -> {//缓存视频
                // Started for a result under REQUEST_OFFLINE_VIDEOS, not with startActivity. See
                // onActivityResult.
                startActivityForResult(Intent(activity, OfflineVideoListActivity::class.java), REQUEST_OFFLINE_VIDEOS)
                trackPage("download")
            }
            R.id.tv_mainMy_course -> {//已购课程
                if (userHolder.currentUser() != null) {
                    startActivity(Intent(activity, MyCourseActivity::class.java))
                    trackPage("course")
                } else {
                    navigateToLogin()
                }
            }
            R.id.tv_mainMy_liveEvent -> {//演出票务
                if (userHolder.currentUser() != null) {
                    startActivity(Intent(activity, TicketOrderListActivity::class.java))
                    trackPage("activity")
                    // Runs after the ticket screen is started. It removes the stored live-events
                    // value and then calls onLiveEventsCleared.
                    clearLiveEventsCache()
                } else {
                    navigateToLogin()
                }
            }
            R.id.tv_mainMy_coupon -> {//优惠券
                if (userHolder.currentUser() != null) {
                    startActivity(Intent(activity, CouponListActivity::class.java))
                    trackPage("coupon")
                } else {
                    navigateToLogin()
                }
            }
            R.id.iv_mainMy_messages -> {//消息中心
                if (userHolder.currentUser() != null) {
                    // Passes the kept badge event, which may be null, to the message center
                    // starter.
                    startActivity(MessageCenterActivity.buildStarter(activity, badgeRefreshEvent))
                    trackPage("notice")
                } else {
                    navigateToLogin()
                }
            }
            R.id.tv_mainMy_record -> {//播放记录
                if (userHolder.currentUser() != null) {
                    // This entry sends two events: the record-specific one before starting the
                    // screen, then the page event after it. The favourites entry below follows the
                    // same pattern.
                    EventTracker.onEvent("EnterPlayingRecord_fromIndex")
                    startActivity(Intent(activity, WatchHistoryActivity::class.java))
                    trackPage("record")
                } else {
                    navigateToLogin()
                }
            }
            R.id.tv_mainMy_like -> {//我的收藏
                if (userHolder.currentUser() != null) {
                    EventTracker.onEvent("EnterMyFavorite_fromIndex")
                    startActivity(Intent(activity, MyCollectionActivity::class.java))
                    trackPage("favourite")
                } else {
                    navigateToLogin()
                }
            }

            R.id.tv_mainMy_subscribe -> {
                // Opens the subscribed publishers screen with false as the second argument, with
                // no login check and no tracking event.
                startActivity(MySubscribePublisherActivity.createIntent(requireContext(), false))
            }
            R.id.tv_mainMy_share -> {//分享工具
                // The dialog is shown in the child fragment manager under the tag
                // CommonShareFactory.
                CommonShareFactory.createDialog().show(childFragmentManager, "CommonShareFactory")
                trackPage("share")
            }
            R.id.tv_mainMy_feedback -> {//意见反馈
                startActivity(Intent(activity, FeedbackWebViewActivity::class.java))
                trackPage("feedback")
            }
            R.id.tv_mainMy_redEnvelope -> {// 红包
                if (userHolder.currentUser() != null) {
                    // Opened by ARouter path instead of an Intent, and no tracking event is sent.
                    ARouter.getInstance().build("/mine/redEnvelope").navigation()
                } else {
                    navigateToLogin()
                }
            }
            R.id.iv_mainMy_preference -> {//偏好设置
                startActivity(Intent(activity, PreferenceActivity::class.java))
                EventTracker.onEvent("EnterSetting_fromIndex")
                trackPage("setting")
            }
        }
    }

    /**
     * Opens the login gateway by ARouter path. Every login-gated menu entry and the header click
     * call it when no user is present.
     */
    fun navigateToLogin() {
        ARouter.getInstance().build("/user/loginGateway").navigation()
    }

    abstract fun openProfileEdit(context: FragmentActivity)

}
