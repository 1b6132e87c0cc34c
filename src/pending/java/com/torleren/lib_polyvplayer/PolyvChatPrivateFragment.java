/*
 * Shows a private question chat: it loads the channel's chat history, keeps only the records that
 * involve the current account, and lists them, sends typed questions, and appends teacher answers
 * addressed to this user. Once the view exists, a 1666 ms timer starts requestHistory. That Rx
 * chain filters the response into privateRecords and serializes the result back to a JSONArray.
 * parseHistory then turns the array into two item lists on IoScheduler, and addItems inserts them
 * on the main thread. Chat events come from PolyvRxBus. Every subscription is added to a, and
 * privateRecords, historyPage and retryCount keep their values from one call to the next.
 */
package com.torleren.lib_polyvplayer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.easefun.polyv.cloudclass.chat.PolyvQuestionMessage;
import com.easefun.polyv.cloudclass.chat.event.PolyvEventHelper;
import com.easefun.polyv.cloudclass.chat.event.PolyvReloginEvent;
import com.easefun.polyv.cloudclass.chat.event.PolyvSpeakEvent;
import com.easefun.polyv.cloudclass.chat.event.PolyvTAnswerEvent;
import com.easefun.polyv.cloudclass.chat.history.PolyvChatImgHistory;
import com.easefun.polyv.cloudclass.chat.history.PolyvSpeakHistory;
import com.easefun.polyv.cloudclassdemo.watch.chat.PolyvChatBaseFragment;
import com.easefun.polyv.cloudclassdemo.watch.chat.adapter.PolyvChatListAdapter;
import com.easefun.polyv.commonui.base.PolyvBaseActivity;
import com.easefun.polyv.foundationsdk.rx.PolyvRxBaseTransformer;
import com.easefun.polyv.foundationsdk.rx.PolyvRxBus;
import com.easefun.polyv.thirdpart.blankj.utilcode.util.ConvertUtils;
import com.google.gson.Gson;
import com.torleren.bean.LiveQuestionChatRecordingModel;
import com.torleren.bean.LiveQuestionChatRecordingSection;

import streams.Observable;

import app.scheduler.Schedulers;

import account.ChatAccount;

import chatui.SpanUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import chatapi.ApiParams;
import dorrobex.SdkInitializer;

import functions.Action;
import functions.Consumer;
import functions.Function;

import okhttp3.ResponseBody;

import schedulers.IoScheduler;

import org.json.JSONArray;
import org.json.JSONObject;

public class PolyvChatPrivateFragment extends PolyvChatBaseFragment {
    public ProgressBar waitProgressBar;
    /**
     * Incremented after each successful load, but the request itself always passes the fixed
     * arguments 0 and -1.
     */
    public int historyPage = 1;// 聊天室历史记录分页参数
    /**
     * Counts failed history requests; the failure that brings it to 3 stops the retries and hides
     * the progress bar.
     */
    public int retryCount = 0;// 历史记录请求失败次数
    /**
     * Each history response refills this list, and the whole list is serialized and parsed
     * on each load.
     */
    public List<LiveQuestionChatRecordingSection> privateRecords = new ArrayList<>();


    @Override
    public int w0() {
        return R.layout.polyv_fragment_personchat;
    }

    @Override
    public void x0() {
        super.x0();
        // X0 runs after super.x0 and before observeChatEvents, so the progress bar is bound before
        // any event or history callback can touch it.
        X0();
        init();
        observeChatEvents();
    }

    @Override
    public void X0() {
        // The bar is bound before delegating to super.X0; the history, send and parse paths all
        // hide it through this field.
        waitProgressBar = (ProgressBar) v0(R.id.pb_wait);
        super.X0();
    }

    @Override
    public void m1() {
        sendQuestion();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Waits 1666 ms before the first history request instead of requesting at once.
        loadHistoryDelayed(1666L);
    }

    public final void init() {
    }

    public final void loadHistoryDelayed(long time) {
        // The timer emits once and is observed on the main thread, so the request starts and the
        // bar is hidden there.
        a.add(Observable.timer(time, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        requestHistory(true);
                        // This hides the bar as soon as the request has started, whatever its
                        // outcome.
                        waitProgressBar.setVisibility(View.GONE);
                    }
                }));
    }

    public void requestHistory(final boolean reset) {
        // The history call sends the channel id, the current time in milliseconds as a string, the
        // shared request params, and the fixed 0 and -1.
        a.add((SdkInitializer.api().chatHistory(ChatAccount.channelId(), "YOUR_APP_ID", "" + System.currentTimeMillis(), ApiParams.requestParams(), 0, -1)).map(new Function<ResponseBody, JSONArray>() {
            @Override
            public JSONArray apply(ResponseBody responseBody) throws Exception {
                Gson gson = new Gson();
                LiveQuestionChatRecordingModel commonModel = gson.fromJson(responseBody.string(), LiveQuestionChatRecordingModel.class);
                List<LiveQuestionChatRecordingSection> latestNewsList = commonModel.getData();
                // Cleared on each response, so the list holds only the matches from the latest
                // response and never accumulates pages.
                privateRecords.clear();
                for (LiveQuestionChatRecordingSection liveNews : latestNewsList) {
                    // A record with a non-empty s_userId is kept when that id or the sender's
                    // userId contains idKey; otherwise only the sender is checked. The match is a
                    // substring test, so s_userId "abc123" with idKey "123" is kept.
                    if (liveNews.getS_userId() != null && !liveNews.getS_userId().isEmpty()) {
                        if (liveNews.getS_userId().contains(ChatAccount.idKey()) || liveNews.getUser().getUserId().contains(ChatAccount.idKey())) {
                            privateRecords.add(liveNews);
                        }
                    } else {
                        if (liveNews.getUser().getUserId().contains(ChatAccount.idKey())) {
                            privateRecords.add(liveNews);
                        }
                    }
                }
                // Serialized back to JSON so parseHistory can walk it with org.json; an empty list
                // gives "[]", whose length is 0.
                String s = gson.toJson(privateRecords);
                return new JSONArray(s);
            }
        }).compose(new PolyvRxBaseTransformer<JSONArray>()).map(new Function<JSONArray, JSONArray>() {
            @Override
            public JSONArray apply(JSONArray jsonArray) throws Exception {
                // No matching records: the bar is hidden here as well, although addItems hides it
                // anyway.
                if (jsonArray.length() <= 0) {// 没有历史记录
                    waitProgressBar.setVisibility(View.GONE);
                }
                return jsonArray;
            }
        })
                .observeOn(IoScheduler.get())
                .map(new Function<JSONArray, List<PolyvChatListAdapter.a_2>[]>() {
                    @Override
                    public List<PolyvChatListAdapter.a_2>[] apply(JSONArray jsonArray) throws Exception {
                        return parseHistory(jsonArray, ChatAccount.userId());
                    }
                })
                .observeOn(Schedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .subscribe(new Consumer<List<PolyvChatListAdapter.a_2>[]>() {
                    @Override
                    public void accept(List<PolyvChatListAdapter.a_2>[] lists) throws Exception {
                        // Passing true as the third argument makes addItems prepend; reset true
                        // scrolls to the last item.
                        addItems(lists, reset, true);
                        historyPage++;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Every error triggers an immediate new request with reset true, with no
                        // delay between attempts.
                        retryCount++;
                        if (retryCount == 3) {
                            waitProgressBar.setVisibility(View.GONE);
                        } else {
                            requestHistory(true);
                        }
                    }
                }));
    }

    /**
     * Scans in order for the first PolyvSpeakEvent or PolyvSpeakHistory whose id equals id,
     * removes it, notifies k at that same index i when isRefresh is set, and returns. At most one
     * item is removed per call, so later duplicates stay; other payload types are skipped.
     */
    public final void removeMessage(List<PolyvChatListAdapter.a_2> messages, String id, boolean histroy, boolean isRefresh) {
        for (int i = 0; i < messages.size(); i++) {
            PolyvChatListAdapter.a_2 data = messages.get(i);
            if (data.a instanceof PolyvSpeakEvent) {
                PolyvSpeakEvent speakEvent = (PolyvSpeakEvent) data.a;
                if (id.equals(speakEvent.getId())) {
                    messages.remove(data);
                    if (isRefresh && (histroy ? true : true)) {
                        k.notifyItemRemoved(i);
                    }
                    return;
                }
            } else if (data.a instanceof PolyvSpeakHistory) {
                PolyvSpeakHistory speakHistory = (PolyvSpeakHistory) data.a;
                if (id.equals(speakHistory.getId())) {
                    messages.remove(data);
                    if (isRefresh && (histroy ? true : true)) {
                        k.notifyItemRemoved(i);
                    }
                    return;
                }
            }
        }
    }

    public final void deleteMessage(String id) {
        // A null or empty id is ignored; otherwise l and then Q are each searched, and at most one
        // match is removed from each.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        removeMessage(l, id, false, true);
        removeMessage(Q, id, true, true);
    }

    public final void sendQuestion() {
        String content = o.getText().toString();
        // Input made only of whitespace is rejected with a toast, but accepted input is sent
        // untrimmed.
        if (content.trim().length() == 0) {
            d_3.make(getContext(), "发送内容不能为空！", 0).show(true);
        } else {
            PolyvQuestionMessage questionMessage = new PolyvQuestionMessage(content);
            // A positive result counts as sent; any other value is shown in the failure toast.
            int result = i.sendQuestionMessage(questionMessage);
            if (result > 0) { // 发送成功
                o.setText("");
                W0();
                // 解析表情和网址缓存，计算宽度适配用
                questionMessage.setObjects(SpanUtil.convert(questionMessage.getQuestionMessage(), ConvertUtils.dp2px(14), false, getContext()));
                // The sent question is added locally with type 1, the same type parseHistory gives
                // to the user's own messages, and the list then scrolls to the new last item.
                k.s().add(new PolyvChatListAdapter.a_2(questionMessage, 1, "message"));
                k.notifyItemInserted(k.getItemCount() - 1);
                j.scrollToPosition(k.getItemCount() - 1);
            } else {
                d_3.make(getContext(), "发送失败：" + result, 0).show(true);
            }
        }
    }

    /**
     * With position true, both lists are prepended at index 0, and the range notified is the size
     * of the second list, or of the first if the second is empty. Example: parseHistory returns [5
     * items, empty], so l gains 5 items at the front, Q is unchanged, k is notified of 5 inserted
     * at 0, and with reset it scrolls to the last item.
     */
    public final void addItems(List<PolyvChatListAdapter.a_2>[] chatItemListArray, boolean reset, boolean position) {
        if (position) {
            l.addAll(0, chatItemListArray[0]);
            Q.addAll(0, chatItemListArray[1]);
            if (chatItemListArray[1].size() > 0) {
                k.notifyItemRangeInserted(0, chatItemListArray[1].size());
                j.scrollToPosition(reset ? k.getItemCount() - 1 : 0);
            } else if (chatItemListArray[0].size() > 0) {
                k.notifyItemRangeInserted(0, chatItemListArray[0].size());
                j.scrollToPosition(reset ? k.getItemCount() - 1 : 0);
            }
        } else {
            // lastPos is read before adding, so the inserted range starts just after the old
            // items.
            int lastPos = k.getItemCount() - 1;
            l.addAll(chatItemListArray[0]);
            Q.addAll(chatItemListArray[1]);
            if (chatItemListArray[1].size() > 0) {
                if (chatItemListArray[1].size() > 1) {// 批量加入
                    k.notifyItemRangeInserted(lastPos + 1, k.getItemCount() - 1);
                } else {
                    k.notifyItemInserted(k.getItemCount() - 1);
                }
                j.n(chatItemListArray[1].size());
                if (!m()) {
                    k0(chatItemListArray[1].size());
                }
            } else if (chatItemListArray[0].size() > 0) {
                if (chatItemListArray[0].size() > 1) {// 批量加入
                    k.notifyItemRangeInserted(lastPos + 1, k.getItemCount() - 1);
                } else {
                    k.notifyItemInserted(k.getItemCount() - 1);
                }
                j.n(chatItemListArray[0].size());
                if (!m()) {
                    k0(chatItemListArray[0].size());
                }
            }
        }
        // The bar is hidden on every call, even when both lists are empty.
        waitProgressBar.setVisibility(View.GONE);
    }

    public final void observeChatEvents() {
        a.add(
                PolyvRxBus.get().toObservable(r_2.class)
                        .subscribe(new Consumer<r_2>() {
                            @Override
                            public void accept(r_2 notifyEvent) throws Exception {
                                int histroy = -1;
                                PolyvTAnswerEvent tAnswerEvent = null;
                                final String rawJson = notifyEvent.a;
                                final String event = notifyEvent.b;
                                // Only T_ANSWER and RELOGIN are handled; any other event leaves
                                // tAnswerEvent null, so nothing is appended.
                                switch (event) {
                                    case "T_ANSWER":
                                        histroy = 0;
                                        tAnswerEvent = PolyvEventHelper.getEventObject(PolyvTAnswerEvent.class, rawJson, event);
                                        // An answer is kept only if it parses and its s_userId
                                        // equals the current userId; any other answer is dropped
                                        // by setting it back to null.
                                        if (tAnswerEvent != null && ChatAccount.userId().equals(tAnswerEvent.getS_userId())) {
                                            tAnswerEvent.setObjects(SpanUtil.convert(tAnswerEvent.getContent(), ConvertUtils.dp2px(14), false, getContext()));
                                        } else {
                                            tAnswerEvent = null;
                                        }
                                        break;
                                    case "RELOGIN":// 同一userId 重新登录通知
                                        final PolyvReloginEvent reloginEvent = PolyvEventHelper.getEventObject(PolyvReloginEvent.class, rawJson, event);
                                        if (reloginEvent != null) {
                                            // The relogin check runs on a main-thread worker; when
                                            // the relogin user matches the current user, f0 is
                                            // called with the channel id and a notice.
                                            a.add(Schedulers.mainThread().createWorker().schedule(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (ChatAccount.userId().equals(reloginEvent.getUser().getUserId())) {
                                                        PolyvBaseActivity.f0(getActivity(), reloginEvent.getChannelId(),
                                                                "该账号已在其他设备登录！");
                                                    }
                                                }
                                            }));
                                        }
                                }

                                // histroy is set to 0 only for an accepted T_ANSWER, so only
                                // answers are appended. Type 0 matches the type parseHistory gives
                                // to messages from other senders.
                                if (tAnswerEvent != null && histroy != -1) {// 判断追加位置
                                    k.s().add(new PolyvChatListAdapter.a_2(tAnswerEvent, histroy, "message"));
                                    k.notifyItemInserted(k.getItemCount() - 1);
                                    j.n(1);
                                    if (!h0()) {
                                        P(1);
                                    }
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Stream errors show a toast with duration 1, followed by the
                                // throwable's message.
                                d_3.make(getContext(), "聊天室异常，无法接收信息！\n" + throwable.getMessage(), 1).show(true);
                            }
                        }));
    }

    /**
     * Each accepted record is inserted at index 0, so the output reverses the input order: [A, B,
     * C] becomes [C, B, A]. The type is 1 when the sender's userId equals userId, otherwise 0. The
     * second returned list is never filled.
     */
    public final List<PolyvChatListAdapter.a_2>[] parseHistory(JSONArray ja, String userId) {
        List<PolyvChatListAdapter.a_2> chatHistory = new ArrayList<>();
        List<PolyvChatListAdapter.a_2> messages = new ArrayList<>();
        for (int i = 0, len = ja.length(); i < len; i++) {
            JSONObject jsonObject = ja.optJSONObject(i);
            if (jsonObject != null) {
                // optString returns an empty string for a missing key, so records without
                // msgSource go to the text branch; any msgSource other than "chatImg" is skipped.
                String msgSource = jsonObject.optString("msgSource");
                if (!TextUtils.isEmpty(msgSource)) {
                    if ("chatImg".equals(msgSource)) {
                        PolyvChatImgHistory chatImgHistory = PolyvEventHelper.gson.fromJson(jsonObject.toString(), PolyvChatImgHistory.class);
                        chatHistory.add(0, new PolyvChatListAdapter.a_2(chatImgHistory, userId.equals(chatImgHistory.getUser().getUserId()) ? 1 : 0, "message"));
                    }
                } else {// 普通文本消息
                    JSONObject userJson = jsonObject.optJSONObject("user");
                    if (userJson != null) {
                        String uid = userJson.optString("uid");
                        if ("1".equals(uid) || "2".equals(uid)) {
                            // 跳过 uid 为 1 或 2 的消息
                        } else {
                            // A record becomes speak history only when its content is not a JSON
                            // object, for example a plain string.
                            if (jsonObject.optJSONObject("content") == null) {
                                PolyvSpeakHistory speakHistory = PolyvEventHelper.gson.fromJson(jsonObject.toString(), PolyvSpeakHistory.class);
                                boolean isSelf = userId.equals(speakHistory.getUser().getUserId()) ? true : false; // 是否是自己发送
                                speakHistory.setObjects(SpanUtil.convert(speakHistory.getContent(), ConvertUtils.dp2px(14), false, getContext()));
                                chatHistory.add(0, new PolyvChatListAdapter.a_2(speakHistory, isSelf ? 1 : 0, "message"));
                            }
                        }
                    }
                }
            }
        }
        waitProgressBar.setVisibility(View.GONE);
        // The generic array is created raw; index 0 holds the history and index 1 holds the empty
        // messages list.
        return new List[]{chatHistory, messages};
    }

    public class ChatPlaceholder {
    }
}
