/*
 * Shows one talker's detail page. The talker comes from CourseLoader, and the activity finishes if
 * none is returned. loadData then fetches the detail, copies its talker fields onto the held
 * instance and hands the result to the header adapter. The adapter reports section, item, share
 * and follow actions back through the overridden callbacks below. Pull-to-refresh reruns loadData.
 * onNewIntent reloads the talker and recreates the activity.
 */
package com.torleren.ui.talker.detail

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.addOnOffsetChangedSwipeRefreshEnable
import com.google.gson.Gson
import com.torleren.base.activity.BaseActivity
import com.torleren.base.app.AppServiceLocator
import com.torleren.base.app.ViewAdLoader
import com.torleren.base.fragment.JsCallPayload
import com.torleren.bean.talker.TalkerDetailSection
import com.torleren.bean.talker.TalkerDetailSectionBean
import com.torleren.bean.user.Talker
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityTalkerDetailBinding
import com.torleren.module.VideoDetailRefresher
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.ui.share.ShareDialogs
import com.torleren.ui.talker.course.TalkerCourseListActivity
import com.torleren.ui.talker.course.TalkerVideoListActivity
import com.torleren.ui.talker.tiktok.TalkerTikTokListActivity
import com.torleren.ui.talker.tiktok.TalkerTikTokVideoListActivity
import com.torleren.util.ObjectCopier
import com.torleren.util.StickyEventBus
import com.torleren.util.WebSettingUtil
import com.torleren.util.kotlin.bindActivityWithBlock
import com.torleren.util.kotlin.coroutines.lifecycleScope
import com.torleren.util.kotlin.CourseLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Route(path = "/talker/detail")
class TalkerDetailActivity : BaseActivity() {

    private lateinit var viewBinding: ActivityTalkerDetailBinding

    /**
     * This one instance is shared by the adapter callbacks, the share menu and the follow toggle,
     * so the copy in loadData keeps them all current.
     */
    private lateinit var talker: Talker

    private lateinit var binding: TalkerDetailHeaderAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //参数检查.
        talker = CourseLoader.load(this) {
            Talker(it)
        } ?: run {
            // Returning here stops the rest of onCreate from reading the uninitialized lateinit
            // fields.
            finish()
            return
        }

        //绑定ViewBinding
        viewBinding = bindActivityWithBlock(R.layout.activity_talker_detail, ActivityTalkerDetailBinding::bind)

        //头部根布局处理fitsSystemWindows
        viewBinding.header.root.fitsSystemWindows = true

        //创建Adapter
        binding = object : TalkerDetailHeaderAdapter(viewBinding, {
            // The summary dialog takes three fifths of the window height; a decor view measured at
            // 2000 px gives a 1200 px dialog.
            val height = window.decorView.measuredHeight * 3 / 5
            TalkerInfoSummaryDialog.create(it.info, height).show(supportFragmentManager, "LiveSpeechSummaryDialog")
        }) {
            override fun onSectionClick(section: TalkerDetailSection) {
                // Types 5 and 3 both open the video list, 4 opens the course list and 2 opens the
                // TikTok list; any other type is ignored.
                when (section.type) {
                    5, 3 -> startActivity(TalkerVideoListActivity.createIntent(this@TalkerDetailActivity, section.list))
                    4 -> startActivity(TalkerCourseListActivity.createIntent(this@TalkerDetailActivity, section.list))
                    2 -> startActivity(
                        TalkerTikTokListActivity.createIntent(
                            this@TalkerDetailActivity,
                            section.list,
                            talker
                        )
                    )
                }
            }

            override fun onBeanClick(sectionBean: TalkerDetailSectionBean) {
                WebSettingUtil.jumpToPage(this@TalkerDetailActivity, sectionBean.title, sectionBean.cover, sectionBean.page)
            }

            override fun onCourseClick(sectionBean: TalkerDetailSectionBean) {
                WebSettingUtil.jumpToPage(this@TalkerDetailActivity, sectionBean.title, sectionBean.cover, sectionBean.page)
            }

            override fun onMoreClick(sectionList: List<TalkerDetailSectionBean>, clickBean: TalkerDetailSectionBean) {
                startActivity(
                    TalkerTikTokVideoListActivity.createIntent(
                        this@TalkerDetailActivity,
                        sectionList,
                        talker,
                        clickBean.id
                    )
                )
            }

            override fun onShare(talker: Talker) {
                // A signed-out user is sent to the login gateway route instead of the consult
                // page.
                if (AppServiceLocator.userHolder.currentUser == null) {
                    ARouter.getInstance().build("/user/loginGateway").navigation()
                    return
                }
                WebSettingUtil.jumpToPage(this@TalkerDetailActivity, talker.name, talker.icon, talker.consult_page)
            }

            override fun onFollowAction(talker: Talker, onFinish: () -> Unit) {
                lifecycleScope.launch {
                    // onFinish runs once before the request and again after it completes, whether
                    // or not it succeeded.
                    onFinish()
                    val isFollow = talker.is_follow
                    // The value sent is the current state plus one: is_follow 0 sends 1, and
                    // is_follow 1 sends 2.
                    val newIsFollow = isFollow + 1
                    val resultLiveContent =
                        AppServiceLocator.mainApi.followTalker(talker.id, newIsFollow)
                            .awaitLocalContent()
                    if (resultLiveContent == true) {
                        //关注状态切换成功,发送事件
                        talker.is_follow = talker.is_follow xor 1
                        val status = if (talker.is_follow == 1) 1 else 0
                        val extras = hashMapOf(
                            "id" to talker.id.toString(),
                            "status" to status.toString()
                        )
                        // The event is posted as sticky so that a subscriber registering later
                        // still receives it. Its JSON carries the id and status as strings.
                        StickyEventBus.getDefault().postSticky(
                            JsCallPayload(
                                "talkerFollowCallback",
                                Gson().toJson(extras)
                            )
                        )
                    }
                    onFinish()
                }
            }
        }
        //加载数据
        loadData()
        //下拉刷新重新加载数据
        viewBinding.refresher.setOnRefreshListener { loadData() }
        // The lambda reads the adapter's sectionBeans each time it is called, so it sees whatever
        // the latest load bound.
        VideoDetailRefresher.observeTalkerRefresh(this) { binding.sectionBeans }
        // The app bar's offset changes are tied to the refresher, so pull-to-refresh follows the
        // app bar position.
        viewBinding.appBar.addOnOffsetChangedSwipeRefreshEnable(viewBinding.refresher)

        // 弹窗广告
        lifecycleScope.launch {
            // A popup ad is requested with 3 and this talker's id, and it is shown only when the
            // fetch returns non-null.
            ViewAdLoader
                .fetchPopupAd(this@TalkerDetailActivity, 3, talker.id)
                ?.show(this@TalkerDetailActivity)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_v8_live_detail, menu)
        return true
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent runs before the load so that the reload sees the new intent. recreate then
        // runs onCreate again with it.
        setIntent(intent)
        talker = CourseLoader.load(this) {
            Talker(it)
        } ?: run {
            finish()
            return
        }
        recreate()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_share -> ShareDialogs.forTalker(talker).show(supportFragmentManager, "CommonShareFactory")
        }
        // super is still called after the share dialog is shown, so other items keep their default
        // handling.
        return super.onOptionsItemSelected(item)
    }

    private fun loadData() {
        lifecycleScope.launch(Dispatchers.Main) {
            // The spinner is turned on explicitly so that the first load shows progress even
            // without a pull gesture.
            viewBinding.refresher.isRefreshing = true
            val detailBean = AppServiceLocator.mainApi.getTalkerDetail(talker.id)
                .awaitLocalContent()
            // detailBean may be null. The copy and bindHeader then receive null, and the spinner
            // is still cleared afterwards.
            ObjectCopier.copyTo(talker, detailBean?.talker)
            binding.bindHeader(detailBean)
            viewBinding.refresher.isRefreshing = false
        }
    }
}
