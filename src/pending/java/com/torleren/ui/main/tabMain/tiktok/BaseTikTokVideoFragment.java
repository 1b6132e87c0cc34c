/*
 * Video feed built on the paged base, with the source fixed to VIDEO. createAdapter registers
 * TikTokVideoInfo with a listener that sends item clicks to the comment dialog, the like toggle,
 * the detail panel, playback, the share dialog or the talker screen. A like toggle calls like or
 * unlike depending on the item's current state. On success it updates the item in place and then
 * calls back, so the caller can refresh the row.
 */
package com.torleren.ui.main.tabMain.tiktok;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.drakeet.multitype.MultiTypeAdapter;
import com.torleren.adapter.ViewBindingHolder;
import com.torleren.bean.user.Talker;
import com.torleren.bean.video.TikTokVideoInfo;
import com.torleren.component_tiktok.databinding.ItemMainTabMainTiktokBinding;

import com.app.net.client.AccountManager;
import com.app.base.tiktok.TikTokSource;
import com.app.rx.RxErrors;
import com.app.rx.RxSchedulers;
import com.app.rx.VideoLikeApi;
import com.app.module.feed.adapter.tiktok.TikTokItemListener;
import com.app.module.share.CommonShareFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public abstract class BaseTikTokVideoFragment extends BaseTikTokFragment<TikTokVideoInfo> {

    public BaseTikTokVideoFragment() {
        super(TikTokSource.VIDEO);
    }

    /**
     * Static bridge through which the anonymous item listener reaches the private toggleLike.
     */
    public static void toggleLikeFrom(BaseTikTokVideoFragment fragment, TikTokVideoInfo info, Function0<Unit> callback) {
        fragment.toggleLike(info, callback);
    }

    @SuppressLint("CheckResult")
    private void toggleLike(TikTokVideoInfo info, Function0<Unit> callback) {
        // The state is read before the request. Example: a liked item calls unlike and then sets
        // its like flag to 0.
        boolean like = info.isLiked();
        VideoLikeApi likeApi = AccountManager.getVideoLikeApi();
        (like ? likeApi.unlike(info.getId()) : likeApi.like(info.getId()))
                .compose(RxSchedulers.applySchedulers())
                .H0(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    info.set_like(like ? 0 : 1);
                    // The count is taken from the server's response, not worked out locally.
                    info.setLikeCount(result.getContent());
                    callback.invoke();
                }, throwable -> {
                    // The callback also runs on failure, before the error is handled, so the
                    // caller is released; the item is left unchanged.
                    callback.invoke();
                    RxErrors.handleError(throwable);
                });
    }

    @NonNull
    @Override
    public MultiTypeAdapter createAdapter(@NonNull List<Object> data) {
        MultiTypeAdapter adapter = new MultiTypeAdapter(data);
        adapter.register(TikTokVideoInfo.class, new TikTokItemListener<TikTokVideoInfo>() {
            @Override
            public void onCommentClick(@NotNull TikTokVideoInfo data, @NotNull View commentView) {
                // Closes any open panels before the comment dialog is shown.
                dismissPanels();

                commentView.setVisibility(View.VISIBLE);
                TikTokCommentDialogFragment fragment = TikTokCommentDialogFragment.newInstance(requireActivity(), data);
                // When the dialog is dismissed, a click is performed on the comment view that the
                // item passed in.
                fragment.setOnDismissListener(dialog -> commentView.performClick());
                fragment.show(getChildFragmentManager(), "TikTokCommentDialogFragment");
            }

            @Override
            public void onLikeClick(@NotNull TikTokVideoInfo data, @NotNull Function0<Unit> callback) {
                toggleLikeFrom(BaseTikTokVideoFragment.this, data, callback);
            }

            @Override
            public void onDetailClick(@NotNull TikTokVideoInfo data) {
                dismissPanels();

                // Other panels are closed first, then the detail panel shows this item.
                getDetailPanel().show(data);
            }

            @Override
            public void onPlayClick(@NotNull TikTokVideoInfo data, @NotNull ViewBindingHolder<TikTokVideoInfo, ItemMainTabMainTiktokBinding> holder) {
                play(holder, true);
            }

            @Override
            public void onShareClick(@NotNull TikTokVideoInfo item, @NotNull ImageView followView) {
                // Opens a share dialog for this item as a child fragment of the feed.
                CommonShareFactory.createShareDialog(item).show(getChildFragmentManager(), "CommonShareFactory");
            }

            @Override
            public void onTalkerClick(@NotNull Talker talker) {
                // Opens the talker detail screen, passing the talker as a parcelable.
                ARouter.getInstance().build("/talker/detail").withParcelable("detail", talker).navigation();
            }
        });
        return adapter;
    }
}
