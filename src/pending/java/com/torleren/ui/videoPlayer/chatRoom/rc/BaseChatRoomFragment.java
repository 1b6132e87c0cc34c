/*
 * Base chat-room screen: it creates its presenter in onCreate and asks it to connect once the view
 * exists. It renders incoming text messages into a ListView whose adapter must be a
 * ChatRoomAdapter. Subclasses must assign info and listView before onViewCreated and dispatch, and
 * must call bindTipView to attach a tip view that appears when messages arrive while the user is
 * scrolled away from the end. Connection failures reuse one dialog: retry reconnects through the
 * presenter and cancel finishes the activity. Comments typed in the send dialog go to the
 * presenter.
 */
package com.torleren.ui.videoPlayer.chatRoom.rc;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.app.LiveSendCommentDialog;
import com.torleren.base.fragment.BaseFragment;
import com.torleren.bean.ChatRoomInfo;
import com.torleren.component_im.R;

import app.shared.ui.player.chat.room.ChatRoomAdapter;
import app.shared.ui.player.chat.room.ChatRoomView;
import app.shared.util.ToastUtils;

import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

public abstract class BaseChatRoomFragment<Presenter extends BaseRcChatRoomPresenter<Info, ? extends ChatRoomView>, Info extends ChatRoomInfo> extends BaseFragment implements ChatRoomView {
    private static final String TAG = "KW_BaseChatRoomFragment";

    public Presenter presenter;
    public Info info;
    public ListView listView;
    private Dialog connectFailDialog;
    private View tipView;

    /**
     * Kept as one instance so removeCallbacks can cancel a scroll that is still pending before a
     * new one is posted.
     */
    private final Runnable scrollToBottomTask = new Runnable() {
        @Override
        public void run() {
            scrollToBottom();
        }
    };

    protected abstract Presenter createPresenter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before onViewCreated, because onViewCreated calls connect on it right
        // away.
        presenter = createPresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter.connect(view.getContext(), info);
    }

    public void scrollToLastItem() {
        // Jumps to the end without animation, unlike scrollToBottom, which animates for new
        // messages.
        listView.setSelection(listView.getAdapter().getCount());
    }

    private void scrollToBottom() {
        ListView lv = listView;
        lv.smoothScrollToPosition(lv.getAdapter().getCount());
    }

    @Override
    public void onConnectSuccess() {
        ToastUtils.show(this, R.string.userLive_chatRoom_connectSuccess);
    }

    @Override
    public void showConnectFailedDialog() {
        // The dialog is built once and cached, so later failures re-show the same instance only
        // when it is hidden, and repeated failure callbacks never stack dialogs.
        final Dialog fd = connectFailDialog;
        if (fd == null) {
            connectFailDialog = new AlertDialog.Builder(requireContext())
                    .setMessage(R.string.userLive_chatRoom_connectFailed)
                    .setPositiveButton(R.string.retry, this::onRetryClicked)
                    .setNegativeButton(android.R.string.cancel, this::onCancelClicked)
                    .show();
        } else if (!fd.isShowing()) {
            fd.show();
            VdsAgent.showDialog(fd);
        }
    }

    private void onRetryClicked(DialogInterface dialog, int which) {
        VdsAgent.lambdaOnDialogClick(dialog, which);
        // connect registers the listeners again and schedules a fresh connect after 100 ms, using
        // the same info.
        presenter.connect(requireContext(), info);
    }

    private void onCancelClicked(DialogInterface dialog, int which) {
        VdsAgent.lambdaOnDialogClick(dialog, which);
        exit();
    }

    public void exit() {
        requireActivity().finish();
    }

    @Override
    public void onReceiveMessage(MessageContent messageContent) {
        // Only TextMessage content is displayed here, so every other content type reaching this
        // method is dropped.
        if (messageContent instanceof TextMessage) {
            ChatRoomAdapter adapter = (ChatRoomAdapter) listView.getAdapter();
            adapter.addMessage((TextMessage) messageContent);
            ListView lv = listView;
            // Follows new messages only when the user is near the end: if the adapter reports 50
            // items, the last visible position must be above 45, otherwise the tip appears
            // instead.
            if (lv.getLastVisiblePosition() > (lv.getAdapter().getCount() - 5)) {
                removeCallbacks(scrollToBottomTask);
                // Cancel-then-post means several messages arriving within 30 ms produce a single
                // smooth scroll.
                postDelayed(scrollToBottomTask, 30L);
                tipView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tipView, View.GONE);
            } else {
                tipView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tipView, View.VISIBLE);
                Log.d(TAG, "onReceiveMessage: 当前最后一条 " + listView.getLastVisiblePosition() + " 总数 " + listView.getAdapter().getCount());
            }
        }
    }

    private void onTipClicked(View v) {
        VdsAgent.lambdaOnClick(v);
        scrollToLastItem();
        tipView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(tipView, View.GONE);
    }

    public void bindTipView(View v) {
        tipView = v;
        v.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(v, View.GONE);
        // Clicking the tip jumps to the last item and hides the tip.
        tipView.setOnClickListener(this::onTipClicked);

        // The scroll listener is installed only if listView was assigned before this call, so
        // subclasses must set the list first.
        if (listView != null) {
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    int lastInScreen = firstVisibleItem + visibleItemCount;
                    // Hides the tip once the end is nearly on screen: first 40 plus 10 visible
                    // gives 50, which reaches 51 total minus 1.
                    if (lastInScreen >= totalItemCount - 1) {
                        tipView.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(tipView, View.GONE);
                    }
                }
            });
        }
    }

    public void showSendCommentDialog() {
        LiveSendCommentDialog dialog = new LiveSendCommentDialog(requireContext(), false);
        // The dialog is dismissed right after the text reaches the presenter, even when sendText
        // drops it because no user is logged in.
        dialog.setOnSendListener((d, msg) -> sendComment(d, msg));
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    private void sendComment(LiveSendCommentDialog dialog, String msg) {
        presenter.sendText(msg);
        dialog.dismiss();
    }
}
