/*
 * Lets the user pick a red envelope for a payment, seeded from what the calling activity put in
 * its intent. onCreate reads the preselected envelope and a usable-envelope result from that
 * intent. onViewCreated wraps the shared redEnvelope field in a RedEnvelopeSelector. Each refresh
 * through A1 loads usable envelopes and binds them to that selector. Before a pick is applied,
 * confirmSelection may ask the user to confirm, and the listener classes turn each dialog outcome
 * into a true or false answer.
 */
package com.torleren.ui.redenvelope

import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.databinding.ObservableField

import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.torleren.bean.redEnvelope.RedEnvelope
import com.torleren.bean.redEnvelope.UsableRedEnvelope
import com.torleren.bean.ticket.Coupon
import com.torleren.component_list.R

import app.common.net.api.AccountManager
import app.common.ktx.fragment.FloatArgument
import app.common.ktx.fragment.IntArgument
import app.common.ktx.fragment.ParcelableArgument
import app.common.ktx.fragment.StringArgument
import app.common.ktx.fragment.coroutines.fragmentScope
import app.common.ktx.fragment.BooleanArgument
import app.common.http.awaitResult
import app.common.pay.redenvelope.RedEnvelopeSelector

import kotlinx.coroutines.launch

class SelectRedEnvelopeFragment : ContentListNewApiFragment() {

    /**
     * Holds the current selection and is shared with mBinding, so both read and write the same
     * value.
     */
    val redEnvelope = ObservableField<RedEnvelope>()

    private val detailId by IntArgument("id")

    private val detailType by StringArgument("redEnvelopeType")

    private val price by FloatArgument("price")

    private val coupon by ParcelableArgument<Coupon>("coupon")

    /**
     * The argument key is chooseDiscountWhileUnSelectOther, not the property name.
     */
    val chooseRedEnvelopeWhileUnSelectOther by BooleanArgument("chooseDiscountWhileUnSelectOther")

    /**
     * Written only in onCreate and after a network fetch in loadUsableRedEnvelope.
     */
    var usableRedEnvelope: UsableRedEnvelope? = null
        private set

    private lateinit var mBinding: RedEnvelopeSelector

    override fun A1(isRefresh: Boolean) {

        // Non-refresh calls do nothing here.
        if (isRefresh) {
            fragmentScope(this).launch {
                // Passes true only while D1().adapter is still null, so the intent-supplied value
                // is used at most until an adapter exists; later refreshes fetch again.
                loadUsableRedEnvelope(D1().adapter == null)?.let {
                    // mBinding is lateinit and set in onViewCreated, so a refresh must not reach
                    // this line before the view exists. A null result skips binding.
                    mBinding.bindUsableRedEnvelope(it)
                }

                // Runs after the load whether or not anything was bound.
                w1()

            }
        }

    }

    override fun o1(config: ContentListNewApiFragment.a): ContentListNewApiFragment.a {
        return config.d(R.layout.assets_list_state_view).b(true).j(5).i(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requireActivity().intent.run {
            // Stored even when the extra is missing, which leaves it null and forces a fetch on
            // the first load.
            usableRedEnvelope = getParcelableExtra("usableRedEnvelope")
            // The selection is set only when the extra exists, so otherwise nothing starts
            // preselected.
            getParcelableExtra<RedEnvelope>("redEnvelope")?.let { redEnvelope.set(it) }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The overridden confirmSelection decides whether a pick goes ahead by calling block with
        // true or false.
        mBinding = object : RedEnvelopeSelector(D1(), redEnvelope) {
            override fun confirmSelection(item: RedEnvelope, block: (Boolean) -> Unit) {
                // When this flag is set, every pick shows the dialog, whatever the item's
                // is_coupon_use value.
                if (chooseRedEnvelopeWhileUnSelectOther) {

                    AlertDialog.Builder(requireContext())
                            .setTitle(android.R.string.dialog_alert_title)
                            .setMessage(getString(R.string.pay_discountAreMaximum, getString(R.string.pay_redEnvelope), getString(R.string.pay_coupon)))
                            .setPositiveButton(getString(R.string.pay_useIt, getString(R.string.pay_redEnvelope)), UsePrimaryClickListener(block))
                            .setNegativeButton(android.R.string.cancel, CancelPrimaryClickListener(block))
                            .setOnCancelListener(CancelPrimaryDialogListener(block))
                            .show()


                } else if (item.is_coupon_use == 0 && coupon != null) {
                    // Reached when the item has is_coupon_use == 0 and a coupon argument was
                    // passed. For example, an item with is_coupon_use 1 and a coupon present skips
                    // this dialog and goes straight to block(true).
                    AlertDialog.Builder(requireContext())
                            .setTitle(android.R.string.dialog_alert_title)
                            .setMessage(R.string.pay_chooseExclusiveRedEnvelope)
                            .setPositiveButton(getString(R.string.pay_useIt, getString(R.string.pay_redEnvelope)), UseExclusiveClickListener(block))
                            .setNegativeButton(android.R.string.cancel, CancelExclusiveClickListener(block))
                            .setOnCancelListener(CancelExclusiveDialogListener(block))
                            .show()
                } else {
                    block(true)
                }
            }
        }
    }

    // On first load the envelope handed over by the caller is reused; otherwise it is fetched and cached.
    suspend fun loadUsableRedEnvelope(firstLoad: Boolean): UsableRedEnvelope? {
        // If firstLoad is true but the intent held no envelope, the call falls through to the
        // fetch. The also step applies only to the fetched result, so reusing the intent value
        // never reassigns the cache.
        return (if (firstLoad) usableRedEnvelope else null)
                ?: awaitResult(AccountManager.instance().getUsableRedEnvelope(detailType, detailId, price))
                        .also {
                            usableRedEnvelope = it
                        }
    }

    /**
     * The Cancel classes report false and the Use classes report true. The negative button and
     * dismissal by back press or an outside tap therefore both decline the pick.
     */
    private class CancelExclusiveDialogListener(private val block: (Boolean) -> Unit) : DialogInterface.OnCancelListener {
        override fun onCancel(dialog: DialogInterface?) {
            block(false)
        }
    }

    private class CancelExclusiveClickListener(private val block: (Boolean) -> Unit) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            block(false)
        }
    }

    private class UseExclusiveClickListener(private val block: (Boolean) -> Unit) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            block(true)
        }
    }

    /**
     * These Primary classes behave the same as the Exclusive ones. They serve the dialog that is
     * shown when chooseRedEnvelopeWhileUnSelectOther is set.
     */
    private class CancelPrimaryDialogListener(private val block: (Boolean) -> Unit) : DialogInterface.OnCancelListener {
        override fun onCancel(dialog: DialogInterface?) {
            block(false)
        }
    }

    private class CancelPrimaryClickListener(private val block: (Boolean) -> Unit) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            block(false)
        }
    }

    private class UsePrimaryClickListener(private val block: (Boolean) -> Unit) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            block(true)
        }
    }
}
