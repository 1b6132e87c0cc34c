/*
 * Extends the banner binder so the current page can play a video in one shared BannerVideoView,
 * held in a separate container over the pages. A page-change listener slides the container along
 * with a swipe. On page selection it calls showCurrentItem, which resets the overlay and asks
 * BannerVideoController.tryPlay to play the item. tryPlay's callbacks either reveal the video,
 * hiding the page and stopping auto-play, or hide it and restart auto-play. The inherited shown
 * flag gates playback, and hiding pauses the video and clears any waiting video.
 */
package com.torleren.binder.banner2;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.torleren.bean.IdGetter;
import com.torleren.component_base.R;
import com.torleren.util.videoDownloadHelp.BannerVideoController;
import com.torleren.util.videoDownloadHelp.PlayUrlTransform;
import com.torleren.widget.video.BannerVideoView;

import java.util.List;

import kotlin.Unit;

public abstract class VideoBannerBinder2<Flash extends IdGetter> extends BaseBannerBinder2<Flash> {

    public final ViewGroup container;

    public final BannerVideoView videoView;

    public final BannerVideoController<Flash> downloader;

    public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        // The last selected position, updated in onPageSelected; it starts at 0.
        public int currentPage = 0;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // The selected page is the left page of the pair and moves left by the swipe distance,
            // so the container follows it.
            if (currentPage == position) {
                // 冲正常页面向右
                container.setTranslationX(-positionOffsetPixels);
            } else {
                // 正常页面向左
                View viewPager = banner.getViewPager();
                // The width is the pager's inner width. With an inner width of 1080 and an offset
                // of 300, the container goes to 780, matching the selected page as it moves right.
                int width = viewPager.getMeasuredWidth() - viewPager.getPaddingStart() - viewPager.getPaddingEnd();
                container.setTranslationX(width - positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            currentPage = position;
            showCurrentItem();
        }
    };

    public VideoBannerBinder2(View view, BGABanner banner, ViewGroup container, BannerVideoView videoView, PlayUrlTransform<Flash> transform) {
        super(view, banner);
        this.container = container;
        this.videoView = videoView;
        // Each binder owns its own controller, built from the view's context.
        this.downloader = new BannerVideoController<>(view.getContext(), transform);
    }

    @Override
    public void setup() {
        super.setup();
        // Removing first keeps a single registration across repeated setup calls.
        attachPageListener();
        // Runs even when setup skipped rebinding, so every setup call retries playback.
        showCurrentItem();
    }

    @Override
    public void updateVisibility(boolean visible) {
        boolean target = visible & view.isShown();
        if (target == shown) return;
        shown = target;

        if (target) {
            // Falls back to banner.startAutoPlay() when no video was started for the current item.
            if (!showCurrentItem()) {
                banner.startAutoPlay();
            }
        } else {
            // Hiding stops auto-play, removes the overlay, pauses the video and drops any video
            // still waiting for this view.
            banner.stopAutoPlay();
            container.setVisibility(View.GONE);
            videoView.pause();
            downloader.clearWaitingVideo(videoView);
        }
    }

    @Override
    public void setItems(List<Flash> items) {
        super.setItems(items);
        // 多于一个item时，在下一帧播放当前item
        if (this.items.size() > 1) {
            banner.post(this::showCurrentItem);
        }
    }

    public final void attachPageListener() {
        banner.getViewPager().removeOnPageChangeListener(pageChangeListener);
        banner.getViewPager().addOnPageChangeListener(pageChangeListener);
    }

    public boolean showCurrentItem() {
        // With nothing to play, the method returns false so updateVisibility falls back to
        // auto-play.
        if (!shown || items.isEmpty()) {
            downloader.clearWaitingVideo(videoView);
            return false;
        }

        videoView.runPendingCallback();

        // Clears any swipe offset that onPageScrolled left, so the overlay lines up with the page
        // again.
        container.setTranslationX(0);

        // 先对齐视图
        Flash flash = items.get(banner.getCurrentItem());
        // The item and the page are both looked up by the banner's current index, so items must
        // match the banner's pages one to one.
        View realPage = banner.getViews().get(banner.getCurrentItem());
        // The page is made opaque and the overlay hidden; revealVideo reverses both if tryPlay
        // calls its first callback.
        realPage.setAlpha(1f);
        container.setVisibility(View.GONE);

        return playItem(flash, realPage);
    }

    /**
     * 播放目标item
     *
     * @param flash    flash
     * @param realPage 目标itemView
     */
    public boolean playItem(@NonNull Flash flash, @NonNull View realPage) {
        // tryPlay gets the page's cover image view and two callbacks, the first running
        // revealVideo and the second hideVideo for this page. Each returns Unit to satisfy the
        // Kotlin function type, and the boolean result goes back to showCurrentItem.
        return downloader.tryPlay(videoView, realPage.findViewById(R.id.iv_cover), flash, () -> {
            revealVideo(realPage);
            return Unit.INSTANCE;
        }, () -> {
            hideVideo(realPage);
            return Unit.INSTANCE;
        });
    }

    public void prepareVideos() {
        // Hands the whole item list to the controller, then releases the video view with true.
        downloader.downloadAll(items);
        videoView.release(true);
    }

    private void revealVideo(View realPage) {
        // Makes the page transparent so the video in the container shows in its place.
        realPage.setAlpha(0);
        container.setVisibility(View.VISIBLE);
        // Posted, so banner.stopAutoPlay() runs on the next frame.
        banner.post(banner::stopAutoPlay);
    }

    private void hideVideo(View realPage) {
        // Makes the page visible again and drops the overlay before auto-play restarts.
        realPage.setAlpha(1);
        container.setVisibility(View.GONE);
        // The 500 interval applies only to this banner.startAutoPlay() call. It is set back to 3000
        // afterwards.
        banner.setAutoPlayInterval(500);
        banner.startAutoPlay();
        banner.setAutoPlayInterval(3000);
    }
}
