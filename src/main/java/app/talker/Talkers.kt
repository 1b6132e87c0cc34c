/*
 * Opens a talker's detail route and binds a talker list into a fixed row of avatars, a joined name
 * line and a count label. When talkers outnumber avatars, the last visible avatar gets a "more"
 * overlay and loses its own click. On API 23 and above the overlay is the avatar's foreground.
 * Below that, it is a reusable View laid over the avatar, and the name text is anchored after the
 * last shown avatar.
 */
package app.talker

import android.content.Context
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.bean.user.BaseTalker
import com.torleren.component_base.R
import com.torleren.util.kotlin.ViewIdProperty
import com.torleren.util.kotlin.removeFromParent
import com.torleren.viewModel.setImageUrlOrRes

/**
 * 嘉宾
 */
fun openTalkerDetail(talker: BaseTalker, v: View) {
    ARouter.getInstance().build("/talker/detail").withInt("id", talker.id).navigation()
}

/**
 * 更多嘉宾
 * 6.0开始使用 foreground
 */
private val ConstraintLayout.talkerMoreView by ViewIdProperty(R.id.talkerMoreView) {
    // Creates the overlay with the same id the property is keyed on.
    View(it.context).apply {
        id = R.id.talkerMoreView
        setBackgroundResource(R.drawable.fg_video_talkers_more)
    }
}

/**
 * 绑定演讲者
 * 支持多个，将它们通过[TextView]展示出来
 */
fun ViewBinding.bindTalkers(
    context: Context,
    itemContainer: ConstraintLayout,
    talkers: List<BaseTalker>,
    ivCovers: Array<ImageView>,
    tvName: TextView,
    tvLabel: TextView
) {
    // Index of the last avatar to show: 3 covers and 5 talkers gives 2, while 3 covers and 2
    // talkers gives 1.
    val ivCoverMaxIndex = ivCovers.lastIndex.coerceAtMost(talkers.lastIndex)
    val isMoreThanCover = ivCovers.size < talkers.size
    ivCovers.forEachIndexed { index, iv ->
        if (index <= ivCoverMaxIndex) {
            val talker = talkers[index]
            iv.setImageUrlOrRes(talker.icon, R.drawable.default_head_icon)
            // 设置点击，但超量时的最后一个不设置
            if (!isMoreThanCover || index < ivCoverMaxIndex) {
                iv.setOnClickListener { openTalkerDetail(talker, it) }
            } else {
                // Not clickable, so a tap on the "more" cover reaches the container's click.
                iv.setOnClickListener(null)
                iv.isClickable = false
            }
        }
        //隐藏多余的
        iv.visibility = if (index <= ivCoverMaxIndex) View.VISIBLE else View.GONE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //6.0以上支持foreground就直接使用
            iv.foreground = if (isMoreThanCover && index == ivCoverMaxIndex)
                AppCompatResources.getDrawable(context, R.drawable.fg_video_talkers_more) else null
        } else {
            // 6.0之前不支持foreground，使用另外的View覆盖在最后一个头像上
            if (index == ivCoverMaxIndex) {//复用更多嘉宾的View
                // Detached first so it can be re-inserted just after this avatar in child order,
                // drawing above it, or so it stays detached when nothing overflows.
                val moreTalkerView = itemContainer.talkerMoreView.apply { removeFromParent() }
                if (isMoreThanCover) {
                    itemContainer.addView(moreTalkerView, itemContainer.indexOfChild(iv) + 1)
                    (moreTalkerView.layoutParams as ConstraintLayout.LayoutParams).apply {
                        // A zero size with all four edges tied to the avatar makes the overlay
                        // match it exactly.
                        width = 0
                        height = 0
                        startToStart = iv.id
                        endToEnd = iv.id
                        topToTop = iv.id
                        bottomToBottom = iv.id
                    }.apply {
                        moreTalkerView.layoutParams = this
                    }
                }
            }
        }
    }
    // 演讲者的名字
    tvName.text = talkers.joinToString("\u3001") { talker -> talker.name.orEmpty() }
    // 调整与最后一个头像的位置
    (tvName.layoutParams as ConstraintLayout.LayoutParams).apply {
        // Keeps the name right after the last shown avatar, so it moves left when fewer talkers
        // are shown.
        startToEnd = ivCovers[ivCoverMaxIndex].id
    }.apply {
        // 应用到视图上
        tvName.layoutParams = this
    }
    // 演讲者数量
    tvLabel.text = context.getString(R.string.videoDetail_talkersCount, talkers.size)
}
