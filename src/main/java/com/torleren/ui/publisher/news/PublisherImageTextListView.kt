/*
 * Shows publisher image-text items in a vertical list with a recommend logo header and a load-more
 * footer. The wrapper built from the base adapter adds the header and footer, and the RecyclerView
 * displays the wrapper. Taps on an item go to the subclass through onTextClick, and taps on a
 * recommended domain open the domain detail route directly. Callers add pages with updateItems and
 * turn the footer on or off with setLoadMoreEnabled.
 */
package com.torleren.ui.publisher.news

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.publisher.PublisherImageTextBinder
import com.torleren.adapter.zhy.WrapperAdapter
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.publisher.PublisherImageText
import com.torleren.component_list.R
import com.torleren.util.DensityUtil
import com.torleren.util.recyclerview.TypedMultiTypeLpRecyclerViewAdapter
import com.torleren.viewModel.marginTop
import router.Router
import com.torleren.adapter.zhy.WrapperAdapterFactory

abstract class PublisherImageTextListView(context: Context, recyclerView: RecyclerView) :
    TypedMultiTypeLpRecyclerViewAdapter(recyclerView) {

    /**
     * Subclasses decide what tapping an item does, because the registered binder sends each item
     * click here.
     */
    abstract fun onTextClick(text: PublisherImageText)

    /**
     * 装饰了adapter
     */
    private val wrapperAdapter: WrapperAdapter

    init {
        recyclerView.layoutManager = LinearLayoutManager(context)
        adapter.register(PublisherImageText::class.java,
            object : PublisherImageTextBinder() {
                override fun onPublisherItemClick(text: PublisherImageText) =
                    this@PublisherImageTextListView.onTextClick(text) //将点击事件回调给view

                override fun onRecommendDomainClick(domain: MainRecommendDomain) { // 跳转推荐领域页
                    Router.getInstance().build("/v9domain/detail")
                        .withParcelable("detail", domain)
                        .navigation()
                }
            }
        )

        // The header and footer are attached to the wrapper, not to the base adapter, so the
        // wrapper is what the RecyclerView is given below.
        wrapperAdapter = WrapperAdapterFactory.create(adapter)
        // 添加推荐头部
        LayoutInflater.from(context)
            .inflate(
                R.layout.item_main_tab_main_recommend_logo, // 将标识的view放入adapter
                recyclerView,
                false
            )
            .also {
                it.marginTop = DensityUtil.dp(24)
                wrapperAdapter.addHeaderView(0, it)
            }
        wrapperAdapter.setLoadMoreView(R.layout.item_loading_more)

        recyclerView.adapter = wrapperAdapter // 设置内容adapter
    }

    fun updateItems(isReset: Boolean, imageTexts: List<PublisherImageText>) {
        // When isReset is false, the new page is added after the current items. When it is true,
        // the list is emptied first, so a refresh replaces the items instead of repeating them.
        if (isReset) clearItems() //reset 即刷新
        addTypedListItems(list = imageTexts)
        adapter.notifyDataSetChanged()
    }

    fun setLoadMoreEnabled(enabled: Boolean) {
        wrapperAdapter.setLoadMoreEnabled(enabled)
    }
}
