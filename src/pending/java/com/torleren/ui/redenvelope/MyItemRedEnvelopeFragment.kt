/*
 * Shows one status tab of the user's red envelopes as a list. newInstance stores the status and an
 * empty-state icon in the arguments, and the delegated properties read them back. loadData fetches
 * the envelopes for that status on the fragment's scope, marks them as available or not, and hands
 * them to the adapter. The adapter is built from the list view in onViewCreated, so it must exist
 * before a load completes. The empty-state icon picks both the state layout and whether
 * ListStateView gets the custom empty message.
 */
package com.torleren.ui.redenvelope

import android.os.Bundle
import android.view.View
import app.core.api.service.AccountManager
import app.core.call.await
import app.core.ui.list.RedEnvelopeAdapter
import app.core.util.ext.IntArgument
import app.core.util.ext.coroutine.fragmentScope
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.torleren.component_list.R
import com.torleren.widget.ListStateView
import kotlinx.coroutines.launch

class MyItemRedEnvelopeFragment : ContentListNewApiFragment() {

    companion object {
        /**
         * 未使用
         */
        const val STATUS_UNUSED = 0

        /**
         * 已使用
         */
        const val STATUS_USED = 1

        /**
         * 已过期
         */
        const val STATUS_EXPIRED = 2

        /**
         * 状态值
         */
        const val KEY_STATUS = "key_status"
        private val emptyStateIconAssets = R.mipmap.state_empty_red_envelope_assets

        fun newInstance(status: Int, emptyStateIcon: Int): MyItemRedEnvelopeFragment {
            return MyItemRedEnvelopeFragment().apply {
                // Adds to any existing arguments bundle rather than replacing it.
                arguments = (arguments ?: Bundle()).apply {
                    putInt(KEY_STATUS, status)
                    // The "preview" key carries the empty-state icon and is read back by
                    // emptyStateIcon.
                    putInt("preview", emptyStateIcon)
                }
            }
        }

        /**
         * Assets空的图标
         */
        val assetsEmptyIcon get() = emptyStateIconAssets

        /**
         * 默认Empty图标
         */
        private val emptyStateIconDefault = R.mipmap.state_empty_red_envelope

        /**
         * 默认Empty图标
         */
        val emptyIcon get() = emptyStateIconDefault
    }

    private val status by IntArgument(KEY_STATUS)

    private val emptyStateIcon by IntArgument("preview")

    private lateinit var binding: RedEnvelopeAdapter

    override fun loadData(isRefresh: Boolean) {
        fragmentScope().launch {
            // If await yields null, the list is left as it was, but finishLoading below still
            // runs.
            AccountManager.api().getRedEnvelopes(status).await()?.let { list ->
                val available = status == STATUS_UNUSED
                list.forEach { redEnvelope ->
                    redEnvelope.setAvailable(available)
                }
                binding.setItems(list)
            }
            finishLoading()
        }
    }

    override fun buildListConfig(config: ContentListNewApiFragment.Config): ContentListNewApiFragment.Config {
        // The assets icon switches to the assets state layout, while any other icon, such as
        // emptyIcon, keeps the config unchanged.
        if (assetsEmptyIcon == this.emptyStateIcon) {
            return config.setStateLayout(R.layout.assets_list_state_view)
        }
        return config
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = RedEnvelopeAdapter(getListView())
    }

    override fun onStateViewCreated(stateView: View) {
        super.onStateViewCreated(stateView)
        // An icon value of 0 means no custom empty state is set, so the state view keeps its
        // default content.
        if (emptyStateIcon == 0) {
            return
        }
        when (stateView) {
            is ListStateView -> {
                // The hint string is formatted with the localized red envelope name.
                stateView.setEmptyState(emptyStateIcon, getString(R.string.empty_hint_assets, getString(R.string.pay_redEnvelope)))
            }
        }
    }
}
