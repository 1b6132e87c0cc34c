package com.torleren.util.kotlin

import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroup

/** 对 [PreferenceFragmentCompat] 中的每个 Preference（含分组内的）执行 [action] */
fun PreferenceFragmentCompat.forEachPreference(action: (Preference) -> Unit) {
    preferenceScreen?.forEachPreference(action)
}

/** 对分组内的每个 Preference（递归进入子分组）执行 [action] */
fun PreferenceGroup.forEachPreference(action: (Preference) -> Unit) {
    for (i in 0 until preferenceCount) {
        val pref = getPreference(i)
        action(pref)
        if (pref is PreferenceGroup) pref.forEachPreference(action)
    }
}
