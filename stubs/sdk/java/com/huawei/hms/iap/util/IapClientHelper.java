// Stand-in for Huawei HMS (account, IAP), which no registry serves: the members the app calls only. No Huawei ID is signed in and nothing is paid.
package com.huawei.hms.iap.util;

import android.content.Intent;
import com.huawei.hms.iap.entity.OrderStatusCode;

public final class IapClientHelper {
    private IapClientHelper() {
    }

    /** The return code the payment page left in its result, or "not signed in" when there is none. */
    public static int parseRespCodeFromIntent(Intent data) {
        return data == null ? OrderStatusCode.ORDER_HWID_NOT_LOGIN : data.getIntExtra("returnCode", OrderStatusCode.ORDER_HWID_NOT_LOGIN);
    }

    public static String parseCarrierIdFromIntent(Intent data) {
        return data == null ? null : data.getStringExtra("carrierId");
    }
}
