/*
 * Adds the talker header and an empty state on top of TalkerDetailAdapter, using the activity
 * binding's rvContent as the grid. bindHeader chooses between the empty text and the list.
 * bindDetail then fills the header and wires the follow, share and more-info clicks before
 * building the grid. The follow and share work is left to a subclass through onFollowAction and
 * onShare.
 */
package com.torleren.ui.talker.detail

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.torleren.bean.talker.TalkerDetailBean
import com.torleren.bean.user.Talker
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityTalkerDetailBinding
import com.torleren.view.attachInsetsListener
import com.torleren.viewModel.setImageUrlOrRes

abstract class TalkerDetailHeaderAdapter(
    viewBinding: ActivityTalkerDetailBinding,
    private val onClickMore: (Talker) -> Unit
) : TalkerDetailAdapter(viewBinding.rvContent) {

    private val binding = viewBinding

    /**
     * 添加[bean]的展示到recyclerView。
     */
    override fun bindDetail(bean: TalkerDetailBean) {
        // The header is filled only when talker is non-null, but the grid below is built either
        // way.
        bean.talker?.let { talker ->
            binding.header.headerImage.setImageUrlOrRes(talker.icon, R.drawable.default_head_icon)
            binding.header.titleText.text = talker.name
            binding.collapsingToolbar.title = talker.name
            binding.header.briefText.text = talker.brief
            binding.tvFollow.text = if (talker.is_follow == 1) "已关注" else "+关注"
            binding.header.infoText.setCloseText(talker.info)
            binding.header.infoText.setOnClickListener {
                onClickMore(talker)
            }
            binding.tvFollow.setOnClickListener {
                onFollowAction(talker) {
                    // The label is recomputed from talker.is_follow when onDone runs, so it
                    // reflects that field at callback time, not at bind time.
                    binding.tvFollow.text = if (talker.is_follow == 1) "已关注" else "+关注"
                }
            }
            binding.tvConsult.setOnClickListener {
                onShare(talker)
            }
        }
        super.bindDetail(bean)
    }

    init {
        //状态栏高度变化时修改guideTop的偏移量
        val guideTop = binding.header.topGuideline
        // The layout's original guideBegin is read once, so each insets change sets it to the
        // original plus the current top inset instead of adding up. For example, a begin of 20px
        // and a top inset of 60px give 80px.
        val guideBegin = (guideTop.layoutParams as ConstraintLayout.LayoutParams).guideBegin
        guideTop.attachInsetsListener { _, _, top, _, _ ->
            guideTop.setGuidelineBegin(guideBegin + top)
        }
    }

    /**
     * 执行关注的动作，[onDone]用于刷新关注按钮的文字。
     */
    protected abstract fun onFollowAction(talker: Talker, onDone: () -> Unit)

    /**
     * 分享动作。
     */
    protected abstract fun onShare(talker: Talker)

    /**
     * 添加[bean]的内容列表到内容列表，如果内容为空，隐藏内容列表，显示空布局。
     */
    fun bindHeader(bean: TalkerDetailBean?) {
        // Empty means a null bean or all five sections null; a bean holding only roadshow is not
        // empty.
        val isEmpty = bean == null || with(bean) { scene == null && jinju == null && video == null && course == null && roadshow == null }
        binding.tvTalkerAir.isVisible = isEmpty
        binding.rvContent.isVisible = !isEmpty
        // Visibility is set first, and the grid is rebound only for a non-null bean.
        bean?.let { bindDetail(it) }
    }
}
