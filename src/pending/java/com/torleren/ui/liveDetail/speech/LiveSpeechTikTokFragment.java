/*
 * Short-video page whose list comes from the loader's video list rather than from a network
 * request, with load-more turned off. A pending jump first sets isWaitingForTiktokScrolling, which
 * blocks autoplay. jumpToTiktok then scrolls to the matching id and clears the flag on the next
 * frame before choosing what to play. If the list or the RecyclerView is not ready, the jump is
 * kept in mOnTikTokLoaded and retried on the frame after a load with a positive loadType.
 */
package com.torleren.ui.liveDetail.speech;

import android.annotation.SuppressLint;
import android.view.Choreographer;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.contentlistfragment.library.LiveTopicContentListFragment;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.video.TikTokVideoInfo;
import com.torleren.ui.main.tabMain.tiktok.BaseTikTokFragment;

import com.app.util.callback.OnLoadedCallback;
import com.app.ui.live.speech.LiveSpeechLoader;
import com.app.ui.live.speech.TiktokScrollTarget;
import com.network.bean.result.BaseResult;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;

import kotlin.Unit;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class LiveSpeechTikTokFragment extends BaseTikTokFragment implements TiktokScrollTarget {

    public final static String TAG = "KW_LiveSpeechTikTokF";

    /**
     * Set by noticeImplWaitToTiktokScroll and cleared only inside jumpToTiktok. Until then it
     * keeps isAutoPlay false.
     */
    public boolean isWaitingForTiktokScrolling = false;
    public OnLoadedCallback mOnTikTokLoaded = null;

    public static LiveSpeechTikTokFragment newInstance() {
        return new LiveSpeechTikTokFragment();
    }

    @Override
    public boolean isAutoPlay() {
        return super.isAutoPlay() && !isWaitingForTiktokScrolling;
    }

    @Override
    public void jumpToTiktok(int videoId) {
        // 自动滚动
        List<TikTokVideoInfo> list = getContentList();

        // With no items yet, the same jump is saved and rerun after the next positive load.
        if (list.isEmpty()) {
            mOnTikTokLoaded = () -> jumpToTiktok(videoId);
            return;
        }

        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            // 遍历搜寻目标视频
            for (int i = 0; i < list.size(); i++) {
                TikTokVideoInfo tikTokVideoInfo = list.get(i);
                // Matches on id, and the first match wins. The flag is cleared one frame later,
                // which gives the requested scroll a frame to lay out before the play lookup runs.
                if (tikTokVideoInfo.getId() == videoId) {
                    // UI已经初始化了
                    // 开始滚动
                    recyclerView.scrollToPosition(i);
                    Choreographer choreographer = Choreographer.getInstance();
                    choreographer.postFrameCallback((l) -> {
                        isWaitingForTiktokScrolling = false;
                        // 递交给执行滚动暂停后需要自动查找播放的内容
                        onScrollStateIdleFindCurrentItemToPlay();
                    });
                    return;
                }
            }
            // When the id is not in the list, the flag is still cleared and playback resumes with
            // whatever item is current.
            isWaitingForTiktokScrolling = false;
            onScrollStateIdleFindCurrentItemToPlay();
        } else {
            // Without a RecyclerView or adapter, the jump is deferred the same way as for an empty
            // list.
            mOnTikTokLoaded = () -> jumpToTiktok(videoId);
        }
    }

    @Override
    public void noticeImplWaitToTiktokScroll() {
        isWaitingForTiktokScrolling = true;
    }

    @Override
    public void onLoad(int loadType) {
        super.onLoad(loadType);
        // Only positive load types run a saved jump; other load types leave it waiting.
        if (loadType > 0) {
            if (mOnTikTokLoaded != null) {
                Choreographer choreographer = Choreographer.getInstance();
                choreographer.postFrameCallback((l) -> {
                    // Cleared before the call, so a jump that saves itself again is kept.
                    OnLoadedCallback onTikTokLoaded = mOnTikTokLoaded;
                    mOnTikTokLoaded = null;
                    if (onTikTokLoaded != null) onTikTokLoaded.call();
                });
            }
        }
    }

    /**
     * 必须重写:演讲的抖音数据有直播间传过来决定,而不是Api请求
     */
    @SuppressLint("CheckResult")
    @Override
    public void requestTikTokListImpl(@Nullable Integer from, @Nullable Integer to, int loadType, @NonNull Observer<Boolean> cache, @NonNull Consumer<BaseResult<List<TikTokVideoInfo>>> onNext, @NonNull Consumer<Throwable> onFailure) {
        // Each list the loader emits is wrapped by NetResult.create and passed to onNext. An
        // exception from onNext goes to onFailure, and an exception from onFailure is swallowed.
        // from, to, loadType and cache are not used.
        LiveSpeechLoader.LOADER.load(this).observeVideos(list -> {
            try {
                onNext.accept(NetResult.create(list));
            } catch (Exception e) {
                try {
                    onFailure.accept(e);
                } catch (Exception ignored) {
                }
            }
            return Unit.INSTANCE;
        });
    }

    @NonNull
    @Override
    public LiveTopicContentListFragment.LiveTopicConfig config(@NonNull LiveTopicContentListFragment.LiveTopicConfig oldConfig) {
        // Load-more is off because the whole list comes from the loader at once.
        return super.config(oldConfig)
                .setLifecycleEvent("onStart")
                .setEnableLoadMore(false);
    }
}
