/*
 * Holds banner items and binds them to a BGABanner lazily. setItems replaces the list and marks it
 * dirty, and the next setup call pushes the data, the pager hook and the adapter into the banner
 * once. updateVisibility starts or stops auto-play only when the effective visibility changes.
 */
package com.torleren.binder.banner2;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerBinder2<Flash> {

    public final BGABanner banner;

    public final View view;

    public final List<Flash> items = new ArrayList<>();

    /**
     * Set by setItems. While false, setup does nothing, so repeated setup calls don't rebind the
     * banner.
     */
    public boolean needsSetup = true;

    /**
     * The last applied visibility. It starts true, so a first updateVisibility(true) on a shown
     * view returns early without starting auto-play.
     */
    public boolean shown = true;

    public BaseBannerBinder2(View view, BGABanner banner) {
        this.view = view;
        this.banner = banner;
    }

    public void setup() {
        if (needsSetup) {
            needsSetup = false;
            // The data goes in first, then the hook, then the adapter; setData and onAttachPager
            // get the same list object.
            banner.setData(getLayoutId(), items, null);
            onAttachPager(banner.getViewPager(), items);
            banner.setAdapter(createAdapter());
        }
    }

    public void onAttachPager(@NonNull ViewPager viewPager, @NonNull List<Flash> items){}

    public void updateVisibility(boolean visible) {
        // True only when the caller asks for it and the view and its ancestors are shown.
        boolean target = visible & view.isShown();
        if (target == shown) return;
        shown = target;

        if (target) {
            banner.startAutoPlay();
        } else {
            banner.stopAutoPlay();
        }
    }

    public abstract BGABanner.Adapter<?, ?> createAdapter();

    @LayoutRes
    public abstract int getLayoutId();

    /**
     * The items are copied into the owned list; the banner only picks them up on the next setup.
     */
    public void setItems(List<Flash> items) {
        this.items.clear();
        this.items.addAll(items);
        needsSetup = true;
    }
}
