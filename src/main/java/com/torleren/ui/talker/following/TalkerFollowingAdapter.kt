/*
 * Lists speakers in a vertical RecyclerView, with a hint text row on top when the list shows
 * recommendations instead of follows. Clicks from each speaker row are forwarded to the abstract
 * follow, consult and detail hooks, which the owner implements.
 */
package com.torleren.ui.talker.following

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torleren.bean.user.Talker
import com.torleren.ui.vip.newVip.vipLimitedFree.TextLineBinder
import com.torleren.util.recyclerview.BaseMultiTypeListAdapter

/**
 * @description 关注讲者列表Adapter
 **/
abstract class TalkerFollowingAdapter(contentView: RecyclerView) : BaseMultiTypeListAdapter(contentView) {

    init {
        contentView.layoutManager = LinearLayoutManager(contentView.context)
        adapter.register(String::class.java, TextLineBinder())
        // The binder gets a reference to isRecommend, so it reads the mode at each bind or click
        // rather than the value at registration.
        adapter.register(Talker::class.java, object : TalkerFollowingBinder(::isRecommend) {

            override fun onFollow(talker: Talker, onFinish: () -> Unit) {
                this@TalkerFollowingAdapter.onFollow(talker, onFinish)
            }

            override fun onConsult(talker: Talker) {
                this@TalkerFollowingAdapter.onConsult(talker)
            }

            override fun onBeanClick(talker: Talker) {
                this@TalkerFollowingAdapter.onOpenDetail(talker)
            }

        })
    }

    abstract fun onOpenDetail(talker: Talker)

    abstract fun onConsult(talker: Talker)

    abstract fun onFollow(talker: Talker, onFinish: () -> Unit)

    private var isRecommend: Boolean = false

    /**
     * Only a refresh clears the list and changes the mode, while a load-more call keeps the mode
     * and appends talkers. For example, a refresh in recommend mode gives the hint row and then
     * the first page, and the next page is added below it.
     */
    fun submitTalkers(isRefresh: Boolean, isRecommend: Boolean, talkers: List<Talker>) {
        if (isRefresh) {
            clearItems()
            this.isRecommend = isRecommend
            if (isRecommend) {
                addSingleItem(item = "您还没有关注讲者哦~\n在讲者头像后点击“+关注”即可关注该讲者")
            }
        }
        addListItems(list = talkers)
        adapter.notifyDataSetChanged()
    }
}
