/*
 * Base fragment for a live-room chat panel, implementing PanelView for a
 * BaseLiveRoomInfoChatRoomPresenter. The room info is read from arguments in onCreate. Subclasses
 * must call initLists and initGiftPanel before messages arrive, because updateVisitors,
 * onReceiveMessage and showGiftMessage use the views and the panel those methods set up. Visitor
 * updates refill a shared list that backs the visitor adapter, welcome messages go into a reversed
 * list with an auto-scroll rule, and gifts are handed to GiftPanel through the UI thread.
 */
package com.torleren.ui.videoPlayer.chatRoom.userLive;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.torleren.bean.message.GiftMessageContent;
import com.torleren.bean.message.WelcomeMessageContent;
import com.torleren.bean.user.BaseUser;
import com.torleren.bean.video.LiveRoomInfo;
import com.torleren.ui.videoPlayer.chatRoom.rc.BaseChatRoomFragment;
import com.torleren.widget.WrapContentLinearLayoutManager;

import core.app.util.Threads;
import core.app.ui.player.chat.panel.GiftPanel;
import core.app.ui.player.chat.panel.PanelView;
import core.app.ui.player.chat.panel.UserInfoAdapter;
import core.app.ui.player.chat.panel.VisitorBinder;
import core.app.ui.player.chat.panel.WelcomeAdapter;

import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInRightAnimator;

/**
 * 聊天室基类
 */
public abstract class BasePanelFragment<Presenter extends BaseLiveRoomInfoChatRoomPresenter>
        extends BaseChatRoomFragment<Presenter, LiveRoomInfo>
        implements PanelView {
    public static final String ARG_LIVE_ROOM_INFO = "LiveRoomInfo";

    private static final String TAG3 = "KW_BasePanelFragment";
    private RecyclerView welcomeList;
    private RecyclerView visitorList;
    private GiftPanel giftPanel;

    private void showGift(GiftMessageContent messageContent) {
        giftPanel.show(messageContent);
    }

    /**
     * Same instance handed to the visitor MultiTypeAdapter in initLists; it is refilled in place
     * and never reassigned, since the field is final.
     */
    private final List<BaseUser> visitors = new ArrayList<>();

    @Override
    public void updateVisitors(List<BaseUser> visitors) {
        // Null leaves the current visitors shown, while an empty list clears them. Requires
        // initLists first, or visitorList is null.
        if (visitors == null) return;

        this.visitors.clear();
        this.visitors.addAll(visitors);

        visitorList.getAdapter().notifyDataSetChanged();
    }

    public LiveRoomInfo getLiveRoomInfo() {
        return info;
    }

    /**
     * @param giftUiContainer  ui容器
     * @param giftAnimRowCount 动画行数
     */
    public void initGiftPanel(
            @NonNull LinearLayout giftUiContainer, int giftAnimRowCount) {
        // Must be called before any gift message arrives, because showGift uses giftPanel without
        // a null check.
        giftPanel = new GiftPanel(giftUiContainer, giftAnimRowCount);
    }

    public void initLists(
            @NonNull ListView info,
            @NonNull RecyclerView welcome,
            @NonNull RecyclerView visitor) {
        // The parameter info is the ListView, while this.info is the room info read in onCreate.
        this.listView = info;
        this.welcomeList = welcome;
        this.visitorList = visitor;
        if (this.info.getUser() == null) {
            String message = "initList: 找不到用户信息 " + this.getClass().getName() + " " + this.info;
        }
        // Without a room user the header adapter gets an empty BaseUser, so the list still binds.
        UserInfoAdapter infoAdapter = new UserInfoAdapter(this.info.getUser() == null ? new BaseUser() : this.info.getUser());
        this.listView.setAdapter(infoAdapter);

        welcomeList.setItemAnimator(new SlideInRightAnimator());
        WelcomeAdapter adapter = new WelcomeAdapter();
        welcome.setAdapter(adapter);
        // The third argument true lays the welcome list out reversed, so position 0 sits at the
        // bottom edge.
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(requireContext(),
                RecyclerView.VERTICAL, true);
        welcome.setLayoutManager(layoutManager);

        MultiTypeAdapter visitors = new MultiTypeAdapter(this.visitors);
        visitors.register(BaseUser.class, new VisitorBinder());
        visitor.setAdapter(visitors);
        visitor.setLayoutManager(
                new WrapContentLinearLayoutManager(requireContext(),
                        RecyclerView.HORIZONTAL, false));
    }

    @Override
    public void onReceiveMessage(MessageContent content) {
        if (content instanceof WelcomeMessageContent) {
            //滑动到底部
            WelcomeAdapter adapter = (WelcomeAdapter) welcomeList.getAdapter();
            adapter.addMessage(((WelcomeMessageContent) content));
            LinearLayoutManager layoutManager = (LinearLayoutManager) welcomeList.getLayoutManager();
            int lastOffset = 5;
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            // Follows new entries only when the user is near position 0. With first visible
            // position 3, 0 <= 3 < 5, so it scrolls to 0. At 7 the user has scrolled away and the
            // list stays put. At -1 (nothing visible) the scroll is also skipped.
            if (firstVisibleItemPosition < lastOffset && firstVisibleItemPosition >= 0) {
                welcomeList.scrollToPosition(0);
            }
        }
    }

    @Override
    public void showGiftMessage(GiftMessageContent messageContent) {
        // The gift is handed off through Threads.main.runOnUi before giftPanel is touched.
        Threads.main.runOnUi(() -> showGift(messageContent));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // ARG_LIVE_ROOM_INFO must be set in the arguments, because getArguments() is dereferenced
        // directly.
        super.onCreate(savedInstanceState);
        // 恢复、初始化视频信息
        this.info = getArguments().getParcelable(ARG_LIVE_ROOM_INFO);
    }
}
