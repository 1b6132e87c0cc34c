/*
 * Reports resume and pause to AnalyticsDispatcher for fragments shown as ViewPager pages. A
 * fragment whose view contains a ViewPager with id vp_content gets these callbacks on its child
 * manager, so the callbacks then see that pager's page fragments.
 */
package com.torleren.util.statistics.internal

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import analytics.dispatch.AnalyticsDispatcher
import com.torleren.lib_analytics.R

internal object StatInnerFragmentLifecycleCallbacks : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
        super.onFragmentViewCreated(fm, f, v, savedInstanceState)
        if (f.view?.findViewById<View>(R.id.vp_content) is ViewPager) {
            // Unregistering first prevents a double registration when the view is created again.
            // Passing false limits the callbacks to direct children.
            f.childFragmentManager.unregisterFragmentLifecycleCallbacks(this)
            f.childFragmentManager.registerFragmentLifecycleCallbacks(this, false)
        }
    }

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        super.onFragmentPaused(fm, f)
        // Only fragments whose root view is a direct child of a ViewPager are dispatched.
        if (f.view?.parent is ViewPager) {
            AnalyticsDispatcher.dispatchFragmentPause(f)
        }
    }

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        super.onFragmentResumed(fm, f)
        if (f.view?.parent is ViewPager) {
            AnalyticsDispatcher.dispatchFragmentResume(f)
        }
    }
}
