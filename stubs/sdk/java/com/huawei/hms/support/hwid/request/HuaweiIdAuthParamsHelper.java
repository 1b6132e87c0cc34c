// Stand-in for Huawei HMS (account, IAP), which no registry serves: the members the app calls only. No Huawei ID is signed in and nothing is paid.
package com.huawei.hms.support.hwid.request;

import java.util.HashSet;
import java.util.Set;

public class HuaweiIdAuthParamsHelper {
    private final Set<String> scopes;

    public HuaweiIdAuthParamsHelper(HuaweiIdAuthParams params) {
        this.scopes = new HashSet<>(params.getRequestScopes());
    }

    public HuaweiIdAuthParamsHelper setIdToken() { scopes.add("idtoken"); return this; }

    public HuaweiIdAuthParamsHelper setAccessToken() { scopes.add("accesstoken"); return this; }

    public HuaweiIdAuthParamsHelper setEmail() { scopes.add("email"); return this; }

    public HuaweiIdAuthParams createParams() { return new HuaweiIdAuthParams(scopes); }
}
