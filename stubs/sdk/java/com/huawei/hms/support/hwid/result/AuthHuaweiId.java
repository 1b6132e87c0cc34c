// Stand-in for Huawei HMS (account, IAP), which no registry serves: the members the app calls only. No Huawei ID is signed in and nothing is paid.
package com.huawei.hms.support.hwid.result;

public class AuthHuaweiId {
    private final String openId;
    private final String displayName;
    private final String avatarUriString;

    public AuthHuaweiId(String openId, String displayName, String avatarUriString) {
        this.openId = openId;
        this.displayName = displayName;
        this.avatarUriString = avatarUriString;
    }

    public String getOpenId() { return openId; }

    public String getDisplayName() { return displayName; }

    public String getAvatarUriString() { return avatarUriString; }
}
