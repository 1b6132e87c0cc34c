/*
 * Acts as a routed gateway that turns a live room id into the right detail screen.
 * loadDetailFromIntent fills detailInfo and album, and createDialog hands them to
 * LiveDetailLoadDialog. The dialog's callback, proceedWithLoginCheck, either starts the chosen
 * intent or sends the user to log in first. A successful login recreates the activity so the whole
 * load runs again, while a cancelled login finishes it.
 */
package com.torleren.ui.liveDetail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torleren.base.activity.DataProxyActivity;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.liveTopic.LiveAlbum;
import com.torleren.bean.video.LiveDetailInfo;
import com.torleren.ui.liveDetail.list.LiveDetailStatus;
import com.torleren.util.kotlin.CourseLoader;

import org.jetbrains.annotations.NotNull;

import com.alibaba.android.arouter.launcher.ARouter;

import kotlin.Unit;

/**
 * 详情数据代理界面
 */
@Route(path = "/liveProxy/gateway")
public class LiveDetailProxyActivity extends DataProxyActivity {
    public LiveDetailInfo detailInfo;
    public LiveAlbum album;

    /**
     * Request code for the login screen, matched in onActivityResult.
     */
    public static final int REQUEST_LOGIN = 1;

    /**
     * 创建一个用于获取直播间数据的 {@link LiveDetailInfo}实例，只需要填充其id属性。
     */
    public static LiveDetailInfo createDetailInfo(Integer id) {
        LiveDetailInfo detailInfo = new LiveDetailInfo();
        detailInfo.setId(id);
        return detailInfo;
    }

    /**
     * 在成功获取数据后，处理后续跳转合法性
     */
    private Unit proceedWithLoginCheck(LiveDetailInfo info, Intent data) {
        // Login is demanded only when all of these hold: the room is neither clipped nor
        // reservable, no user is signed in, the room is not pay-to-play, and it carries a
        // non-empty questionnaire. Every other room starts data directly.
        if (!LiveDetailStatus.isClipped(info)
                && !LiveDetailStatus.isReservable(info)
                && AppServiceLocator.getUserHolder().getCurrentUser() == null
                && !info.needPayToPlay()
                && info.getQuestionnaire() != null
                && !info.getQuestionnaire().isEmpty()) {
            ARouter.getInstance().build("/user/loginGateway")
                    .navigation(this, REQUEST_LOGIN);
        } else {
            startActivity(data);
        }
        // Returns Unit.INSTANCE only to fit the dialog's callback type.
        return Unit.INSTANCE;
    }

    /**
     * 创建一个用于获取直播间详情数据的Intent
     */
    public static Intent createIntent(Context context, LiveDetailInfo detailInfo, @Nullable LiveAlbum album) {
        // The "liveAlbum" key is the one loadDetailFromIntent reads back.
        return new Intent(context, LiveDetailProxyActivity.class)
                .putExtra("detail", detailInfo)
                .putExtra("liveAlbum", album);
    }

    @NotNull
    @Override
    public Dialog createDialog() {
        // The dialog keeps the field values as they are at this call.
        return new LiveDetailLoadDialog(this, detailInfo, album, this::proceedWithLoginCheck);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LOGIN) {
            if (resultCode == Activity.RESULT_OK) {
                // recreate() reruns onCreate, which reloads the detail now that the user is signed
                // in.
                recreate();
            } else {
                finish();
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadDetailFromIntent(getIntent(), getIntent().getData(), savedInstanceState);
    }

    @CallSuper
    public void loadDetailFromIntent(Intent intent, Uri data, @Nullable Bundle savedInstanceState) {
        // CourseLoader.load is given createDetailInfo as the factory for an id-only detail.
        // Subclasses overriding this method must call super, as @CallSuper marks, or both fields
        // stay null.
        detailInfo = CourseLoader.load(this, LiveDetailProxyActivity::createDetailInfo);
        album = intent.getParcelableExtra("liveAlbum");
    }
}
