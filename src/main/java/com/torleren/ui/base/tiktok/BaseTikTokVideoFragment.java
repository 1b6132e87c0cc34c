/*
 * Fixes the paged TikTok fragment to TikTokVideoInfo items with the TIKTOK play-URL transform.
 * createAdapter registers a binder whose callbacks open the talker page, the talkers dialog, web
 * entries, the comment dialog and sharing, and that control playback. Like taps go through
 * toggleLike, which calls the like or unlike API and updates the item before calling the binder
 * back.
 */
package com.torleren.ui.base.tiktok;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.drakeet.multitype.MultiTypeAdapter;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.BaseTikTokVideoInfo;
import com.torleren.bean.user.Talker;
import com.torleren.bean.video.TikTokVideoInfo;
import com.torleren.retrofitUtil.MainApi;
import com.torleren.retrofitUtil.NetResultRxUtil;
import com.torleren.retrofitUtil.RxUtil;
import com.torleren.ui.share.ShareDialogs;
import com.torleren.ui.talkers.TalkersDialog;
import com.torleren.util.WebSettingUtil;
import com.torleren.util.videoDownloadHelp.PlayUrlTransform;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

/**
 * TikTok页面的Video基类。
 */
public abstract class BaseTikTokVideoFragment extends BaseTikTokFragment<TikTokVideoInfo> {

    public BaseTikTokVideoFragment() {
        super(PlayUrlTransform.TIKTOK);
    }

    /**
     * 创建{@link MultiTypeAdapter}，并注册{@link TikTokVideoInfo}的{@link TiktokItemBinder}。
     *
     * @param adapterItems 该adapter的items。
     * @return 创建完成的adapter。
     */
    @Override
    public @NonNull MultiTypeAdapter createAdapter(@NonNull List<Object> adapterItems) {
        // The list comes from renderPage and is the same list it later changes, so the adapter
        // reads every update.
        MultiTypeAdapter adapter = new MultiTypeAdapter(adapterItems);
        adapter.register(TikTokVideoInfo.class, new TiktokItemBinder<TikTokVideoInfo>(){
            @Override
            public void onTalkerClicked(@NotNull Talker talker) {
                // Passes the talker as a Parcelable under "detail" to the "/talker/detail" route.
                ARouter.getInstance().build("/talker/detail").withParcelable("detail", talker).navigation();
            }

            @Override
            public void onTalkersClicked(@NonNull List<Talker> talkers) {
                new TalkersDialog(requireContext(), talkers).show();
            }

            @Override
            public void onJumpEntryClicked(@NotNull BaseTikTokVideoInfo.JumpEntry page) {
                WebSettingUtil.jumpToPage(requireContext(), page.getPage());
            }

            /**
             * 视频播放层被点击事件，打开{@link TikTokCommentDialogFragment}。
             * */
            @Override
            public void onCommentsClick(@NotNull TikTokVideoInfo item, @NotNull View videoLayout) {
                // Pauses playback before the dialog opens; closing the dialog performs a click on
                // videoLayout, which runs whatever click handling the binder attached to it.
                pausePlayback();
                videoLayout.setVisibility(View.VISIBLE);
                TikTokCommentDialogFragment dialogFragment = TikTokCommentDialogFragment.newInstance(requireActivity(), item);
                dialogFragment.setDismissListener((dialog) -> videoLayout.performClick());
                dialogFragment.show(getChildFragmentManager(), "TikTokCommentDialogFragment");
            }

            @Override
            public void checkLoginThen(@NotNull TikTokVideoInfo item, @NotNull Function0<Unit> callback) {
                // Goes straight to toggleLike, which calls back after the request ends, whether it
                // succeeded or failed.
                toggleLike(item, callback);
            }

            @Override
            public void onItemClicked(@NotNull TikTokVideoInfo item) {
                // Pauses the current video; the binder shows the play image again afterwards.
                pausePlayback();
            }

            @Override
            public void onVideoLayoutClick(@NotNull TikTokVideoInfo item, @NotNull TiktokViewHolder<TikTokVideoInfo> holder) {
                // Passes true as the second argument of playHolder, so this holder is the one that
                // plays.
                playHolder(holder, true);
            }

            @Override
            public void onShareClick(@NotNull TikTokVideoInfo item, @NotNull ImageView shareView) {
                // Shown with the child fragment manager, so the dialog is tied to this fragment's
                // lifecycle.
                ShareDialogs.forTikTok(item).show(getChildFragmentManager(), "CommonShareFactory");
            }
        });
        return adapter;
    }

//region ======================================点赞


    @SuppressLint("CheckResult")
    public final void toggleLike(final TikTokVideoInfo item, final Function0<Unit> callback) {
        // The state is read before the request so success can flip it: a liked item calls
        // unlikeVideo and then gets set_like(0).
        boolean isLike = item.isLiked();
        MainApi api = AppServiceLocator.getMainApi();
        (isLike ? api.unlikeVideo(item.getId()) : api.likeVideo(item.getId()))
                .compose(NetResultRxUtil.netResultTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(like -> {
                    item.set_like(isLike ? 0 : 1);
                    // The like count comes from the response content, not from a local increment
                    // or decrement.
                    item.setLikeCount(like.getContent());
                    callback.invoke();
                }, throwable -> {
                    // On failure the item keeps its old like state, and the callback still runs so
                    // the binder can refresh its view; the error then goes to RxUtil.ignoreError.
                    callback.invoke();
                    RxUtil.ignoreError(throwable);
                });
    }

//endregion ===================================点赞
}
