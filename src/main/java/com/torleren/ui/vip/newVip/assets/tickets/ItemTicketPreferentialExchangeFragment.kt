/*
 * Lists the user's benefit-package coupons that can be given away, and lets them pick several and
 * convert them in one request. A host toggle button switches editMode, which is passed to every
 * item binder. Each loaded section's delete flag triggers a recount that sets the bottom button's
 * text and visibility. Tapping that button sends the chosen ids, joined by commas, while a
 * blocking dialog is shown. On success it leaves edit mode and reloads from the first page.
 * updateCountText reads the lateinit tvLiveExchange, so bindToggleButton must be called before the
 * first load.
 */
package com.torleren.ui.vip.newVip.assets.tickets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.vip.newVip.assets.AssetsPreferentialSection
import com.torleren.component_list.R
import com.torleren.component_list.databinding.FragmentItemsAssetsPreferentialBinding
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.ui.main.ListOffsetUtil
import com.torleren.util.ToastUtil
import com.torleren.util.WebSettingUtil
import com.torleren.util.kotlin.coroutines.lifecycleScope
import com.torleren.view.ToggleButtonHost
import com.torleren.widget.ToggleButton
import density.DensityUtils
import kotlinx.coroutines.launch

/**
 * 权益包优惠券可转赠列表页面。
 */
class ItemTicketPreferentialExchangeFragment : ItemsAssetsPreferentialTicketFragment(),
    ToggleButtonHost {

    /**
     * Edit-mode state shared with ItemPreferentialTicketBinder; only the toggle listener changes
     * it.
     */
    private val editMode: ObservableBoolean = ObservableBoolean(false)

    private lateinit var tvLiveExchange: ToggleButton

    /**
     * One callback instance is added to every section's delete flag, so checking or unchecking any
     * row recounts the selection.
     */
    private val countTicketChooseCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            updateCountText()
        }
    }

    override fun bindToggleButton(toggleButton: ToggleButton) {
        tvLiveExchange = toggleButton
        // Switching mode in either direction resets every delete flag, so a selection never
        // carries over; each flag that was set fires the count callback.
        toggleButton.setOnCheckedChangeListener { _, isChecked ->
            editMode.set(isChecked)
            for (section in sections) {
                section.delete.set(false)
            }
        }
    }

    override fun createAdapter(contentList: List<Any>): RecyclerView.Adapter<*> {
        val typeAdapter = MultiTypeAdapter(contentList)
        typeAdapter.register(
            AssetsPreferentialSection::class.java,
            object : ItemPreferentialTicketBinder(status, editMode) {
                override fun bindSection(section: AssetsPreferentialSection) {
                    WebSettingUtil.openWebPage(requireContext(), section.title, "", section.page)
                }
            }
        )
        return typeAdapter
    }

    override fun onContentLoaded(isRefresh: Boolean, list: List<AssetsPreferentialSection>) {
        // Listeners are attached before super copies the list into sections; the recount runs
        // afterwards, so the button matches the new contents, including after a refresh.
        list.forEach {
            it.delete.addOnPropertyChangedCallback(countTicketChooseCallback)
        }
        super.onContentLoaded(isRefresh, list)
        updateCountText()
    }

    private lateinit var viewBinding: FragmentItemsAssetsPreferentialBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentItemsAssetsPreferentialBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 底部换票按钮需要占位。
        ListOffsetUtil.setPaddingOffsets(
            getRecyclerView(),
            0,
            DensityUtils.dip2px(requireActivity(), 49f)
        )

        viewBinding.changeText.setOnClickListener {

            //  转赠
            val ticketIds = sections.filter {
                it.delete.get() && it.id.isNullOrBlank().not()
            }.joinToString(",", transform = { it.id.toString() })
            // With nothing valid chosen, no dialog is shown and no request is made.
            if (ticketIds.isEmpty()) {
                return@setOnClickListener
            } else {
                exchangeTickets(ticketIds)
            }
        }
    }

    private fun updateCountText() {
        // Outside edit mode the count is forced to 0, which hides the button even if some flags
        // are still set.
        val count = if (tvLiveExchange.isChecked) {
            sections.count {
                it.delete.get()
            }
        } else {
            0
        }
        viewBinding.changeText.apply {
            // count is both the plural selector and the format argument; the button is shown only
            // for one or more.
            text = resources.getQuantityString(R.plurals.vip_assets_ticketExchange, count, count)
            visibility = if (count <= 0) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

    }

    private fun exchangeTickets(ticketIds: String) {
        // setCancelable(false) keeps back presses and outside touches from closing the dialog; the
        // finally block closes it on success, failure or cancellation.
        val progress = AppCompatDialog(requireContext())
        progress.setContentView(R.layout.dialog_assets_exchange)
        progress.setCancelable(false)
        progress.show()

        lifecycleScope.launch {
            try {
                val value = AppServiceLocator.vipApi.convertTicket(
                    ticketIds
                ).awaitLocalContent()
                // The result is a nullable Boolean; false or null keeps the selection and edit
                // mode as they are.
                if (value == true) {
                    ToastUtil.show(requireContext(), R.string.vip_assets_ticketExchange_finish)
                    // Unchecking fires the toggle listener, which leaves edit mode and clears all
                    // flags before refresh(true) reloads.
                    tvLiveExchange.isChecked = false
                    refresh(true)
                }
            } finally {
                progress.dismiss()
            }
        }
    }

    companion object {
        /**
         * Same arguments as the base factory, but it builds this subclass and keeps any existing
         * bundle.
         */
        fun newInstance(status: Int, title: String) =
            ItemTicketPreferentialExchangeFragment().also {
                it.arguments = (it.arguments ?: Bundle()).also { bundle ->
                    bundle.putInt(ARG_STATUS, status)
                    bundle.putString(ARG_TITLE, title)
                }
            }
    }
}
