// Stand-in for the Polyv live SDK (not served by any registry): only the members the app calls.
package com.easefun.polyv.cloudclass.net;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

/** Polyv's web APIs. The stand-in reaches no server: a channel's chat history is empty. */
public class PolyvApiManager {
    public interface PolyvApichatApi {
        /** Chat history of roomId, messages start..end; fullMessage 1 asks for whole messages. */
        Observable<ResponseBody> getChatHistory(String roomId, int start, int end, int fullMessage);
    }

    private static final PolyvApichatApi CHAT_API = (roomId, start, end, fullMessage) ->
            Observable.fromCallable(() -> ResponseBody.create("[]", MediaType.parse("application/json")));

    public static PolyvApichatApi getPolyvApichatApi() {
        return CHAT_API;
    }
}
