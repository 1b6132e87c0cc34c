/*
 * Adds padding to list containers so their content clears bars drawn over them. The padding
 * extends what is already there rather than replacing it, and clipping is turned off so content
 * can scroll under the padded area. measureOnLayout records a view's measured height in shared
 * static state once the view is laid out. applyTopPadding adds that height to the bottom padding,
 * falling back to 56dp until a measurement exists.
 */
package com.torleren.ui.main;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torleren.util.DensityUtil;
import statusbar.StatusBarUtils;

import kotlin.Unit;

public class ListOffsetUtil {

    private static int measuredHeight = -1;

    public static void applyTopPadding(ViewGroup target) {
        // 尚未测量到高度时使用56dp
        int measuredHeight = ListOffsetUtil.measuredHeight > 0 ? ListOffsetUtil.measuredHeight : DensityUtil.dp2px(56f);
        setPaddingOffsets(target, 0, measuredHeight);
    }

    public static void applyRefreshPadding(SwipeRefreshLayout refreshLayout, ViewGroup target) {
        final int statusBarHeight = StatusBarUtils.getStatusBarHeight(target.getContext());
        // Status bar height goes to the top and 56dp, rounded to pixels, to the bottom; at density
        // 3, 56 × 3 + 0.5 = 168.5 truncates to 168. The spinner's start offset moves down by the
        // status bar height.
        setPaddingOffsets(target, statusBarHeight, (int) (56F * target.getResources().getDisplayMetrics().density + 0.5f));
        if (refreshLayout != null) {
            refreshLayout.setProgressViewOffset(false, refreshLayout.getProgressViewStartOffset() + statusBarHeight, refreshLayout.getProgressViewEndOffset());
        }
    }

    public static void applyCompactRefreshPadding(SwipeRefreshLayout refreshLayout, ViewGroup target) {
        // A fixed 44dp is used as the top offset instead of the real status bar height, with no
        // bottom padding.
        final int statusBarHeight = DensityUtil.dp2px(44);
        setPaddingOffsets(target, statusBarHeight, 0);
        if (refreshLayout != null) {
            refreshLayout.setProgressViewOffset(false, refreshLayout.getProgressViewStartOffset() + statusBarHeight, refreshLayout.getProgressViewEndOffset());
        }
    }

    public static void setPaddingOffsets(ViewGroup target, int top, int bottom) {
        target.setClipToPadding(false);
        target.setClipChildren(false);
        // Adds to the existing padding, so applying it twice to one view doubles the offset.
        target.setPadding(target.getPaddingLeft(), target.getPaddingTop() + top, target.getPaddingRight(), target.getPaddingBottom() + bottom);
    }

    public static void measureOnLayout(View measured) {
        // doOnLayout runs the action once the view is laid out; the static field is what
        // applyTopPadding reads.
        ViewKt.doOnLayout(measured, target -> {
            measuredHeight = measured.getMeasuredHeight();
            return Unit.INSTANCE;
        });
    }

}
