/*
 * Frameless dialog that presents a room's suggested subject and reports the user's choice to a
 * ChooseListener. The constructor stores the room and listener and turns off both back-key and
 * outside-touch cancelling, so the dialog closes only through its buttons. onCreate binds the
 * layout, gives it the subject and the shared click handler, and sizes the window. Each button
 * records an analytics event and then dismisses.
 */
package com.torleren.app;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.R;
import com.torleren.bean.liveTopic.LiveSubject;
import com.torleren.bean.video.LiveRoomInfo;

import lib.common.databinding.DialogUserLiveRecordTopicBinding;
import lib.common.util.callback.ChooseListener;
import lib.common.util.stat.Analytics;

/**
 * 推荐话题提示弹窗
 */
public class UserLiveRecordTopicDialog extends AppCompatDialog {

    public LiveRoomInfo mLiveRoomInfo;

    public DialogUserLiveRecordTopicBinding mBinding;

    public ChooseListener<LiveSubject> mLiveSubjectChooseListener;

    /**
     * Shared by all three buttons through the binding. Close only dismisses; join passes the
     * room's topic_notify subject to the listener; more passes null, so the listener must accept
     * null.
     */
    public final View.OnClickListener mOnClickLis = v -> {
        VdsAgent.lambdaOnClick(v);
        switch (v.getId()) {
            case R.id.iv_userLiveRecordTopic_close:
                Analytics.track("ClickClose_formPublishLiveRecommendTopicTip");
                dismiss();
                break;
            case R.id.tv_userLiveRecordTopic_join:
                mLiveSubjectChooseListener.onChoose(mLiveRoomInfo.getTopic_notify());
                Analytics.track("ClickJoin_formPublishLiveRecommendTopicTip");
                dismiss();
                break;
            case R.id.tv_more:
                mLiveSubjectChooseListener.onChoose(null);
                Analytics.track("ClickMore_formPublishLiveRecommendTopicTip");
                dismiss();
                break;
        }
    };

    public UserLiveRecordTopicDialog(Context context, LiveRoomInfo liveRoomInfo, ChooseListener<LiveSubject> liveSubjectChooseListener) {
        super(context, R.style.AppTheme_Dialog_NoFrame);
        mLiveRoomInfo = liveRoomInfo;
        mLiveSubjectChooseListener = liveSubjectChooseListener;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_live_record_topic);
        // Binds from the view whose id comes from the lib_pay module's R class, not from this
        // module's.
        mBinding = DialogUserLiveRecordTopicBinding.bind(findViewById(com.torleren.lib_pay.R.id.root));
        mBinding.setSubject(mLiveRoomInfo.getTopic_notify());
        mBinding.setOnClick(mOnClickLis);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with the height fitted to the
        // content.
        getWindow().setLayout(-1, -2);
    }

}
