/*
 * Fills the give-away screen from two vipApi requests, drawn into a swipe-refresh layout by an
 * AssetsGiveAwayBinding. onCreateView inflates the view binding, and onViewCreated wraps it and
 * starts the first load; each pull-to-refresh reruns loadData. The binding's onSend hook fetches a
 * ticket and asks the binding to show a send dialog.
 */
package com.torleren.ui.vip.newVip.assets.giveAway

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torleren.base.fragment.BaseFragment
import com.torleren.base.app.AppServiceLocator
import com.torleren.component_list.databinding.FragmentGiveAwayBuddyBinding
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.util.kotlin.coroutines.coroutineScope
import kotlinx.coroutines.launch

class AssetsGiveAwayFragment : BaseFragment() {

    private lateinit var viewBinding: FragmentGiveAwayBuddyBinding

    private lateinit var binding: AssetsGiveAwayBinding

    private fun loadData() {
        // The introduction text and the interests list load in separate coroutines, so neither
        // waits for the other.
        coroutineScope().launch {
            binding.setIntroduce(AppServiceLocator.vipApi.getWord("1").awaitLocalContent())
        }

        coroutineScope().launch {
            AppServiceLocator.vipApi.getMyInterests(AppServiceLocator.userHolder.currentUser?.ssid)
                .awaitLocalContent()?.let(binding::bind)
            // Only this coroutine clears the refresh spinner, after the interests request returns,
            // whether or not a result was bound.
            viewBinding.contentLayout.isRefreshing = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentGiveAwayBuddyBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must be assigned before loadData runs, because both coroutines read this lateinit
        // field.
        binding = object : AssetsGiveAwayBinding(this@AssetsGiveAwayFragment, viewBinding) {
            override fun onSend(type: String) {
                coroutineScope().launch {

                    // With no current user, the send request is skipped without feedback.
                    val uid = AppServiceLocator.userHolder.currentUser?.uid ?: return@launch

                    AppServiceLocator.vipApi.getSendTicket(uid.toString(), type).awaitLocalContent()?.let { ticket ->
                        binding.showSendDialog(ticket, getSupportFragmentManager())
                    }
                }
            }
        }
        viewBinding.contentLayout.setOnRefreshListener(::loadData)
        viewBinding.contentLayout.isRefreshing = true
        loadData()
    }
}
