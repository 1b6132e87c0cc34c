/*
 * Drives a course detail screen's header and pay bar from one Course. The constructor wires the
 * click handlers and runs an initial header and pay-bar bind. bindCourse then fills the prices,
 * the VIP price text, the info line and the buy-or-comment switch, and re-runs both binds at the
 * end. Because course is a var, an owner can assign a new Course and call bindCourse to refresh
 * every view. Buying goes through onBuyClick to login or one of two dialogs, and a successful
 * comment submission calls buyAction. Favorite, share-icon and commentsText clicks go to listeners
 * the owner supplies.
 */
package com.torleren.ui.course

import com.alibaba.android.arouter.launcher.ARouter
import io.reactivex.android.schedulers.AndroidSchedulers
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.fragment.app.FragmentActivity
import analytics.Analytics
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.course.Course
import com.torleren.component_course.R
import com.torleren.component_course.databinding.IncludeCourseDetailHeaderBinding
import com.torleren.component_course.databinding.IncludeCoursePayBinding
import com.torleren.retrofitUtil.NetResultRxUtil
import com.torleren.ui.course.buy.BuyCourseDialogFragment
import com.torleren.ui.course.buy.BuyCourseVipHintDialogFragment
import com.torleren.ui.videoPlayer.chatRoom.CommentSender
import com.torleren.viewModel.buildPriceText
import com.torleren.viewModel.setDrawableTintCompat
import com.torleren.viewModel.setStrikeThrough
import com.torleren.widget.CheckableImageButton
import com.torleren.viewModel.appendWithSpans
import kotlin.text.indexOf
import kotlin.text.substring

/**
 * Every bind and click reads course at that moment, so a newly assigned Course takes effect on the
 * next bindCourse or click without rebuilding the controller.
 */
class CourseDetailController(val activity: FragmentActivity, val payBinding: IncludeCoursePayBinding, val headerBinding: IncludeCourseDetailHeaderBinding, var course: Course) {

    // 评论提交成功后调用
    var buyAction: () -> Unit = NoOpAction
    /**
     * This is the same view that bindHeader writes from course.isFavorite, so every bind
     * overwrites whatever the user or isLiked set.
     */
    val likeButton: CheckableImageButton = headerBinding.likeButton

    /**
     * There is no backing field: the value lives only in the button's checked state, and setting
     * it does not change course.is_favorite.
     */
    var isLiked: Boolean
        get() = likeButton.isChecked
        set(value) {
            likeButton.isChecked = value
        }

    /**
     * Listeners are attached before the first bind. bindCourse is not called here, so the price
     * text, VIP price, info line and buy/comment visibility keep their layout values until the
     * owner calls it.
     */
    init {
        setStrikeThrough(payBinding.oldPriceText, true)
        payBinding.buyButton.setOnClickListener(::onPayClick)
        payBinding.addComment.root.background = null
        payBinding.addComment.root.setOnClickListener(::onCommentClick)
        payBinding.addComment.addCommentText.setText(R.string.course_addComment)
        headerBinding.vipHint.setOnClickListener(::onVipCenterClick)
        // The tint passed is commentsText's own default text color.
        setDrawableTintCompat(headerBinding.commentsText, headerBinding.commentsText.textColors.defaultColor)
        bindHeader()
        bindPayBar()
    }

    /**
     * This is the default for buyAction, so a successful comment before the owner assigns an
     * action calls this empty body.
     */
    private object NoOpAction : () -> Unit {
        override fun invoke() {

        }
    }

    /**
     * The clicked view is ignored, so this follows the same path as a direct call to onBuyClick.
     */
    private fun onPayClick(v: View) {
        onBuyClick()
    }

    private fun onCommentClick(v: View) {
        // The comment is submitted for course.id, with a null comment sent as an empty string.
        // Results are moved to the main thread, and buyAction runs only on success.
        CommentSender.sendComment(activity) { comment ->
            AppServiceLocator.courseApi.submitComment(course.id, comment.orEmpty())
                    .compose(NetResultRxUtil.netResultTransformer())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess { buyAction() }
        }
    }

    private fun onVipCenterClick(v: View) {
        // The analytics event is recorded before routing, so it is logged even if navigation does
        // nothing.
        Analytics.trackEvent("member_class_join")
        ARouter.getInstance().build("/vip/vipCenter").navigation()
    }

    private fun bindHeader() {
        // The VIP hint and the divider both follow showVipDiscountHint, so they are always shown
        // or hidden together.
        headerBinding.vipHint.visibility = if (course.showVipDiscountHint()) View.VISIBLE else View.GONE
        headerBinding.divider.visibility = if (!course.showVipDiscountHint()) View.GONE else View.VISIBLE
        //bind
        headerBinding.titleText.text = course.title
        headerBinding.talkerNameText.text = course.talkerName
        headerBinding.likeButton.isChecked = course.isFavorite
    }

    private fun bindPayBar() {
        // 原价，未优惠不显示
        payBinding.oldPriceText.run {
            text = context.getString(R.string.mainMain_course_price, course.price)
            // The struck-through original price shows only while isDiscounting is true.
            visibility = if (course.isDiscounting) View.VISIBLE else View.GONE
        }

        // VIP优惠价[免费]
        payBinding.vipPriceText.visibility = if (course.isVipDiscount || course.isVipFree) View.VISIBLE else View.GONE

        // 购买按钮
        payBinding.buyButton.run {
            // Once the course is bought, the button is disabled and relabelled, so onPayClick
            // cannot fire from it.
            isEnabled = !course.isBought
            text = if (course.isBought) context.getString(R.string.course_bought) else context.getString(R.string.course_buy)
        }
    }

    /**
     * 点击“购买课程”
     */
    fun onBuyClick() {
        // With no logged-in user, only the login gateway opens, and no purchase dialog is queued
        // for after login.
        if (AppServiceLocator.userHolder.getCurrentUser() == null) {
            ARouter.getInstance().build("/user/loginGateway").navigation()
        } else {
            // The VIP hint dialog takes precedence whenever showVipDiscountHint is true. Otherwise
            // the plain buy dialog is shown.
            if (course.showVipDiscountHint()) {
                BuyCourseVipHintDialogFragment.newInstance(course)
                        .show(activity.supportFragmentManager, "BuyCourseVipHintDialogFragment")
            } else {
                BuyCourseDialogFragment.showBuyDialog(activity, activity.supportFragmentManager, course)
            }
        }
    }

    /**
     * Content is set first. bindHeader and bindPayBar run last, so the visibilities they set win
     * over anything earlier in this method.
     */
    fun bindCourse() {
        //价格
        payBinding.priceText.text = buildPriceText(course.total_amount ?: "0")
        // VIP价格
        payBinding.vipPriceText.text = when {
            // isVipFree is checked before isVipDiscount, so a course flagged both shows only the
            // free text.
            course.isVipFree -> {
                SpannableStringBuilder().apply {
                    append("VIP: ")
                    append(activity.getString(R.string.mainMain_course_free))
                }
            }
            course.isVipDiscount -> {
                SpannableStringBuilder().apply {
                    append("VIP: ")
                    appendWithSpans(this, "", RelativeSizeSpan(1.0909091f), StyleSpan(Typeface.BOLD))
                    val priceStr = course.mprice
                    // mprice is split at its first dot. For example, "19.90" gives "19" bold and
                    // enlarged, followed by ".90" bold at normal size. "20", which has no dot, is
                    // entirely bold and enlarged.
                    val indexOfDot = priceStr.indexOf('.')
                    if (indexOfDot < 0) {
                        appendWithSpans(this, priceStr, RelativeSizeSpan(1.9090909f), StyleSpan(Typeface.BOLD))
                    } else {
                        appendWithSpans(this, priceStr.substring(0, indexOfDot), StyleSpan(Typeface.BOLD), RelativeSizeSpan(1.9090909f))
                        appendWithSpans(this, priceStr.substring(indexOfDot), StyleSpan(Typeface.BOLD))
                    }
                }
            }
            else -> null
        }
        //加入会员价
        course.mhint?.also {
            // A null mhint leaves whatever hint text the view already had.
            headerBinding.vipHintText.text = it
        }
        //显示“购买”还是“添加评论”
        val buyLayout = payBinding.buyLayout
        val addComment = payBinding.addComment.root
        // A bought course swaps the buy layout for the add-comment entry.
        if (course.isBought) {
            buyLayout.visibility = View.GONE
            addComment.visibility = View.VISIBLE
        } else {
            buyLayout.visibility = View.VISIBLE
            addComment.visibility = View.GONE
        }
        //售出、课数、类型
        val courseTypeString: String = when (course.mediaType) {
            "audio" -> {
                activity.getString(R.string.course_typeAudio)
            }
            "video" -> {
                activity.getString(R.string.course_typeVideo)
            }
            else -> {
                ""
            }
        }
        // A mediaType other than "audio" or "video" passes an empty type string into the info
        // line.
        headerBinding.infoText.text = activity.getString(R.string.course_info, courseTypeString, course.totalCourse, course.buycounter)
        bindHeader()
        bindPayBar()
    }

    /**
     * The listener goes on commentsText, and passing null clears it.
     */
    fun setOnCoverClickListener(listener: View.OnClickListener?) {
        headerBinding.commentsText.setOnClickListener(listener)
    }

    fun setOnFavoriteClickListener(listener: View.OnClickListener?) {
        headerBinding.likeButton.setOnClickListener(listener)
    }

    fun setOnDetailClickListener(listener: View.OnClickListener?) {
        headerBinding.shareIcon.setOnClickListener(listener)
    }
}
