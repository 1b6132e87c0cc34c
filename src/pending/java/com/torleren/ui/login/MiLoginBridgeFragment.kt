/*
 * Bridges a login screen to a plain callback through a fragment with no UI. The caller sets
 * callback before the fragment is attached. onAttach then starts MiLoginLauncherActivity for a
 * result, and onActivityResult reports success and the returned MiLoginInfo before the fragment
 * removes itself.
 */
package com.torleren.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import com.torleren.bean.MiLoginInfo
import com.torleren.common.Threads
import com.torleren.common.fragment.FragmentRemover

class MiLoginBridgeFragment : Fragment() {
    companion object {
        const val REQUEST_CODE_LOGIN = 1

        fun newInstance() = MiLoginBridgeFragment()
    }

    /**
     * Not saved with the fragment's state, so a fragment attached without it, such as one rebuilt
     * by the system, removes itself at once.
     */
    var callback: ((success: Boolean, info: MiLoginInfo?) -> Unit)? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_LOGIN) {
            callback?.invoke(resultCode == Activity.RESULT_OK, data?.getParcelableExtra<MiLoginInfo>("detail"))
            // Removal follows the callback, so the fragment does not linger after reporting.
            FragmentRemover.remove(this)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (this.callback == null) {
            // 没有回调时在主线程移除自身
            if (Looper.myLooper() != Looper.getMainLooper()) {
                Threads.ui.post(Runnable {
                    FragmentRemover.remove(this)
                })
            } else {
                FragmentRemover.remove(this)
            }
            return
        }
        startActivityForResult(Intent(requireContext(), MiLoginLauncherActivity::class.java), REQUEST_CODE_LOGIN)
    }
}
