/*
 * Shows the live index screen as a paged list. A refresh reloads the header, the titles and page 1
 * of the live list together, and later calls append further pages. A LiveIndexAdapter subclass
 * created in onViewCreated holds the header, title and items. It sends taps on menus, labels and
 * sections to other screens through ARouter routes or an activity intent. The adapter is lateinit,
 * so A1 and I1 must not run before onViewCreated assigns it.
 */
package com.torleren.ui.live

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.addOnOffsetChangedSwipeRefreshEnable
import com.torleren.bean.live.LiveIndexHeadLabel
import com.torleren.bean.live.LiveIndexHeadMenu
import com.torleren.bean.live.LiveIndexSection
import com.torleren.bean.liveTopic.LiveAlbum
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.component_list.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import lib.base.adapter.live.LiveIndexAdapter
import lib.base.data.api.AccountManager
import lib.base.data.api.TitleRepository
import lib.base.net.awaitOrNull
import lib.base.util.lifecycle.scope.LifecycleScopes

class LiveIndexFragment : ContentListNewApiFragment() {

    /**
     * Set from outside, and it must be assigned before onViewCreated to be linked to the swipe
     * refresh view.
     */
    var appBarLayout: AppBarLayout? = null

    private lateinit var binding: LiveIndexAdapter

    override fun o1(config: ContentListNewApiFragment.a): ContentListNewApiFragment.a {
        return config.d(0).b(true).j(5)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        appBarLayout?.addOnOffsetChangedSwipeRefreshEnable(view.findViewById(R.id.baseList_swipe))

        // The adapter is built once per view, so each click handler below closes over this
        // fragment.
        binding = object : LiveIndexAdapter(requireActivity(), D1()) {
            override fun onHeadMenuClick(item: LiveIndexHeadMenu) {
                // Ids 4 and 3 open fixed list screens. Any other id is treated as an album id and
                // is sent together with the menu title.
                when (item.id) {
                    4 -> {
                        //直播首页 直播topic列表
                        ARouter.getInstance().build("/liveList/albumList").navigation()
                    }
                    3 -> {
                        //直播首页 全部直播
                        ARouter.getInstance().build("/liveList/allLiveListTab").navigation()
                    }
                    else -> {
                        //直播专辑目录页
                        ARouter.getInstance().build("/liveList/categoryLiveList")
                            .withParcelable("detail", LiveAlbum.create(item.id, item.title))
                            .navigation()
                    }
                }
            }

            override fun onHeadLabelClick(item: LiveIndexHeadLabel) {
                // Labels and sections open the same activity and differ only in the tag,
                // "model_label" or "model_more".
                startActivity(
                    LiveIndexMoreContentActivity.createIntent(
                        requireContext(),
                        item.id,
                        item.name,
                        "model_label"
                    )
                )
            }

            override fun onSectionClick(item: LiveIndexSection) {
                startActivity(
                    LiveIndexMoreContentActivity.createIntent(
                        requireContext(),
                        item.id,
                        item.title,
                        "model_more"
                    )
                )
            }

            override fun onMainSectionClick(item: MainSectionBean) {
                // The !! throws a NullPointerException if the section has no id.
                ARouter.getInstance().build("/liveProxy/gateway")
                    .withParcelable("detail", LiveDetailInfo().apply { id = item.id!! }).navigation()
            }
        }
    }

    /**
     * The next page to request, with a page size of 10.
     */
    private var page = 1
    /**
     * Only updated when the index header loads.
     */
    private var refreshTime = System.currentTimeMillis()

    override fun A1(isRefresh: Boolean) {
        LifecycleScopes.of(this).launch(Dispatchers.Main) {
            if (isRefresh) {
                page = 1
            }

            // The list request starts on IO before the header calls, so it runs alongside them.
            val async = async(Dispatchers.IO) {
                AccountManager.api().liveList(page, 10).awaitOrNull()
            }.also {
                it.start()
            }
            if (isRefresh) {
                val awaitTitle = TitleRepository.loadTitleAsync(this, 3)

                val index =
                    AccountManager.api().liveIndex().awaitOrNull()
                // If the header fails, the old header stays, but the list page still loads.
                if (index != null) {
                    refreshTime = System.currentTimeMillis()
                    (activity as? LiveIndexActivity)?.showIndex(index)
                    binding.setHeader(index)
                    // Ads refresh in a child coroutine so they don't delay the list.
                    launch {
                        binding.dataSource().refreshAds(index.ad_id, index.section)
                    }
                }

                w1()
                J1(2)

                // getCompleted throws unless the job has finished, so an unfinished title is set
                // later in a child coroutine.
                if (awaitTitle.isCompleted) {
                    binding.setTitle(awaitTitle.getCompleted())
                } else {
                    launch {
                        binding.setTitle(awaitTitle.await())
                    }
                }
            }

            val item = async.await()
            if (item != null) {
                binding.setItems(item)
                launch {
                    binding.refreshContent()
                }
            }
            // The page advances even when the request failed. For example, a refresh requests page
            // 1 and leaves page at 2. More data is only flagged when the page returned items.
            page++

            I1(!item.isNullOrEmpty())
            w1()
        }
    }

    /**
     * Forwards the flag to the adapter so its has-more state matches the base list.
     */
    override fun I1(reg: Boolean) {
        super.I1(reg)
        binding.setHasMore(reg)
    }

}
