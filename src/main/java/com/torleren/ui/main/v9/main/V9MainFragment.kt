/*
 * Shows a main page whose sections come from the network, with a second list bound to the items of
 * its menu section. loadData fetches the section list, then fills every section's items
 * concurrently: it either fetches them from the section's own URL or, for some ad sections, puts
 * the ad settings at the front. It then binds the results, sends the search-bar section up to an
 * ancestor, fills the menu list and starts loading flash and ad content. The presenter, the menu
 * adapter and menuScrollListener are only created in onViewCreated, so until then the calls to
 * them do nothing. onResume reloads the page once the last successful load is more than 30 minutes
 * old.
 */
package com.torleren.ui.main.v9.main

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.component_main.databinding.FragmentMainV9Binding
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.ui.main.ListOffsetUtil
import com.torleren.ui.main.MainScrollCallback
import com.torleren.ui.main.MainTabReselectListener
import com.torleren.ui.main.v9.TabMainSearchBarVisibleRecyclerScrollListener
import com.torleren.util.WebSettingUtil
import com.torleren.util.kotlin.coroutines.fragmentScope
import com.torleren.util.kotlin.findAncestor
import com.torleren.util.kotlin.smoothScrollToTop
import statusbar.StatusBarUtils
import app.api.ApiHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import section.V9SectionSink

/*
* V9节点主页
* */
class V9MainFragment : ContentListNewApiFragment(), MainTabReselectListener {

    private lateinit var binding: FragmentMainV9Binding

    /**
     * Set in onViewCreated; every call goes through ?. so it is skipped while null.
     */
    private var presenter : MainV9Adapter?=null
    private var menuScrollListener: MainMenuScrollListener?=null

    /**
     * Its scrollPosition starts at 1 in onViewCreated and is moved to the title section's index
     * after each successful load.
     */
    private val searchBarListener = TabMainSearchBarVisibleRecyclerScrollListener(this)

    private var loadJob: Job?=null
    /**
     * Starts at construction, so the first 30-minute reload check counts from fragment creation;
     * only a load that returns sections updates it.
     */
    private var lastLoadTime = System.currentTimeMillis()

    override fun applyConfig(config: ContentListNewApiFragment.NewApiConfig): ContentListNewApiFragment.NewApiConfig {
        return config
                .setLayoutRes(0)
                .setEnabled(true)
                .withOffset(5)
    }

    override fun loadData(refresh: Boolean) {

        // Cancelling the previous load, together with its child launches below, keeps an older
        // response from binding over a newer one.
        loadJob?.cancel()
        loadJob = fragmentScope.launch(Dispatchers.Main) {
            val sections = ApiHolder.netApi.getLaunchSections().awaitLocalContent()

            // Each async starts at once, so all section requests run in parallel; the later map
            // awaits them in list order, so loadedSections keeps the server order and the wait
            // lasts as long as the slowest request.
            val loadedSections: List<V9MainSection>? = sections?.map { section ->
                async {
                    val contentRequestUrl = section.contentRequestUrl //没有URL就不请求了
                    // A section without a URL is kept with the data it already has.
                    if (contentRequestUrl.isNullOrBlank()) {

                        //如果是广告,兼容处理数据解构
                        if (section.view_type == V9MainSection.VIEW_TYPE_SPECIAL && section.hc_ad == 1) {
                            //兼容处理: 将广告配置数据赋值给子Bean,并放到data首位
                            val dataHolderBean = MainSectionBean()
                            // A holder bean carrying the ad settings is put at index 0, so a
                            // section with 3 items ends up with 4, the ad holder first.
                            dataHolderBean.hc_ad_app_id = section.hc_ad_app_id//配置项App_ID
                            dataHolderBean.hc_ad_app_name = section.hc_ad_app_name//配置项App_name
                            dataHolderBean.hc_ad_category = section.hc_ad_category//配置项分类
                            dataHolderBean.ad_id = section.ad_id//配置项广告ID
                            val data = arrayListOf<MainSectionBean>()
                            data.add(dataHolderBean)
                            data.addAll(section.data)
                            section.data = data
                        }

                        return@async section
                    }
                    val call = ApiHolder.netApi.getMainSectionsByUrl(contentRequestUrl, 1)
                    val newSectionData = call.awaitLocalContent()
                    // A null response becomes an empty list, so the section is still bound, with
                    // no items.
                    section.data = newSectionData ?: emptyList()
                    return@async section
                }.apply { start() }
            }?.map { it.await() }

            // When the section list itself is null nothing is bound, but the load state below is
            // still finished.
            if (loadedSections != null) {
                lastLoadTime = System.currentTimeMillis()
                //绑定分类
                presenter?.bindSections(loadedSections)
                searchBarListener.scrollPosition = presenter?.findTitleSectionIndex() ?: 1

                //将第一个view_type为6的Section发送给上层
                findAncestor<V9SectionSink>()?.updateSection(loadedSections.firstOrNull {
                    // Only the first search-bar section is sent; updateSection gets null when
                    // there is none.
                    it.view_type == V9MainSection.VIEW_TYPE_SEARCH_BAR
                })
                //绑定菜单
                val adapter = binding.domainRecyclerView.adapter as MultiTypeAdapter
                // Without a menu section the list is set to empty, clearing old items; the whole
                // list is replaced, hence notifyDataSetChanged.
                adapter.items = loadedSections.firstOrNull {
                    it.view_type == V9MainSection.VIEW_TYPE_MENUS
                }?.data ?: emptyList()
                adapter.notifyDataSetChanged()

                //开启协程去异步装载快闪数据
                launch{
                    // These launches are children of loadJob, so the next loadData cancels them as
                    // well.
                    presenter?.getFlashes()?.run {
                        presenter?.getFlashAdapter()?.bindFlashAds(this)
                    }
                }
                //开启协程去异步装载分类数据
                launch {
                    presenter?.getFlashAdapter()?.launchAdsForSections(loadedSections)
                }

                //recyclerView未完成布局时,等布局完成后再设置
                getRecyclerView().run {
                    // The menu index depends on the laid-out list; otherwise a one-shot listener
                    // removes itself on the first layout change and sets the anchor then, or to -1
                    // if there is no presenter.
                    if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                        menuScrollListener?.anchorPosition = presenter?.findMenuSectionIndex() ?:-1
                    } else {
                        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                v: View?,
                                left: Int, top: Int, right: Int, bottom: Int,
                                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                            ) {
                                removeOnLayoutChangeListener(this)
                                menuScrollListener?.anchorPosition = presenter?.findMenuSectionIndex() ?:-1
                            }
                        })
                    }
                }

            }

            // Runs whether or not sections arrived; load-more is turned off because the page comes
            // in one request.
            onLoadFinished()
            setLoadState(0)
            setLoadMoreEnabled(false)
        }
    }

    override fun onTabReselected() {
        // Scrolls the main list back to the top.
        smoothScrollToTop(getRecyclerView())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMainV9Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (isVisible) {
            // Color.BLACK is 0xFF000000, so the AND gives 0x33000000, black at alpha 0x33.
            StatusBarUtils.setStatusBarColor(requireActivity(), Color.BLACK and 0x33000000)
        }

        //回到页面30分钟以上,则重新请求数据
        if (System.currentTimeMillis() - lastLoadTime > 1000 * 60 *30) {
            // The limit is 1000*60*30 = 1,800,000 ms; resuming 31 minutes after a load reloads,
            // while 29 minutes does nothing.
            loadData(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ListOffsetUtil.applyTopPadding(getRecyclerView())
        // Built here because it needs the main list.
        presenter = MainV9Adapter(this,getRecyclerView())
        // The single binder handles every MainSectionBean; a click opens its page with its title
        // and cover.
        binding.domainRecyclerView.adapter = MultiTypeAdapter().apply {
            register(
                MainSectionBean::class.java, object : MainV9MenuStickyBinder() {
                    override fun onBeanClick(bean: MainSectionBean) {
                        WebSettingUtil.jumpToPage(requireContext(), bean.title, bean.cover, bean.page)
                    }
                })
        }
        // Its anchorPosition is only set once a load finishes.
        menuScrollListener = MainMenuScrollListener(getRecyclerView(), binding.domainRecyclerView)

        getRecyclerView().addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Scrolls that happen while the fragment is not resumed are not reported.
                if (!isResumed) {
                    return
                }
                (recyclerView.layoutManager as LinearLayoutManager)
                    .findFirstCompletelyVisibleItemPosition()
                    .takeIf {
                        // -1 means no item is fully visible, and then nothing is reported;
                        // position 5 reports true and 4 reports false.
                        it >= 0
                    }?.run {
                        //第一个完整可见项超过第4项时通知上层
                        findAncestor<MainScrollCallback>()?.onScrolledBeyondTop(this > 4)
                    }
            }
        })

        getRecyclerView().addOnScrollListener(
            searchBarListener.apply {
                // Used until the first load sets the title section's index.
                scrollPosition = 1
            }
        )
    }
}
