/*
 * Fragment base that returns an empty FrameLayout placeholder as its view and defers real setup to
 * lazyInit. lazyInit runs from both onViewCreated and onResume whenever the host is attached and
 * the fragment is resumed, so it can be called on every resume and subclasses must guard against
 * repeated calls. The saved instance state is kept in savedState for that later setup.
 */
package com.torleren.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import com.torleren.lib_base.R

abstract class BaseLazyInitFragment : BaseFragment() {

    var savedState: Bundle? = null

    override fun getView(): FrameLayout? = super.getView() as FrameLayout?

    val isHostResumed: Boolean
        get() = host != null && isResumed

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        savedState = savedInstanceState
        return FrameLayout(requireContext()).also { it.id = R.id.lazyInitPlaceHolder }
    }

    override fun onResume() {
        super.onResume()
        if (isHostResumed) {
            lazyInit()
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.layoutParams?.also {
            it.width = MATCH_PARENT
            it.height = MATCH_PARENT
        }
        if (isHostResumed) {
            lazyInit()
        }
    }

    abstract fun lazyInit()
}
