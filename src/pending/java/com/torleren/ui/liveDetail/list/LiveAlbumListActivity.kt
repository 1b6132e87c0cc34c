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
import eh.q0_2
import mh.g_2

@Route(path = "/liveList/albumList")
class LiveAlbumListActivity : BaseFragmentContentActivity<LiveAlbumListActivity.Fragment>() {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        CourseLoader.load(this)
    }

    override fun createFragment() = Fragment()

    /**
     * Album paging follows the same pattern as BaseForwardListUiFragment but requests
     * getLiveAlbums(page) directly.
     */
    class Fragment : BaseContentListOldApiFragment<LiveAlbum>() {

        @SuppressLint("CheckResult")
        override fun F1(refresh: Int?, offset: Int?, page: Int, takeUntil: q0_2<Boolean>, success: g_2<m4.a_2<List<LiveAlbum>>>, error: g_2<Throwable>) {
            pc.a_2.j(
                AppServiceLocator.getMainApi().getLiveAlbums(page)
                    .l(NetResultRxUtil.netResultTransformer())
                    .g1(takeUntil),
                this,
                Lifecycle.Event.ON_DESTROY
            )
                .H0(hh.a_2.c())
                .a1(success, error)
        }

        // The passed config is modified in a chain and that same instance is returned.
        override fun J0(config: BaseContentListOldApiFragment.a_2): BaseContentListOldApiFragment.a_2 {
            return config.i(false).m(true).o(5)
        }

        override fun v1(): LinearLayoutManager {
            return LinearLayoutManager(requireContext())
        }

        // Items are matched by id between the old and new list when a page reloads.
        override fun x1(oldList: List<LiveAlbum>, newList: List<LiveAlbum>): IdDiffCallback<LiveAlbum> = IdDiffCallback(oldList, newList)

        override fun s1(list: List<LiveAlbum>): RecyclerView.Adapter<*> =
            MultiTypeAdapter(list).apply {
                // An anonymous LiveAlbumItemBinder is used only to supply the click behaviour.
                this.register(LiveAlbum::class.java,
                    object : LiveAlbumItemBinder() {
                        override fun onAlbumClicked(liveAlbum: LiveAlbum, vararg transformView: View) {
                            // The clicked views become scene-transition options. If the fragment
                            // is detached, activity is null, so null options and a null context
                            // are passed.
                            p0.a_2.j()
                                .d("/liveList/albumLiveList")
                                .withParcelable("detail", liveAlbum)
                                .withOptionsCompat(activity?.makeSceneOptions(*transformView))
                                .navigation(activity)
                        }
                    }
                )
            }
    }
}
