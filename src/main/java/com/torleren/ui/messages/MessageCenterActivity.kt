/*
 * Shows a two-tab message screen, with comments first and notifications second, fed by the counts
 * that createIntent puts into the intent. onCreate puts a dot badge on each tab whose count is
 * positive. It opens the notification tab when only notices are pending and hides a tab's badge
 * once the user leaves that tab. getKeyword reports the current tab's title. Back presses are
 * swallowed while a child fragment is active.
 */
package com.torleren.ui.messages

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import cn.bingoogolapple.badgeview.BGABadgeAppCompatTextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.TabPagerActivity
import com.torleren.base.fragment.hasActiveSupportFragment
import com.torleren.bean.event.MainNotifyBadgeRefreshEvent
import com.torleren.component_list.R
import com.torleren.view.FragmentInstancePagerAdapter
import com.torleren.view.FragmentPagerSource
import keyword.KeywordCallback

/**
 * 消息中心。
 */
@Route(path = "/mine/messages", extras = 2)
class MessageCenterActivity : TabPagerActivity<FragmentInstancePagerAdapter>(), KeywordCallback {

    /**
     * Each page's lambda builds its fragment with the matching count from the intent extras,
     * defaulting to 0 when the extra is absent.
     */
    override fun createAdapter(): FragmentInstancePagerAdapter {
        return FragmentInstancePagerAdapter(supportFragmentManager).apply {
            appendPage(MsgCenterCommentFragment::class.java, getString(R.string.msgCenter_comment)) {
                MsgCenterCommentFragment.newInstance(intent.getIntExtra(COMMENT_COUNT_EXTRA, 0))
            }
            appendPage(MsgCenterNotifyFragment::class.java, getString(R.string.msgCenter_notify)) {
                MsgCenterNotifyFragment.newInstance(intent.getIntExtra(NOTIFY_COUNT_EXTRA, 0))
            }
        }
    }

    companion object {
        const val COMMENT_COUNT_EXTRA = "commentCount"

        const val NOTIFY_COUNT_EXTRA = "notifyCount"

        /**
         * 创建消息中心Intent。[NOTIFY_COUNT_EXTRA]、[COMMENT_COUNT_EXTRA]
         */
        fun createIntent(context: Context, event: MainNotifyBadgeRefreshEvent?): Intent {
            return Intent(context, MessageCenterActivity::class.java).apply {
                // A null event, or a missing field, yields counts of 0, so no badge is shown.
                putExtra(COMMENT_COUNT_EXTRA, event?.comment ?: 0)
                putExtra(NOTIFY_COUNT_EXTRA, event?.notice ?: 0)
            }
        }
    }


    override fun getKeyword(): String? {
        return mAdapter.getPageTitle(mContent.currentItem)?.toString()
    }

    override fun onBackPressed() {
        // Returns without finishing while hasActiveSupportFragment reports true.
        if (hasActiveSupportFragment()) {
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val commentCount = intent.getIntExtra(COMMENT_COUNT_EXTRA, 0)
        val noticeCount = intent.getIntExtra(NOTIFY_COUNT_EXTRA, 0)

        // The adapter is assumed to implement FragmentPagerSource, and a cast failure would throw
        // here.
        val pagerSource = this.mAdapter as FragmentPagerSource

        val comment = pagerSource.indexOfClass(MsgCenterCommentFragment::class.java)
        val notify = pagerSource.indexOfClass(MsgCenterNotifyFragment::class.java)

        // The tab child at the page's index is expected to be a badge text view. If it is not, the
        // safe cast gives null and that badge is skipped.
        val commentView = mTabLayout.getChildAt(comment) as? BGABadgeAppCompatTextView
        commentView?.apply {
            if (commentCount > 0) {
                showCirclePointBadge()
            }
        }
        val noticeView = mTabLayout.getChildAt(notify) as? BGABadgeAppCompatTextView
        noticeView?.apply {
            if (noticeCount > 0) {
                showCirclePointBadge()
            }
        }
        // For example, 0 comments and 3 notices opens the notification tab, while any positive
        // comment count keeps the default first tab.
        if (commentCount == 0 && noticeCount > 0) {
            mContent.setCurrentItem(notify)
        }
        // The listener is added only if at least one badge was actually shown.
        if ((commentCount > 0 && commentView != null) || (noticeCount > 0 && noticeView != null)) {
            mContent.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                var currentPosition = mContent.currentItem

                // The badge hidden is the one on the page being left, not the one entered.
                // Starting on comments and swiping to notifications hides the comment badge, and
                // the notification badge stays until that tab is left in turn.
                override fun onPageSelected(position: Int) {
                    if (currentPosition == comment && commentCount > 0) commentView?.hiddenBadge()
                    if (currentPosition == notify && noticeCount > 0) noticeView?.hiddenBadge()
                    this.currentPosition = position
                }
            })
        }
    }
}
