/*
 * Shows one publisher's detail screen: it reads a Publisher from the launching intent, fills the
 * collapsing toolbar title, summary and cover, and hosts a ViewPager whose pages are linked to
 * tabs. mPublisher is the shared state; refreshed details are merged into it and redrawn by
 * syncPublisher. checkPublisherSubscribe keeps the subscribe menu item's icon and title matched to
 * isSubscribed, and it does nothing until onCreateOptionsMenu has stored that item. Page-change
 * statistics pause and resume with the activity.
 */
package com.torleren.ui.publisher

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager

import com.google.android.material.appbar.FixCollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.makeramen.roundedimageview.RoundedImageView
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.torleren.R
import com.torleren.base.activity.BaseActivity
import com.torleren.bean.publisher.Publisher

import com.torleren.image.ImageLoader
import com.torleren.module.PublisherFollowUtil
import com.torleren.ui.publisher.page.PublisherPagerAdapter
import com.torleren.util.intent.IntentUtils
import com.torleren.util.mergeOnUpdateTo
import com.torleren.util.statistics.ShownContentDescriptionProvider
import com.torleren.util.statistics.StatisticsPageChangedListener

class PublisherActivity : BaseActivity(), ShownContentDescriptionProvider {
    private val mPublisherFollowUtil = PublisherFollowUtil()

    /**
     * Never reassigned, so the instance handed to PublisherPagerAdapter is the same one every
     * method here reads.
     */
    private val mPublisher = Publisher()

    private fun checkBundle() {
        // Reads the extra stored under KEY_PUBLISHER, which newIntent puts there.
        IntentUtils.readExtraInto(this, KEY_PUBLISHER, mPublisher)

        // Inside onCreate the menu item may still be null, making this a no-op;
        // onCreateOptionsMenu repeats the check.
        checkPublisherSubscribe()
    }

    private fun checkPublisherSubscribe() {
        // A local copy lets the nullable var be smart-cast.
        val subscribeMenu = mSubscribeMenu
        if (subscribeMenu != null) {
            subscribeMenu.setIcon(if (mPublisher.isSubscribed) R.mipmap.ic_publisher_subscribed else R.mipmap.ic_publisher_subscribe)
            subscribeMenu.setTitle(if (mPublisher.isSubscribed) R.string.publisher_subscribed else R.string.publisher_subscribe)
        }
    }

    /**
     * 刷新主播信息
     */
    fun onPublisherDetailRefreshed(publisher: Publisher) {
        // The merge must come first, because syncPublisher and the subscribe check both read
        // mPublisher.
        mPublisher mergeOnUpdateTo publisher
        syncPublisher()

        checkPublisherSubscribe()
    }

    /**
     * 同步主播信息
     */
    private fun syncPublisher() {
        findViewById<FixCollapsingToolbarLayout>(R.id.collapsingToolbarLayout).title =
            mPublisher.source_name
        title = mPublisher.source_name
        findViewById<TextView>(R.id.tv_summary).text = mPublisher.summary
        ImageLoader.load(findViewById<RoundedImageView>(R.id.iv_cover), mPublisher.icon, 0)
        // transitionName only exists from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 21) {
            findViewById<RoundedImageView>(R.id.iv_cover).transitionName = mPublisher.icon
        }
    }

    /**
     * 菜单
     */
    private var mSubscribeMenu: MenuItem? = null

    /**
     * 统计页面变换监听器
     */
    private lateinit var mStatisticsPageChangedListener: StatisticsPageChangedListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_publisher)
        //检查Bundle
        checkBundle()
        //同步主播信息
        syncPublisher()

        findViewById<ViewPager>(R.id.content).adapter =
            PublisherPagerAdapter(this, supportFragmentManager, mPublisher)

        // Must be assigned here, because onPause and onResume use this lateinit field and would
        // throw if it were unset.
        mStatisticsPageChangedListener =
            StatisticsPageChangedListener.attach(findViewById<ViewPager>(R.id.content), supportFragmentManager)
        // Runs after the adapter is set, so the tabs are built from its pages.
        findViewById<TabLayout>(R.id.tabs).setupWithViewPager(findViewById<ViewPager>(R.id.content))

        TextUtils.isEmpty(ImageLoader.toFirstCover(mPublisher.icon))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_publisher, menu)
        mSubscribeMenu = menu.findItem(R.id.action_subscribe)
        // The subscribe item is disabled whenever isDisableUnsubscribe is true.
        mSubscribeMenu!!.isEnabled = !mPublisher.isDisableUnsubscribe

        checkPublisherSubscribe()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_subscribe -> {
                // The transformer bound to ON_DESTROY limits the work to this activity's lifetime,
                // and the callback redraws the menu item from the updated flag.
                mPublisherFollowUtil.subscribe(
                    mPublisher,
                    AndroidLifecycle.createLifecycleProvider(this).bindUntilEvent(Lifecycle.Event.ON_DESTROY),
                    this
                ) { checkPublisherSubscribe() }
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        mStatisticsPageChangedListener.onActivityPause()
    }

    override fun onResume() {
        super.onResume()
        mStatisticsPageChangedListener.onActivityResume()
    }

    /**
     * Statistics identify this screen by the publisher id as text.
     */
    override fun getCurrentShownContentDescription(): String? = mPublisher.id.toString()

    companion object {
        const val KEY_PUBLISHER = "publisher"
        const val ENABLE_COLOR_HEADER = false

        /**
         * 获取打开[PublisherActivity]的[Intent]。
         * @param context [Context]
         * @param publisher [Publisher]
         */
        @JvmStatic
        fun newIntent(context: Context, publisher: Publisher): Intent {
            // The publisher goes under KEY_PUBLISHER so that checkBundle can read it back.
            return Intent(context, PublisherActivity::class.java).apply {
                putExtra(KEY_PUBLISHER, publisher)
            }
        }
    }
}
