/*
 * Forwards tab switches of a FragmentTabHost and activity pause and resume to the base listener's
 * onPageEnd and onPageStart, finding each page's fragment in the FragmentManager by its tab tag.
 * prePageTag holds the tag last reported to onTabChanged and is shared by all three entry points,
 * so the activity callbacks always act on the tab that was last selected.
 */
package com.torleren.util.statistics

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTabHost
import android.widget.TabHost
import kotlin.jvm.JvmStatic

/**
 * 统计TabHost内TabFragment改变监听器.
 * @property prePageTag String
 */
class StatisticsTabHostChangeListener(manager: FragmentManager) :
	BaseStatisticsListener(manager),
	TabHost.OnTabChangeListener {

	companion object {

		/**
		 * Returns the registered listener so the caller can also forward its activity's pause and
		 * resume to it.
		 */
		@JvmStatic
		fun bind(host: FragmentTabHost, manager: FragmentManager): StatisticsTabHostChangeListener {
			val listener = StatisticsTabHostChangeListener(manager)
			host.setOnTabChangedListener(listener)
			return listener
		}
	}

	private var prePageTag: String? = null

	fun onActivityPause() {
		manager.findFragmentByTag(prePageTag)?.let {
			onPageEnd(it)
		}
	}

	fun onActivityResume() {
		manager.findFragmentByTag(prePageTag)?.let {
			onPageStart(it)
		}
	}

	override fun onTabChanged(tabId: String) {
		// Ending only when the tag differs means reselecting the same tab calls onPageStart again
		// without an onPageEnd first.
		if (prePageTag != null && prePageTag != tabId) {
			manager.findFragmentByTag(prePageTag)?.let {
				onPageEnd(it)
			}
		}

		manager.findFragmentByTag(tabId)?.let {
			onPageStart(it)
		}

		prePageTag = tabId
	}
}
