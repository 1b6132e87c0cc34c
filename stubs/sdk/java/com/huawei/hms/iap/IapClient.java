// Stand-in for Huawei HMS (account, IAP), which no registry serves: the members the app calls only. No Huawei ID is signed in and nothing is paid.
package com.huawei.hms.iap;

import android.content.Intent;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OrderStatusCode;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;

/** No Huawei ID is signed in: every request fails with "not signed in", and no order is paid. */
public class IapClient {
    private static IapApiException notLoggedIn() {
        return new IapApiException(new Status(OrderStatusCode.ORDER_HWID_NOT_LOGIN, "Huawei ID not signed in"));
    }

    public Task<IsEnvReadyResult> isEnvReady() {
        return Task.forException(notLoggedIn());
    }

    public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
        return Task.forException(notLoggedIn());
    }

    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        return new PurchaseResultInfo(OrderStatusCode.ORDER_STATE_CANCEL, "payment not completed");
    }
}
