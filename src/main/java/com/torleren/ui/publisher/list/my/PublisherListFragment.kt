/*
 * Shows one paged list of publishers whose kind is fixed by the type argument, loading ten per
 * page from the publisher API and diffing updates by id. Each row opens the publisher's page on
 * click and can toggle its subscription in a coroutine scoped to this fragment. The type is read
 * in onCreate and then sent with every page request, so instances should come from newInstance.
 */
package com.torleren.ui.publisher.list.my

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydara.contentlistfragment.library.BaseContentListOldApiFragment
import com.sydara.contentlistfragment.library.BaseContentListOldApiFragment.OldApiListConfig
import com.drakeet.multitype.MultiTypeAdapter
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.publisher.Publisher
import com.torleren.component_list.R
import com.torleren.module.PublisherSubscribeHelper
import com.torleren.retrofitUtil.NetResultRxUtil
import com.torleren.ui.main.ListOffsetUtil
import com.torleren.ui.publisher.list.binder.PublisherWaitBinder
import com.torleren.util.DensityUtil
import com.torleren.util.WebSettingUtil
import com.torleren.util.diffCallback.IdDiffCallback
import com.torleren.util.kotlin.coroutines.LifecycleScopeRegistry
import com.torleren.widget.ListStateView
import io.reactivex.Single
import kotlinx.coroutines.launch
import io.reactivex.functions.Consumer
import com.sydara.contentlistfragment.library.PageResult
import io.reactivex.android.schedulers.AndroidSchedulers

class PublisherListFragment : BaseContentListOldApiFragment<Publisher>() {

    companion object {

        const val TYPE_KEY = "type"

        /**
         * The type is kept in the arguments bundle so it survives re-creation;
         * MySubscribePublisherActivity passes 1 or 2.
         */
        fun newInstance(type: Int): PublisherListFragment {
            return PublisherListFragment().apply {
                arguments = Bundle().apply {
                    this.putInt(TYPE_KEY, type)
                }
            }
        }
    }

    /**
     * Stays 0 when the argument is missing, and that 0 is then sent to the API as the list type.
     */
    private var listType: Int = 0

    private val publisherRepository : PublisherSubscribeHelper = PublisherSubscribeHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listType = requireArguments().getInt(TYPE_KEY, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applies two 8dp padding offsets to the recycler view through ListOffsetUtil.
        ListOffsetUtil.setPaddingOffsets(getRecyclerView(), DensityUtil.dp2px(8f), DensityUtil.dp2px(8f))
    }

    /**
     * The unused-result lint check is silenced because the returned disposable is not kept. The
     * request instead ends through the lifecycle binding or when takeUntil emits.
     */
    @SuppressLint("CheckResult")
    override fun fetchPage(
        refresh: Int?,
        offset: Int?,
        page: Int,
        takeUntil: Single<Boolean>,
        success: Consumer<PageResult<List<Publisher>>>,
        error: Consumer<Throwable>
    ) {
        // Requests the given page for listType and unwraps the network result. The request stops
        // with the fragment's lifecycle or with the takeUntil signal. Success or error is
        // delivered on the main thread.
        AppServiceLocator.publisherApi.getSubscribeListDeferred(page,listType)
            .compose(NetResultRxUtil.netResultTransformer()).compose(AndroidLifecycle.createLifecycleProvider(this).bindToLifecycle())
            .takeUntil(takeUntil)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(success, error)
    }

    override fun onPlaceholderCreated(view: View) {
        // The cast expects the placeholder view to be a ListStateView, matching the
        // list_state_view layout set in applyConfig.
        super.onPlaceholderCreated(view)
        (view as ListStateView).emptyHintText.text = (
            "笃实好学的您，还未订阅专栏号哦~\n在专栏号头像后点击“+订阅”即可订阅该专栏号"
        )
    }

    override fun buildAdapter(list: List<Publisher>): RecyclerView.Adapter<*> {
        return MultiTypeAdapter(list).apply {
            register(Publisher::class.java, object : PublisherWaitBinder(true) {

                override fun onPublisherClick(publisher: Publisher, coverView: View) {
                    // Opens the publisher's page through WebSettingUtil.
                    WebSettingUtil.jumpToPage(requireContext(), publisher.page)
                }

                override fun subscribe(publisher: Publisher, onFinish: () -> Unit) {
                    // The coroutine is tied to this fragment's lifecycle. requireContext inside it
                    // needs the fragment to still be attached when the toggle runs.
                    LifecycleScopeRegistry.coroutineScope(this@PublisherListFragment)
                        .launch {
                            onFinish()
                            publisherRepository
                                .togglePublisherSubscription( publisher, requireContext())
                            onFinish()
                        }
                }
            })
        }
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(requireContext())
    }

    override fun applyConfig(config: OldApiListConfig): OldApiListConfig {
        // Loads ten items per page, and DiffUtil updates use computeDiff below instead of a full
        // reload.
        return config.setPageSize(10).setUseDiffUtil(true)
            .setLayoutRes(R.layout.list_state_view)
    }

    override fun computeDiff(oldList: List<Publisher>, newList: List<Publisher>): DiffUtil.Callback {
        // Old and new items are matched by id through IdDiffCallback.
        return IdDiffCallback(oldList, newList)
    }

}
