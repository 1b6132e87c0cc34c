// Stand-in for Huawei HMS (account, IAP), which no registry serves: the members the app calls only. No Huawei ID is signed in and nothing is paid.
package com.huawei.hms.iap.entity;

import org.json.JSONException;
import org.json.JSONObject;

/** Purchase data JSON of a paid order. */
public class InAppPurchaseData {
    private final String productId;
    private final int kind;

    public InAppPurchaseData(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        productId = o.optString("productId", null);
        kind = o.optInt("kind");
    }

    public String getProductId() { return productId; }

    public int getKind() { return kind; }
}
