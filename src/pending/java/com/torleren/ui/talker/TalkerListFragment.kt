/*
 * Paged talker list for one sort type. onCreate reads the sort type and builds the presenter. Each
 * page request zips the presenter's talker list with the server's id order for that page, reorders
 * it, and passes it to the base fragment's callbacks on the main thread. Rows open a talker's
 * video detail, and a footer row opens the speaker page.
 */
package com.torleren.ui.talker

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydara.contentlistfragment.library.LiveTopicContentListFragment
import com.sydara.contentlistfragment.util.BaseResult
import com.drakeet.multitype.MultiTypeAdapter
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindUntilEvent
import com.torleren.R
import com.torleren.adapter.AdapterHelper
import com.torleren.base.app.AppContext2
import com.torleren.base.mvp.BaseContract
import com.torleren.bean.user.Talker
import com.torleren.binder.TalkerBinder
import com.torleren.retrofitUtil.MainScheduler
import com.torleren.ui.videoPlayer.videoDetail.IjkVideoDetailActivity
import com.torleren.util.diff.IdDiffCallback
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

open class TalkerListFragment : LiveTopicContentListFragment<Talker>(), BaseContract {

    /**
     * Fetched once when the fragment is constructed; only used for the per-page sort id request.
     */
    private val mNetApi = AppContext2.netApi()

    private lateinit var mPresenter: TalkersPresenter
    private lateinit var mSortType: String

    /**
     * Talker rows open the video detail for talker.vid. The adapter is wrapped so a footer can be
     * appended. The footer is inflated against recyclerView without attaching, so the wrapper adds
     * it itself, and tapping it runs SpeakerClickListener.
     */
    override fun createAdapter(list: MutableList<Talker>): RecyclerView.Adapter<*> {
        val adapter = MultiTypeAdapter(list)
        adapter.register(Talker::class.java, object : TalkerBinder() {
            override fun onBind(talker: Talker) {
                startActivity(IjkVideoDetailActivity.newIntent(context, talker.vid))
            }
        })
        val wrapper = AdapterHelper.wrap(adapter)
        val inflate = layoutInflater.inflate(R.layout.item_main_tab_main_talkers_list_more, recyclerView, false)
        inflate.setOnClickListener(SpeakerClickListener)
        wrapper.addFooter(inflate)
        return wrapper
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager =
        LinearLayoutManager(requireContext())

    /**
     * Visibility is tracked through setUserVisibleHint, pages hold 5 items, and diff-based updates
     * are off.
     */
    override fun config(config: LiveTopicContentListFragment.Config): LiveTopicContentListFragment.Config =
        config
            .setUserVisibleHintMethod("setUserVisibleHint")
            .setUseDiffUpdate(false) // 不启用基于Diff的整理列表更新策略
            .setPageSize(5)

    // 获取diff回调.
    override fun getDiffCallback(old: MutableList<Talker>, new: MutableList<Talker>): DiffUtil.Callback =
        IdDiffCallback(old, new)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here because requestListImpl reads this lateinit field; the fragment serves as
        // both lifecycle owner and contract.
        mPresenter = TalkersPresenter(this, this)
        // With no argument the sort type is empty, and that empty value is still sent to sortIds.
        mSortType = arguments?.getString(KEY_SORT_TYPE) ?: ""
    }

    /**
     * The talker list comes from the presenter, from cache or network as isFirstLoad decides. It
     * is zipped with the sort ids for mSortType and page, then reordered. The stream stops at
     * ON_STOP. The last observeOn puts success and error on the Android main thread.
     */
    @SuppressLint("CheckResult")
    override fun requestListImpl(
        refresh: Int?,
        offset: Int?,
        page: Int,
        takeUntil: SingleSource<Boolean>,
        success: Consumer<BaseResult<List<Talker>?>>,
        error: Consumer<Throwable>
    ) {
        // 加载时是否从缓存加载.
        mPresenter.getTalkers(requireContext(), isFirstLoad())
            .zipWith(mNetApi.sortIds(mSortType, page).observeOn(MainScheduler.get()), TalkerReorderFunction)
            .bindUntilEvent(this, Lifecycle.Event.ON_STOP)
            .observeOn(MainScheduler.get())
            .observeOn(AndroidSchedulers.mainThread()) // 下游切回主线程
            .subscribe(success, error)
    }

    companion object {
        const val KEY_SORT_TYPE = "sortType"

        /**
         * Lives in the companion, so it is shared by every instance in the process. isFirstLoad
         * returns false on its first call and true afterwards, so only the first request skips the
         * cache.
         */
        private var FROM_CACHE = false

        // 默认第一次进来的时候不用缓存, 其它时候可以.
        private fun isFirstLoad(): Boolean = if (FROM_CACHE) true else {
            FROM_CACHE = true
            false
        }

        /**
         * The sort type travels in arguments and is read back in onCreate.
         */
        fun newInstance(sortType: String): TalkerListFragment = TalkerListFragment().apply {
            arguments = Bundle().apply { putString(KEY_SORT_TYPE, sortType) }
        }
    }

}
