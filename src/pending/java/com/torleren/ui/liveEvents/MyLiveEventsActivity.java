/*
 * Tabbed screen for the user's live events, with a coupon tab at pager position 1. The floating
 * action button shows only on that tab and opens a dialog for entering a redemption code.
 * exchangeCoupon sends the code, with its spaces removed, to the redeem API behind a blocking
 * progress dialog. On success it clears the input, shows a toast and refreshes the coupon list at
 * position 1. createIntent opens the screen on that tab.
 */
package com.torleren.ui.liveEvents;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.app.ProgressDialog;
import com.torleren.base.activity.TabPagerActivity;
import com.torleren.component_list.R;
import com.torleren.ui.liveEvents.coupon.CouponListFragment;

import com.app.dialog.InputDialogBuilder;
import com.app.net.api.AccountManager;
import com.app.util.pager.PagerFragments;
import com.app.util.ToastUtils;
import com.app.rx.RxSchedulers;
import com.app.rx.RxErrorHandler;
import com.app.ui.pager.LiveEventsPagerAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public class MyLiveEventsActivity extends TabPagerActivity<LiveEventsPagerAdapter> {

    private final static String logTag = "KW_MyLiveEventsActivity";
    /**
     * Intent extra holding the pager index to select at start; onCreate falls back to 0 when it is
     * absent.
     */
    private final static String defaultTabKey = "defaultTab";

    @SuppressLint("CheckResult")
    private void exchangeCoupon(EditText editText, String code) {
        // The progress dialog cannot be cancelled by touching outside or pressing back, so it
        // stays up until code dismisses it. The success handler dismisses it, and the error
        // consumer is built from it.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
        VdsAgent.showDialog(progressDialog);
        AccountManager.userApi().redeemCoupon(code)
                .l(RxSchedulers.applySchedulers())
                .l(AndroidLifecycle.createLifecycleProvider(MyLiveEventsActivity.this).b())
                .H0(AndroidSchedulers.mainThread())
                .a1(result -> {
                    editText.setText(null);
                    progressDialog.dismiss();
                    ToastUtils.show(MyLiveEventsActivity.this, R.string.coupon_exchangeSuccess);
                    // The cast requires the page at position 1 to be a CouponListFragment. A null
                    // lookup, when that page has no fragment, skips the refresh.
                    final Fragment currentFragment = PagerFragments.findFragment(viewPager, getSupportFragmentManager(), 1);
                    if (currentFragment != null) {
                        ((CouponListFragment) currentFragment).refresh(true);
                    }
                }, RxErrorHandler.dismissOnError(progressDialog));
    }

    private void onCommitClick(View view) {
        VdsAgent.lambdaOnClick(view);
        //弹出兑换码
        showCouponDialog();
    }

    @NotNull
    @Override
    public LiveEventsPagerAdapter createPagerAdapter() {
        return new LiveEventsPagerAdapter(this, getSupportFragmentManager());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The FAB is visible only at pager position 1, the same index that exchangeCoupon
        // refreshes.
        setFabVisibleWhen(position -> position == 1);
        fab.setOnClickListener(this::onCommitClick);
        // Launches without the extra open tab 0; createIntent sets the extra to 1.
        viewPager.setCurrentItem(getIntent().getIntExtra(defaultTabKey, 0));
    }

    public static Intent createIntent(Context context) {
        final Intent intent = new Intent(context, MyLiveEventsActivity.class);
        intent.putExtra(defaultTabKey, 1);
        return intent;
    }

    private void showCouponDialog() {
        new InputDialogBuilder(this)
                .title(R.string.coupon_codeCommit)
                .withEditText()
                .hint(R.string.coupon_codeEmpty)
                .positiveButton(android.R.string.ok, R.string.coupon_codeEmpty, input -> input.replace(" ", ""), (dialogInterface, editText, string) -> {
                    exchangeCoupon(editText, string);
                    // Returning Unit.INSTANCE satisfies the Kotlin function type the builder
                    // expects.
                    return Unit.INSTANCE;
                })
                .negativeButton(android.R.string.cancel, null)
                .onShow(dialog -> {
                    Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    // Each button is null-checked before it gets a fixed packed ARGB text colour.
                    if (positiveButton != null) {
                        positiveButton.setTextColor(-10342492);
                    }
                    Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    if (negativeButton != null) {
                        negativeButton.setTextColor(-6710887);
                    }
                    return Unit.INSTANCE;
                })
                .show();
    }
}
