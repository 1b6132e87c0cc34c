/*
 * Base class for the quiz live-room screen. It builds the chat-room presenter, reads the Answer
 * argument into info, then inflates and binds the layout and hands the chat list and new-message
 * tip view to the parent chat-room class. The share, back and comment buttons open the invite
 * screen, defer to the activity's back handling, or open the send-comment dialog. Subclasses can
 * use binding only after this class's onViewCreated has run.
 */
package com.torleren.ui.answer.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.bean.answer.Answer;
import com.torleren.component_answer.R;
import com.torleren.component_answer.databinding.FragmentAnswerBinding;
import com.torleren.ui.answer.AnswerInviteActivity;
import com.torleren.ui.videoPlayer.chatRoom.rc.BaseChatRoomFragment;

import app.core.answer.live.room.AnswerChatRoomPresenter;
import app.core.answer.live.room.ChatMessageAdapter;
import app.core.answer.live.room.ChatRoomView;

/**
 * 答题直播聊天室页面的基类.
 */
public abstract class BaseAnswerChatRoomFragment extends BaseChatRoomFragment<AnswerChatRoomPresenter, Answer> implements ChatRoomView {
    /**
     * Null until onViewCreated binds the inflated view; nothing in this class sets it back to
     * null.
     */
    public FragmentAnswerBinding binding;
    private static final String ARG_ANSWER = "answer";


    @Override
    public AnswerChatRoomPresenter createPresenter() {
        // Passes this fragment for both constructor parameters, since it is also the ChatRoomView.
        return new AnswerChatRoomPresenter(this, this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        info = arguments.getParcelable(ARG_ANSWER);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_answer, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding = FragmentAnswerBinding.bind(view);
        // Setting a lifecycle owner lets LiveData-backed binding expressions update along with the
        // fragment.
        binding.setLifecycleOwner(this);
        binding.chatRoom.setAdapter(new ChatMessageAdapter());
        // The comment button opens the parent class's send-comment dialog.
        binding.comment.setOnClickListener(this::onRefreshClick);
        // listView and bindTipView hand the chat list and the new-message tip to the parent
        // chat-room class.
        listView = binding.chatRoom;
        bindTipView(binding.newChat);

        // Needs info already set by onCreate; subclasses later refresh this label as the card
        // count changes.
        binding.revive.setText(getString(R.string.answer_reviveDetail, info.getCard_num()));
        binding.share.setOnClickListener(this::onInviteClick);
        binding.back.setOnClickListener(this::onBackClick);
    }

    private void onInviteClick(View v) {
        VdsAgent.lambdaOnClick(v);
        startActivity(AnswerInviteActivity.createIntent(v.getContext(), (Answer) info));
    }

    private void onBackClick(View v) {
        VdsAgent.lambdaOnClick(v);
        // getActivity() returns null once the fragment is detached, so the tap is ignored then.
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    private void onRefreshClick(View v) {
        VdsAgent.lambdaOnClick(v);
        showSendCommentDialog();
    }

    /**
     * Empty view-interface callbacks: loading and exit requests do nothing on this screen.
     */
    @Override
    public void setLoading(boolean back) {
    }

    @Override
    public void exit() {
    }
}
