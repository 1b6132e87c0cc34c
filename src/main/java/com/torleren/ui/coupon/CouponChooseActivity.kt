/*
 * Lets the user pick a coupon for a price and reports the choice back to the caller through the
 * activity result. It hosts CouponChooseFragment and watches its selectedCoupon field: each change
 * rewrites the pending result and the styled price text, so whichever result was set last is
 * returned when the screen finishes. The options menu opens a FAQ screen or a code dialog, and a
 * redeemed code feeds new chosen ids back into the fragment and refreshes it. binding is assigned
 * in initLayout and must exist before onCreate touches it.
 */
package com.torleren.ui.coupon

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.torleren.app.ProgressDialog
import com.torleren.base.app.AppServiceLocator
import com.torleren.base.activity.BaseFragmentContentActivity
import com.torleren.bean.ticket.Coupon
import com.torleren.bean.ticket.UsableCoupon
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityCouponChooseBinding
import com.torleren.retrofitUtil.NetResultRxUtil
import com.torleren.retrofitUtil.RxUtil
import com.torleren.ui.liveEvents.CouponFaqActivity
import com.torleren.util.ToastUtil
import com.torleren.util.kotlin.FloatIntentExtra
import com.torleren.util.kotlin.bindActivityWithBlock
import app.dialog.InputDialogBuilder
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 优惠券选择器
 * 当返回时，票务页面是选中优惠券，或者不选中优惠券，只要有responseUsable的记录均返回
 */
class CouponChooseActivity : BaseFragmentContentActivity<CouponChooseFragment>() {

    /**
     * Read lazily from the "price" intent extra, so it is only valid once the intent is set; it is
     * the base that coupons discount in buildPriceText.
     */
    private val originalPrice: Float by FloatIntentExtra("price")

    @SuppressLint("CheckResult")
    private fun exchangeCoupon(
        codeInputEdit: EditText,
        code: String
    ) {
        // The dialog cannot be dismissed by touch or back, which keeps the user from starting a
        // second exchange while the request is running.
        val progressDialog = ProgressDialog(this)
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.setCancelable(false)
        progressDialog.show()

        // bindToLifecycle ties the subscription to this activity's lifecycle, so a reply after the
        // screen is gone does not touch its views.
        AppServiceLocator.userRecordApi.searchCouponByWord(code).compose(NetResultRxUtil.netResultTransformer())
            .compose(AndroidLifecycle.createLifecycleProvider(this).bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                codeInputEdit.setText(null)
                progressDialog.dismiss()
                ToastUtil.show(this, R.string.coupon_exchangeSuccess)
                // A null content becomes an empty array, so the fragment never gets a null id
                // list; refresh(true) then reloads with these ids.
                mFragment.chosenIds = it.content ?: intArrayOf()
                mFragment.refresh(true)
            }, RxUtil.dialogErrorConsumer(progressDialog))
    }


    override fun createFragment(): CouponChooseFragment = CouponChooseFragment()

    /**
     * Lateinit, so reading it before initLayout has run throws.
     */
    private lateinit var binding: ActivityCouponChooseBinding

    /**
     * @param coupon 非null时按其优惠策略计算价格文本，为null时返回null
     */
    fun buildPriceText(
        coupon: Coupon?
    ): CharSequence? {
        // A null coupon returns null at once, which clears the price text when the selection is
        // removed.
        val real = (coupon?.getRealOffPrice(originalPrice) ?: return null)
        val text = getString(R.string.couponChoose_price, real)
        val spannableString = SpannableString(text)
        arrayOf<Any>(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.payPrice_price)),
            AbsoluteSizeSpan(18, true),
            StyleSpan(Typeface.BOLD)
        ).forEach {
            // Each span covers index 4 up to but not including the last character. For a
            // 12-character text that is indices 4 to 10, so the first four characters and the
            // final one keep the default style.
            spannableString.setSpan(
                it,
                4,
                spannableString.length - 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }

    override fun onBackPressed() {
        val result = Intent()
        mFragment.usableCoupon?.also { result.putExtra("usableCoupon", it) }
        // Back always reports RESULT_CANCELED, even if a coupon is selected, but it still passes
        // back usableCoupon when the fragment has one.
        setResult(RESULT_CANCELED, result)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The price text starts empty until the first selection change fills it.
        binding.apply {
            couponPriceText.text = null
            // finish() returns whatever result the selection callback last set.
            applyText.setOnClickListener {
                finish()
            }
        }
        supportFragmentManager.apply {
            // The callback is registered only when a CouponChooseFragment attaches, so selection
            // tracking starts with that fragment.
            addFragmentOnAttachListener { _, fragment ->
                if (fragment is CouponChooseFragment) {
                    val selectedCoupon = fragment.selectedCoupon
                    selectedCoupon.addOnPropertyChangedCallback(object :
                        Observable.OnPropertyChangedCallback() {
                        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                            val coupon = selectedCoupon.get()//最终变化的coupon
                            // Clearing the selection reports RESULT_CANCELED, yet still carries
                            // usableCoupon.
                            if (coupon == null) {
                                val result = Intent()
                                fragment.usableCoupon?.also { result.putExtra("usableCoupon", it) }
                                setResult(RESULT_CANCELED, result)
                            } else {
                                // A selected coupon goes back as "detail" with RESULT_OK, along
                                // with usableCoupon when present.
                                val result = Intent()
                                result.putExtra("detail", coupon)
                                fragment.usableCoupon?.also { result.putExtra("usableCoupon", it) }
                                setResult(RESULT_OK, result)
                            }
                            binding.apply {
                                // A null coupon makes buildPriceText return null, which clears the
                                // text.
                                couponPriceText.text = buildPriceText(coupon)
                            }
                        }
                    })
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_coupon_choose, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_help) {
            startActivity(Intent(this, CouponFaqActivity::class.java))
            return true
        }
        if (item.itemId == R.id.action_code) {
            showCodeInputDialog()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showCodeInputDialog() {
        //显示兑换码输入对话框
        val codeInputDialog =
            InputDialogBuilder(this).setTitle(R.string.coupon_codeCommit).setSingleLine()
                .setHintRes(R.string.coupon_codeEmpty)
        codeInputDialog.setPositiveButton(android.R.string.ok) { _, _ ->
            val code: String = codeInputDialog.editText.text.toString().replace(" ", "")
            if (code.isEmpty()) {
                ToastUtil.show(codeInputDialog.context, R.string.coupon_codeEmpty)
            } else {
                (codeInputDialog.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                    codeInputDialog.editText.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
                // The keyboard is hidden and focus dropped before the request; the edit text is
                // passed along so a successful exchange can clear it.
                codeInputDialog.editText.clearFocus()
                exchangeCoupon(codeInputDialog.editText, code)
            }
        }.setNegativeButton(android.R.string.cancel, null)
            .setOnShowCallback {
                // getButton may return null, hence the safe calls when recoloring the buttons.
                it.getButton(AlertDialog.BUTTON_POSITIVE)
                    ?.setTextColor(ContextCompat.getColor(this, R.color.buttonOkBg))
                it.getButton(AlertDialog.BUTTON_NEGATIVE)
                    ?.setTextColor(0xFF999999.toInt())
            }.show()
    }

    /**
     * The layout is bound here and the result stored in binding, which onCreate depends on.
     */
    override fun initLayout() {
        binding = bindActivityWithBlock(
            R.layout.activity_coupon_choose,
            ActivityCouponChooseBinding::bind
        )
    }

    /**
     * createIntent fills five extras, but this class only reads "price"; the keys must match what
     * the readers expect.
     */
    companion object Launcher {
        fun createIntent(
            context: Context,
            id: Int,
            type: String,
            price: Float,
            usableCoupon: UsableCoupon?,
            coupon: Coupon?
        ): Intent = Intent(context, CouponChooseActivity::class.java)
            .putExtra("id", id)
            .putExtra("couponType", type)
            .putExtra("price", price)
            .putExtra("usableCoupon", usableCoupon)
            .putExtra("coupon", coupon)

    }

}
