/*
 * Turns clicks on the V9 main-page sections into navigation, web pages and content reloads for one
 * Fragment. Most handlers go through Router paths or WebSettingUtil.openWebPage. Section and title
 * switches instead fetch new content in a coroutine tied to the fragment and pass it to the
 * matching presenter. Several handlers read the current user to force login or to limit marked
 * items to a valid VIP state.
 */
package com.torleren.v9binding

import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiHolder
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.main.Flash
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.bean.video.SpeechNewInfo
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.util.FlashHelper
import com.torleren.util.ToastUtil
import com.torleren.util.WebSettingUtil
import com.torleren.util.kotlin.coroutines.LifecycleScopeRegistry
import analytics.Analytics
import kotlinx.coroutines.launch
import router.Router

/**
 * requireActivity() runs at construction, so the fragment must already be attached to an activity,
 * or construction throws IllegalStateException.
 */
open class FragmentV9Binder(val fragment: Fragment, recyclerView: RecyclerView) : V9MainSectionBinder(fragment.requireActivity(), recyclerView) {

    override fun onSpeechClick(speechNewInfo: SpeechNewInfo) {
        // A null or blank page opens the native video gateway by id instead of a web page.
        if (speechNewInfo.page.isNullOrBlank()) {
            Router.getInstance().build("/video/gateway").withInt("id", speechNewInfo.id).navigation()
        } else {
            WebSettingUtil.openWebPage(fragment.requireContext(), speechNewInfo.title, speechNewInfo.cover, speechNewInfo.page)
        }
    }

    override fun onSectionChange(section: V9CategoriesSection) {
        // Nothing happens without a request_url, and a null fetch result leaves the section as it
        // was; the second argument is fixed at 1 here, whereas the title handler passes
        // section.mode.
        section.selectedCategory.request_url?.let {
            LifecycleScopeRegistry.lifecycleScope(fragment).launch {
                ApiHolder.netApi.getMainSectionsByUrl(it, 1).awaitLocalContent()?.let {
                    sectionPresenter.replaceSection(section, it)
                }
            }
        }
    }

    override fun onCourseRefresh() {
        Router.getInstance().build("/vip/vipCenter").navigation()
    }

    override fun onSectionSelect(section: V9MainSection) {
        Router.getInstance().build("/search/search").navigation()
    }

    override fun onTitleSectionChange(section: V9ReplaceableSection) {
        section.realSection.item.request_url?.let {
            LifecycleScopeRegistry.lifecycleScope(fragment).launch {
                ApiHolder.netApi.getMainSectionsByUrl(it, section.mode).awaitLocalContent()?.let {
                    titleSectionPresenter.replaceSection(section, it)
                }
            }
        }
    }

    override fun onFlashClick(item: Flash) {
        Analytics.onEvent("EnterFlash_fromDiscover")
        FlashHelper.openFlash(fragment.requireContext(), item)
    }

    override fun onSectionBeanClick(item: MainSectionBean) {
        WebSettingUtil.openWebPage(fragment.requireContext(), item.title, item.cover, item.page)
    }

    override fun onSectionLoad(item: MainSectionBean) {
        val userEntity = AppServiceLocator.userHolder.currentUser
        // Consulting needs a signed-in user; without one, the login gateway opens instead of the
        // consult page.
        if (userEntity == null) {
            Router.getInstance().build("/user/loginGateway").navigation()
            return
        }
        WebSettingUtil.openWebPage(fragment.requireContext(), item.talkerName, item.talker_icon, item.consult_page)
    }

    override fun onRecommendDomainClick(item: MainRecommendDomain) {
        Router.getInstance().build("/v9domain/detail").withParcelable("detail", item).navigation()
    }

    override fun onSectionSubClick(item: MainSectionBean) {
        Router.getInstance().build("/liveProxy/gateway").withInt("id", item.id).navigation()
    }

    override fun onSectionItemClick(item: MainSectionBean) {
        val userEntity = AppServiceLocator.userHolder.currentUser
        val isValid = userEntity?.isVipValid()
        val page = item.page
        // Only pages containing "/view/pdf" go to the native PDF viewer; any other page, including
        // null, opens as a web page.
        if (page != null && page.contains("/view/pdf")) {
            // PDF 地址取自 page 中 "&url=" 或 "?url=" 之后的部分; 没有url参数时url不变
            val urlIndex = page.indexOf("&url=").let { if (it >= 0) it else page.indexOf("?url=") }
            // Both markers are five characters long, so +5 skips them, and "&url=" is tried first:
            // ".../view/pdf?id=7&url=a.pdf" gives "a.pdf". item.url is overwritten even when the
            // toast branch follows.
            if (urlIndex >= 0) item.url = page.substring(urlIndex + 5)
            // An empty mark opens the PDF for everyone; otherwise the mark is shown as a toast
            // unless a signed-in user has isVipValid() true.
            if (TextUtils.isEmpty(item.mark)) {
                Router.getInstance().build("/view/pdf").withString("url", item.url).withString("title", item.title).navigation()
            } else {
                if (AppServiceLocator.userHolder.currentUser == null || !isValid!!) {
                    ToastUtil.show(fragment.requireContext(), item.mark)
                } else {
                    Router.getInstance().build("/view/pdf").withString("url", item.url).withString("title", item.title).navigation()
                }
            }
        } else {
            WebSettingUtil.openWebPage(fragment.requireContext(), item.title, item.cover, item.page)
        }
    }

    override fun onSectionMore(item: V9MainSection) {
        val userEntity = AppServiceLocator.userHolder.currentUser
        val isValid = userEntity?.isVipValid()
        // This uses the same check as the PDF path: an empty more_mark opens more_page directly,
        // and otherwise only a signed-in VIP-valid user gets it.
        if (TextUtils.isEmpty(item.more_mark)) {
            WebSettingUtil.openWebPage(fragment.requireContext(), item.title, null, item.more_page)
        } else {
            if (AppServiceLocator.userHolder.currentUser == null || !isValid!!) {
                ToastUtil.show(fragment.requireContext(), item.more_mark)
            } else {
                WebSettingUtil.openWebPage(fragment.requireContext(), item.title, null, item.more_page)
            }
        }
    }

    override fun onSectionLoadWithCallback(item: MainSectionBean, onFinish: () -> Unit) {
        LifecycleScopeRegistry.lifecycleScope(fragment).launch {
            // is_follow + 1 is sent as the action, so 0 sends 1 and 1 sends 2. On a true result
            // the xor flips the local flag between 0 and 1. onFinish runs either way.
            if (AppServiceLocator.mainApi.followTalker(item.id, item.is_follow + 1).awaitLocalContent() == true) {
                item.is_follow = item.is_follow xor 1
            }
            onFinish()
        }
    }

    companion object {
        const val TAG = "V9ComponentSpanRB"
    }

}
