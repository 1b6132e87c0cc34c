/*
 * Wraps SelectRedEnvelopeFragment in a screen where the user picks a red envelope and returns the
 * choice to the caller. createIntent packs the order id, type, price, coupon and current
 * selections as extras. Each change of the fragment's redEnvelope observable sets the result:
 * RESULT_OK with the pick under "detail", or RESULT_CANCELED when cleared, carrying
 * usableRedEnvelope when present. The same change updates the price label. Back press returns
 * RESULT_CANCELED, and the apply button finishes with whatever result was last set.
 */
package com.torleren.ui.redenvelope

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import app.core.util.ext.FloatArgument
import com.torleren.base.activity.BaseFragmentContentActivity
import com.torleren.bean.redEnvelope.RedEnvelope
import com.torleren.bean.redEnvelope.UsableRedEnvelope
import com.torleren.bean.ticket.Coupon
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivitySelectRedEnvelopeBinding
import com.torleren.util.kotlin.setContentBinding

class SelectRedEnvelopeActivity : BaseFragmentContentActivity<SelectRedEnvelopeFragment>() {
    companion object {
        fun createIntent(
            context: Context, id: Int, type: String, price: Float, coupon: Coupon?,
            usableRedEnvelope: UsableRedEnvelope?, redEnvelope: RedEnvelope?, chooseDiscountWhileUnSelectOther: Boolean,
        ) = Intent(context, SelectRedEnvelopeActivity::class.java).apply {
            putExtra("id", id)
            putExtra("redEnvelopeType", type)
            putExtra("price", price)
            putExtra("coupon", coupon)
            putExtra("usableRedEnvelope", usableRedEnvelope)
            putExtra("redEnvelope", redEnvelope)
            putExtra("chooseDiscountWhileUnSelectOther", chooseDiscountWhileUnSelectOther)
        }
    }

    /**
     * Read from the "price" extra; buildPriceText uses it to compute the discount.
     */
    private val originalPrice by FloatArgument("price")

    private lateinit var binding: ActivitySelectRedEnvelopeBinding

    override fun initBinding() {
        // Both onCreate and the selection callback read binding, so it has to be set before either
        // runs.
        binding = setContentBinding(R.layout.activity_select_red_envelope, ActivitySelectRedEnvelopeBinding::bind)
    }

    override fun createFragment(): SelectRedEnvelopeFragment = SelectRedEnvelopeFragment()

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        if (fragment is SelectRedEnvelopeFragment) {
            // Registered as the fragment attaches, so the callback sees every later change of the
            // selection.
            fragment.redEnvelope.addOnPropertyChangedCallback(object: Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    fragment.redEnvelope.get().let {
                        // A null value means the selection was cleared.
                        if (it == null) {
                            val intent = Intent().apply {
                                fragment.usableRedEnvelope?.let {
                                    putExtra("usableRedEnvelope", it)
                                }
                            }
                            setResult(RESULT_CANCELED, intent)
                        } else {
                            val intent = Intent().apply {
                                putExtra("detail", it)
                                fragment.usableRedEnvelope?.let {
                                    putExtra("usableRedEnvelope", it)
                                }
                            }
                            setResult(RESULT_OK, intent)
                            // When this flag is set, picking an envelope closes the screen at once
                            // and skips the price update.
                            if (fragment.chooseRedEnvelopeWhileUnSelectOther) {
                                finish()
                                return
                            }
                        }
                        // This line is also reached when the selection is cleared; buildPriceText
                        // then returns null and the label is emptied.
                        binding.priceText.text = buildPriceText(it)
                    }
                }
            })
        }
    }

    /**
     * Sends back the current usableRedEnvelope with RESULT_CANCELED before the default handling
     * finishes the screen.
     */
    override fun onBackPressed() {
        val intent = Intent().apply {
            getFragment().usableRedEnvelope?.let {
                putExtra("usableRedEnvelope", it)
            }
        }
        setResult(RESULT_CANCELED, intent)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.applyText.setOnClickListener {
            // The result was already set by the selection callback, so applying only closes the
            // screen.
            finish()
        }
    }

    private fun buildPriceText(coupon: RedEnvelope?): CharSequence? {
        // A null envelope or a null off price produces no text.
        val offPrice = coupon?.getRealOffPrice(originalPrice)
        if (offPrice != null) {
            val spannableString = SpannableString(getString(R.string.couponChoose_price, offPrice))
            val spans = arrayOf(
                ForegroundColorSpan(0xFF622FA4.toInt()),
                AbsoluteSizeSpan(18, true),
                StyleSpan(Typeface.BOLD),
            )
            spans.forEach {
                // Styles characters from index 4 up to, but not including, the last one; for a
                // 10-character string, that is indices 4 to 8. The text must be longer than 4
                // characters for this range to be valid.
                spannableString.setSpan(it, 4, spannableString.length - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            return spannableString
        }
        return null
    }
}
