// Stand-in for the Polyv live SDK (not served by any registry): only the members the app calls.
package com.easefun.polyv.cloudclass.net;

import io.reactivex.Observable;
import java.io.IOException;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Polyv's web APIs. Polyv's chat server can't be had: the stand-in asks the host it is pointed at
 * ({@link #setHost}, the backend replacement, which keeps what the rooms reported) for a channel's chat
 * history, at polyv/chatHistory in the app's envelope; pointed nowhere, a channel's chat history is empty.
 */
public class PolyvApiManager {
    public interface PolyvApichatApi {
        /** Chat history of roomId, messages start..end; fullMessage 1 asks for whole messages. */
        Observable<ResponseBody> getChatHistory(String roomId, int start, int end, int fullMessage);
    }

    private static volatile String host;
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** Points the history at a host (a base URL ending in "/"), or nowhere with null. */
    public static void setHost(String baseUrl) {
        host = baseUrl;
    }

    private static final PolyvApichatApi CHAT_API = (roomId, start, end, fullMessage) ->
            Observable.fromCallable(() -> ResponseBody.create(history(roomId, start, end, fullMessage), MediaType.parse("application/json")));

    /** The history's JSON array, as the host answered it. */
    private static String history(String roomId, int start, int end, int fullMessage) throws IOException, JSONException {
        if (host == null) return "[]";
        HttpUrl url = HttpUrl.get(host).newBuilder().addPathSegments("polyv/chatHistory")
                .addQueryParameter("roomId", roomId)
                .addQueryParameter("start", String.valueOf(start))
                .addQueryParameter("end", String.valueOf(end))
                .addQueryParameter("fullMessage", String.valueOf(fullMessage))
                .build();
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            JSONObject body = new JSONObject(response.body().string());
            if (body.optInt("status") != 1) throw new IOException(body.optString("message"));
            return body.getJSONArray("content").toString();
        }
    }

    public static PolyvApichatApi getPolyvApichatApi() {
        return CHAT_API;
    }
}
