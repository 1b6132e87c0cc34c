/*
 * Shows a progress dialog while it fetches a live room's full detail and the user's VIP member
 * info in parallel, then decides where to send the user. onCreate zips both requests and copies
 * the VIP status into the detail before the result reaches the main thread. onDetailLoaded then
 * either opens a portrait live page directly or builds a launch intent with createLaunchIntent and
 * hands it to the caller's callback. The dialog dismisses itself after success or error, and
 * cancel disposes the pending request.
 */
package com.torleren.ui.liveDetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.torleren.app.ProgressDialog;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.liveTopic.LiveAlbum;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.video.LiveDetailInfo;
import com.torleren.bean.video.LiveSpeechInfo;
import com.torleren.bean.vip.VipMemberUserInfoBean;
import com.torleren.retrofitUtil.NetResultRxUtil;
import com.torleren.retrofitUtil.RxUtil;
import com.torleren.ui.liveDetail.list.LiveDetailStatus;
import com.torleren.ui.liveDetail.speech.detail.LiveSpeechActivity;
import com.torleren.util.NavigationUtil;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.alibaba.android.arouter.launcher.ARouter;

import com.torleren.base.app.LiveIntentFactory;

/**
 * 等待加载数据的加载动画
 */
public class LiveDetailLoadDialog extends ProgressDialog {
    /**
     * Only its id is read, to make the request; the callback receives the freshly loaded detail,
     * not this object.
     */
    public final LiveDetailInfo detailInfo;
    public final LiveAlbum album;
    /**
     * Receives the loaded detail and the intent chosen for it; it is not called for portrait
     * rooms.
     */
    public final Function2<LiveDetailInfo, Intent, Unit> callback;

    /**
     * Null until onCreate starts loading, and it stays null when detailInfo is null.
     */
    public Disposable disposable;

    public LiveDetailLoadDialog(Context context, LiveDetailInfo detailInfo, @Nullable LiveAlbum album, Function2<LiveDetailInfo, Intent, Unit> callback) {
        super(context);
        this.detailInfo = detailInfo;
        this.album = album;
        this.callback = callback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a detail there is no id to request, so neither onDetailLoaded nor onDetailError
        // runs.
        if (detailInfo == null) {
            return;
        }
        // VIP problems never fail the zip, because an unsuccessful result and an error both become
        // an empty VIP bean. Only the detail request can reach onDetailError.
        disposable = Single.zip(
                AppServiceLocator.getVipApi().getMemberInfoAsync().subscribeOn(Schedulers.io()).map(LiveDetailLoadDialog::ensureVipInfo).onErrorReturn(LiveDetailLoadDialog::emptyVipResult),
                AppServiceLocator.getLiveApi().getLiveDetailDeferred(detailInfo.getId()).compose(NetResultRxUtil.netResultTransformer()),
                LiveDetailLoadDialog::mergeVipStatus
        ).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onDetailLoaded,
                        this::onDetailError
                );
    }

    @Override
    public void cancel() {
        super.cancel();
        // Disposing stops the zip, so the callback cannot start an activity after the user has
        // cancelled. The null check covers a cancel that comes before onCreate has loaded
        // anything.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public static Intent createLaunchIntent(Context context, LiveDetailInfo detail, @Nullable LiveAlbum album) {
        Intent intent;
        // Clipped rooms open the speech page with an info object copied field by field, with
        // begin_time mapped to start_time.
        if (LiveDetailStatus.isClipped(detail)) {
            LiveSpeechInfo liveSpeech = new LiveSpeechInfo();
            liveSpeech.setId(detail.getId());
            liveSpeech.setTitle(detail.getTitle());
            liveSpeech.setCover(detail.getCover());
            liveSpeech.setTimes(detail.getTimes());
            liveSpeech.setSummary(detail.getSummary());
            liveSpeech.setStart_time(detail.getBegin_time());

            intent = LiveSpeechActivity.createIntent(context, liveSpeech);
        } else if (LiveDetailStatus.isReservable(detail)) {
            intent = V8LiveDetailActivity.Companion.createIntent(context, detail, album);
        } else {
            LiveIntentFactory provider = (LiveIntentFactory) ARouter.getInstance().build("/liveDetail/iProvider").navigation();
            intent = provider.createLiveDetailIntent(context, detail, album);
        }
        return intent;
    }

    private void onDetailLoaded(NetResult<LiveDetailInfo> liveDetailInfoNetResult) throws Exception {
        LiveDetailInfo detail = liveDetailInfoNetResult.getContent();
        // Portrait rooms bypass the callback, so any checks the caller runs there are skipped for
        // them.
        if ("portrait".equals(detail.getOrientation())) {
            NavigationUtil.openPortraitLive(getContext(), detail.getTitle(), detail.getCover(), detail.getPage());
        } else {
            Intent intent = createLaunchIntent(getContext(), detail, album);
            callback.invoke(detail, intent);
        }

        // Dismissing here and in onDetailError closes the dialog whichever way the request ends.
        dismiss();
    }

    private void onDetailError(Throwable throwable) throws Exception {
        RxUtil.ignoreError(throwable);
        dismiss();
    }

    public static NetResult<VipMemberUserInfoBean> ensureVipInfo(NetResult<VipMemberUserInfoBean> vipStatus) throws Exception {
        // Swaps a non-success VIP response for one that holds an empty bean, so mergeVipStatus has
        // a bean to read.
        return vipStatus.requestSuccess() ? vipStatus : NetResult.create(new VipMemberUserInfoBean());
    }

    public static NetResult<VipMemberUserInfoBean> emptyVipResult(Throwable throwable) throws Exception {
        return NetResult.create(new VipMemberUserInfoBean());
    }

    public static NetResult<LiveDetailInfo> mergeVipStatus(NetResult<VipMemberUserInfoBean> vipStatus, NetResult<LiveDetailInfo> liveDetail) throws Exception {
        // Mutates and returns the detail's own result; the VIP wrapper is dropped once its
        // vipstatus has been copied.
        liveDetail.getContent().setVipstatus(vipStatus.getContent().getVipstatus());
        return liveDetail;
    }

}
