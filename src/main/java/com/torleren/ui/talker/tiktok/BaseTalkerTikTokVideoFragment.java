/*
 * Base fragment for a vertical video feed of talker sections that connects the feed's item
 * callbacks to liking, commenting, sharing, downloading and navigation. createAdapter registers
 * one binder. Its callbacks forward either to the playback and controller methods inherited from
 * BaseTikTokFragment or to the static helpers below. Like and comment requests go through MainApi
 * and are unwrapped by the net-result transformer. They are delivered on the main thread, where
 * the helpers update the item, dialogs and toasts.
 */
package com.torleren.ui.talker.tiktok;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.torleren.app.ProgressDialog;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.BaseTikTokVideoInfo;
import com.torleren.bean.event.VideoDetailRefreshEvent;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.talker.TalkerDetailSectionBean;
import com.torleren.bean.user.Talker;
import com.torleren.component_list.R;
import com.torleren.retrofitUtil.NetResultRxUtil;
import com.torleren.retrofitUtil.MainApi;
import com.torleren.retrofitUtil.RxUtil;
import com.torleren.ui.base.tiktok.BaseTikTokFragment;
import com.torleren.ui.base.tiktok.TikTokCommentDialogFragment;
import com.torleren.ui.base.tiktok.TiktokViewHolder;
import com.torleren.ui.base.tiktok.TiktokItemBinder;
import com.torleren.ui.talkers.TalkersDialog;
import com.torleren.util.StickyEventBus;
import com.torleren.util.ToastUtil;
import com.torleren.util.videoDownloadHelp.BannerVideoController;
import com.torleren.util.videoDownloadHelp.PlayUrlTransform;
import com.torleren.util.WebSettingUtil;
import com.torleren.ui.share.ShareDialogs;


import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public abstract class BaseTalkerTikTokVideoFragment extends BaseTikTokFragment<TalkerDetailSectionBean> {

    public BaseTalkerTikTokVideoFragment() {
        // Tells the base feed to build play URLs with the talker-detail transform.
        super(PlayUrlTransform.TALKER_DETAIL);
    }

    /**
     * The current liked state picks the request: an item that is already liked sends unlike, and
     * any other item sends like. That state is captured before the call so the success handler can
     * flip it. done is invoked on both success and failure, so the caller's pending like action
     * completes either way.
     */
    @SuppressLint("CheckResult")
    public final void toggleLike(TalkerDetailSectionBean item, Function0<Unit> done) {
        // 是否点赞
        final boolean wasLiked = item.isLiked();
        // 执行点赞/取消点赞
        final MainApi mainApi = AppServiceLocator.getMainApi();
        (wasLiked ? mainApi.unlikeVideo(item.getId()) : mainApi.likeVideo(item.getId()))
                .compose(NetResultRxUtil.netResultTransformer()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(netResult -> onLikeSuccess(item, wasLiked, done, netResult),
                        throwable -> onLikeError(done, throwable));

    }

    /**
     * 处理点赞逻辑
     */
    public static void toggleLikeVideo(BaseTalkerTikTokVideoFragment baseTalkerTikTokVideoFragment, TalkerDetailSectionBean item, Function0<Unit> done) {
        baseTalkerTikTokVideoFragment.toggleLike(item, done);
    }

    public static void bindHolder(BaseTalkerTikTokVideoFragment baseTalkerTikTokVideoFragment, TiktokViewHolder<TalkerDetailSectionBean> viewHolder, boolean like) {
        baseTalkerTikTokVideoFragment.playHolder(viewHolder, like);
    }

    /**
     * 暂停播放
     */
    public static void pausePlayback(BaseTalkerTikTokVideoFragment baseTalkerTikTokVideoFragment) {
        baseTalkerTikTokVideoFragment.pausePlayback();
    }

    /**
     * 获取动作处理器
     */
    public static BannerVideoController<TalkerDetailSectionBean> getActionPresenter(BaseTalkerTikTokVideoFragment baseTalkerTikTokVideoFragment) {
        return baseTalkerTikTokVideoFragment.getVideoController();
    }

    /**
     * 暂停播放
     */
    public static void pausePlaybackForComment(BaseTalkerTikTokVideoFragment baseTalkerTikTokVideoFragment) {
        baseTalkerTikTokVideoFragment.pausePlayback();
    }

    @Override
    public @NonNull RecyclerView.Adapter<?> createAdapter(@NonNull List<Object> data) {
        final MultiTypeAdapter adapter = new MultiTypeAdapter(data);
        adapter.register(TalkerDetailSectionBean.class, new TiktokItemBinder<TalkerDetailSectionBean>() {


            @Override
            public void checkLoginThen(@NotNull final TalkerDetailSectionBean item, final @NotNull Function0<Unit> done) {
                // A like tap from the item ends here and is forwarded to toggleLike together with
                // the binder's completion callback.
                BaseTalkerTikTokVideoFragment.toggleLikeVideo(BaseTalkerTikTokVideoFragment.this, item, done);
            }

            @Override
            public void onJumpEntryClicked(@NotNull BaseTikTokVideoInfo.JumpEntry jumpEntry) {
                // Opens the entry's page in the fragment's context; requireContext throws if the
                // fragment is detached.
                WebSettingUtil.jumpToPage(requireContext(), jumpEntry.getPage());

            }

            @Override
            public void onItemClicked(@NotNull TalkerDetailSectionBean item) {
                // Playback is paused before the one-item list is handed to the video controller
                // for download.
                BaseTalkerTikTokVideoFragment.pausePlayback(BaseTalkerTikTokVideoFragment.this);
                BaseTalkerTikTokVideoFragment.getActionPresenter(BaseTalkerTikTokVideoFragment.this).downloadAll(java.util.Collections.singletonList(item));
            }

            @Override
            public void onTalkerClicked(@NotNull Talker talker) {
                // Only a host activity that implements TikTokHost reacts; in any other activity
                // the tap does nothing.
                if (getActivity() instanceof TikTokHost) {
                    ((TikTokHost) getActivity()).onTalkerClick();
                }

            }

            @Override
            public void onTalkersClicked(@NonNull List<Talker> talkers) {
                new TalkersDialog(requireContext(), talkers).show();
            }

            @Override
            public void onCommentsClick(@NotNull final TalkerDetailSectionBean item, @NotNull final View container) {
                pausePlaybackForComment(BaseTalkerTikTokVideoFragment.this);

                // The container is shown while the comment dialog is open. When the dialog is
                // dismissed it clicks the container, so the container's own click handler runs as
                // the comment sheet closes.
                container.setVisibility(View.VISIBLE);
                final TikTokCommentDialogFragment commentDialogFragment = TikTokCommentDialogFragment.newInstance(requireActivity(), item);

                commentDialogFragment.setDismissListener(dialog -> container.performClick());
                commentDialogFragment.show(getChildFragmentManager(), "TikTokCommentDialogFragment");
            }

            @Override
            public void onShareClick(@NotNull TalkerDetailSectionBean item, @NotNull ImageView holder) {
                ShareDialogs.forTalkerSection(item)
                        .show(getChildFragmentManager(), "CommonShareFactory");

            }

            @Override
            public void onVideoLayoutClick(@NotNull TalkerDetailSectionBean item, @NotNull TiktokViewHolder<TalkerDetailSectionBean> holder) {
                // Tapping the video area plays this holder and passes true as the flag.
                bindHolder(BaseTalkerTikTokVideoFragment.this, holder, true);


            }
        });

        return adapter;
    }

    /**
     * 点赞成功
     *
     * @param item   主播动态
     * @param wasLiked true:喜欢
     * @param done   回调
     * @param result 结果
     */
    public static void onLikeSuccess(TalkerDetailSectionBean item, boolean wasLiked, Function0<Unit> done, NetResult<String> result) throws Exception {
        // wasLiked is the state before the request, so the stored value flips: 0 after an unlike, 1
        // after a like.
        item.set_like(wasLiked ? 0 : 1);
        // 处理回调结果
        item.setLikeCount(result.getContent());
        // The updated item is posted as a sticky refresh event with a 0L first argument before
        // done runs. At this point it carries the flipped like state and the count taken from the
        // result content.
        StickyEventBus.getDefault().post(new VideoDetailRefreshEvent<>(0L, item));
        done.invoke();
    }

    /**
     * 点赞异常
     *
     * @param done      回调
     * @param throwable 异常
     */
    public static void onLikeError(Function0<Unit> done, Throwable throwable) throws Exception {
        // done runs before the error is handed to RxUtil.ignoreError, so the caller's callback
        // fires on failure just as it does on success.
        done.invoke();
        RxUtil.ignoreError(throwable);
    }

    /**
     * 异常
     *
     * @param progressDialog 进度对话框
     * @param context        上下文
     * @param throwable      异常
     */
    public static void onCommentError(ProgressDialog progressDialog, Context context, Throwable throwable) throws Exception {
        // Closes the progress dialog that sendComment opened, then reports the error with a toast.
        progressDialog.cancel();
        ToastUtil.showError(context, throwable);
        RxUtil.ignoreError(throwable);
    }

    /**
     * 评论成功
     *
     * @param progressDialog 进度对话框
     * @param context        上下文
     * @param result         结果
     */
    public static void onCommentSuccess(ProgressDialog progressDialog, Context context, NetResult<String> result) throws Exception {
        // On success the same dialog is closed and the comment-committed message is shown.
        progressDialog.cancel();
        ToastUtil.show(context, R.string.tabMain_tiktok_commentCommitted);
    }

    @SuppressLint("CheckResult")
    public static Single<NetResult<String>> sendComment(Context context, TalkerDetailSectionBean item, String content) {
        // The dialog is shown before the request is built and is made non-cancelable. Only the
        // success or error hook below closes it, so the returned Single must be subscribed or the
        // dialog stays up.
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(context.getString(R.string.toast_sending_comment));
        progressDialog.show();
        // doOnSuccess and doOnError only observe the result, so the subscriber still receives the
        // NetResult or the error after the dialog is closed.
        return AppServiceLocator.getMainApi().addComment(item.getId(), content)
                .compose(NetResultRxUtil.netResultTransformer()).observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(result -> onCommentSuccess(progressDialog, context, result))
                .doOnError(throwable -> onCommentError(progressDialog, context, throwable));
    }
}
