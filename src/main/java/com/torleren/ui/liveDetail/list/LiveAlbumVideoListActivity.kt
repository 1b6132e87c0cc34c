/*
 * Shows the lives of one album as a paged list under a collapsing header, with a share action in
 * the menu. The activity loads its own LiveAlbum in onCreate, and the embedded Fragment loads a
 * separate one. Each page response carries album data, which the fragment sends back through
 * showAlbum. showAlbum refreshes the header title and summary. Tapping a live opens the gateway
 * route with that live and the fragment's album.
 */
package com.torleren.ui.liveDetail.list

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.sydara.contentlistfragment.library.BaseContentListOldApiFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.appbar.FractionOffsetChangedListener
import com.google.android.material.appbar.addOnOffsetChangedSwipeRefreshEnable
import com.torleren.base.activity.BaseFragmentContentActivity
import com.torleren.bean.liveTopic.LiveAlbum
import com.torleren.bean.result.NetResult
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivitySpecialVideoListBinding
import com.torleren.retrofitUtil.LiveAlbumConverter
import com.torleren.retrofitUtil.MainApi
import com.torleren.ui.main.ListOffsetUtil
import com.torleren.ui.share.ShareDialogs
import com.torleren.util.ObjectCopier
import com.torleren.util.kotlin.CourseLoader
import com.torleren.util.kotlin.bindActivityWithBlock
import com.torleren.util.kotlin.getStringParam
import com.torleren.adapter.zhy.WrapperAdapterFactory
import live.index.note.LiveIndexNoteAdapter
import keyword.KeywordCallback
import density.DensityUtils
import reactive.ApiObservable
import router.Router
import kotlin.math.sqrt

@Route(path = "/liveList/albumLiveList")
class LiveAlbumVideoListActivity : BaseFragmentContentActivity<LiveAlbumVideoListActivity.Fragment>(), KeywordCallback {

    class Fragment : BaseForwardListUiFragment() {

        /**
         * This lazy load happens separately from the activity's own load. When CourseLoader yields
         * null, the fragment falls back to an empty LiveAlbum instead of finishing.
         */
        private val albumLazy = lazy { CourseLoader.load(requireActivity()) { LiveAlbum(it) } ?: LiveAlbum() }
        private val album by albumLazy

        override fun applyConfig(config: BaseContentListOldApiFragment.OldApiListConfig): BaseContentListOldApiFragment.OldApiListConfig =
            super.applyConfig(config).setPageSize(0)

        /**
         * Every page request also forwards the album carried in the response to the header. Only
         * the extracted live list is returned to the list machinery.
         */
        override fun requestLiveList(netApi: MainApi, page: Int): ApiObservable<NetResult<List<LiveDetailInfo>>> =
            netApi.getLiveAlbumDetail(album.id, page).map {
                val album = it.content
                // The safe cast means a host that is not this activity simply gets no header
                // update.
                val activity = requireActivity() as? LiveAlbumVideoListActivity
                if (album != null && activity != null)
                    postFromOuter { activity.showAlbum(album) }
                LiveAlbumConverter.extractLives(it)
            }

        override fun buildAdapter(list: MutableList<LiveDetailInfo>): RecyclerView.Adapter<*> = with(MultiTypeAdapter(list)) {
            register(LiveDetailInfo::class.java, object : LiveIndexNoteAdapter() {
                override fun renderInfo(info: LiveDetailInfo) {
                    // The fragment's album is sent along with each live, not the activity's
                    // updated copy.
                    Router.getInstance().build("/liveProxy/gateway")
                        .withParcelable("detail", info)
                        .withParcelable("liveAlbum", album)
                        .navigation()
                }
            })
            // The wrapper, not the MultiTypeAdapter, is what the RecyclerView receives. It adds
            // the item_nomore footer after the lives.
            WrapperAdapterFactory.wrap(this).apply { addFootView(R.layout.item_nomore, null) }
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // The spacing values are 16dp and 14dp, converted to pixels for the current display
            // density.
            ListOffsetUtil.setPaddingOffsets(getRecyclerView(), DensityUtils.dpToPx(requireActivity(), 16f), DensityUtils.dpToPx(requireActivity(), 14f))
        }
    }

    private lateinit var viewBinding: ActivitySpecialVideoListBinding
    private lateinit var liveAlbum: LiveAlbum

    /**
     * showAlbum reads viewBinding, so initLayout must have run first. In onCreate, liveAlbum and
     * album are the same object.
     */
    fun showAlbum(album: LiveAlbum) {
        ObjectCopier.copyTo(liveAlbum, album)
        viewBinding.header.titleText.text = album.title
        viewBinding.header.summaryText.text = album.summary
    }

    override fun createFragment(): Fragment = Fragment()

    /**
     * The keyword is the album id turned into a string.
     */
    override fun getKeyword(): String = "${liveAlbum.id}"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a loadable album the activity finishes at once and skips showAlbum.
        liveAlbum = CourseLoader.load(this) { LiveAlbum(it, intent.getStringParam("title")) } ?: run { finish(); return }
        showAlbum(liveAlbum)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_live_album_video_list, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == R.id.action_share) {
            ShareDialogs.forAlbum(liveAlbum).show(supportFragmentManager, "CommonShareFactory")
            true
        } else super.onOptionsItemSelected(item)

    override fun initLayout() {
        viewBinding = bindActivityWithBlock(R.layout.activity_special_video_list, ActivitySpecialVideoListBinding::bind)

        //与 CollapsingToolbarLayout 中处理相同，处理系统部分。
        viewBinding.refreshLayout.setOnApplyWindowInsetsListener { _, insets -> insets }
        viewBinding.header.root.fitsSystemWindows = true


        viewBinding.appBar.addOnOffsetChangedListener(object : FractionOffsetChangedListener(viewBinding.collapsingToolbar) {
            override fun onExpandedFractionChanged(percentage: Float) {
                // The square root fades the header slowly at first. Percentage 0 gives alpha 1,
                // 0.5 gives about 0.71, 0.75 gives 0.5 and 1 gives 0.
                viewBinding.header.root.alpha = sqrt((1 - percentage).toDouble()).toFloat()
            }
        })
        // This ties swipe-to-refresh to the app bar offset, so pulling to refresh follows the
        // header's collapse state.
        viewBinding.appBar.addOnOffsetChangedSwipeRefreshEnable(viewBinding.refreshLayout)
    }
}
