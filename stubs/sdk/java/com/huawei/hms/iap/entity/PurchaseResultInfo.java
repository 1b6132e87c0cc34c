// Stand-in for Huawei HMS (account, IAP), which no registry serves: the members the app calls only. No Huawei ID is signed in and nothing is paid.
package com.huawei.hms.iap.entity;

public class PurchaseResultInfo {
    private final int returnCode;
    private final String errMsg;

    public PurchaseResultInfo(int returnCode, String errMsg) {
        this.returnCode = returnCode;
        this.errMsg = errMsg;
    }

    public int getReturnCode() { return returnCode; }

    public String getErrMsg() { return errMsg; }

    /** Only a paid order carries purchase data; none is ever paid here. */
    public String getInAppPurchaseData() { return null; }

    public String getInAppDataSignature() { return null; }
}
