// Stand-in for Huawei HMS (account, IAP), which no registry serves: the members the app calls only. No Huawei ID is signed in and nothing is paid.
package com.huawei.hms.support.hwid;

import android.content.Context;
import android.content.Intent;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;

public final class HuaweiIdAuthManager {
    /** Code of the real SDK when no Huawei ID is signed in. */
    public static final int SIGN_IN_REQUIRED = 2001;

    private HuaweiIdAuthManager() {
    }

    public static HuaweiIdAuthService getService(Context context, HuaweiIdAuthParams params) {
        return new HuaweiIdAuthService();
    }

    /** The sign-in page never ran, so there is no signed-in account to read. */
    public static Task<AuthHuaweiId> parseAuthResultFromIntent(Intent data) {
        return Task.forException(new ApiException(new Status(SIGN_IN_REQUIRED, "not signed in")));
    }
}
