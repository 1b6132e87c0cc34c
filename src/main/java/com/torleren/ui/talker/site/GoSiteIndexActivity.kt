/*
 * Shows the scene index screen: a horizontal, page-snapping row of at most five section cards,
 * plus a "more" entry that opens the full scene list. onCreate first builds the
 * SiteSectionAdapter, which also installs the recycler's layout manager. It then loads the
 * sections in a lifecycle coroutine and finally attaches a scroll listener that reads that layout
 * manager. The complete loaded list is kept in sections, so the listener can tell whether more
 * than five exist even though only five are shown.
 */
package com.torleren.ui.talker.site

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.BaseActivity
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.main.ThumbSpeechSectionBean
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityGoSiteIndexBinding
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.util.WebSettingUtil
import com.torleren.util.kotlin.bindActivityWithBlock
import com.torleren.util.kotlin.coroutines.LifecycleScopeRegistry
import com.torleren.view.OrientationUtils
import kotlinx.coroutines.launch
import router.Router

@Route(path = "/scene/index")
class GoSiteIndexActivity : BaseActivity() {

    /**
     * Holds every section returned by the request, not only the five on screen; the scroll
     * listener uses its size to decide whether the "more" entry appears.
     */
    private var sections: MutableList<ThumbSpeechSectionBean> = mutableListOf()

    private lateinit var recyclerViewBinding: SiteSectionAdapter

    companion object {
        //查看更多行业跳转
        fun openSiteList(view: View) {
            // Goes to the /scene/listAll route, which GoSiteListActivity serves; the view argument
            // is not read.
            Router.instance().build("/scene/listAll").navigation()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = bindActivityWithBlock(R.layout.activity_go_site_index, ActivityGoSiteIndexBinding::bind)
        // This must be created before the scroll listener setup below, because its constructor
        // sets the LinearLayoutManager that the cast there depends on.
        recyclerViewBinding = object : SiteSectionAdapter(this, binding.contentList, getScreenProportion()) {
            override fun onSectionClick(bean: ThumbSpeechSectionBean) {
                // Opens the section's page through WebSettingUtil, passing its title and cover
                // along with it.
                WebSettingUtil.openWebPage(this@GoSiteIndexActivity, bean.title, bean.cover, bean.page)
            }

            override fun onDomainClick(domain: MainRecommendDomain) {
                Router.instance().build("")
                    .withParcelable("detail", domain)
                    .navigation()
            }
        }

        LifecycleScopeRegistry.coroutineScope(this).launch {
            // If the request yields null, nothing is added and the row stays empty.
            val list = AppServiceLocator.mainApi.getIndexScenes().awaitLocalContent()
            if (list != null) {
                sections.addAll(list)
                recyclerViewBinding.showSections(list)
            }
        }

        binding.moreLayout.setOnClickListener {
            openSiteList(it)
        }

        //底部相应布局拦截是否显示
        val layoutManager = binding.contentList.layoutManager as LinearLayoutManager
        binding.contentList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val lastCompletelyPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                val totalCount = layoutManager.itemCount

                // The "more" entry is visible only when the last card is fully visible and more
                // than five sections were loaded. With 8 sections, settling on the fifth card
                // shows it. With exactly 5 it stays gone.
                if (lastCompletelyPosition == totalCount - 1) {
                    if (sections.size > 5) {
                        binding.moreLayout.visibility = View.VISIBLE
                    } else {
                        binding.moreLayout.visibility = View.GONE
                    }
                } else {
                    binding.moreLayout.visibility = View.GONE
                }
            }
        })
    }

    //获取屏幕比例
    private fun getScreenProportion(): Float {
        val screenSize = OrientationUtils.getScreenSize(this)
        // The float conversion avoids integer division. A 1080x1920 screen gives 9 × (1920 / 1080)
        // = 16.0, whereas integer division would give 9.
        return 9 * (screenSize.y.toFloat() / screenSize.x)
    }

}
