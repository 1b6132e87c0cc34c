/*
 * Shows a paged list of talkers filtered by categoryId and subCategoryId. Each load fetches ten
 * talkers per page into a TalkerListController created once the view exists. The controller's
 * callbacks handle following, opening a talker's detail, and consulting. Consulting first requires
 * a logged-in user.
 */
package com.torleren.ui.talker.category

import android.os.Bundle
import android.view.View
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.user.Talker
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.util.WebSettingUtil
import com.torleren.util.kotlin.coroutines.lifecycleScope
import kotlinx.coroutines.launch
import router.Router

class TalkerCategoryListFragment : ContentListNewApiFragment() {

    private lateinit var binding: TalkerListController

    var categoryId: Int = 0

    var subCategoryId: Int = 0

    private var page: Int = 1

    override fun loadData(isRefresh: Boolean) {
        lifecycleScope.launch {
            if (isRefresh) {
                // A refresh restarts from page 1, for example after the activity changes the
                // category.
                page = 1
            }
            // The result can be null, and a null result leaves the list untouched.
            val talkers = AppServiceLocator.mainApi.getTalkersByCategory(page, 10, categoryId, subCategoryId).awaitLocalContent()
            talkers?.let {
                binding.updateTalkers(isRefresh, it)
            }

            // The page advances after each load, so the next load-more asks for the following
            // page.
            page++
            setLoadMoreEnabled(!talkers.isNullOrEmpty())

            onLoadFinished()
        }
    }


    override fun applyConfig(config: NewApiConfig): NewApiConfig =
        config.setEnabled(true).withEmptyContentClickable(false).withOffset(5)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list controller is created here because it needs the fragment's RecyclerView. The
        // load callbacks rely on it being assigned.
        binding = object : TalkerListController(getRecyclerView()) {
            override fun onTalkerFollow(talker: Talker, onFinish: () -> Unit) {
                lifecycleScope.launch {
                    onFinish()
                    // The request sends is_follow + 1. Only a true reply flips is_follow with xor
                    // 1, so 0 becomes 1 and 1 becomes 0.
                    AppServiceLocator.mainApi.followTalker(talker.id, talker.is_follow + 1)
                        .awaitLocalContent()?.let {
                            if (it) {
                                talker.is_follow = talker.is_follow xor 1
                            }
                        }
                    onFinish()
                }
            }

            /**
             * 点击达人.
             */
            override fun onTalkerClick(talker: Talker) {
                // The talker travels to the detail screen as the parcelable extra "detail".
                Router.getInstance().build("/talker/detail").withParcelable("detail", talker).navigation()
            }

            /**
             * 点击咨询.
             */
            override fun onTalkerConsult(talker: Talker) {

                // Without a current user, the login gateway opens and no consult page is shown.
                if (AppServiceLocator.userHolder.currentUser == null) {
                    Router.getInstance().build("/user/loginGateway").navigation()
                    return
                }

                // The talker's consult_page is opened as a web page titled with the talker's name
                // and icon.
                WebSettingUtil.openWebPage(requireContext(), talker.name, talker.icon, talker.consult_page)

            }

        }
    }
}
