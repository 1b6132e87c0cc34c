/*
 * Adds a ticket-exchange selection mode to the inherited ticket asset list. A toggle passed to
 * bindExchangeToggle sets deleteMode, which is returned as loadingState. Every loaded section's
 * delete flag is observed, so the exchange button shows a pluralised count of selected sections.
 * Clicking the button sends the selected ids in one call behind a non-cancelable dialog; on
 * success the toggle is unchecked and z1(true) is called. bindExchangeToggle must run before
 * content loads, since updateTicketCount reads the lateinit toggle.
 */
package com.torleren.ui.vip.newVip.assets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import app.shared.data.account.AccountManager
import app.shared.net.CallAwait
import app.shared.ui.view.PaddingUtils
import app.shared.util.ToastUtils
import app.shared.util.fragment.coroutine.FragmentScope
import app.shared.widget.ExchangeToggleBinder
import com.torleren.bean.vip.newVip.assets.AssetsPreferentialSection
import com.torleren.component_list.R
import com.torleren.component_list.databinding.FragmentItemsAssetsPreferentialBinding
import com.torleren.widget.ToggleButton
import kotlinx.coroutines.launch
import t.d.a.h0

/**
 * 单项资产礼遇 - 兑换券兑换fragment.
 */
class ItemTicketPreferentialExchangeFragment : ItemsAssetsPreferentialTicketFragment(), ExchangeToggleBinder {

    private val deleteMode: ObservableBoolean = ObservableBoolean(false)
    private lateinit var tvLiveExchange: ToggleButton

    private lateinit var viewBinding: FragmentItemsAssetsPreferentialBinding

    override val loadingState: ObservableBoolean
        get() = deleteMode

    //<editor-fold desc="可供使用">

    override fun onContentLoaded(isRefresh: Boolean, content: List<AssetsPreferentialSection>) {
        // Observers are attached before the super call, so any later change to a section's
        // selection flag recounts the button.
        for (it in content) {
            it.delete.addOnPropertyChangedCallback(ticketCountCallback)
        }
        super.onContentLoaded(isRefresh, content)
        updateTicketCount()
    }

    override fun bindExchangeToggle(tvChange: ToggleButton) {
        tvLiveExchange = tvChange
        // Entering or leaving selection mode clears every flag; each flag that was true notifies
        // ticketCountCallback, since ObservableBoolean only notifies on an actual change.
        tvLiveExchange.setOnCheckedChangeListener { _, b ->
            loadingState.set(b)
            for (it in sections) {
                it.delete.set(false)
            }
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = FragmentItemsAssetsPreferentialBinding.inflate(inflater, container, false)
        this.viewBinding = viewBinding
        return viewBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PaddingUtils.setPadding(D1(), 0, h0.h(requireActivity(), 49))
        val viewBinding = viewBinding
        viewBinding.tvExchange.setOnClickListener {
            // Only selected sections with a non-null, non-blank id are sent; for ids a and b the
            // string is "a,b".
            val collection = sections.filter { it.delete.get() && it.id?.isNotBlank() ?: false }
            val ticketIds = collection.joinToString(",") { it.id.toString() }
            // Nothing selected, or no usable id, means no request.
            if (ticketIds.isEmpty()) {
                return@setOnClickListener
            }
            exchangeTickets(ticketIds)
        }
    }

    //</editor-fold desc="可供使用">

    //<editor-fold desc="内部使用">

    private val ticketCountCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(observable: Observable, i: Int) {
            updateTicketCount()
        }
    }

    private fun updateTicketCount() {
        var count = 0
        // With the toggle off the count stays 0, so the button is hidden even if some flags are
        // still set.
        if (tvLiveExchange.isChecked) {
            for (section in sections) {
                if (section.delete.get()) {
                    count++
                }
            }
        }
        // For example, 3 selected picks the plural form for 3 and fills in 3.
        viewBinding.tvExchange.text = resources.getQuantityString(R.plurals.vip_assets_ticketExchange, count, count)
        viewBinding.tvExchange.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    private fun exchangeTickets(ticketIds: String) {
        val dialog = AppCompatDialog(requireContext()).run {
            setContentView(R.layout.dialog_assets_exchange)
            setCancelable(false)
            show()
            this
        }
        FragmentScope.of(this).launch {
            val call = AccountManager.vipApi().exchangeTickets(ticketIds)
            // Only an explicit true counts as success; null or false leaves the toggle and list as
            // they are.
            if (CallAwait.await(call) as Boolean? == true) {
                ToastUtils.show(requireContext(), R.string.vip_assets_ticketExchange_finish)
                tvLiveExchange.isChecked = false
                z1(true)
            }
            // Dismissed after the call returns, whether or not it reported success.
            dialog.dismiss()
        }
    }

    //</editor-fold desc="内部使用">

    companion object {
        @JvmStatic
        fun newInstance(status: Int, block: Int, title: String): ItemTicketPreferentialExchangeFragment {
            // Writes the same argument keys the base list reads for status, block and title.
            return ItemTicketPreferentialExchangeFragment().apply {
                val nonNullArguments = arguments ?: Bundle()
                nonNullArguments.putInt(KEY_STATUS, status)
                nonNullArguments.putInt(KEY_BLOCK, block)
                nonNullArguments.putString(ARG_TITLE, title)
                arguments = nonNullArguments
            }
        }
    }
}
