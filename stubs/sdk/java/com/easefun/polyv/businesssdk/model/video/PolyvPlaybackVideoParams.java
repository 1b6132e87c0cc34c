// Stand-in for the Polyv live SDK (not served by any registry): only the members the app calls.
package com.easefun.polyv.businesssdk.model.video;

public class PolyvPlaybackVideoParams extends PolyvBaseVideoParams {
    public PolyvPlaybackVideoParams(String videoId, String channelId, String userId, String viewerId) {
        super(videoId, channelId, userId, viewerId);
    }
}
