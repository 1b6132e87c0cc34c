/*
 * Sets up app-wide SmartRefreshLayout defaults. registerDefaults installs two static callbacks:
 * one turns off load-more and overscroll bounce on each layout, and one builds a styled
 * ClassicsHeader as the refresh header.
 */
package com.torleren.component_list;

import android.content.Context;

import androidx.annotation.NonNull;

import density.DensityUtils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torleren.widget.ClassicsHeader;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class RefreshDefaults {

    /**
     * The signature matches the default-initializer callback, so registerDefaults can pass this
     * method as a method reference.
     */
    public static void initRefreshLayout(@NonNull Context context, @NonNull RefreshLayout refreshLayout) {
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
    }

    public static RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
        ClassicsHeader classicsHeader = new ClassicsHeader(context);
        classicsHeader.setTitleTextSize(13.0F);
        classicsHeader.setSubTitleTextSize(11.0F);
        classicsHeader.setProgressResource(R.drawable.anim_refresh);
        // Width and height are both 30 dp converted to pixels for the device's density, so the
        // header's drawable area has equal sides.
        classicsHeader.setDrawableWidth(DensityUtils.dpToPx(context, 30.0F));
        classicsHeader.setArrowResource(R.mipmap.anim_refresh_00030);
        classicsHeader.setDrawableHeight(DensityUtils.dpToPx(context, 30.0F));
        return classicsHeader;
    }

    /**
     * Both setters are static, so these callbacks apply to SmartRefreshLayout as a whole rather
     * than to one instance.
     */
    public void registerDefaults() {
        SmartRefreshLayout.setDefaultRefreshInitializer(RefreshDefaults::initRefreshLayout);
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(RefreshDefaults::createRefreshHeader);
    }
}
