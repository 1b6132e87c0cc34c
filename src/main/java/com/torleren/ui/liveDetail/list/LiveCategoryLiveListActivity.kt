/*
 * Lists the lives of one category, and the category id comes from a LiveAlbum. The activity loads
 * the album only to set the window title, or finishes when none loads. The embedded Fragment loads
 * its own copy lazily and pages the live list by that id.
 */
package com.torleren.ui.liveDetail.list

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.BaseFragmentContentActivity
import com.torleren.bean.liveTopic.LiveAlbum
import com.torleren.bean.result.NetResult
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.retrofitUtil.MainApi
import com.torleren.util.kotlin.CourseLoader
import com.torleren.util.kotlin.getStringParam
import reactive.ApiObservable

@Route(path = "/liveList/categoryLiveList")
class LiveCategoryLiveListActivity : BaseFragmentContentActivity<LiveCategoryLiveListActivity.Fragment>() {
    class Fragment : BaseForwardListUiFragment() {
        /**
         * An empty LiveAlbum is used when loading fails, so the id passed to getLiveList is
         * whatever the empty album holds.
         */
        private val albumLazy = lazy { CourseLoader.load(requireActivity()) { LiveAlbum(it) } ?: LiveAlbum() }
        private val album by albumLazy

        override fun requestLiveList(netApi: MainApi, page: Int): ApiObservable<NetResult<List<LiveDetailInfo>>> =
            netApi.getLiveList(catId = album.id, page = page, liveStatus = 0)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val album = CourseLoader.load(this) { LiveAlbum(it, intent.getStringParam("title")) } ?: run { finish(); return }
        // The title is set only when the loaded album has a non-null title.
        album.title?.let(this::setTitle)
    }

    override fun createFragment(): Fragment = Fragment()
}
