/*
 * Base fragment that builds a Huawei ID auth service when attached, requesting the ID token,
 * access token and email. Subclasses call super.onAttach first and then use mAuthManager to start
 * sign-in or sign-out.
 */
package com.torleren.lib_huawei

import android.content.Context
import com.huawei.hms.support.hwid.HuaweiIdAuthManager
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService
import com.torleren.base.fragment.BaseFragment

/**
 * 说明: 用于华为登录或注销的桥接碎片，用于华为登录或注销后的回调
 */
open class AbsHuaweiAuthBridgeFragment : BaseFragment() {

    /**
     * Set only in onAttach; reading it before attach throws UninitializedPropertyAccessException.
     */
    lateinit var mAuthManager: HuaweiIdAuthService

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val param: HuaweiIdAuthParams = HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
            .setIdToken()
            .setAccessToken()
            .setEmail()
            .createParams()
        mAuthManager = HuaweiIdAuthManager.getService(requireContext(), param)
    }

}
