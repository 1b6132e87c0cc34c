/*
 * Shows one coupon list whose status value comes in through the fragment arguments and is sent
 * with every page request. Tapping a coupon that names a third-party package first checks that the
 * package is installed, and offers the store page if it is not. Otherwise it copies any coupon
 * code to the clipboard, then opens the coupon's page. A floating button handed in through
 * setFabView is bound to the list's scrolling once the view exists.
 */
package com.torleren.ui.liveEvents.coupon;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.torleren.base.activity.FabTabPagerUtil;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.ticket.Coupon;
import com.torleren.component_list.R;
import com.torleren.util.ToastUtil;
import com.torleren.util.WebSettingUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

public class CouponListFragment extends BaseCouponListV2Fragment {
    private static final String ARG_STATUS = "status";

    /**
     * 列表状态
     */
    private int status;

    @Nullable
    private ImageView fabView;

    /**
     * 新建优惠券fragment。
     *
     * @param status 列表状态
     */
    @NonNull
    public static CouponListFragment newInstance(int status) {
        CouponListFragment fragment = new CouponListFragment();

        Bundle args = new Bundle();
        args.putInt(ARG_STATUS, status);
        fragment.setArguments(args);

        return fragment;
    }

    private void openMarket(String thirdName, Context context, DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse("market://details?id=" + thirdName);
        intent.setData(uri);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivity(intent);
        } else {
            ToastUtil.show(this, R.string.mainMy_gotoPlayStoreFeedback_notFound);
        }
    }

    @Override
    public void onCouponClick(@NotNull Context context, @NotNull Coupon coupon) {
        if (!TextUtils.isEmpty(coupon.getThirdName())) {
            String thirdName = coupon.getThirdName();
            try {
                // getPackageInfo serves only as an existence test here: NameNotFoundException
                // means the package is not installed.
                context.getPackageManager().getPackageInfo(thirdName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                new AlertDialog.Builder(context).setTitle(android.R.string.dialog_alert_title)
                        .setMessage(R.string.coupon_noThirdApp).setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    openMarket(thirdName, context, dialog, which);
                }).setNegativeButton(android.R.string.cancel, null).show();
                // Returning here skips both the code copy and the page jump while the app is
                // missing.
                return;
            }
            if (!TextUtils.isEmpty(coupon.getCode())) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // When no clipboard service is returned, the code is not copied and no toast
                // appears, but the page jump below still runs.
                if (clipboard != null) {
                    clipboard.setPrimaryClip(ClipData.newPlainText("CouponCode", coupon.getCode()));
                    ToastUtil.show(CouponListFragment.this, R.string.coupon_codeCopied);
                }
            }
        }
        // Reached when thirdName is empty or the package is installed; an empty string is passed
        // as the third argument.
        WebSettingUtil.jumpToPage(context, coupon.getName(), "", coupon.getPage());
    }

    @NotNull
    @Override
    public Call<NetResult<List<Coupon>>> createCouponCall(int page) {
        // status is read from the arguments in onCreate, so every page request carries the status
        // this fragment was created with.
        return AppServiceLocator.getUserRecordApi().getCouponList(page, status);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // 初始化状态值
        status = arguments.getInt(ARG_STATUS);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setFabView has to be called before the view is created for the button to take part in
        // this binding.
        FabTabPagerUtil.bindScrollToFab(getRecyclerView(), fabView);
    }

    /**
     * The list status is also the page index (HOLDER_TAB_*), so it serves as the fragment's position.
     */
    public int getPosition() {
        return status;
    }

    public void setFabView(ImageView fab) {
        fabView = fab;
    }
}
