/*
 * Receives WeChat SDK responses through the Umeng callback activity, letting the parent handle
 * each one first and then logging its type, error code, transaction and error text.
 */
package com.torleren.lite.wxapi

import android.util.Log
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.umeng.socialize.weixin.view.WXCallbackActivity

class WXEntryActivity : WXCallbackActivity() {

    override fun onResp(resp: BaseResp) {
        super.onResp(resp)
        Log.d(
            TAG,
            "onPayFinish, type=${resp.type} " +
                    "errCode=${resp.errCode}, transaction=${resp.transaction}, " +
                    "errStr=${resp.errStr} ${resp}"
        )
    }

    companion object {
        const val TAG: String = "KW_WXEntryActivity"
    }
}
