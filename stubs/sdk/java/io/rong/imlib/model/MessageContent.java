// Stand-in for RongCloud IMLib's MessageContent (no registry we can use serves the SDK): the base of a message
// type, with the sender and @-mention info that every message carries, and their JSON form
// ("user": {id, name, portrait, extra}; "mentionedInfo": {type, userIdList, mentionedContent}).
package io.rong.imlib.model;

import android.net.Uri;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public abstract class MessageContent implements Parcelable {
    private UserInfo userInfo;
    private MentionedInfo mentionedInfo;

    protected MessageContent() {
    }

    public abstract byte[] encode();

    public UserInfo getUserInfo() { return userInfo; }

    public void setUserInfo(UserInfo userInfo) { this.userInfo = userInfo; }

    public MentionedInfo getMentionedInfo() { return mentionedInfo; }

    public void setMentionedInfo(MentionedInfo mentionedInfo) { this.mentionedInfo = mentionedInfo; }

    /** The sender as JSON, or null when the message has none. */
    public JSONObject getJSONUserInfo() {
        if (userInfo == null || userInfo.getUserId() == null) {
            return null;
        }
        JSONObject jo = new JSONObject();
        try {
            jo.put("id", userInfo.getUserId());
            jo.putOpt("name", userInfo.getName());
            if (userInfo.getPortraitUri() != null) {
                jo.put("portrait", userInfo.getPortraitUri().toString());
            }
            jo.putOpt("extra", userInfo.getExtra());
        } catch (JSONException e) {
            return null;
        }
        return jo;
    }

    /** The mention as JSON, or null when the message has none. */
    public JSONObject getJsonMentionInfo() {
        if (mentionedInfo == null) {
            return null;
        }
        JSONObject jo = new JSONObject();
        try {
            jo.put("type", mentionedInfo.getType().getValue());
            if (mentionedInfo.getMentionedUserIdList() != null) {
                jo.put("userIdList", new JSONArray(mentionedInfo.getMentionedUserIdList()));
            }
            jo.putOpt("mentionedContent", mentionedInfo.getMentionedContent());
        } catch (JSONException e) {
            return null;
        }
        return jo;
    }

    public UserInfo parseJsonToUserInfo(JSONObject jo) {
        String id = jo.optString("id", null);
        if (id == null) {
            return null;
        }
        String portrait = jo.optString("portrait", null);
        UserInfo info = new UserInfo(id, jo.optString("name", null), portrait == null ? null : Uri.parse(portrait));
        info.setExtra(jo.optString("extra", null));
        return info;
    }

    public MentionedInfo parseJsonToMentionInfo(JSONObject jo) {
        MentionedInfo.MentionedType type = MentionedInfo.MentionedType.valueOf(jo.optInt("type"));
        List<String> ids = new ArrayList<>();
        JSONArray array = jo.optJSONArray("userIdList");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                ids.add(array.optString(i));
            }
        }
        return new MentionedInfo(type, ids, jo.optString("mentionedContent", null));
    }
}
