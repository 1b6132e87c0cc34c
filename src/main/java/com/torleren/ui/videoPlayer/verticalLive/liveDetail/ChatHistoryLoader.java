/*
 * Fetches one page of a channel's chat history from the Polyv chat API and turns the JSON into
 * speak-history items. It hands them to a ChatHistoryCallback as LiveComment objects. loadHistory
 * builds the request window from the page counter and parses on an io thread through
 * parseChatHistory. It then maps the items to comments on the main thread. The page counter is
 * shared state: each request reads it, and only a successful load advances it, so repeated calls
 * walk forward one page at a time.
 */
package com.torleren.ui.videoPlayer.verticalLive.liveDetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.easefun.polyv.cloudclass.chat.event.PolyvEventHelper;
import com.easefun.polyv.cloudclass.chat.history.PolyvSpeakHistory;
import com.easefun.polyv.cloudclass.net.PolyvApiManager;
import com.easefun.polyv.cloudclassdemo.watch.chat.adapter.PolyvChatListAdapter;
import com.easefun.polyv.foundationsdk.rx.PolyvRxBaseTransformer;
import com.easefun.polyv.thirdpart.blankj.utilcode.util.ConvertUtils;
import com.torleren.bean.live.LiveComment;
import com.torleren.bean.video.LiveDetailInfo;
import com.torleren.util.LogDispatcher;

import span.SpanUtil;

import dorrobex.SdkInitializer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChatHistoryLoader {
    public final LiveDetailInfo liveDetailInfo;
    public final Context context;
    /**
     * Serves both as the width of each request window and as the cap on how many array entries
     * parseChatHistory reads.
     */
    public static final int PAGE_SIZE = 20;
    public static final String LOG_TAG = "KW_VerticalLiveReplayHP";
    /**
     * One-based page number. It stays unchanged when a load fails, so the next call asks for the
     * same page again.
     */
    public int page = 1;

    public ChatHistoryLoader(Context context, LiveDetailInfo liveDetailInfo) {
        this.liveDetailInfo = liveDetailInfo;
        this.context = context;
    }

    /**
     * Returns two lists: speak messages at index 0 and award items at index 1. Only index 0
     * receives entries in this method.
     */
    public final List<PolyvChatListAdapter.ChatTypeItem>[] parseChatHistory(JSONArray jsonArray, String currentUserId) {
        List<PolyvChatListAdapter.ChatTypeItem> speakHistoryItemDataList = new ArrayList<>();
        List<PolyvChatListAdapter.ChatTypeItem> awardHistoryItemDataList = new ArrayList<>();
        // Reads every entry when the array holds at most PAGE_SIZE items; otherwise the last entry
        // is skipped. For example, 21 entries means only indices 0 to 19 are parsed.
        for (int i = 0, count = jsonArray.length() <= PAGE_SIZE ? jsonArray.length() : jsonArray.length() - 1; i < count; i++) {
            JSONObject jsonObject = jsonArray.optJSONObject(i);
            if (jsonObject == null) continue;
            jsonObject.optString("msgSource");

            JSONObject user = jsonObject.optJSONObject("user");
            if (user == null) continue;
            String userId = user.optString("uid");

            JSONObject content = jsonObject.optJSONObject("content");

            // Entries whose user uid is "2", or that carry a content object, fall into the empty
            // branch and are not added.
            if ("2".equals(userId) || content != null) {
            } else {
                PolyvSpeakHistory polyvSpeakHistory = PolyvEventHelper.gson.fromJson(jsonObject.toString(), PolyvSpeakHistory.class);

                // isSelf is 1 when the logged-in user wrote the message, else 0. currentUserId
                // must be non-null here.
                int isSelf = currentUserId.equals(polyvSpeakHistory.getUser().getUserId()) ? 1 : 0;
                // Message text is unescaped and rendered as spans at 14dp. A quoted message gets
                // 12dp spans only when it has no image.
                polyvSpeakHistory.setObjects(SpanUtil.toSpan(unescapeHtml(polyvSpeakHistory.getContent()), ConvertUtils.dp2px(14f), false, context));
                if (polyvSpeakHistory.getQuote() != null && polyvSpeakHistory.getQuote().getImage() == null) {
                    polyvSpeakHistory.getQuote().objects = SpanUtil.toSpan(polyvSpeakHistory.getQuote().getContent(), ConvertUtils.dp2px(12f), false, context);
                }

                // Inserting at index 0 reverses the array order, e.g. [a, b, c] becomes [c, b, a];
                // loadHistory reverses it back later.
                speakHistoryItemDataList.add(0, new PolyvChatListAdapter.ChatTypeItem(polyvSpeakHistory, isSelf, "message"));
            }
        }
        return new List[]{speakHistoryItemDataList, awardHistoryItemDataList};
    }

    /**
     * Each semicolon form is replaced before its bare form. Otherwise "&lt;" would become "<;".
     * Content must be non-null.
     */
    public final String unescapeHtml(String content) {
        // Example: "&gt;&gt" becomes ">>", because the semicolon form is matched first and the
        // bare form second.
        return content.replace("&lt;", "<")
                .replace("&lt", "<")
                .replace("&gt;", ">")
                .replace("&gt", ">")
                .replace("&yen;", "¥")
                .replace("&yen", "¥");
    }

    /**
     * The Disposable returned by subscribe is not kept; the annotation silences the lint warning
     * for that.
     */
    @SuppressLint("CheckResult")
    public void loadHistory(final ChatHistoryCallback callback) {
        int pageSize = PAGE_SIZE;
        // Start index for the window. Page 1 asks for 0 to 20, page 2 for 21 to 40 (20 bumped by
        // one below), page 3 for 41 to 60.
        int start = (page - 1) * pageSize;
        if (start > 0) start++;

        // Always true, so the API always receives 1 for the order flag.
        boolean isAsc = true;
        PolyvApiManager.getPolyvApichatApi()
                .getChatHistory(liveDetailInfo.getChannel(),
                        start,
                        page * pageSize,
                        isAsc ? 1 : 0)
                .map(new Function<ResponseBody, JSONArray>() {
                    @Override
                    public JSONArray apply(ResponseBody responseBody) throws Exception {
                        // Invalid JSON throws here, and the error reaches the error consumer at
                        // the end of the chain.
                        return new JSONArray(responseBody.string());
                    }
                })
                .compose(new PolyvRxBaseTransformer<>())
                .map(new Function<JSONArray, JSONArray>() {
                    @Override
                    public JSONArray apply(JSONArray jsonArray) throws Exception {
                        // onEmpty does not end the chain. The empty array still flows on, so
                        // onLoaded also fires with an empty list and page still advances.
                        if(jsonArray.length()==0){
                            callback.onEmpty();
                        }
                        return jsonArray;
                    }
                })
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new Function<JSONArray, List<PolyvChatListAdapter.ChatTypeItem>[]>() {
                    @Override
                    public List<PolyvChatListAdapter.ChatTypeItem>[] apply(JSONArray jsonArray) throws Exception {
                        return parseChatHistory(jsonArray, SdkInitializer.getUserId());
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<io.reactivex.disposables.Disposable>() {
                    @Override
                    public void accept(io.reactivex.disposables.Disposable disposable) throws Exception {
                        // A missing channel or user id throws inside doOnSubscribe. The chain
                        // fails into the error consumer instead of calling back.
                        if (TextUtils.isEmpty(liveDetailInfo.getChannel()) || TextUtils.isEmpty(SdkInitializer.getUserId())) {
                            throw new IllegalArgumentException("roomId or userId is empty");
                        }
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .subscribe(new Consumer<List<PolyvChatListAdapter.ChatTypeItem>[]>() {
                    @Override
                    public void accept(List<PolyvChatListAdapter.ChatTypeItem>[] listArrResult) throws Exception {
                        List<PolyvSpeakHistory> speakHistoryList = new ArrayList<>();
                        // Only items holding a PolyvSpeakHistory are carried into the comment
                        // conversion.
                        for (PolyvChatListAdapter.ChatTypeItem speakHistoryItemData : listArrResult[0]) {
                            Object item = speakHistoryItemData.object;
                            if (item instanceof PolyvSpeakHistory) {
                                speakHistoryList.add((PolyvSpeakHistory) item);
                            }
                        }

                        List<LiveComment> commentList = new ArrayList<>();
                        for (PolyvSpeakHistory speakHistory : speakHistoryList) {
                            // Ids of the form "<uid>_mid<mid>" are split into two ints, e.g.
                            // "15_mid7" gives uid 15 and mid 7. Other ids produce uid 0 and mid 0.
                            if (speakHistory.getUser().getUserId().contains("_mid")) {
                                try {
                                    String[] vArr = speakHistory.getUser().getUserId().split("_mid");
                                    int uid = Integer.parseInt(vArr[0]);
                                    int mid = Integer.parseInt(vArr[1]);
                                    commentList.add(new LiveComment(
                                            0,
                                            uid,
                                            mid,
                                            speakHistory.getUser().getNick(),
                                            speakHistory.getContent(),
                                            speakHistory.getTime(),
                                            speakHistory.getUser().getPic()
                                    ));
                                } catch (Exception e) {
                                    // A non-numeric part, or an id like "15_mid" with nothing
                                    // after the marker, throws. That one message is logged and
                                    // dropped, and the rest are kept.
                                    LogDispatcher.error(LOG_TAG, "accept: " + speakHistory, e);
                                }
                            } else {
                                commentList.add(new LiveComment(
                                        0,
                                        0,
                                        0,
                                        speakHistory.getUser().getNick(),
                                        speakHistory.getContent(),
                                        speakHistory.getTime(),
                                        speakHistory.getUser().getPic()
                                ));
                            }
                        }
                        // 载入page + 1 页
                        page++;
                        // Undoes the reversal from parseChatHistory, so the comments reach the
                        // callback in the same order as the JSON array.
                        Collections.reverse(commentList);
                        callback.onLoaded(commentList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are only logged; the callback gets neither onLoaded nor
                        // onEmpty.
                        LogDispatcher.error(LOG_TAG, "loadHistory", throwable);
                    }
                });
    }
}
