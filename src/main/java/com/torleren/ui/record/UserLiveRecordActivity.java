/*
 * Hosts live recording with a one-time topic choice that is uploaded to the server. Tapping the
 * topic text opens the topic picker only while no topic is set, and the picked topic comes back
 * through onActivityResult. There it is stored on info, shown, and uploaded. On success the
 * server's LiveRoomInfo is merged into info and rebound. On failure a dialog offers to retry the
 * same topic, or to clear it so the picker can be opened again. createIntent stamps the current
 * user onto the room before passing it as the "detail" extra.
 */
package com.torleren.ui.record;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.lib_liverecord.record.BaseLiveRecordActivity;
import com.torleren.repository.LiveRoomRepository;
import com.torleren.retrofitUtil.NetApiUtil;
import com.torleren.retrofitUtil.RxUtil;
import com.torleren.util.CopyFromKtKt;
import com.torleren.util.LogDispatcher;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.app.ProgressDialog;
import com.torleren.bean.liveTopic.LiveSubject;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.user.BaseUser;
import com.torleren.bean.user.User;
import com.torleren.bean.video.LiveRoomInfo;
import com.torleren.component_userlive.R;

import io.reactivex.android.schedulers.AndroidSchedulers;

@Route(path = "/userLive/record")
public class UserLiveRecordActivity extends BaseLiveRecordActivity {
    /**
     * Ties the chooseTopic navigation to the check in onActivityResult; a result with any other
     * code is ignored.
     */
    private static final int REQUEST_CODE_TOPIC = 100;

    private void onChooseTopicClick(View v) {
        VdsAgent.lambdaOnClick(v);
        // Once a topic is set, taps do nothing; only onClearTopicClick resets it to null and makes
        // the picker reachable again.
        if (info.getTopic() != null) {
            return;
        }
        // 选择话题
        ARouter.getInstance().build("/letMeTalk/chooseTopic")
                .navigation(this, REQUEST_CODE_TOPIC);
    }

    /**
     * 重试
     */
    private void onRetryClick(LiveSubject topic, DialogInterface dialog, int which) {
        VdsAgent.lambdaOnDialogClick(dialog, which);
        // Retry uploads the same topic again, which opens a fresh progress dialog.
        uploadTopic(topic);
    }

    /**
     * 取消
     */
    private void onClearTopicClick(DialogInterface dialog, int which) {
        VdsAgent.lambdaOnDialogClick(dialog, which);
        // Clearing the topic and rebinding makes the UI drop the failed topic and unlocks
        // onChooseTopicClick.
        info.setTopic(null);
        binding.setLiveRoomInfo(info);
    }

    private void onUploadSuccess(ProgressDialog progressDialog, NetResult result) throws Exception {
        progressDialog.dismiss();

        //把返回的内容保存到 info
        CopyFromKtKt.copyFrom(info, (LiveRoomInfo) result.getContent());

        // Rebinding is needed so the layout shows the fields just merged into info.
        binding.setLiveRoomInfo(info);
    }

    private void onUploadError(ProgressDialog progressDialog, LiveSubject topic, Throwable error) throws Exception {
        // The progress dialog is dismissed before the error dialog so the two never overlap.
        progressDialog.dismiss();
        showUploadErrorDialog(topic);
        LogDispatcher.warn("UserLiveRecord", error);
        NetApiUtil.handleError(this, error);
    }

    public static Intent createIntent(Context context, LiveRoomInfo detail) {
        Intent intent = new Intent(context, UserLiveRecordActivity.class);

        User user = AppServiceLocator.getUserHolder().getCurrentUser();
        // Mutates the passed room; with no logged-in user an empty BaseUser is set, so the extra
        // never carries a null user.
        detail.setUser(user == null ? new BaseUser() : new BaseUser(user));

        intent.putExtra("detail", detail);
        return intent;
    }

    private void showUploadErrorDialog(LiveSubject topic) {
        new AlertDialog.Builder(this)
                .setTitle(android.R.string.dialog_alert_title)
                .setMessage(R.string.record_topic_uploadError)
                .setPositiveButton(R.string.retry, (dialog, which) -> onRetryClick(topic, dialog, which))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> onClearTopicClick(dialog, which))
                .show();
    }

    /**
     * The subscription is not kept; it ends through the ON_DESTROY binding below.
     */
    @SuppressLint("CheckResult")
    private void uploadTopic(@NonNull LiveSubject topic) {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Waiting...");
        // Touches outside cannot close the dialog, so it closes only in onUploadSuccess or
        // onUploadError.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        VdsAgent.showDialog(progressDialog);
        //上传选择的话题
        LiveRoomRepository.getInstance().updateTopic(topic.getId())
                .compose(RxUtil.netResultTransformer())
                .compose(AndroidLifecycle.createLifecycleProvider(this).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        res -> this.onUploadSuccess(progressDialog, res),
                        err -> this.onUploadError(progressDialog, topic, err));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or missing data leaves info unchanged.
        if (requestCode != REQUEST_CODE_TOPIC || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }

        // A null topic from the picker still clears the shown topic but skips the upload.
        LiveSubject topic = data.getParcelableExtra("detail");
        info.setTopic(topic);

        binding.setLiveRoomInfo(info);

        if (topic != null) {//有话题则上传话题
            uploadTopic(topic);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Relies on binding being available once super.onCreate returns.
        binding.topicText.setOnClickListener(v -> {
            onChooseTopicClick(v);
        });
    }
}
