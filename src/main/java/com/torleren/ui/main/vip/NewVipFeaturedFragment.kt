/*
 * Shows the VIP featured page. loadData fetches the featured recommendation, builds a new
 * FeaturedClickHandler over the recycler view, binds the data to it, and then binds the flash ads.
 * The handler turns clicks into navigation: to login, payment, the VIP center, web pages or the
 * PDF viewer. Three of those screens are opened for a result, and an OK return from any of them
 * calls reload(), as does every user change. The binding field holds the handler from the last
 * successful load.
 */
package com.torleren.ui.main.vip

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.sydara.contentlistfragment.library.LazyLoadFragment
import com.torleren.app.ProgressDialog
import com.torleren.base.app.AppServiceLocator
import com.torleren.base.app.ViewAdLoader
import com.torleren.bean.main.Flash
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.vip.PrivilegeAll
import com.torleren.bean.vip.VipPaymentMethod
import com.torleren.bean.vip.newVip.NewVipFeaturedRecommend
import com.torleren.bean.vip.newVip.NewVipFeaturedSection
import com.torleren.bean.vip.newVip.NewVipFeaturedStatusEquity
import com.torleren.component_main.databinding.FragmentNewVipFeaturedBinding
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.ui.main.MainDeepLinkHandler
import com.torleren.ui.main.MainTabReselectListener
import com.torleren.ui.main.applyTopPadding
import com.torleren.util.ToastUtil
import com.torleren.util.WebSettingUtil
import com.torleren.util.kotlin.coroutines.launchWithShow
import com.torleren.util.kotlin.coroutines.lifecycleScope
import com.torleren.util.kotlin.navigateForResult
import com.torleren.util.kotlin.smoothScrollToTop
import com.torleren.view.attachInsetsListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import analytics.Analytics

class NewVipFeaturedFragment : LazyLoadFragment(), MainTabReselectListener {

    /**
     * Request codes passed to navigateForResult; onActivityResult reloads the page for any of
     * these three when the result is OK.
     */
    companion object {
        const val REQUEST_VIP_CENTER = 1
        const val REQUEST_LOGIN = 2
        const val REQUEST_PAY = 3
    }

    private lateinit var viewBinding: FragmentNewVipFeaturedBinding
    /**
     * Assigned only in initAdapter, after a load returns data; before that it must not be read.
     */
    private lateinit var binding: FlashHeaderBase

    /**
     * Holds the running load so that a new one can cancel it, leaving at most one fetch writing to
     * binding at a time.
     */
    private var loadJob: Job? = null
    /**
     * On a null response the old content stays as it was, but the refresh spinner is still stopped
     * in either case.
     */
    override fun loadData(isRefresh: Boolean) {
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            val sources =
                AppServiceLocator.vipApi.getFeaturedRecommend().awaitLocalContent()
            if (sources != null) {
                initAdapter(sources)
                binding.bindRecommend(sources)
                // Flash ads are bound in a child coroutine so that the spinner is stopped without
                // waiting for them; cancelling loadJob also cancels this child.
                launch {
                    binding.flashAdBinder.bindFlashAds(sources.flash)
                }
            }
            viewBinding.swipeRefresh.isRefreshing = false
        }
    }

    /**
     * The layout resource is set to 0 because the view is inflated through the view binding in
     * onCreateView.
     */
    override fun applyConfig(config: LazyLoadFragment.LazyLoadConfig): LazyLoadFragment.LazyLoadConfig {
        return config.setLayoutRes(0)
    }

    /**
     * Creates a fresh handler on every load, passing the title, subtitle and coloured subtitle
     * from the response.
     */
    private fun initAdapter(sources: NewVipFeaturedRecommend) {
        binding = FeaturedClickHandler(
            requireActivity(),
            viewBinding.contentRecyclerView,
            sources.title,
            sources.sub_title,
            sources.subtitle_colouredstring
        )
    }

    override fun onTabReselected() {
        smoothScrollToTop(viewBinding.contentRecyclerView)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For example, returning from the pay screen (code 3) with RESULT_OK reloads, while
        // RESULT_CANCELED or any other code does nothing.
        if ((requestCode == REQUEST_VIP_CENTER || requestCode == REQUEST_LOGIN || requestCode == REQUEST_PAY)
            && resultCode == Activity.RESULT_OK
        ) {
            reload()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentNewVipFeaturedBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.contentRecyclerView.applyTopPadding()

        // 下拉刷新指示器随顶部偏移下移
        val progressViewStartOffset = viewBinding.swipeRefresh.progressViewStartOffset
        viewBinding.swipeRefresh.attachInsetsListener { _, _, top, _, _ ->
            viewBinding.swipeRefresh.setProgressViewOffset(
                false,
                progressViewStartOffset + top,
                viewBinding.swipeRefresh.progressViewEndOffset
            )
        }

        /**
         * 绑定用户信息改变事件
         */
        AppServiceLocator.userHolder.getUserLiveData().observe(viewLifecycleOwner) {
            reload()
        }

        // 加载并展示页面广告
        lifecycleScope.launch {
            ViewAdLoader.fetchNotifyAd(
                requireContext(),
                4,
                ViewAdLoader.defaultPopupType
            )?.show(requireActivity())
        }
    }


    /**
     * Inner class, so its callbacks can reach the fragment for context, navigation results and
     * lifecycleScope.
     */
    inner class FeaturedClickHandler(
        activity: FragmentActivity,
        recyclerView: RecyclerView,
        title: String,
        subtitle: String,
        subtitleColoured: String
    ) : FlashHeaderBase(activity, recyclerView, title, subtitle, subtitleColoured) {


        override fun onFlashClicked(value: Flash) {
            /**
             * VIP推荐页，通电点击量
             */
            Analytics.onEvent("EnterFlash_fromVIPHome")
            MainDeepLinkHandler.dispatchFlash(this@NewVipFeaturedFragment, value)
        }

        override fun onPaymentMethodSelected(value: VipPaymentMethod) {
            // A user who is not logged in is sent to login for a result, so a successful login
            // reloads the page through onActivityResult.
            if (AppServiceLocator.userHolder.getCurrentUser() == null) {
                ARouter.getInstance().build("/user/loginGateway")
                    .navigateForResult(
                        this@NewVipFeaturedFragment,
                        REQUEST_LOGIN
                    )
            } else {
                ProgressDialog(requireContext()).launchWithShow {
                    /**
                     * 预先设置当前支付方式
                     */
                    val result = AppServiceLocator.vipGatewayPayApi.checkPurchased(value.id).awaitLocalContent()
                    // Only an exact true continues; false, or a null from a failed request, closes
                    // the dialog with nothing opened.
                    if (result == true) {
                        val h5Url: String? = value.page
                        // A payment method without a page opens the native pay screen for a
                        // result; one with a page opens in a web view instead, and no reload
                        // follows.
                        if (h5Url.isNullOrBlank()) {
                            ARouter.getInstance().build("/vip/pay")
                                .withParcelable("detail", value)
                                .navigateForResult(this@NewVipFeaturedFragment, REQUEST_PAY)
                        } else {
                            /**
                             * open in h5 web page
                             */
                            WebSettingUtil.jumpToPage(requireContext(), value.page)
                        }
                    }
                }
            }
        }

        /**
         * Both routes are opened without a result, so returning from them does not trigger the
         * reload in onActivityResult.
         */
        override fun onHeadClicked() {
            if (AppServiceLocator.userHolder.getCurrentUser() == null) {
                ARouter.getInstance().build("/user/loginGateway")
                    .navigation()
            } else {
                ARouter.getInstance().build("/vip/vipCenter")
                    .navigation()
            }
        }

        override fun onPrivilegeClicked(value: PrivilegeAll) {
            /**
             * 是否VIP身份
             */
            val isVIP: Boolean? = AppServiceLocator.userHolder.getCurrentUser()?.isVipValid()

            // A non-empty mark gates the page: only a logged-in VIP opens it, and everyone else
            // sees the mark as a toast. An empty mark opens the page for anyone.
            if (!TextUtils.isEmpty(value.mark)) {
                // The null check short-circuits, so isVIP!! is evaluated only when a user exists.
                if (AppServiceLocator.userHolder.getCurrentUser() != null && isVIP!!) {
                    WebSettingUtil.jumpToPage(requireContext(), value.page)
                } else {
                    ToastUtil.show(this@NewVipFeaturedFragment.activity, value.mark)
                }
            } else {
                WebSettingUtil.jumpToPage(requireContext(), value.page)
            }
        }

        override fun onFeaturedSectionClicked(value: NewVipFeaturedSection) {
            WebSettingUtil.jumpToPage(requireContext(), value.title, value.cover, value.page)
        }

        override fun onEquityClicked(value: NewVipFeaturedStatusEquity) {
            WebSettingUtil.jumpToPage(requireContext(), value.title, "", value.page)
        }

        override fun onMainSectionClicked(value: MainSectionBean) {
            //PDF（文件）过滤--如果是pdf类型的文件，使用页面内部打开
            if (value.page != null && value.page!!.contains("/view/pdf")) {
                val isVIP: Boolean? = AppServiceLocator.userHolder.getCurrentUser()?.isVipValid()
                // Everything after the first "&url=" or "?url=" (5 characters) becomes the PDF
                // address, e.g. "/view/pdf?id=1&url=a.pdf" gives "a.pdf". A page without a url
                // parameter leaves url as it is.
                val urlIndex = value.page!!.indexOf("&url=").let { if (it >= 0) it else value.page!!.indexOf("?url=") }
                // This overwrites url on the clicked bean itself, so the extracted address stays
                // on that object after the click.
                if (urlIndex >= 0) value.url = value.page!!.substring(urlIndex + 5)
                // The same mark gate as in onPrivilegeClicked, applied to the PDF viewer.
                if (!TextUtils.isEmpty(value.mark)) {
                    if (AppServiceLocator.userHolder.getCurrentUser() != null && isVIP!!) {
                        ARouter.getInstance().build("/view/pdf")
                            .withString("url", value.url)
                            .withString("title", value.title)
                            .navigation()
                    } else {
                        ToastUtil.show(this@NewVipFeaturedFragment.activity, value.mark)
                    }
                } else {
                    ARouter.getInstance().build("/view/pdf")
                        .withString("url", value.url)
                        .withString("title", value.title)
                        .navigation()
                }
            } else {
                WebSettingUtil.jumpToPage(requireContext(), value.title, value.cover, value.page)
            }
        }

        override fun onFeaturedItemClicked(value: NewVipFeaturedSection) {
            WebSettingUtil.jumpToPage(requireContext(), value.title, value.cover, value.page)
        }

        override fun onVipInfoClicked() {
            // Opened for a result so that coming back with OK reloads the page.
            ARouter.getInstance().build("/vip/vipCenter")
                .navigateForResult(this@NewVipFeaturedFragment, REQUEST_VIP_CENTER)
        }

        /**
         * Asks for a new batch of the same res_type, as many items as the section shows now; a
         * section of 6 requests 6. Launched in the fragment's scope, so it is cancelled when the
         * fragment's scope ends.
         */
        override fun onChangeSection(value: ReplaceSectionModel) {
            this@NewVipFeaturedFragment.lifecycleScope.launch {
                AppServiceLocator.vipApi.getFeaturedSections(
                        value.section.res_type,
                        value.section.data.size
                    ).awaitLocalContent()?.also {
                    // Runs only when the response is non-null; a failed request leaves the section
                    // unchanged.
                    sectionObserver.replaceSection(value, it)
                }
            }
        }

        override fun onRecommendDomainClicked(value: MainRecommendDomain) {
            // Passes the whole domain object as a Parcelable under "detail".
            ARouter.getInstance().build("/v9domain/detail").withParcelable("detail", value).navigation()
        }

        override fun onSectionActionClicked(value: NewVipFeaturedSection) {
            // Unlike the other section clicks, this opens the page by its url alone, with no title
            // or cover.
            ARouter.getInstance().build("/view/webView").withString("url", value.page).navigation()
        }
    }

}
