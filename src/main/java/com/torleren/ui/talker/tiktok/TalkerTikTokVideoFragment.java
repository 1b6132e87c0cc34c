/*
 * Full-screen video feed for one talker that plays the list handed in through the intent and opens
 * on a target video. onCreate unpacks the videos, attaches the talker, locks autoplay if the
 * target id is present and asks for a scroll to it. If the list or view is not ready yet, the
 * scroll is stored in pendingScroll and replayed one frame after onLoadFinished. Once the scroll
 * lands, the lock is released a frame later and the current item autoplays.
 */
package com.torleren.ui.talker.tiktok;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Choreographer;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torleren.bean.result.NetResult;
import com.torleren.bean.talker.TalkerDetailSectionBean;
import com.torleren.bean.user.Talker;
import com.torleren.util.IntentZipUtilKt;

import java.util.Collections;
import java.util.List;

import io.reactivex.functions.Consumer;

import com.sydara.contentlistfragment.library.PageResult;

import callback.Action;

import org.jetbrains.annotations.Nullable;

public class TalkerTikTokVideoFragment extends BaseTalkerTikTokVideoFragment {

    @NonNull
    public static TalkerTikTokVideoFragment newInstance() {
        return new TalkerTikTokVideoFragment();
    }

    /**
     * While this is true, canAutoPlay answers false, so no video starts in the middle of the
     * scroll.
     */
    public boolean scrollLocked = false;
    public Action pendingScroll = null;
    public List<TalkerDetailSectionBean> videos;
    public Talker talker;

    @SuppressLint("CheckResult")
    @Override
    public void requestPage(int page, @NonNull Consumer<PageResult<List<TalkerDetailSectionBean>>> onSuccess, @NonNull Consumer<Throwable> onError) {
        try {
            // The page number is ignored and every request answers with the full list from the
            // intent. If the success consumer throws, the exception goes to onError, and anything
            // thrown there is dropped.
            onSuccess.accept(NetResult.create(videos));
        } catch (Exception e) {
            try {
                onError.accept(e);
            } catch (Exception ignored) {
            }
        }
    }

    public final void scrollToTarget(int targetId) {

        List<Object> data = getItems();
        // Before the first load the items, the view or the adapter may be missing, so the attempt
        // is deferred rather than dropped.
        if (data.isEmpty() || getView() == null || getRecyclerView().getAdapter() == null) {
            pendingScroll = () -> retryScrollToTarget(targetId);
            return;
        }
        RecyclerView recyclerView = getRecyclerView();
        for (int i = 0; i < data.size(); i++) {
            Object item = data.get(i);
            if (item instanceof TalkerDetailSectionBean) {
                TalkerDetailSectionBean detailSectionBean = (TalkerDetailSectionBean) item;
                // Items are matched by id; when none matches, no scroll happens and scrollLocked
                // is left as it was.
                if (detailSectionBean.getId() == targetId) {
                    recyclerView.scrollToPosition(i);
                    // 等待一个vsync之后，再开放自动播放。
                    Choreographer.getInstance().postFrameCallback((frameTimeNanos) -> {
                        onScrollSettled(frameTimeNanos);
                    });
                    return;
                }
            }
        }

    }

    private void retryScrollToTarget(int targetId) {
        scrollToTarget(targetId);
    }

    private void onScrollSettled(long frameTimeNanos) {
        scrollLocked = false;
        autoPlayCurrent();
    }

    @Override
    public void onLoadFinished() {
        super.onLoadFinished();
        // Example: when the fragment is opened with targetId 7, onCreate runs before the view
        // exists. The scroll therefore waits here until the load produces items, then runs on the
        // next frame.
        if (getItems().size() > 0 && pendingScroll != null) {
            // 等待本次完成绘制之后再滚动
            final Choreographer choreographer = Choreographer.getInstance();
            choreographer.postFrameCallback((frameTimeNanos) -> {
                runPendingScroll(frameTimeNanos);
            });
        }
    }

    private void runPendingScroll(long frameTimeNanos) {
        pendingScroll.call();
        pendingScroll = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = IntentZipUtilKt.unzipExtras(requireActivity().getIntent());
        videos = bundle.getParcelableArrayList("tiktokVideos");
        talker = (Talker) bundle.getParcelable("detail");
        List<Talker> talkers = Collections.singletonList(talker);
        int targetId = bundle.getInt("targetId", 0);
        for (TalkerDetailSectionBean item : videos) {
            item.setTalker(talkers);
            if (item.getId() == targetId) {
                scrollLocked = true;
            }
        }
        scrollToTarget(targetId);
    }

    @Override
    public boolean canAutoPlay() {
        return super.canAutoPlay() && !scrollLocked;
    }
}
