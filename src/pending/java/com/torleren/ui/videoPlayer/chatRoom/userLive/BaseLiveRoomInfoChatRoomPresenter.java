/*
 * Presenter for a live-room chat built on the RC chat base, binding a LiveRoomInfo to a PanelView.
 * Incoming messages pass through shouldIgnore, which takes visitor-list, online-count and gift
 * messages itself and hands any other type to the base. Count and gift updates are posted to
 * handler before they reach the view, while a visitor update reloads the list from
 * LiveRoomRepository. Binding the room info starts the first visitor load, and a successful join
 * sends a welcome message with the current user's info, or calls onUserUnavailable when no user is
 * held.
 */
package com.torleren.ui.videoPlayer.chatRoom.userLive;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.torleren.bean.message.GiftMessageContent;
import com.torleren.bean.message.UpdateOnlineMessageContent;
import com.torleren.bean.message.UpdateVisitorUserListMessageContent;
import com.torleren.bean.message.WelcomeMessageContent;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.user.BaseUser;
import com.torleren.bean.user.User;
import com.torleren.bean.video.LiveRoomInfo;
import com.torleren.ui.videoPlayer.chatRoom.rc.BaseRcChatRoomPresenter;

import core.app.live.LiveRoomRepository;
import core.app.rx.RxErrors;
import core.app.rx.RxSchedulers;
import core.app.ui.player.chat.panel.PanelView;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import j.b.s0.d.a;

import java.util.List;

/**
 * [LiveRoomInfo] 类型的聊天室Presenter
 */
public abstract class BaseLiveRoomInfoChatRoomPresenter extends BaseRcChatRoomPresenter<LiveRoomInfo, PanelView> {


    public BaseLiveRoomInfoChatRoomPresenter(LifecycleOwner lifecycleOwner, PanelView view) {
        super(lifecycleOwner, view);
    }

    /**
     * 更新在线人数
     *
     * @param count 在线人数
     */
    private void updateOnlineCount(int count) {
        view.updateOnlineCount(count);
    }

    private void onGiftMessage(Message message) {
        // Only reached from shouldIgnore after an instanceof GiftMessageContent check, so the cast
        // holds.
        view.showGiftMessage(((GiftMessageContent) message.getContent()));
    }

    /**
     * A null content list is passed on unchanged; BasePanelFragment.updateVisitors ignores null.
     */
    private void onVisitorListLoaded(NetResult<List<BaseUser>> result) throws Exception {
        List<BaseUser> visitors = result.getContent();
        view.updateVisitors(visitors);
    }

    /**
     * Requests the visitors of the room by info's id, with results going to onVisitorListLoaded
     * and errors to RxErrors.errorConsumer(). The subscription is not kept, hence the CheckResult
     * suppression.
     */
    @SuppressLint("CheckResult")
    private void loadVisitorList() {
        LiveRoomRepository.getInstance()
                .getVisitors(info.getId())
                .l(RxSchedulers.io())
                .H0(a.c())
                .a1(result -> {
                    onVisitorListLoaded(result);
                }, RxErrors.errorConsumer());
    }

    @Override
    public void onJoinSuccess() {
        // Base join handling runs first, then the welcome is sent only when userHolder has a user.
        super.onJoinSuccess();

        // 发送加入消息
        if (userHolder.getUser() != null) {
            sendWelcomeMessage(userHolder.getUser());
        } else {
            onUserUnavailable();
        }
    }

    /**
     * 当前用户信息不可用时回调
     */
    public void onUserUnavailable() {

    }

    @Override
    public boolean shouldIgnore(Message message) {
        // True is returned for the three types handled below; any other type is decided by
        // super.shouldIgnore.
        MessageContent messageContent = message.getContent();
        if (messageContent instanceof UpdateVisitorUserListMessageContent) {
            // 参观者信息更新
            loadVisitorList();
            return true;
        } else if (messageContent instanceof UpdateOnlineMessageContent) {
            // 更新在线人数
            int total = ((UpdateOnlineMessageContent) messageContent).getTotal();
            // total is read on the receiving side and only the view update is posted to handler,
            // so the view is touched from that handler's thread.
            handler.post(() -> updateOnlineCount(total));
            return true;
        } else if (messageContent instanceof GiftMessageContent) {
            // 礼物消息
            handler.post(() -> onGiftMessage(message));
            return true;
        } else {
            return super.shouldIgnore(message);
        }
    }

    @Override
    public void onBindInfo(Context context, LiveRoomInfo liveRoomInfo) {
        super.onBindInfo(context, liveRoomInfo);
        // Loads visitors once after the base binding, using this room's id; later reloads come
        // only from visitor-update messages.
        loadVisitorList();
    }

    /**
     * The current user's info is set on the content before sending, so the welcome message carries
     * the sender's info.
     */
    public void sendWelcomeMessage(@NonNull User user) {
        MessageContent content = WelcomeMessageContent.obtain(user);
        content.setUserInfo(createCurrentUserInfo());
        sendMessage2(content);
    }
}
