// Stand-in for the Polyv live SDK (not served by any registry): only the members the app calls.
package com.easefun.polyv.cloudclass.chat;

import com.easefun.polyv.businesssdk.model.link.PolyvLinkMicMedia;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Chat stand-in that connects nowhere. After login it delivers what the app sends (chat, questions,
 * likes, link-mic and socket messages) to its own message listeners, as the room would echo them;
 * before login (or after disconnect) sending fails.
 */
public class PolyvChatManager {
    public static final int STATUS_DISCONNECT = 1;
    public static final int STATUS_LOGINING = 2;
    public static final int STATUS_LOGINSUCCESS = 3;

    private static PolyvChatManager instance;

    private final List<PolyvNewMessageListener> listeners = new CopyOnWriteArrayList<>();
    private final List<PolyvNewMessageListener2> listeners2 = new CopyOnWriteArrayList<>();
    private final List<PolyvConnectStatusListener> statusListeners = new CopyOnWriteArrayList<>();
    private String accountId;
    private String userType = "student";
    private String userId;
    private String roomId;
    private String nickName;
    private boolean loggedIn;

    public static synchronized PolyvChatManager getInstance() {
        if (instance == null) instance = new PolyvChatManager();
        return instance;
    }

    public void setAccountId(String accountId) { this.accountId = accountId; }
    public String getAccountId() { return accountId; }
    public String getUserType() { return userType; }
    public void setUserType(String userType) { this.userType = userType; }
    public String getUserId() { return userId; }
    public String getNickName() { return nickName; }
    public String getRoomId() { return roomId; }
    public boolean isLoggedIn() { return loggedIn; }
    /** Viewers in the room: the stand-in joins no room, so only this viewer counts once logged in. */
    public int getOnlineCount() { return loggedIn ? 1 : 0; }

    public void addNewMessageListener(PolyvNewMessageListener l) { if (l != null && !listeners.contains(l)) listeners.add(l); }
    public void removeNewMessageListener(PolyvNewMessageListener l) { listeners.remove(l); }
    public void addNewMessageListener(PolyvNewMessageListener2 l) { if (l != null && !listeners2.contains(l)) listeners2.add(l); }
    public void removeNewMessageListener(PolyvNewMessageListener2 l) { listeners2.remove(l); }
    public void addConnectStatusListener(PolyvConnectStatusListener l) { if (l != null && !statusListeners.contains(l)) statusListeners.add(l); }
    public void removeConnectStatusListener(PolyvConnectStatusListener l) { statusListeners.remove(l); }

    /** Joins the room locally and delivers the viewer's own LOGIN event. */
    public void login(String userId, String roomId, String nickName) {
        this.userId = userId;
        this.roomId = roomId;
        this.nickName = nickName;
        // Both statuses are sent at once on the calling thread and always end in success, where a
        // real chat socket connects over the network and can fail.
        notifyStatus(STATUS_LOGINING, null);
        loggedIn = true;
        notifyStatus(STATUS_LOGINSUCCESS, null);
        try {
            JSONObject json = event("LOGIN");
            json.put("user", user().put("roomId", roomId));
            deliver(json.toString(), "LOGIN", "message");
        } catch (JSONException ignored) {
        }
    }

    public void disconnect() {
        if (!loggedIn) return;
        loggedIn = false;
        notifyStatus(STATUS_DISCONNECT, null);
    }

    /** Leaves the room and forgets every listener. */
    public void destroy() {
        disconnect();
        for (PolyvNewMessageListener l : listeners) l.onDestroy();
        for (PolyvNewMessageListener2 l : listeners2) l.onDestroy();
        listeners.clear();
        listeners2.clear();
        statusListeners.clear();
    }

    /** Positive when sent (delivered back as a SPEAK event), negative when not logged in. */
    public int sendChatMessage(PolyvLocalMessage message) {
        if (!loggedIn || message == null) return -1;
        try {
            JSONObject json = event("SPEAK");
            json.put("values", new JSONArray().put(message.getSpeakMessage()));
            json.put("user", user());
            deliver(json.toString(), "SPEAK", "message");
        } catch (JSONException e) {
            return -1;
        }
        return 1;
    }

    public int sendQuestionMessage(PolyvQuestionMessage message) {
        if (!loggedIn || message == null) return -1;
        try {
            JSONObject json = event("S_QUESTION");
            json.put("content", message.getQuestionMessage());
            json.put("user", user());
            deliver(json.toString(), "S_QUESTION", "message");
        } catch (JSONException e) {
            return -1;
        }
        return 1;
    }

    public void sendLikes(int count, String viewerId) {
        if (!loggedIn) return;
        try {
            JSONObject json = event("LIKES");
            json.put("nick", nickName);
            json.put("count", count);
            json.put("userId", userId);
            deliver(json.toString(), "LIKES", "message");
        } catch (JSONException ignored) {
        }
    }

    public int sendJoinRequestMessage(String linkMicUid) {
        if (!loggedIn) return -1;
        try {
            JSONObject json = event("joinRequest");
            json.put("user", user().put("uid", linkMicUid));
            deliver(json.toString(), "joinRequest", "message");
        } catch (JSONException e) {
            return -1;
        }
        return 1;
    }

    public void sendJoinSuccessMessage(String sessionId, String linkMicUid) {
        if (!loggedIn) return;
        try {
            JSONObject json = event("joinSuccess");
            json.put("sessionId", sessionId);
            json.put("user", user().put("uid", linkMicUid));
            deliver(json.toString(), "joinSuccess", "message");
        } catch (JSONException ignored) {
        }
    }

    public void sendJoinLeave(String linkMicUid) {
        if (!loggedIn) return;
        try {
            JSONObject json = event("joinLeave");
            json.put("user", user().put("uid", linkMicUid));
            deliver(json.toString(), "joinLeave", "message");
        } catch (JSONException ignored) {
        }
    }

    public boolean sendMuteEvent(PolyvLinkMicMedia media) {
        if (!loggedIn || media == null) return false;
        try {
            JSONObject json = event("MUTE_USER_MEDIA");
            json.put("type", media.getType());
            json.put("mute", media.isMute());
            json.put("uid", userId);
            deliver(json.toString(), "MUTE_USER_MEDIA", "message");
        } catch (JSONException e) {
            return false;
        }
        return true;
    }

    /** Delivers the message under its own "EVENT" name, or under the socket event when it has none. */
    public void sendScoketMessage(String socketEvent, String message) {
        if (!loggedIn || message == null) return;
        String name = socketEvent;
        try {
            name = new JSONObject(message).optString("EVENT", socketEvent);
        } catch (JSONException ignored) {
        }
        deliver(message, name, socketEvent);
    }

    private JSONObject event(String name) throws JSONException {
        return new JSONObject().put("EVENT", name);
    }

    private JSONObject user() throws JSONException {
        return new JSONObject()
                .put("userId", userId)
                .put("nick", nickName)
                .put("userType", userType);
    }

    private void deliver(String message, String event, String socketListen) {
        // Listeners run synchronously inside the send call on the caller's thread, whereas
        // messages from a real room arrive later from the socket.
        for (PolyvNewMessageListener l : listeners) l.onNewMessage(message, event);
        for (PolyvNewMessageListener2 l : listeners2) l.onNewMessage(message, event, socketListen);
    }

    private void notifyStatus(int status, Throwable t) {
        for (PolyvConnectStatusListener l : statusListeners) l.onConnectStatusChange(status, t);
    }
}
