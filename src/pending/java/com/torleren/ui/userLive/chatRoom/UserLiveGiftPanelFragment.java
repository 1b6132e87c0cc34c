/*
 * Live-room panel fragment that adds gift sending. Its gift icon opens a child dialog fragment,
 * and every gift the dialog sends successfully is forwarded to presenter.sendGiftMessage. The
 * nested dialog class implements the base panel's hooks using the room's LiveRoomInfo: it sends
 * through LiveRoomRepository, and it reads and writes the remaining balance on that object.
 * onAttachFragment injects the room info and the callback into any attached gift dialog, and
 * bindGiftPanelButton reuses an existing dialog found under TAG instead of creating another.
 */
package com.torleren.ui.userLive.chatRoom;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.userLive.UserLiveGift;
import com.torleren.bean.userLive.UserLiveGiftResult;
import com.torleren.bean.video.LiveRoomInfo;

import h.core.api.LiveRoomRepository;
import h.core.user.account.AccountManager;
import h.core.util.callback.GiftCallback;
import h.core.util.stat.Analytics;

import j.b.k0;

/**
 * 用户直播礼物面板
 *
 */
public class UserLiveGiftPanelFragment extends UserLivePanelFragment {

    /**
     * The room info travels in the arguments under "LiveRoomInfo", so it is still available when
     * the fragment is recreated from its arguments.
     */
    public static UserLiveGiftPanelFragment newInstance(LiveRoomInfo liveRoomInfo) {

        UserLiveGiftPanelFragment fragment = new UserLiveGiftPanelFragment();
        Bundle args = new Bundle();
        args.putParcelable("LiveRoomInfo", liveRoomInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        // This runs whenever a child fragment is attached, including a gift dialog restored by the
        // child FragmentManager, whose public fields would otherwise be unset.
        if (childFragment instanceof UserLiveGiftPanelDialogFragment) {
            final UserLiveGiftPanelDialogFragment panelDialogFragment = (UserLiveGiftPanelDialogFragment) childFragment;
            panelDialogFragment.roomInfo = info;
            panelDialogFragment.giftListener = this::onGiftSelected;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindGiftPanelButton(binding.ivGift);
    }

    private void bindGiftPanelButton(View ivGift) {
        // There are three cases: with nothing under TAG a new dialog is created, a dialog of the
        // right type is reused, and any other fragment under TAG is removed and replaced by a new
        // dialog.
        final Fragment fragment = getChildFragmentManager().findFragmentByTag(UserLiveGiftPanelDialogFragment.TAG);
        final UserLiveGiftPanelDialogFragment panelDialogFragment;
        if (fragment == null) {
            panelDialogFragment = UserLiveGiftPanelDialogFragment.newInstance(info);
        } else if (fragment instanceof UserLiveGiftPanelDialogFragment) {
            panelDialogFragment = (UserLiveGiftPanelDialogFragment) fragment;
        } else {
            panelDialogFragment = UserLiveGiftPanelDialogFragment.newInstance(info);
            getChildFragmentManager().beginTransaction()
                    .remove(fragment)
                    .commit();
        }
        ivGift.setOnClickListener(v -> onGiftPanelClick(panelDialogFragment, v));
    }

    private void onGiftPanelClick(UserLiveGiftPanelDialogFragment panelDialogFragment, View view) {
        VdsAgent.lambdaOnClick(view);
        // Without a logged-in user, the click goes to the login route instead of opening the
        // panel.
        if (AccountManager.getInstance().getUser() == null) {
            h.c.b.a.e.a.i().c("/user/loginImpl").navigation();
            return;
        }
        final FragmentManager fm = getChildFragmentManager();
        // Shown under TAG so that bindGiftPanelButton can find the same dialog the next time the
        // view is created.
        panelDialogFragment.show(fm, UserLiveGiftPanelDialogFragment.TAG);
        VdsAgent.showDialogFragment(panelDialogFragment, fm, UserLiveGiftPanelDialogFragment.TAG);
        Analytics.onEvent("ClickOpenGift_formLiveRoomVisitor");
    }

    /**
     * 礼物送出成功后的回调
     */
    private void onGiftSelected(UserLiveGift userLiveGift, Integer buttonGiftNum) {
        // Forwards the gift's product id, name, count and icon to the presenter.
        presenter.sendGiftMessage(requireContext(), userLiveGift.getProduct_id(), userLiveGift.getProduct_name(), buttonGiftNum, userLiveGift.getIcon());
    }

    public static class UserLiveGiftPanelDialogFragment extends BaseUserLiveGiftPanelDialogFragment {
        public static final String TAG = "UserLiveGiftPanelDialogFragment";

        public static UserLiveGiftPanelDialogFragment newInstance(LiveRoomInfo liveRoomInfo) {

            UserLiveGiftPanelDialogFragment fragment = new UserLiveGiftPanelDialogFragment();
            Bundle args = new Bundle();
            args.putParcelable("LiveRoomInfo", liveRoomInfo);
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Set from the arguments in onCreate and assigned by the parent in onAttachFragment; the
         * hooks below dereference it.
         */
        public LiveRoomInfo roomInfo;

        /**
         * Null until the parent assigns it in onAttachFragment, in which case onGiftResult skips
         * the call.
         */
        public GiftCallback<UserLiveGift, Integer> giftListener;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            roomInfo = getArguments().getParcelable("LiveRoomInfo");
        }

        @Override
        public k0<NetResult<UserLiveGiftResult>> sendGift(String gift_id, int gift_num) {
            // The gift is sent against the id of the current room.
            return LiveRoomRepository.getInstance().giveGift(gift_id, gift_num, roomInfo.getId());
        }

        @Override
        public String getRemainPoint() {
            return roomInfo.getRemain_point();
        }

        @Override
        public void updateRemainPoint(String remainPoint) {
            // The balance is stored on the room object, so later calls to getRemainPoint return
            // this value.
            roomInfo.setRemain_point(remainPoint);
        }

        @Override
        public void onGiftResult(boolean success, UserLiveGift userLiveGift, int giftNum) {
            // Only successful results are forwarded, and only when a listener has been set.
            if (success) {
                if (giftListener != null) {
                    giftListener.call(userLiveGift, giftNum);
                }
            }
        }
    }
}
