/*
 * Shows coupons in a vertical list on top of a generic paged content-list base and decides what a
 * tapped coupon does; the class is abstract and leaves the data source to subclasses. Each coupon
 * row reports clicks to onClickToUse through the adapter's CouponClickListener. If the coupon
 * names a third-party package, that method first checks the package is installed: if it is missing
 * it offers an install dialog and stops, and if it is installed it copies any coupon code to the
 * clipboard. In every other case it then opens the coupon through CouponRouter. List updates are
 * diffed with CouponDiffCallback.
 */
package com.torleren.ui.liveEvents.coupon;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.binder.CouponClickListener;
import com.app.ui.main.VideoGridDecoration;
import com.app.util.CouponRouter;
import com.app.util.DensityUtils;
import com.app.util.ToastHelper;
import com.app.util.diff.CouponDiffCallback;
import com.app.util.stat.PageTracker;
import com.sydara.contentlistfragment.library.BaseContentListFragment;
import com.drakeet.multitype.MultiTypeAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.R;
import com.torleren.bean.ticket.Coupon;
import com.torleren.widget.ListStateView;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * <p>
 * 优惠券列表Fragment
 */
public abstract class BaseCouponListFragment extends BaseContentListFragment<Coupon> {

    @Override
    public void configStateView(View state) {
        super.configStateView(state);
        // The base class must supply a ListStateView here, or the cast throws ClassCastException.
        ListStateView stateView = (ListStateView) state;
        stateView.enableDefaultRefresh(this);
        // Empty-state shows the coupon image with a null text argument.
        stateView.setEmptyHint(R.mipmap.state_empty_coupon, null);
    }

    @Override
    @NonNull
    public BaseContentListFragment.a_2 config(@NonNull BaseContentListFragment.a_2 builder) {
        return builder
                .d(20)
                .d(true)
                .e(false)
                .b("setUserVisibleHint");
    }

    @Override
    @NonNull
    public RecyclerView.Adapter createAdapter(@NonNull List<Coupon> data) {
        MultiTypeAdapter adapter = new MultiTypeAdapter(data);
        // getContext() is read when the click happens, not when the adapter is built, so clicks
        // use the context the fragment has at that time.
        adapter.register(Coupon.class, new CouponClickListener() {
            @Override
            public void onClick(@NotNull Coupon bean) {
                onClickToUse(getContext(), bean);
            }
        });
        return adapter;
    }

    @Override
    @NonNull
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(requireContext());
    }


    /**
     * 处理优惠券点击事件
     */
    public void onClickToUse(Context context, Coupon bean) {
        // 检查是否有第三方优惠码
        if (!TextUtils.isEmpty(bean.getThirdName())) {
            // thirdName is used as an Android package name for both the install check and the
            // market link.
            String packageInfo = bean.getThirdName();
            PackageManager manager = context.getPackageManager();
            // Only the exception matters; the returned PackageInfo is ignored, and an installed
            // package simply falls through to the clipboard step.
            try {
                // 检查是否安装第三方app
                manager.getPackageInfo(packageInfo, 0);
            } catch (PackageManager.NameNotFoundException e) {
                // 没有第三方app
                new AlertDialog.Builder(context)// 请求安装第三方
                        .setTitle(android.R.string.dialog_alert_title)
                        .setMessage(R.string.coupon_noThirdApp)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                            // The dialog click is reported to the analytics agent before it is
                            // handled.
                            VdsAgent.lambdaOnDialogClick(dialog, which);
                            // 请求安装第三方app
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("market://details?id=" + packageInfo));
                            // resolveActivity returns null when no installed app handles market
                            // URIs; a toast is shown then instead of starting an activity that
                            // cannot resolve.
                            if (intent.resolveActivity(context.getPackageManager()) != null) {
                                startActivity(intent);
                            } else {
                                ToastHelper.show(this, R.string.mainMy_gotoPlayStoreFeedback_notFound);
                            }
                        }).setNegativeButton(android.R.string.cancel, null).show();
                // Returning here means CouponRouter is not reached when the package is missing,
                // whichever dialog button is pressed.
                return;
            }
            // 已安装第三方app 且优惠码不为空 则复制优惠码
            if (!TextUtils.isEmpty(bean.getCode())) {
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // getSystemService may return null; then the copy and its toast are skipped, but
                // routing below still runs.
                if (cm != null) {
                    cm.setPrimaryClip(ClipData.newPlainText("CouponCode", bean.getCode()));
                    ToastHelper.show(this, R.string.coupon_codeCopied);
                }
            }
        }

        // Reached when the coupon has no thirdName, or its package is installed, whether or not a
        // code was copied.
        CouponRouter.open(context, bean.getName(), "", bean.getPage());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // One 8dp value, converted to pixels, is used for both spacing arguments.
        final int dp8 = DensityUtils.dp2px(8.0F);
        VideoGridDecoration.attach(getRecyclerView(), dp8, dp8);
        PageTracker.trackPage(view, "CouponList");
    }

    @Override
    @NonNull
    public DiffUtil.Callback getDiffCallback(@NonNull List<Coupon> oldData, @NonNull List<Coupon> newData) {
        return new CouponDiffCallback(oldData, newData);
    }

}
