/*
 * A depth-first walk of a preference fragment's screen that hands each preference to action, then
 * descends into groups.
 */
package com.torleren.util.kotlin

import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroup


/**
 * 遍历所有的 Preference
 *
 * @receiver PreferenceFragmentCompat
 * @param action Function1<Preference, Unit>
 */
fun PreferenceFragmentCompat.forEachPreference(action: (Preference) -> Unit) {
    preferenceScreen.forEachPreference(action)
}

private fun PreferenceGroup.forEachPreference(action: (Preference) -> Unit) {
    (0 until preferenceCount).forEachIndexed { index, _ ->
        getPreference(index).let {
            // A group is passed to action before its children, so action also receives nested
            // groups such as categories.
            action(it)
            when (it) {
                is PreferenceGroup -> it.forEachPreference(action)
            }
        }
    }
}
