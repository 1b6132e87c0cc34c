// Stand-in for Huawei HMS (account, IAP), which no registry serves: the members the app calls only. No Huawei ID is signed in and nothing is paid.
package com.huawei.hms.common;

import com.huawei.hms.support.api.client.Status;

public class ApiException extends Exception {
    protected final Status mStatus;

    public ApiException(Status status) {
        super(status.getStatusCode() + ": " + status.getStatusMessage());
        this.mStatus = status;
    }

    public int getStatusCode() { return mStatus.getStatusCode(); }

    public Status getStatus() { return mStatus; }
}
