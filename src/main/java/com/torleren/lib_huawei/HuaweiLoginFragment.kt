/*
 * Opens the Huawei ID sign-in screen as soon as it is attached and reports the outcome through two
 * replaceable callbacks. The result intent is parsed in onActivityResult: on success the openId,
 * display name and avatar URI go to onSignInSuccess, on failure a status code goes to
 * onSignInError, and in both cases the fragment then removes itself. Both callbacks default to
 * no-ops and are read only when the result arrives.
 */
package com.torleren.lib_huawei

import android.content.Context
import android.content.Intent
import com.huawei.hms.common.ApiException
import com.huawei.hms.support.hwid.HuaweiIdAuthManager
import com.huawei.hms.support.hwid.result.AuthHuaweiId
import com.torleren.util.AndroidLogger
import com.torleren.util.kotlin.removeSelf

class HuaweiLoginFragment : AbsHuaweiAuthBridgeFragment() {

    companion object {

        const val TAG: String = "KW_HuaweiLoginFragment"
    }

    private object EmptySignInSuccessCallback : (String, String, String) -> Unit {
        override fun invoke(openId: String, displayName: String, avatarUri: String) {

        }
    }

    private object EmptySignInErrorCallback : (Int) -> Unit {
        override fun invoke(errCode: Int) {

        }
    }

    var onSignInSuccess: (openId: String, displayName: String, avatarUri: String) -> Unit =
        EmptySignInSuccessCallback

    var onSignInError: (errCode: Int) -> Unit = EmptySignInErrorCallback

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // 华为登录请求码
            1002 -> HuaweiIdAuthManager.parseAuthResultFromIntent(data)
                .addOnSuccessListener { it: AuthHuaweiId ->
                    AndroidLogger.d(TAG, "${it.displayName} signIn success ")
                    onSignInSuccess(it.openId, it.displayName, it.avatarUriString)
                    removeSelf()
                }.addOnFailureListener {
                    AndroidLogger.e(TAG, "signIn failed: ", it)
                    // An ApiException reports its status code; any other failure type reaches the
                    // callback as -1.
                    onSignInError((it as? ApiException)?.statusCode ?: -1)
                    removeSelf()
                }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must follow super.onAttach so mAuthManager exists; the result returns to
        // onActivityResult under the same request code 1002.
        startActivityForResult(mAuthManager.signInIntent, 1002)
    }

}
