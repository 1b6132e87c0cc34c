/*
 * Receives WeChat payment responses, turns a pay result into a PayToolsResult and hands it to the
 * callback registered in WeixinPayUtil before closing.
 */
package com.torleren.lite.wxapi

import android.util.Log
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.torleren.bean.PayToolsResult
import com.torleren.lib_pay.WeixinPayUtil
import com.torleren.wxapi.BaseWXPayEntryActivity

class WXPayEntryActivity : BaseWXPayEntryActivity() {

    override fun onResp(resp: BaseResp) {
        Log.d(
            TAG,
            "onPayFinish, type=${resp.type}, errCode=${resp.errCode}, transaction=${resp.transaction}, " +
                    "errStr=${resp.errStr} $resp"
        )
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            val result = PayToolsResult(
                isSuccess = resp.errCode == BaseResp.ErrCode.ERR_OK,
                errorCode = resp.errCode,
                obj = resp,
                errorStr = resp.errStr
            )
            val payResultCallback = WeixinPayUtil.getPayResultCallback()
            payResultCallback(result)
            //置空
            WeixinPayUtil.setPayResultCallback { }
            // Only pay responses finish the activity; other response types are logged and left
            // open.
            finish()
        }
    }

    companion object {
        const val TAG: String = "KW_WXPayEntryActivity"
    }

}
