/*
 * Draws the control overlay during a live broadcast on top of the base panel's chat, welcome,
 * user-list and gift views. setRecordState must be called before the view is created, because
 * onViewCreated dereferences recordState and its beautyFacesOption. Two data-binding callbacks
 * link state to UI. One opens or closes a beauty popup when the panelOpened flag changes. The
 * other rewrites the status line whenever videoFps changes. Both callbacks are registered in
 * onViewCreated and removed in onDestroyView, and dismissing the popup writes panelOpened back to
 * false so flag and popup stay in step.
 */
package com.torleren.ui.record.chatRoom;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.appcore.live.BR;
import com.appcore.live.ShareFactory;
import com.appcore.ui.record.panel.LivingPanelPresenter;
import com.appcore.util.stat.Analytics;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.bean.video.LiveRoomInfo;
import com.torleren.bean.viewBean.BeautyFacesOption;
import com.torleren.bean.viewBean.RecordState;
import com.torleren.component_userlive.R;
import com.torleren.component_userlive.databinding.FragmentLivingPanelBinding;
import com.torleren.component_userlive.databinding.PopRecordBeautyFacesLivingBinding;
import com.torleren.ui.videoPlayer.chatRoom.userLive.BaseLiveRoomInfoChatRoomPresenter;
import com.torleren.ui.videoPlayer.chatRoom.userLive.BasePanelFragment;

import ext.text.span.SpanUtils;

public class LivingPanelFragment extends BasePanelFragment {
    /**
     * Argument key under which newInstance stores the room.
     */
    private static final String ARG_LIVE_ROOM_INFO2 = "LiveRoomInfo";

    private RecordState<LiveRoomInfo> recordState;
    private FragmentLivingPanelBinding binding;
    /**
     * Each observable is kept beside its callback so onDestroyView unregisters from the exact
     * object it registered on, even if setRecordState later swaps recordState.
     */
    private Observable observedBeautyOption;
    private Observable.OnPropertyChangedCallback beautyPanelCallback;
    private Observable observedRecordState;
    private Observable.OnPropertyChangedCallback statusCallback;

    public LivingPanelFragment() {
    }

    @Override
    public BaseLiveRoomInfoChatRoomPresenter createPresenter() {
        return new LivingPanelPresenter(this, this);
    }

    /**
     * bind recordState
     */
    public void setRecordState(RecordState<LiveRoomInfo> recordState) {
        this.recordState = recordState;

        // Before onCreateView, binding is null and the value is only stored; onViewCreated applies
        // it. Callbacks stay on whichever state object existed when the view was created.
        if (binding != null) {
            binding.setRecordState(recordState);
        }
    }

    @Override
    public void setControlsEnabled(boolean enabled) {
        // Touches the binding, so it assumes the view has been created.
        binding.ivSendComment.setEnabled(enabled);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_living_panel, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.setRecordState(recordState);

        final LiveRoomInfo liveRoomInfo = getLiveRoomInfo();
        binding.setLiveRoomInfo(liveRoomInfo);
        binding.includeLiveRoomInfo.setLiveRoomInfo(liveRoomInfo);
        binding.includeLiveRoomInfo.setUser(liveRoomInfo.getUser());
        // The viewer count starts at 0 until updateLiveCount supplies a value.
        binding.includeLiveRoomInfo.tvLiveCount.setText(getString(R.string.userLive_lives, 0));

        initLists(binding.lvChatRoom, binding.rvWelcome, binding.rvUserList);//继承基本初始化
        initGiftPanel(binding.llGift, 4);//继承

        // Both setups read recordState, so a null state here throws.
        setupBeautyPopup();
        observeStatus();

        binding.ivSendComment.setOnClickListener(this::onRecordClick);
        binding.ivClose.setOnClickListener(this::onBackClick);
        binding.ivShare.setOnClickListener(this::onShareClick);
        bindTipView(binding.tvNewChat);
    }

    @Override
    public void updateLiveCount(int inc) {
        binding.includeLiveRoomInfo.tvLiveCount.setText(getString(R.string.userLive_lives, inc));
    }

    /**
     * 美白/磨皮/红润
     */
    private void setupBeautyPopup() {
        // Inflated with no parent because the view lives inside a PopupWindow, not the fragment
        // layout.
        PopRecordBeautyFacesLivingBinding beautyFacesLivingBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.pop_record_beauty_faces_living, null, false);
        beautyFacesLivingBinding.setRecordState(recordState);
        beautyFacesLivingBinding.setBeautyFacesOption(recordState.beautyFacesOption);

        PopupWindow popupWindow = new PopupWindow(beautyFacesLivingBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOnDismissListener(this::onPopupDismissed);//关闭监听
        popupWindow.setTouchable(true);//是否可操作
        popupWindow.setFocusable(true);//是否有焦点
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        beautyFacesLivingBinding.tvRecordBeautyFacesDefault.setOnClickListener(this::onResetBeautyClick);
        // Measured once up front so measured width and height exist for placing the popup before
        // it has ever been shown.
        beautyFacesLivingBinding.getRoot().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        beautyPanelCallback = new Observable.OnPropertyChangedCallback() {//切换美颜弹窗
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Other properties of the beauty option, such as level changes, must not toggle
                // the popup.
                if (propertyId != BR.panelOpened) {
                    return;
                }

                if (recordState.beautyFacesOption.isPanelOpened()) {
                    int[] location = new int[2];
                    binding.panelArrow.getLocationOnScreen(location);//获取坐标
                    // Places the popup above the arrow and shifts it left by 60% of its width. For
                    // example, an arrow at (500, 1600) and a 300×200 popup give x = 500 − 180 =
                    // 320 and y = 1600 − 200 = 1400.
                    int x = (int) (location[0] - beautyFacesLivingBinding.getRoot().getMeasuredWidth() * 0.6f);
                    int y = location[1] - beautyFacesLivingBinding.getRoot().getMeasuredHeight();
                    ImageView anchor = binding.panelArrow;
                    popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
                    VdsAgent.showAtLocation(popupWindow, anchor, Gravity.NO_GRAVITY, x, y);
                } else if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        };
        observedBeautyOption = recordState.beautyFacesOption;
        observedBeautyOption.addOnPropertyChangedCallback(beautyPanelCallback);
    }

    /**
     * 观察record status
     */
    private void observeStatus() {
        statusCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Only fps changes refresh the text, so a speed change shows up at the next fps
                // update.
                if (propertyId == BR.videoFps) {
                    SpannableStringBuilder info = new SpannableStringBuilder();//Span可变字符串
                    // Strictly above 10 fps shows the green flow label; 10 or below shows the red
                    // delay label.
                    if (recordState.getVideoFps() > 10) {//样式和fps
                        SpanUtils.appendWithSpan(info, getString(R.string.record_status_flow), new ForegroundColorSpan(0xFF18FF00));
                    } else {
                        SpanUtils.appendWithSpan(info, getString(R.string.record_status_delay), new ForegroundColorSpan(0xFFF51111));
                    }
                    info.append(' ');
                    // Integer division by 1024, so a speed of 204800 is shown as 200.
                    info.append(getString(R.string.record_status_speed, recordState.getRecordSpeed() / 1024));
                    info.append(' ');
                    info.append(getString(R.string.record_status_videoFps, recordState.getVideoFps()));
                    binding.tvInfo.setText(info);
                }
            }
        };
        observedRecordState = recordState;
        observedRecordState.addOnPropertyChangedCallback(statusCallback);
    }

    @Override
    public void onDestroyView() {
        // The null check skips removal when the view is torn down before setupBeautyPopup ran.
        if (beautyPanelCallback != null) {
            observedBeautyOption.removeOnPropertyChangedCallback(beautyPanelCallback);
            beautyPanelCallback = null;
            observedBeautyOption = null;
        }
        if (statusCallback != null) {
            observedRecordState.removeOnPropertyChangedCallback(statusCallback);
            statusCallback = null;
            observedRecordState = null;
        }
        super.onDestroyView();
    }

    /**
     * 弹窗消失时调用
     */
    private void onPopupDismissed() {
        // Resets the flag however the popup closed, so the next open sets panelOpened true again
        // and fires the callback.
        recordState.beautyFacesOption.setPanelOpened(false);
    }

    /**
     * 点击了美颜默认按钮。
     */
    private void onResetBeautyClick(View v) {
        VdsAgent.lambdaOnClick(v);
        BeautyFacesOption beautyFacesOption = recordState.getBeautyFacesOption();
        // Restores beauty level, whiten and redden to 50 each; bound views update through the
        // option.
        beautyFacesOption.setBeautyLevel(50);
        beautyFacesOption.setWhiten(50);
        beautyFacesOption.setRedden(50);
    }

    private void onRecordClick(View v) {
        VdsAgent.lambdaOnClick(v);
        showSendCommentDialog();
    }

    private void onBackClick(View v) {
        VdsAgent.lambdaOnClick(v);
        // Closing the panel goes through the activity's own back handling.
        requireActivity().onBackPressed();
    }

    private void onShareClick(View v) {
        VdsAgent.lambdaOnClick(v);
        showShareDialog();//分享录播
    }

    public static LivingPanelFragment newInstance(LiveRoomInfo liveRoomInfo) {
        LivingPanelFragment fragment = new LivingPanelFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_LIVE_ROOM_INFO2, liveRoomInfo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 显示分享弹窗
     */
    private void showShareDialog() {
        DialogFragment fragment = ShareFactory.createShareDialog(getLiveRoomInfo(), true);//现场分享
        FragmentManager childFragmentManager = getChildFragmentManager();
        // Using the child manager ties the share dialog's lifetime to this fragment.
        fragment.show(childFragmentManager, "CommonShareFactory");
        VdsAgent.showDialogFragment(fragment, childFragmentManager, "CommonShareFactory");
        Analytics.onEvent("ClickShare_fromLiveRoomMaster");
    }
}
