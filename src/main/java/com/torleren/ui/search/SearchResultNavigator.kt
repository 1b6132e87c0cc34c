/*
 * Turns clicks on search result items into navigation. Most handlers build a Router path, pass the
 * item id as "id" and navigate, while publisher pages and non-PDF sections open as web pages
 * through WebSettingUtil. Live-speech items pick their target from the item's action and flags,
 * and PDF sections may stop at a VIP gate that shows a toast instead. Subclasses build the list in
 * onSearchResult; this class only decides where a click leads.
 */
package com.torleren.ui.search

import android.content.Context
import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.search.SearchResultDetail
import com.torleren.bean.video.LiveSpeechInfo
import com.torleren.util.ToastUtil
import com.torleren.util.WebSettingUtil
import router.Router
import binder.SearchEntry

abstract class SearchResultNavigator(context: Context, contentView: RecyclerView) :
    SearchResultListAdapter(context, contentView) {
    override fun onLiveSpeechClick(info: LiveSpeechInfo) {
        // timing: scene items go to scene detail, others to the live gateway. live or record: only
        // scene items that are sale-only go to scene detail, the rest to the gateway. clipped goes
        // to the speech page. Any other action opens nothing.
        when (info.action) {
            "timing" -> {
                if (info.isScene) {
                    Router.instance().build("/sceneDetail/detail").withInt("id", info.id).navigation()
                } else
                    Router.instance().build("/liveProxy/gateway").withInt("id", info.id).navigation()
            }
            "live", "record" -> {
                if (info.isScene) {
                    if (info.isOnlySale)
                        Router.instance().build("/sceneDetail/detail").withInt("id", info.id).navigation()
                    else
                        Router.instance().build("/liveProxy/gateway").withInt("id", info.id).navigation()
                } else {
                    Router.instance().build("/liveProxy/gateway").withInt("id", info.id).navigation()
                }
            }
            "clipped" -> {
                Router.instance().build("/live/speech").withInt("id", info.id).navigation()
            }
        }
    }

    override fun onCourseClick(detail: SearchResultDetail) {
        Router.instance().build("/courseDetail/gateway")
            .withInt("id", detail.id).navigation()
    }

    /**
     * A page path containing "/view/pdf" opens the in-app PDF viewer; any other page, including a
     * null page, goes to the web page opener with title, cover and page.
     */
    override fun onMainSectionClick(bean: MainSectionBean) {
        if (bean.page != null && bean.page!!.contains("/view/pdf")) {
            val isVip: Boolean? = AppServiceLocator.userHolder.currentUser?.isVipValid()
            // Takes everything after "&url=" or "?url=" (5 characters), e.g.
            // "/view/pdf?id=1&url=a.pdf" gives "a.pdf". A page without a url parameter leaves url as
            // it is.
            val urlIndex = bean.page!!.indexOf("&url=").let { if (it >= 0) it else bean.page!!.indexOf("?url=") }
            if (urlIndex >= 0) bean.url = bean.page!!.substring(urlIndex + 5)
            // When the section has a mark, only a logged-in user with a valid VIP opens the PDF.
            // With no user, or a non-VIP, the mark text is shown as a toast and nothing opens.
            if (!TextUtils.isEmpty(bean.mark)) {
                if (AppServiceLocator.userHolder.currentUser == null || !isVip!!) {
                    ToastUtil.showToast(context, bean.mark)
                    return
                }
            }
            // The viewer receives bean.url, which the lines above may have overwritten with the
            // page's url parameter.
            Router.instance().build("/view/pdf").withString("url", bean.url)
                .withString("title", bean.title).navigation()
        } else
            WebSettingUtil.openWebPage(context, bean.title, bean.cover, bean.page)
    }

    override fun onRecommendClick(detail: SearchResultDetail) {
        // Only the "clipped" action opens the speech page; every other action, including null,
        // goes to the live gateway.
        if ("clipped" == detail.action) {
            Router.instance().build("/live/speech").withInt("id", detail.id).navigation()
        } else {
            Router.instance().build("/liveProxy/gateway").withInt("id", detail.id).navigation()
        }
    }

    override fun onPublisherClick(detail: SearchResultDetail) {
        // Opens the detail's page as a web page, with no title or cover.
        WebSettingUtil.openWebPage(context, detail.page)
    }

    override fun onTalkerClick(detail: SearchResultDetail) {
        Router.instance().build("/talker/detail").withInt("id", detail.id).navigation()
    }

    override fun onTiktokClick(detail: SearchResultDetail) {
        Router.instance().build("/tiktok/detail").withInt("id", detail.id).navigation()
    }

    /**
     * An entry carries no target of its own, so a click on it opens nothing.
     */
    override fun onEntryClick(entry: SearchEntry) {
    }

    override fun onVideoClick(detail: SearchResultDetail) {
        Router.instance().build("/video/gateway").withInt("id", detail.id).navigation()
    }
}
