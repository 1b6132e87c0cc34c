/*
 * Loads the user's followed speakers page by page. When the first page of follows comes back
 * empty, it switches to recommended speakers until the next refresh. Results go to a
 * TalkerFollowingAdapter created in onViewCreated, whose hooks send the follow request, open the
 * consult page or route to speaker detail.
 */
package com.torleren.ui.talker.following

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

/**
 * @description 关注讲者列表Fragment，没有关注时展示推荐讲者
 */
class TalkerFollowingFragment : ContentListNewApiFragment() {

    /**
     * Assigned in onViewCreated. loadData reads it, so a load before that point would throw for an
     * uninitialized lateinit property.
     */
    lateinit var binding: TalkerFollowingAdapter

    //是否推荐模式，只有第一次首次空请求
    private var recommendMode = false

    private var page: Int = 1

    override fun loadData(isRefresh: Boolean) {
        lifecycleScope.launch {
            if (isRefresh) {
                recommendMode = false
                page = 1
            }

            // Load more continues whichever source the last refresh picked. For example, after an
            // empty follow list, a refresh loads recommendations page 1, page becomes 2, and the
            // next load more calls getRecommendedTalkers(2, 10).
            val talkers = if (!isRefresh) {
                //加载更多
                if (recommendMode) {//推荐
                    AppServiceLocator.mainApi.getRecommendedTalkers(page, 10).awaitLocalContent()
                } else {//关注
                    AppServiceLocator.mainApi.getFollowedTalkers(page, 10).awaitLocalContent()
                }
            } else {
                //下拉刷新
                val followTalkers = AppServiceLocator.mainApi.getFollowedTalkers(page, 10).awaitLocalContent()//先走关注接口，如果为空走推荐接口
                var result = followTalkers
                if (followTalkers.isNullOrEmpty()) {
                    recommendMode = true
                    result = AppServiceLocator.mainApi.getRecommendedTalkers(page, 10).awaitLocalContent()
                }
                result
            }.orEmpty()

            binding.submitTalkers(isRefresh, recommendMode, talkers)

            // An empty page turns load more off, so paging stops once the current source runs out.
            setLoadMoreEnabled(talkers.isNotEmpty())

            page += 1

            onLoadFinished()
        }
    }

    override fun applyConfig(config: NewApiConfig): NewApiConfig {
        return config.setEnabled(true).withEmptyContentClickable(false).withOffset(5)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = object : TalkerFollowingAdapter(getRecyclerView()) {

            override fun onFollow(talker: Talker, onFinish: () -> Unit) {
                lifecycleScope.launch {
                    onFinish()
                    // The second argument is is_follow plus one. On a true result the flag is
                    // flipped with xor 1, so 0 becomes 1 and 1 becomes 0, and onFinish redraws the
                    // row both before the request and afterwards.
                    val followResult = AppServiceLocator.mainApi.followTalker(talker.id, talker.is_follow + 1).awaitLocalContent()
                    if (followResult == true) {
                        talker.is_follow = talker.is_follow xor 1//修改对象
                    }

                    onFinish()
                }
            }

            override fun onConsult(talker: Talker) {
                // Without a signed-in user, the tap routes to the login gateway instead of opening
                // the consult web page.
                if (AppServiceLocator.userHolder.currentUser == null) {
                    Router.getInstance().build("/user/loginGateway").navigation()
                } else {
                    WebSettingUtil.openWebPage(requireContext(), talker.name, talker.icon, talker.consult_page)
                }
            }

            override fun onOpenDetail(talker: Talker) {
                Router.getInstance().build("/talker/detail").withParcelable("detail", talker).navigation()
            }

        }

    }
}
