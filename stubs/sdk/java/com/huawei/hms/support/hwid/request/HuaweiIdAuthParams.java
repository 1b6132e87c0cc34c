// Stand-in for Huawei HMS (account, IAP), which no registry serves: the members the app calls only. No Huawei ID is signed in and nothing is paid.
package com.huawei.hms.support.hwid.request;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class HuaweiIdAuthParams {
    public static final HuaweiIdAuthParams DEFAULT_AUTH_REQUEST_PARAM = new HuaweiIdAuthParams(Collections.<String>emptySet());

    private final Set<String> scopes;

    HuaweiIdAuthParams(Set<String> scopes) {
        this.scopes = Collections.unmodifiableSet(new HashSet<>(scopes));
    }

    public Set<String> getRequestScopes() { return scopes; }
}
