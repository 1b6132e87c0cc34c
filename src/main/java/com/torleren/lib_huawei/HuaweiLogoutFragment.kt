/*
 * Signs the user out of Huawei ID immediately on attach, reports success or failure as a boolean
 * through onSignOutResult, then removes itself from its host.
 */
package com.torleren.lib_huawei

import android.content.Context
import com.torleren.util.AndroidLogger
import com.torleren.util.kotlin.removeSelf

/**
 * 说明: 用于华为注销的桥接碎片，用于华为注销后的回调
 */
class HuaweiLogoutFragment : AbsHuaweiAuthBridgeFragment() {

    companion object {

        const val TAG: String = "KW_HuaweiLogoutFragment"
    }

    private object EmptySignOutResultCallback : (Boolean) -> Unit {
        override fun invoke(isSuccess: Boolean) {
        }
    }

    /**
     * Defaults to a no-op; it is read when the sign-out task completes, so assign it before adding
     * the fragment.
     */
    var onSignOutResult: (isSuccess: Boolean) -> Unit = EmptySignOutResultCallback

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mAuthManager.signOut().addOnSuccessListener {
            AndroidLogger.d(TAG, "signOut Success")
            onSignOutResult(true)
            removeSelf()
        }.addOnFailureListener {
            AndroidLogger.e(TAG, "signOut fail", it)
            onSignOutResult(false)
            removeSelf()
        }
    }
}
