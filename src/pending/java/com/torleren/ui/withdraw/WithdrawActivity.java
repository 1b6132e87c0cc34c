/*
 * Runs the withdrawal screen for a wallet passed in the launching Intent, with a text watcher that
 * enables the withdraw button only for a valid amount on an authorized wallet. Binding goes in
 * steps: getAuthInfo yields a URL, AuthHelper.authorize turns it into params through
 * Threads.runAsync, the auth code from those params goes to bindAuthorization, and success stores
 * the returned authorization on the wallet. Unbinding clears it, and a successful withdrawal shows
 * a dialog whose dismissal finishes the activity. Each request shows a ProgressDialog, applies
 * RxSchedulers and is bound to ON_DESTROY so it ends with the activity.
 */
package com.torleren.ui.withdraw;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.app.ProgressDialog;
import com.torleren.base.activity.BaseActivity;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.userLive.UserWallet;
import com.torleren.component_list.R;
import com.torleren.component_list.databinding.ActivityWithdrawBinding;

import shared.core.account.service.AccountManager;
import shared.core.auth.AuthHelper;
import shared.core.net.ErrorHandlers;
import shared.core.net.RxSchedulers;
import shared.core.net.WithdrawApi;
import shared.core.text.SimpleTextWatcher;
import shared.core.util.Threads;
import shared.core.util.ToastUtils;
import shared.core.util.binding.BindingInflater;

import j.b.s0.d.a;

import java.util.Map;

public class WithdrawActivity extends BaseActivity {

    private static final String WALLET_KEY = "wallet";

    private UserWallet wallet;

    /**
     * Pairs with onCreate, which reads the same WALLET_KEY extra back; the wallet must be non-null
     * because the watcher built in onCreate dereferences it.
     */
    public static Intent createIntent(Context context, UserWallet userWallet) {
        Intent intent = new Intent(context, WithdrawActivity.class);
        intent.putExtra(WALLET_KEY, userWallet);
        return intent;
    }

    private ActivityWithdrawBinding binding;
    /**
     * Obtained once per activity instance and shared by all four requests below.
     */
    private final WithdrawApi repository = AccountManager.withdrawApi();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wallet = getIntent().getParcelableExtra(WALLET_KEY);
        binding = (ActivityWithdrawBinding) BindingInflater.setContentView(this, R.layout.activity_withdraw);
        binding.setUserWallet(wallet);
        binding.bindButton.setOnClickListener(this::onOAuthClick);
        binding.unbindText.setOnClickListener(this::onUnbindClick);
        binding.withdrawAllButton.setOnClickListener(this::onMaxAmountClick);
        binding.withdrawButton.setOnClickListener(this::onWithdrawClick);
        binding.amountInput.addTextChangedListener(new SimpleTextWatcher() {

            // Parsed once when the watcher is built, so later changes to the wallet total don't
            // move this limit; a non-numeric total throws here during onCreate.
            final float maxAmount = Float.parseFloat(wallet.getTotal_amount());

            @Override
            public void afterTextChanged(@NonNull Editable s) {
                TextView withdrawButton = binding.withdrawButton;
                String authorization = wallet.getAuthorization();
                // Checks run in order and any failure disables the button: an authorization must
                // exist, the text must be non-empty and parse as a float, and 0 < amount <=
                // min(50000, maxAmount) must hold. With a total of 120.5, input 100 enables it,
                // while 130, 0, -5 or a lone "." disable it.
                if (TextUtils.isEmpty(authorization)) {
                    withdrawButton.setEnabled(false);
                    return;
                }

                String amountString = s.toString();

                if (TextUtils.isEmpty(amountString)) {
                    withdrawButton.setEnabled(false);
                    return;
                }

                float amount;
                try {
                    amount = Float.parseFloat(amountString);
                } catch (NumberFormatException e) {
                    withdrawButton.setEnabled(false);
                    return;
                }

                if (amount <= 0 || amount > 50000 || amount > maxAmount) {
                    withdrawButton.setEnabled(false);
                } else {
                    withdrawButton.setEnabled(true);
                }
            }
        });

        // The watcher fires only on later edits, so the button starts disabled until the first
        // accepted entry.
        binding.withdrawButton.setEnabled(false);
    }

    private void onOAuthClick(View view) {
        VdsAgent.lambdaOnClick(view);
        requestOAuth();
    }

    private void onUnbindClick(View view) {
        VdsAgent.lambdaOnClick(view);
        unbindOAuth();
    }

    private void onMaxAmountClick(View view) {
        VdsAgent.lambdaOnClick(view);
        // Setting the text runs the watcher, which re-checks the full total against the 50000 cap
        // and the authorization.
        binding.amountInput.setText(wallet.getTotal_amount());
        binding.amountInput.clearFocus();
    }

    private void onWithdrawClick(View view) {
        VdsAgent.lambdaOnClick(view);
        submitWithdraw();
    }

    @SuppressLint("CheckResult")
    private void requestOAuth() {
        ProgressDialog message = new ProgressDialog(this);
        message.setMessage("Waiting...");
        message.show();
        VdsAgent.showDialog(message);
        // Success doesn't dismiss the dialog here; it stays up through onOAuthUrlReceived until
        // onOAuthParamsParsed closes it.
        repository.getAuthInfo().l(RxSchedulers.applySchedulers()).l(AndroidLifecycle.createLifecycleProvider(this).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .H0(a.c())
                .a1(urlResult-> onOAuthUrlReceived(message, urlResult), ErrorHandlers.dismissOnError(message));
    }

    @SuppressLint("CheckResult")
    private void submitWithdraw() {
        // Sent as the field's text rather than the parsed float; the button is enabled only after
        // the watcher has accepted this text.
        String amount = binding.amountInput.getText().toString();

        ProgressDialog message = new ProgressDialog(this);
        message.setMessage("Waiting...");
        message.show();
        VdsAgent.showDialog(message);
        repository.withdraw(amount).l(RxSchedulers.applySchedulers()).l(AndroidLifecycle.createLifecycleProvider(this).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .H0(a.c())
                .a1(result -> {
                    message.dismiss();
                    showSuccessDialog(result);
                }, ErrorHandlers.dismissOnError(message));
    }

    @SuppressLint("CheckResult")
    private void unbindOAuth() {
        ProgressDialog message = new ProgressDialog(this);
        message.setMessage("Waiting...");
        message.show();
        VdsAgent.showDialog(message);
        repository.unbindAuthorization().l(RxSchedulers.applySchedulers()).l(AndroidLifecycle.createLifecycleProvider(this).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .H0(a.c())
                .a1(result -> onUnbindSuccess(message, result), ErrorHandlers.dismissOnError(message));
    }

    private void onOAuthSuccess(ProgressDialog message, NetResult result) throws Exception {
        message.dismiss();
        // The returned content is taken as the new authorization string, and invalidateAll re-runs
        // the layout's bindings so views reading userWallet show the bound state.
        wallet.setAuthorization((String) result.getContent());
        binding.invalidateAll();
        ToastUtils.show(this, R.string.withdraw_oAuth_success);
    }

    private void onUnbindSuccess(ProgressDialog message, NetResult result) throws Exception {
        message.dismiss();
        // Clearing the authorization disables withdrawal now, and the watcher keeps it disabled on later edits.
        wallet.setAuthorization(null);
        binding.invalidateAll();
        binding.withdrawButton.setEnabled(false);
    }

    private void onOAuthUrlReceived(ProgressDialog message, NetResult result) throws Exception {
        // Receives the URL result from requestOAuth; the params produced by parseOAuthParams go to
        // onOAuthParamsParsed along with the still-open ProgressDialog.
        Threads.runAsync(()->parseOAuthParams(result), params-> onOAuthParamsParsed(message, params));
    }

    @SuppressLint("CheckResult")
    private void bindAccount(String account) {
        ProgressDialog message = new ProgressDialog(this);
        message.setMessage("Waiting...");
        message.show();
        VdsAgent.showDialog(message);
        // Unlike the other requests, failure routes to onOAuthError with the account so the same
        // code can be retried.
        repository.bindAuthorization(account).l(RxSchedulers.applySchedulers()).l(AndroidLifecycle.createLifecycleProvider(this).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .H0(a.c())
                .a1(
                        result -> onOAuthSuccess(message, result),
                        e -> onOAuthError(message, account, e));
    }

    private void onOAuthError(ProgressDialog message, String account, Throwable e) throws Exception {
        message.dismiss();
        ErrorHandlers.handleError(e);
        // Retry calls bindAccount again with the same account code; cancel only closes the dialog.
        new AlertDialog.Builder(this)
                .setMessage(R.string.withdraw_oAuth_failedMsg)
                .setPositiveButton(R.string.retry, (dialog, which) -> onRetryClick(account, dialog, which))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void showSuccessDialog(NetResult result) throws Exception {
        new AlertDialog.Builder(this)
                .setMessage(com.torleren.component_list.R.string.withdraw_withdrawSuccess)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(di-> onSuccessDismissed(di))
                .show();
    }

    private void onSuccessDismissed(DialogInterface di) {
        finish();
    }

    private void onRetryClick(String account, DialogInterface dialog, int which) {
        VdsAgent.lambdaOnDialogClick(dialog, which);
        bindAccount(account);
    }

    private Map parseOAuthParams(NetResult result) {
        // The content is cast to String, so the result must carry the authorization URL; any other
        // content type throws ClassCastException.
        String url = (String) result.getContent();
        return AuthHelper.authorize(this, url);
    }

    private void onOAuthParamsParsed(ProgressDialog message, Map params) {
        message.dismiss();
        String account = AuthHelper.getAuthCode(params);
        // A null or empty code ends the flow with a failure toast and no bind request.
        if (TextUtils.isEmpty(account)) {
            ToastUtils.show(this, R.string.withdraw_oAuth_failed);
        } else {
            bindAccount(account);
        }
    }


}
