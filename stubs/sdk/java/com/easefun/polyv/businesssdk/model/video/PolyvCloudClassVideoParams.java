// Stand-in for the Polyv live SDK (not served by any registry): only the members the app calls.
package com.easefun.polyv.businesssdk.model.video;

public class PolyvCloudClassVideoParams extends PolyvBaseVideoParams {
    public PolyvCloudClassVideoParams(String channelId, String userId, String viewerId) {
        super(null, channelId, userId, viewerId);
    }
}
