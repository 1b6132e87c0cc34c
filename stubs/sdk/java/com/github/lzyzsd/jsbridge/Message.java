// Stand-in for JsBridge (com.github.lzyzsd:jsbridge), which no registry serves: the members the app calls, with the bridge protocol (yy:// messages) working.
package com.github.lzyzsd.jsbridge;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** One bridge message, in the JSON form the page's script uses. */
public class Message {
    private String callbackId;
    private String responseId;
    private String responseData;
    private String data;
    private String handlerName;

    public String getCallbackId() { return callbackId; }
    public void setCallbackId(String callbackId) { this.callbackId = callbackId; }
    public String getResponseId() { return responseId; }
    public void setResponseId(String responseId) { this.responseId = responseId; }
    public String getResponseData() { return responseData; }
    public void setResponseData(String responseData) { this.responseData = responseData; }
    public String getData() { return data; }
    public void setData(String data) { this.data = data; }
    public String getHandlerName() { return handlerName; }
    public void setHandlerName(String handlerName) { this.handlerName = handlerName; }

    public String toJson() {
        JSONObject o = new JSONObject();
        try {
            o.put("callbackId", callbackId);
            o.put("responseId", responseId);
            o.put("responseData", responseData);
            o.put("data", data);
            o.put("handlerName", handlerName);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o.toString();
    }

    private static Message fromJson(JSONObject o) {
        Message m = new Message();
        // A key that holds JSON null becomes null here. The JsBridge library reads a key it finds
        // with getString, which on Android turns JSON null into the text "null".
        m.callbackId = o.isNull("callbackId") ? null : o.optString("callbackId");
        m.responseId = o.isNull("responseId") ? null : o.optString("responseId");
        m.responseData = o.isNull("responseData") ? null : o.optString("responseData");
        m.data = o.isNull("data") ? null : o.optString("data");
        m.handlerName = o.isNull("handlerName") ? null : o.optString("handlerName");
        return m;
    }

    public static Message toObject(String json) {
        try {
            return fromJson(new JSONObject(json));
        } catch (JSONException e) {
            return new Message();
        }
    }

    public static List<Message> toArrayList(String json) {
        List<Message> list = new ArrayList<>();
        try {
            JSONArray a = new JSONArray(json);
            for (int i = 0; i < a.length(); i++) {
                list.add(fromJson(a.getJSONObject(i)));
            }
        } catch (JSONException e) {
            // not a message queue: nothing to deliver
        }
        return list;
    }
}
