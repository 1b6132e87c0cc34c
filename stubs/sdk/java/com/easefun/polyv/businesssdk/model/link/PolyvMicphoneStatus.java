// Stand-in for the Polyv live SDK (not served by any registry): only the members the app calls.
package com.easefun.polyv.businesssdk.model.link;

public class PolyvMicphoneStatus {
    public String type;
    public String status;
    public String userId;
}
