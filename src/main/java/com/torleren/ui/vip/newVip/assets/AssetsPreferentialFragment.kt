/*
 * Shows the coupon part of the assets screen. It has three tabs of coupon lists (unused, used,
 * expired) and an add button that opens a code-entry dialog. BaseAssetsFragment handles the shared
 * tab and pager wiring and calls createPagerAdapter here for the pages. This class also shows two
 * extra views. A confirmed code has its spaces removed and the keyboard is hidden. exchangeCoupon
 * then sends the code to the server behind a blocking progress dialog. On success the input is
 * cleared and the first tab's list reloads.
 */
package com.torleren.ui.vip.newVip.assets

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.PagerAdapter
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.torleren.app.ProgressDialog
import com.torleren.base.app.AppServiceLocator
import com.torleren.component_list.R
import com.torleren.retrofitUtil.NetResultRxUtil
import com.torleren.retrofitUtil.RxUtil
import com.torleren.ui.liveEvents.CouponFaqActivity
import com.torleren.ui.vip.newVip.assets.giveAway.AssetsCouponListFragment
import com.torleren.util.ToastUtil
import com.torleren.util.kotlin.findFragment
import com.torleren.view.FragmentInstancePagerAdapter
import app.dialog.InputDialogBuilder
import io.reactivex.android.schedulers.AndroidSchedulers

class AssetsPreferentialFragment : BaseAssetsFragment() {
    companion object {
        /**
         * The three tab factories differ only in the first argument they pass to
         * AssetsCouponListFragment.newInstance (0, 1 or 2). They hold no state, so the pager
         * adapter can call them whenever it needs a fresh page.
         */
        private object UnusedCouponTabFactory : (() -> AssetsCouponListFragment) {
            override fun invoke(): AssetsCouponListFragment {
                return AssetsCouponListFragment.newInstance(0, 3, "优惠券")
            }
        }

        private object UsedCouponTabFactory : (() -> AssetsCouponListFragment) {
            override fun invoke(): AssetsCouponListFragment {
                return AssetsCouponListFragment.newInstance(1, 3, "优惠券")
            }
        }

        private object ExpiredCouponTabFactory : (() -> AssetsCouponListFragment) {
            override fun invoke(): AssetsCouponListFragment {
                return AssetsCouponListFragment.newInstance(2, 3, "优惠券")
            }
        }

        /**
         * Positive-button handler of the exchange dialog. It keeps the builder so it can read the
         * EditText's text at click time rather than when the dialog is built, and it passes the
         * cleaned code back to the fragment.
         */
        private class CouponCodeConfirmListener(
            private val builder: InputDialogBuilder,
            private val codeEmptyRes: Int,
            private val fragment: AssetsPreferentialFragment
        ) : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                // Only ordinary spaces are removed, so " AB 12 " becomes "AB12" while tabs and
                // other whitespace stay; a field holding only spaces counts as empty.
                val couponCode = builder.editText.text.toString().replace(" ", "")
                // An empty code never reaches the network; the user gets the same string resource
                // that the dialog shows as its hint.
                if (couponCode.isEmpty()) {
                    ToastUtil.showToast(builder.context, codeEmptyRes)
                } else {
                    // 调用exchangeCoupon之前先隐藏软键盘
                    val imm =
                        builder.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(builder.editText.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                    builder.editText.clearFocus()
                    fragment.exchangeCoupon(builder.editText, couponCode)
                }
            }
        }

        /**
         * Runs as the dialog's on-show callback, when the buttons exist; a button that getButton
         * does not return is left unchanged.
         */
        private object AlertDialogButtonColorizer : (AlertDialog) -> Unit {
            override fun invoke(dialog: AlertDialog) {
                colorizeButtons(dialog)
            }

            private fun colorizeButtons(dialog: AlertDialog) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(0xff622fa4.toInt())
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(0xff999999.toInt())
            }
        }
    }

    /**
     * The order of appendPage fixes the tab positions: 0 unused, 1 used, 2 expired.
     * BaseAssetsFragment uses these positions as tab ids, and exchangeCoupon refreshes position 0.
     */
    override fun createPagerAdapter(): PagerAdapter {
        return FragmentInstancePagerAdapter(childFragmentManager).apply {
            appendPage(
                AssetsCouponListFragment::class.java,
                getString(R.string.couponTitle_unused),
                UnusedCouponTabFactory
            )
            appendPage(AssetsCouponListFragment::class.java, getString(R.string.couponTitle_used), UsedCouponTabFactory)
            appendPage(
                AssetsCouponListFragment::class.java,
                getString(R.string.couponTitle_expired),
                ExpiredCouponTabFactory
            )
        }
    }

    /**
     * The returned Disposable is not kept; the lifecycle binding below ties the request to this
     * fragment's lifecycle instead.
     */
    @SuppressLint("CheckResult")
    private fun exchangeCoupon(editText: EditText, couponCode: String) {
        // The progress dialog cannot be dismissed by touching outside it or by back, so the user
        // waits for the request. doFinally dismisses it after success, error or disposal.
        ProgressDialog(requireContext()).apply { setCanceledOnTouchOutside(false);setCancelable(false);show() }.also { progressDialog ->
            AppServiceLocator.userRecordApi.searchCouponByWord(couponCode).compose(NetResultRxUtil.netResultTransformer())
                .compose(AndroidLifecycle.createLifecycleProvider(this).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { progressDialog.dismiss() }
                .subscribe({
                    // Clears the dialog's input so the exchanged code is not left in the field.
                    editText.setText(null)
                    progressDialog.dismiss()
                    // After the toast, the fragment at pager position 0, the unused-coupon list,
                    // is looked up and refreshed so the new coupon shows there.
                    ToastUtil.showFragmentToast(this, R.string.coupon_exchangeSuccess)
                    (viewBinding.contentPager.findFragment(getSupportFragmentManager(), 0) as AssetsCouponListFragment).refresh(true)
                }, RxUtil.dialogErrorConsumer(progressDialog))

        }
    }

    /**
     * Builds a single-line input dialog whose hint and empty-code message share the
     * coupon_codeEmpty resource.
     */
    private fun showExchangeDialog() {
        val builder = InputDialogBuilder(requireContext()).setTitle(R.string.coupon_codeCommit).setSingleLine()
            .setHintRes(R.string.coupon_codeEmpty)
        val codeEmptyRes = R.string.coupon_codeEmpty
        builder.setPositiveButton(android.R.string.ok, CouponCodeConfirmListener(builder, codeEmptyRes, this))
            .setNegativeButton(android.R.string.cancel, null).setOnShowCallback(AlertDialogButtonColorizer).show()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after super, whose pager setup does not touch these two views. The add button opens
        // the exchange dialog and the notice text opens CouponFaqActivity.
        viewBinding.addImage.visibility = View.VISIBLE
        viewBinding.addImage.setOnClickListener {
            showExchangeDialog()
        }
        viewBinding.useNoticeText.visibility = View.VISIBLE
        viewBinding.useNoticeText.setOnClickListener {
            startActivity(Intent(requireContext(), CouponFaqActivity::class.java))
        }
    }
}
