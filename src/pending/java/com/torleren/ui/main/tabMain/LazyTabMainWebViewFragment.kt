/*
 * Hosts a TabMainWebViewFragment as a child that is added only once this fragment is visible and
 * has a view, and forwards jump-to-top, shown-content and visibility calls to it. checkInflate
 * checks those conditions and posts a frame callback, and checkInflateImpl checks them again on
 * that frame before committing the add into lazyInitPlaceHolder.
 */
package com.torleren.ui.main.tabMain

import android.os.Bundle
import android.view.Choreographer
import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.R
import com.torleren.base.fragment.BaseLazyInitFragment
import com.torleren.bean.main.TabMainChannel
import com.torleren.ui.main.MainJumpTopListener
import com.torleren.util.statistics.ShownContentDescriptionProvider

class LazyTabMainWebViewFragment : BaseLazyInitFragment(),ShownContentDescriptionProvider, MainJumpTopListener {

    /**
     * Built on first access from the channel argument, and throws if that argument is missing; any
     * forwarding method below builds it even before it is added.
     */
    val fragment by lazy {
        TabMainWebViewFragment.newInstance(arguments?.getParcelable<TabMainChannel>(KEY_CHANNEL)!!)
    }

    private fun checkInflateImpl() {
        // Checked again because, between posting and the frame, visibility or the view may have
        // changed or the child may already have been added.
        if(userVisibleHint && view != null && !fragment.isAdded){
            val transaction = childFragmentManager.beginTransaction()
            val child = fragment
            val added = transaction.add(R.id.lazyInitPlaceHolder, child)
            VdsAgent.onFragmentTransactionAdd(transaction, R.id.lazyInitPlaceHolder, child, added)
            added.commit()
        }
    }

    override fun checkInflate() {
        if(userVisibleHint && view != null && !fragment.isAdded){
            Choreographer.getInstance().postFrameCallback(object : Choreographer.FrameCallback{
                override fun doFrame(frameTime: Long) {
                    checkInflateImpl()
                }
            })
        }
    }

    override fun getCurrentShownContentDescription() = fragment.getCurrentShownContentDescription()

    override fun requestJumpTop() {
        fragment.requestJumpTop()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Forwarded only once the child is attached.
        if(fragment.isAdded){
            fragment.userVisibleHint = userVisibleHint
        }
    }

    companion object {
        const val KEY_CHANNEL = "channel"

        fun newInstance(channel: TabMainChannel): LazyTabMainWebViewFragment {
            return LazyTabMainWebViewFragment().apply {
                arguments = Bundle(1).apply { putParcelable(KEY_CHANNEL, channel) }
            }
        }
    }
}
