/*
 * Shows live albums in a single fragment hosted by the activity. onCreate also calls
 * CourseLoader.load with a factory that wraps each value in LiveAlbum. The fragment requests pages
 * from getLiveAlbums through an Rx chain that stops on takeUntil or destroy and posts results on
 * the main thread. Its config turns off load-more, turns on DiffUtil and sets a page size of 5.
 * Each album is bound by an item binder whose click opens that album's live list with a transition
 * built from the clicked views.
 */
package com.torleren.ui.liveDetail.list

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.sydara.contentlistfragment.library.BaseContentListOldApiFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.base.activity.BaseFragmentContentActivity
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.liveTopic.LiveAlbum
import com.torleren.retrofitUtil.NetResultRxUtil
import com.torleren.util.diffCallback.IdDiffCallback
import com.torleren.util.kotlin.CourseLoader
import com.torleren.util.makeSceneOptions
import com.alibaba.android.arouter.launcher.ARouter
import com.sydara.contentlistfragment.library.PageResult
import com.torleren.bean.result.NetResult
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

@Route(path = "/liveList/albumList")
class LiveAlbumListActivity : BaseFragmentContentActivity<LiveAlbumListActivity.Fragment>() {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        CourseLoader.load(this) { LiveAlbum(it) }
    }

    /**
     * A new fragment instance is returned on every call.
     */
    override fun createFragment() = Fragment()

    class Fragment : BaseContentListOldApiFragment<LiveAlbum>() {

        @SuppressLint("CheckResult")
        override fun fetchPage(headUid: Int?, lastUid: Int?, page: Int, takeUntil: Single<Boolean>, success: Consumer<PageResult<List<LiveAlbum>>>, error: Consumer<Throwable>) {
            AppServiceLocator.mainApi.getLiveAlbums(page)
                .compose(NetResultRxUtil.netResultTransformer())
                .takeUntil(takeUntil)
                .compose(AndroidLifecycle.createLifecycleProvider(this).bindUntilEvent<NetResult<List<LiveAlbum>>>(Lifecycle.Event.ON_DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error)
        }

        override fun applyConfig(config: BaseContentListOldApiFragment.OldApiListConfig): BaseContentListOldApiFragment.OldApiListConfig {
            // The setters are chained on the passed config, and the result is returned as the
            // fragment's settings: no load-more, DiffUtil updates and 5 items per page.
            return config.setLoadMoreEnabled(false).setUseDiffUtil(true).setPageSize(5)
        }

        override fun createLayoutManager(): LinearLayoutManager {
            return LinearLayoutManager(requireContext())
        }

        // The callback is built from the old and new lists and is what the DiffUtil setting relies
        // on for item comparisons.
        override fun computeDiff(oldList: List<LiveAlbum>, newList: List<LiveAlbum>): IdDiffCallback<LiveAlbum> = IdDiffCallback(oldList, newList)

        override fun buildAdapter(list: MutableList<LiveAlbum>): RecyclerView.Adapter<*> =
            MultiTypeAdapter(list).apply {
                this.register(LiveAlbum::class.java,
                    object : LiveAlbumItemBinder() {
                        // transformView holds the views the binder passes for the clicked album,
                        // and they are spread into the scene options.
                        override fun onAlbumClicked(liveAlbum: LiveAlbum, vararg transformView: View) {
                            ARouter.getInstance()
                                .build("/liveList/albumLiveList")
                                .withParcelable("detail", liveAlbum)
                                .withOptionsCompat(activity?.makeSceneOptions(*transformView))
                                .navigation(activity)
                        }
                    }
                )
            }
    }
}
