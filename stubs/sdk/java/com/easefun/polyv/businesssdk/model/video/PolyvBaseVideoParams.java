// Stand-in for the Polyv live SDK (not served by any registry): only the members the app calls.
package com.easefun.polyv.businesssdk.model.video;

import java.util.HashMap;
import java.util.Map;

public class PolyvBaseVideoParams {
    private final String videoId;
    private final String channelId;
    private final String userId;
    private final String viewerId;
    private final Map<String, Object> optionsMap = new HashMap<>();

    public PolyvBaseVideoParams(String videoId, String channelId, String userId, String viewerId) {
        this.videoId = videoId;
        this.channelId = channelId;
        this.userId = userId;
        this.viewerId = viewerId;
    }

    public PolyvBaseVideoParams buildOptions(String key, Object value) {
        optionsMap.put(key, value);
        return this;
    }

    public String getVideoId() { return videoId; }
    public String getChannelId() { return channelId; }
    public String getUserId() { return userId; }
    public String getViewerId() { return viewerId; }
    public Map<String, Object> getOptionsMap() { return optionsMap; }
}
