/*
 * Builds the visitor panel of a live chat room on a data-bound layout: it inflates the binding,
 * fills the room header from the base class's info, and hands the chat, welcome and user lists
 * plus the gift row to the base class. It also wires the comment, close and share buttons. A
 * room-closed state can arrive as a chat message or through markRoomClosed and is kept in a flag.
 * A view that already exists is updated at once, and one created later reads the flag. Commenting
 * requires a logged-in account.
 */
package com.torleren.ui.userLive.chatRoom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.bean.message.RoomClosedMessageContent;
import com.torleren.component_userlive.R;
import com.torleren.component_userlive.databinding.FragmentUserLivePanelBinding;
import com.torleren.ui.videoPlayer.chatRoom.userLive.BasePanelFragment;

import h.core.api.ShareDialogFactory;
import h.core.user.account.AccountManager;
import h.core.util.stat.Analytics;

import io.rong.imlib.model.MessageContent;

public abstract class UserLivePanelFragment extends BasePanelFragment<UserLiveChatRoomPresenter> {

    /**
     * Public so that subclasses can reach views such as ivGift after super.onViewCreated has run.
     */
    public FragmentUserLivePanelBinding binding;

    @Override
    public void onReceiveMessage(MessageContent messageContent) {
        // The base class handles every message first; only a RoomClosedMessageContent adds the
        // closed-room handling below.
        super.onReceiveMessage(messageContent);
        if (messageContent instanceof RoomClosedMessageContent) {
            // 直播间被关闭
            // Also recorded so that a view created later shows the closed notice in onViewCreated.
            isRoomClosed = true;
            // Before onCreateView has run, binding is null, so only the flag is set and
            // onViewCreated shows the notice later.
            if (binding != null) {
                binding.tvLiveClose.setVisibility(View.VISIBLE);
                // Each setVisibility change is mirrored to VdsAgent with the same view and value.
                VdsAgent.onSetViewVisibility(binding.tvLiveClose, View.VISIBLE);
                binding.ivBg.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Deliberately a no-op, so state changes from the base class leave this panel's views as they
     * are.
     */
    @Override
    public void onStateChanged(boolean enable) {
        // 不处理状态变化
    }

    /**
     * 发送评论
     */
    private void onCommentButtonClick(View view) {
        VdsAgent.lambdaOnClick(view);
        checkLoginAndComment();
    }

    private void onBackClick(View view) {
        VdsAgent.lambdaOnClick(view);
        // The close button behaves like the system back key, so the activity decides how to leave.
        requireActivity().onBackPressed();
    }

    @Override
    public UserLiveChatRoomPresenter createPresenter() {
        // This fragment is passed in both constructor positions.
        return new UserLiveChatRoomPresenter(this, this);
    }

    private void onShareButtonClick(View view) {
        VdsAgent.lambdaOnClick(view);
        showShareDialog();
    }

    public void checkLoginAndComment() {
        // Logged-in users go straight to the comment dialog. Others are asked first and sent to
        // login if they confirm.
        if (AccountManager.getInstance().getUser() != null) {
            showSendCommentDialog();
        } else {
            // Choosing cancel passes a null listener, so the dialog only closes and no comment
            // dialog opens.
            new AlertDialog.Builder(requireContext())
                    .setMessage(R.string.userLive_sendComment_noLogin)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        VdsAgent.lambdaOnDialogClick(dialog, which);
                        h.c.b.a.e.a.i().c("/user/loginImpl").navigation();
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }
    }

    /**
     * Set by a closed-room message or by markRoomClosed. It is read in onViewCreated, which can
     * run after it is set.
     */
    private boolean isRoomClosed = false;

    /**
     * 标记直播间已关闭，视图创建时据此显示关闭提示
     */
    public void markRoomClosed() {
        isRoomClosed = true;
    }

    public void showShareDialog() {
        // Shown on the child manager under the fixed tag "CommonShareFactory", using this room's
        // info.
        final DialogFragment commonShareDF = ShareDialogFactory.create(info, false);
        // The child manager ties the dialog to this fragment rather than to the activity.
        final FragmentManager fm = getChildFragmentManager();
        commonShareDF.show(fm, "CommonShareFactory");
        // VdsAgent receives the same dialog, manager and tag as the show call above.
        VdsAgent.showDialogFragment(commonShareDF, fm, "CommonShareFactory");
        Analytics.onEvent("ClickShare_formLiveRoomVisitor");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is set here, and onViewCreated and updateLiveCount use it without a null
        // check, so they need this to have run first.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_live_panel, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The base setup runs before info is read, and info and its user must be non-null here.
        super.onViewCreated(view, savedInstanceState);

        // 界面初始化
        binding.liveRoomInfoBinding.setInfo(info);
        binding.liveRoomInfoBinding.setUser(info.getUser());
        // Starts at 0 until updateLiveCount supplies the online count.
        binding.liveRoomInfoBinding.tvLiveCount.setText(getString(R.string.userLive_lives, 0));

        initLists(binding.lvChatRoom, binding.rvWelcome, binding.rvUserList);
        initGiftPanel(binding.llGift, 4);

        binding.ivSendComment.setOnClickListener(this::onCommentButtonClick);
        binding.ivClose.setOnClickListener(this::onBackClick);
        binding.ivShare.setOnClickListener(this::onShareButtonClick);
        bindTipView(binding.tvNewChat);
        // This covers a closed-room message or markRoomClosed that came before the view existed;
        // ivBg is not changed on this path.
        if (isRoomClosed) {
            binding.tvLiveClose.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(binding.tvLiveClose, View.VISIBLE);
        }
    }

    @Override
    public void updateLiveCount(int onlineCount) {
        // Reuses the header's format string; for example updateLiveCount(37) formats
        // userLive_lives with 37 in place of the starting 0.
        binding.liveRoomInfoBinding.tvLiveCount.setText(getString(R.string.userLive_lives, onlineCount));
    }
}
