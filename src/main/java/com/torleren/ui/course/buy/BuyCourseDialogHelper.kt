/*
 * Keeps course purchase data that outlives the dialog view, and forwards calls to a
 * BuyCourseDialogDelegate while one is attached. attachDialog builds the delegate from a view
 * binding and seeds it with the selected usable coupon and the wallet; passing null detaches it.
 * Getters prefer the delegate's values and fall back to the helper's fields. Calls that need the
 * delegate return null or false, or do nothing, while none is attached.
 */
package com.torleren.ui.course.buy

import androidx.activity.result.ActivityResultCaller
import com.torleren.bean.course.Course
import com.torleren.bean.course.PretreatmentCourse
import com.torleren.bean.ticket.Coupon
import com.torleren.bean.ticket.UsableCoupon
import com.torleren.bean.userLive.UserWallet
import com.torleren.component_course.databinding.DialogBuyCourseBinding

/**
 * 课程购买相关数据管理者
 */
class BuyCourseDialogHelper(
    /**
     *课程数据
     */
    val course: Course,
    /**
     *预结算数据
     */
    val pretreatmentCourse: PretreatmentCourse,
    /**
     * 可用的优惠券数据
     */
    var usableCoupon: UsableCoupon?
) {

    /**
     * Held here so that a delegate attached later still receives the wallet.
     */
    var userWallet: UserWallet? = null

    private var dialog: BuyCourseDialogDelegate? = null

    fun refreshDialog() = dialog?.updateView()

    fun getCoupon(): Coupon? {
        return dialog?.coupon
    }

    fun getPayType(): String? {
        return dialog?.payTypeGroup?.selectPayType
    }

    /**
     * The delegate's value wins; the constructor or field value is used when there is no delegate
     * or it holds null.
     */
    fun getSelectedCoupon(): UsableCoupon? {
        return dialog?.usableCoupon
            ?: usableCoupon
    }

    fun getDialogViewBinding(): DialogBuyCourseBinding? {
        return dialog?.viewBinding
    }

    fun getWallet(): UserWallet? {
        return dialog?.userWallet
            ?: userWallet
    }

    /**
     * Returns false with no dialog attached as well as when the wallet is not enough.
     */
    fun canPay(): Boolean {
        return dialog?.isWalletEnough == true
    }

    /**
     * Returns null without a dialog or a launcher; otherwise returns a closure that launches with
     * the course id and the "course" type string.
     */
    fun createLaunchAction(caller: ActivityResultCaller): (() -> Unit)? {
        return dialog?.registerLauncher(caller)?.let { launcher ->
            {
                launcher.launch(Pair(course.id, "course"))
            }
        }
    }

    fun setCoupon(value: Coupon?) {
        dialog?.setCoupon(value)
    }

    @JvmName("selectUsableCoupon")
    fun setUsableCoupon(value: UsableCoupon) {
        // The field takes the current selection before the delegate gets the new value, so it
        // keeps the previous coupon, not value; with no dialog attached, value is dropped.
        usableCoupon = getSelectedCoupon()
        dialog?.setUsableCouponOnly(value)
    }

    fun attachDialog(value: DialogBuyCourseBinding?) {
        dialog = value?.let {
            // getSelectedCoupon and getWallet still read the old delegate here, because dialog is
            // reassigned only after this block, so its state carries into the new one.
            BuyCourseDialogDelegate(value, course, pretreatmentCourse).also { dialog ->
                dialog.setUsableCoupon(getSelectedCoupon())
                dialog.setUserWallet(getWallet())
            }
        }
    }

    fun setWallet(value: UserWallet?) {
        userWallet = value
        dialog?.setUserWallet(value)
    }
}
