/*
 * Hosts a preference screen whose logic lives in MainPreferencePresenter, created in
 * onCreatePreferences with this fragment passed as both arguments. Through PreferenceContract the
 * fragment gives that presenter shared preferences, a blocking progress dialog, a way to finish
 * the activity and an external group-link launcher.
 */
package com.torleren.ui.preference

import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import com.torleren.app.ProgressDialog

class PreferenceFragment : PreferenceFragmentCompat(), PreferenceContract{

    private lateinit var presenter: MainPreferencePresenter

    /**
     * The non-null assertion throws if the preference manager returns null.
     */
    override val preferences: SharedPreferences
        get() = preferenceManager.sharedPreferences!!

    override fun finish() {
        requireActivity().finish()
    }

    /**
     * Appends key as the last value of the encoded inner url and reports whether an activity could
     * be started; any exception from startActivity becomes false rather than propagating.
     */
    override fun openQqGroup(key: String): Boolean {
        val intent = Intent()
        intent.data =
            Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D$key")
        return try {
            startActivity(intent)
            true
        } catch (e: Exception) {
            // 未安装手Q或安装的版本不支持
            false
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        presenter = MainPreferencePresenter(this,this)
    }

    /**
     * Each read builds, configures and shows a new dialog that cannot be cancelled. Callers must
     * keep the returned instance and dismiss it; reading twice leaves two dialogs.
     */
    override val dialog: DialogInterface
        get() {
            val dialog = ProgressDialog(requireContext())
            dialog.setMessage("Waiting...")
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            dialog.show()
            return dialog
        }
}
