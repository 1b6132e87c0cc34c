/*
 * Shows a user's coupons on three tabs and lets the user redeem a coupon code. onCreate fills a
 * view pager with one CouponListFragment per tab and ties the tab strip to it. The options menu
 * either opens the coupon FAQ screen or opens a code-entry dialog. A non-empty code from that
 * dialog goes to exchangeCoupon, which sends it to the user-record API behind a blocking progress
 * dialog. On success it clears the input and reloads the unused-coupons page.
 */
package com.torleren.ui.liveEvents.coupon

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.torleren.app.ProgressDialog
import com.torleren.base.activity.BaseActivity
import com.torleren.base.app.AppServiceLocator
import com.torleren.binder.ViewPagerTabBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityCouponListBinding
import com.torleren.retrofitUtil.NetResultRxUtil
import com.torleren.retrofitUtil.RxUtil
import com.torleren.ui.liveEvents.CouponFaqActivity
import com.torleren.ui.liveEvents.coupon.CouponConstants.Holder.HOLDER_TAB_EXPIRED
import com.torleren.ui.liveEvents.coupon.CouponConstants.Holder.HOLDER_TAB_UNUSED
import com.torleren.ui.liveEvents.coupon.CouponConstants.Holder.HOLDER_TAB_USED
import com.torleren.util.ToastUtil
import com.torleren.util.kotlin.bindActivityWithBlock
import com.torleren.util.kotlin.findFragment
import com.torleren.view.FragmentInstancePagerAdapter
import app.dialog.InputDialogBuilder
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Registers this screen with ARouter so it can be opened by the /mine/coupon path.
 */
@Route(path = "/mine/coupon", extras = 2)
class CouponListActivity : BaseActivity() {

    /**
     * Set in onCreate before any other member reads it; the menu handlers and the exchange
     * callback use it only after that point.
     */
    private lateinit var viewBinding: ActivityCouponListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = bindActivityWithBlock(R.layout.activity_coupon_list, ActivityCouponListBinding::bind)

        val viewPager = viewBinding.viewPager
        // The order of appendPage calls sets the page indices: 0 is unused, 1 is used and 2 is
        // expired, matching the constant passed to each newInstance. exchangeCoupon relies on the
        // unused page being index 0.
        viewPager.adapter = FragmentInstancePagerAdapter(supportFragmentManager).apply {
            appendPage(CouponListFragment::class.java, getString(R.string.couponTitle_unused)) {
                CouponListFragment.newInstance(HOLDER_TAB_UNUSED)
            }
            appendPage(CouponListFragment::class.java, getString(R.string.couponTitle_used)) {
                CouponListFragment.newInstance(HOLDER_TAB_USED)
            }
            appendPage(CouponListFragment::class.java, getString(R.string.couponTitle_expired)) {
                CouponListFragment.newInstance(HOLDER_TAB_EXPIRED)
            }
        }
        viewBinding.tabLayout.setChildTabViewCreator(ViewPagerTabBinder(viewBinding.viewPager))
        viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager, false)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_coupon_choose, menu)
        return true
    }

    /**
     * Returns true for the two handled items; any other item falls through to the superclass
     * result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_help -> startActivity(Intent(this, CouponFaqActivity::class.java))
            R.id.action_code -> showCouponCodeDialog()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * The Disposable from subscribe is not kept, because the lifecycle binding below ends the
     * stream instead.
     */
    @SuppressLint("CheckResult")
    private fun exchangeCoupon(text: EditText, code: String) {
        // The dialog can't be cancelled by touch or back, so it stays up until the success branch
        // or the error consumer deals with it.
        val dialog = ProgressDialog(this)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()

        AppServiceLocator.userRecordApi.searchCouponByWord(code)
            .compose(NetResultRxUtil.netResultTransformer())
            .compose(AndroidLifecycle.createLifecycleProvider(this).bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Clears the code field in the input dialog so the same code is not left there
                // after a successful redeem.
                text.text = null
                dialog.dismiss()
                ToastUtil.show(this, R.string.coupon_exchangeSuccess)
                // Looks up page 0, the unused tab, which is where a newly redeemed coupon belongs.
                val fragment = viewBinding.viewPager.findFragment(supportFragmentManager, 0)

                // Reload the first tab so the newly exchanged coupon shows up
                (fragment as? CouponListFragment)?.refresh(true)
            }, RxUtil.dialogErrorConsumer(dialog)
            )
    }

    private fun showCouponCodeDialog() {
        val codeEmptyRes = R.string.coupon_codeEmpty
        val builder = InputDialogBuilder(this)
            .setTitle(R.string.coupon_codeCommit)
            .setSingleLine()
            .setHintRes(codeEmptyRes)
        builder.setPositiveButton(android.R.string.ok) { _, _ ->
                val code = builder.editText.text.toString().replace(" ", "")

                // Input made only of spaces ends up empty here and is rejected with the same
                // string that serves as the field's hint.
                if (code.isEmpty()) {
                    ToastUtil.show(builder.context, codeEmptyRes)
                } else {
                    (builder.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                        builder.editText.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS
                    )
                    builder.editText.clearFocus()
                    // The keyboard is hidden and focus cleared before the request, so the progress
                    // dialog is not covered by the soft keyboard.
                    exchangeCoupon(builder.editText, code)
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .setOnShowCallback { dialog ->
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(0xFF622FA4.toInt())
                // Button colours are set in the show callback because the dialog's buttons can
                // only be looked up once it is shown.
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(0xFF999999.toInt())
            }
            .show()
    }

}
