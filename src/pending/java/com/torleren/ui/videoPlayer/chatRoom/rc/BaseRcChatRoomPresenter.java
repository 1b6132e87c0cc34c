/*
 * Runs a chat room over RongIMClient. connect initializes the client once per process, installs
 * the receive and connection-status listeners, and then posts a delayed connect. After a
 * successful connect, the presenter joins the room named by info's id and reports success or
 * failure to the view. Connect errors are retried every 2 s up to three times before the failure
 * dialog appears. IM callbacks are re-posted through handler before they touch the view. Received
 * messages and successfully sent ones both pass shouldIgnore before reaching
 * view.onReceiveMessage.
 */
package com.torleren.ui.videoPlayer.chatRoom.rc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.torleren.base.mvp.BasePresenter;
import com.torleren.bean.ChatRoomInfo;
import com.torleren.bean.user.User;
import com.torleren.module.UserHolder;
import com.torleren.util.SafeHandler;

import app.shared.base.account.AccountManager;
import app.shared.image.ImageBindingAdapter;
import app.shared.ui.player.chat.room.ChatRoomView;

import io.rong.imlib.AnnotationNotFoundException;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import m.q1;

/**
 * 融云聊天室Presenter
 *
 * @param <Info> 与该页面相关的信息，如房间号
 */
public abstract class BaseRcChatRoomPresenter<Info extends ChatRoomInfo, Contract extends ChatRoomView> extends BasePresenter<Contract> {
    private static final String TAG = "KW_UserLiveChatRoomPre";
    public final SafeHandler handler = new SafeHandler();

    /**
     * Static, so it is shared by every presenter: client init and message-type registration happen
     * at most once per process.
     */
    private static boolean initialized = false;
    public final UserHolder userHolder = AccountManager.getUserHolder();
    /**
     * This is a snapshot taken at construction. A login or profile change afterwards is not
     * reflected in this field.
     */
    public final UserInfo currentUserInfo = createCurrentUserInfo();

    public Info info;
    private @Nullable
    Runnable connectTask;
    private @Nullable
    Runnable retryTask;
    /**
     * Counts down on each connect error. It is reset to 3 only when it runs out, at the moment the
     * failure dialog is shown.
     */
    private int retryCount = 3;//连接失败后，重试三次

    public BaseRcChatRoomPresenter(LifecycleOwner owner, Contract view) {
        super(owner, view);
    }

    private static void initRongIM(Context context) {
        if (!initialized) {
            RongIMClient.init(context.getApplicationContext());

            try {
                RongIMClient.registerMessageType(com.torleren.bean.message.WelcomeMessageContent.class);
                RongIMClient.registerMessageType(com.torleren.bean.message.UpdateOnlineMessageContent.class);
                RongIMClient.registerMessageType(com.torleren.bean.message.UpdateVisitorUserListMessageContent.class);
                RongIMClient.registerMessageType(com.torleren.bean.message.GiftMessageContent.class);
                RongIMClient.registerMessageType(com.torleren.bean.message.RoomClosedMessageContent.class);
            } catch (AnnotationNotFoundException e) {
                // A registration failure is only printed. The flag is still set, so registration
                // is not attempted again.
                e.printStackTrace();
            }

            initialized = true;
        }
    }

    @CallSuper
    public void connect(Context context, Info info) {
        // Stored because joinChatRoom and sendMessage2 read this field rather than a parameter.
        this.info = info;

        initRongIM(context);

        registerListeners();

        // Held in a field so onDetach can remove it if the 100 ms delay has not yet elapsed.
        connectTask = () -> connectAfterInit(context, info);

        // Captures the same context and info, so every retry reconnects with the token and room of
        // this connect call.
        retryTask = () -> retryConnect(context, info);

        handler.postDelayed(connectTask, 100L);
    }

    private q1 observeUser() {
        // Observed with the presenter's lifecycle owner. Each change tells the view whether a user
        // is logged in, meaning the user is non-null.
        AccountManager.getUserHolder().getUserLiveData().observe(lifecycleOwner, this::onUserChanged);
        return q1.a;
    }

    private void onUserChanged(User currentUser) {
        view.onLoginStateChanged(currentUser != null);
    }

    private void registerListeners() {
        RongIMClient.setOnReceiveMessageListener(this::onReceive);

        RongIMClient.setConnectionStatusListener(this::onConnectionStatusChanged);
    }

    private boolean onReceive(Message message, int i) {
        if (!shouldIgnore(message)) {
            // Posting moves the view update out of the IM callback and onto handler.
            handler.post(() -> onMessageReceived(message));
        }
        return true;
    }

    /**
     * @param message 需要判断的消息
     * @return 当前方法返回“true”代表忽略这条消息，此消息不会发送给UI层显示
     */
    @CallSuper
    public boolean shouldIgnore(Message message) {
        // The default keeps every message. Overrides must call super because of CallSuper, and
        // returning true hides the message from the UI.
        return false;
    }

    private void onConnectionStatusChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
        Log.d(TAG, "connectRcInternal: " + connectionStatus);
        // Only these four statuses count as failures and show the dialog directly, with no retry.
        // Every other status is only logged.
        switch (connectionStatus) {
            case TOKEN_INCORRECT:    //token 错误
            case KICKED_OFFLINE_BY_OTHER_CLIENT:    //用户账户在其他设备登录
            case SERVER_INVALID:    //服务器错误
            case NETWORK_UNAVAILABLE:
                handler.post(this::onConnectionFailed);
                break;
        }
    }

    private void connectAfterInit(Context context, ChatRoomInfo info) {
        // The cast holds because connect only schedules this method with its own Info argument.
        connectRong(context, (Info) info);
    }

    /**
     * 连接失败重试
     */
    private void retryConnect(Context context, ChatRoomInfo info) {
        // Trace: three connect errors each consume one retry (3, 2, 1, 0) and reconnect. The
        // fourth error finds 0, resets the count to 3 and shows the dialog, giving four attempts
        // in total.
        if (retryCount > 0) {
            retryCount--;
            connectRong(context, (Info) info);
        } else {
            retryCount = 3;
            view.showConnectFailedDialog();
        }
    }

    private void connectRong(final Context context, final Info info) {
        RongIMClient.connect(info.getLiveToken(), new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String s) {
                // The room id is this.info's id as a string, the value connect stored just before
                // scheduling.
                RongIMClient.getInstance().joinChatRoom(String.valueOf(BaseRcChatRoomPresenter.this.info.getId()), -1, new RongIMClient.OperationCallback() {
                    @Override
                    public void onSuccess() {
                        handler.post(BaseRcChatRoomPresenter.this::onJoinSuccess);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        // A join failure is not retried; it goes straight to the failure dialog.
                        handler.post(this::notifyJoinFailed);
                        Log.d(TAG, "joinChatRoom onError: " + errorCode);
                    }

                    private void notifyJoinFailed() {
                        view.showConnectFailedDialog();
                    }
                });
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.d(TAG, "connect onError: " + errorCode);
                // Each connect error schedules retryTask after 2000 ms, and retryTask spends one
                // unit of retryCount.
                handler.postDelayed(retryTask, 2000);
            }

            @Override
            public void onTokenIncorrect() {
                // A rejected token goes straight to the failure dialog.
                handler.post(BaseRcChatRoomPresenter.this::onConnectionFailed);
            }

            private void connectWithInfo(final Context context, ChatRoomInfo info) {
                BaseRcChatRoomPresenter.this.connect(context, (Info) info);
            }
        });
    }

    private void onConnectionFailed() {
        view.showConnectFailedDialog();
    }

    @CallSuper
    public void onJoinSuccess() {
        view.onConnectSuccess();
    }

    private void onMessageReceived(Message message) {
        view.onReceiveMessage(message.getContent());
    }

    @SuppressLint("CheckResult")
    public void loadUser() {
        launch(this::observeUser);
    }


    @Override
    public void onDetach() {
        super.onDetach();
        handler.setReleased(true);
        // 移除回调
        handler.removeCallbacks(connectTask);
        // These listeners are set on the RongIMClient class rather than per presenter, so clearing
        // them removes whichever listener is currently installed.
        RongIMClient.setOnReceiveMessageListener(null);
        RongIMClient.setConnectionStatusListener(null);
    }

    protected UserInfo createCurrentUserInfo() {
        // Returns null when no user is logged in. The avatar Uri is null when the resolved URL is
        // empty, and a uid of 42 becomes the id "42".
        User user = userHolder.getCurrentUser();
        if (user == null) {
            return null;
        }
        String userCustomAvatarUrl = ImageBindingAdapter.resolveImageUrl(user.getHeadimgurl());
        return new UserInfo(String.valueOf(user.getUid()), user.getUsername(), TextUtils.isEmpty(userCustomAvatarUrl) ? null : Uri.parse(userCustomAvatarUrl));
    }

    public void sendText(String text) {
        User currentUser = userHolder.getCurrentUser();
        // With no logged-in user the text is dropped and nothing is reported to the view.
        if (currentUser == null) {
            return;
        }

        TextMessage textMessage = TextMessage.obtain(text);
        // A fresh UserInfo is built for each send instead of using the currentUserInfo snapshot,
        // so profile changes made after construction reach the message.
        textMessage.setUserInfo(createCurrentUserInfo());
        sendMessage2(textMessage);
    }

    public void sendMessage2(MessageContent content) {
        // Sends to the room whose id was stored by connect, so connect must run first. All sends
        // share one callback.
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.CHATROOM, String.valueOf(info.getId()), content, null, null, sendCallback);
    }

    private final IRongCallback.ISendMessageCallback sendCallback = new IRongCallback.ISendMessageCallback() {
        @Override
        public void onAttached(Message message) {
            Log.d(TAG, "ISendMessageCallback onAttached: " + message.getContent());
        }

        @Override
        public void onSuccess(Message message) {
            // A sent message is shown in the list through the same shouldIgnore filter that
            // incoming messages pass.
            if (!shouldIgnore(message)) {
                handler.post(() -> dispatchContent(message));
            }
        }

        private void dispatchContent(Message message) {
            view.onReceiveMessage(message.getContent());
        }

        @Override
        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            // Send failures are only logged, and the view is not told.
            Log.d(TAG, "ISendMessageCallback onError: " + message.getContent() + " " + errorCode);
        }
    };
}
