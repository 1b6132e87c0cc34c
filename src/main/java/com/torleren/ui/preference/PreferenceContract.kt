/*
 * Declares what a preference view exposes: shared preferences, a context, opening a QQ group by
 * key, finishing, and a dialog.
 */
package com.torleren.ui.preference

import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import mvp.AwakenContract

interface PreferenceContract : AwakenContract {
    val preferences: SharedPreferences
    fun requireContext(): Context
    fun openQqGroup(key: String): Boolean
    fun finish()
    val dialog: DialogInterface
}
