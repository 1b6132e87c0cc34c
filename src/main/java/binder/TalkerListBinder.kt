/*
 * Binds a group of speakers from a list of any element type: elements that are not Talker are
 * dropped both for binding and for the click callback. Up to six avatar slots are filled in order,
 * the more marker shows when there are further speakers, names are joined with "、", and the first
 * speaker's brief is shown.
 */
package binder

import android.widget.ImageView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.user.Talker
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_liveproxy.databinding.ItemLiveSpeechDetailTalkersBinding

/**
 * 演讲详情-多个演讲人同组：至多6个头像（多出时显示"更多"），名字以"、"连接，点击交给[onItemClick]。
 * 按[List]注册，非[Talker]的项被忽略。
 */
abstract class TalkerListBinder : ClickableViewBindingBinder<List<*>, ItemLiveSpeechDetailTalkersBinding>(ItemLiveSpeechDetailTalkersBinding::inflate) {

    abstract fun onItemClick(list: List<Talker>)

    override fun onBeanClick(bean: List<*>) = onItemClick(bean.filterIsInstance<Talker>())

    override fun bindViewBinding(holder: ViewBindingHolder<List<*>, ItemLiveSpeechDetailTalkersBinding>, viewBinding: ItemLiveSpeechDetailTalkersBinding, item: List<*>) {
        val talkers = item.filterIsInstance<Talker>()
        val covers: List<ImageView> = viewBinding.run { listOf(cover0, cover1, cover2, cover3, cover4, cover5) }
        // Every slot is bound each time, so a recycled row keeps no stale avatar. For example, 4
        // speakers show covers 0 to 3 and hide 4 and 5.
        covers.forEachIndexed { index, cover ->
            val talker = talkers.getOrNull(index)
            cover.isVisible = talker != null
            if (talker != null) {
                Glide.with(cover).load(talker.icon).into(cover)
            }
        }
        // With 7 speakers, six covers show and the more marker appears. With exactly 6, it stays
        // hidden.
        viewBinding.more.isVisible = talkers.size > covers.size
        // A null name adds an empty part, so its separator still appears.
        viewBinding.name.text = talkers.joinToString("、") { it.name.orEmpty() }
        // An empty list leaves the brief null.
        viewBinding.briefSummary.text = talkers.firstOrNull()?.brief
    }
}
