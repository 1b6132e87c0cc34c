/*
 * Backs a ViewPager of rounded advertisement cover images that can be swiped almost endlessly,
 * mapping every pager position back onto the advertisement list by taking the remainder. Each page
 * is a freshly built image view whose click is turned into an advertisement index and handed to
 * the subclass through onAdClicked.
 */
package com.torleren.ui.videoPlayer.liveDetail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.torleren.bean.live.LiveAdvertisingModel;
import com.torleren.component_live.R;
import com.torleren.viewModel.ImageViewBindingsKtKt;
import com.torleren.widget.OutlineClipImageView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class BaseIjkAdvertisingAdapter extends PagerAdapter {

    public final List<LiveAdvertisingModel> advertisements;
    public final ViewPager viewPager;
    public final Context context;

    public BaseIjkAdvertisingAdapter(List<LiveAdvertisingModel> advertisements, ViewPager viewPager, Context context) {
        this.advertisements = advertisements;
        this.viewPager = viewPager;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The huge fixed count lets the pager scroll far in both directions while only a few
        // advertisements exist; real items are reached through position % advertisements.size(),
        // so the list must be non-empty or the remainder throws ArithmeticException.
        return 32767;
    }    // 这是技巧

    @NotNull
    @Override
    public Object instantiateItem(@NotNull ViewGroup container, int position) {
        OutlineClipImageView view = new OutlineClipImageView(context);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setCornerRadius(20);
        // With 3 advertisements, position 7 shows advertisement 7 % 3 = 1; a missing cover falls
        // back to the default drawable.
        ImageViewBindingsKtKt.setImageUrlOrRes(view, advertisements.get(position % advertisements.size()).getCover(), R.drawable.default_detail_recommend_1);
        viewPager.addView(view);

        view.setOnClickListener(v -> onItemClicked(position, v));
        return view;
    }

    private void onItemClicked(int position, /*noinspection unused*/ View v) {
        // Converts the pager position into the list index the subclass expects, so position 32000
        // with 4 ads reports index 0.
        onAdClicked(position % advertisements.size());
    }

    public abstract void onAdClicked(int adIndex);

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NotNull Object object) {
        container.removeView((View) object);
    }
}
