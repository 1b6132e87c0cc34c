/*
 * Handles the return from an Ali validation flow: onCreate hides the page, reads biz_content from
 * the launching URI and submits it to the validate API behind a progress dialog. A network failure
 * or non-2xx status shows a retry dialog that resubmits the same content or cancels. A successful
 * call parses that content as JSON and then shows either an error dialog with failed_reason or the
 * page. Dialog buttons end through finishWithResult with false, and a tap on the revealed page
 * ends it with true; either way an AliValidateResponseEvent is posted before finish.
 */
package com.torleren.ui.user.aliValidate;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.app.ProgressDialog;
import com.torleren.base.activity.StatisticsActivity;
import com.torleren.bean.event.AliValidateResponseEvent;
import com.torleren.component_list.R;
import com.torleren.component_list.databinding.ActivityAliValidateResponseBinding;
import com.torleren.util.kotlin.ViewBindingKt;

import h.c.b.a.e.a;
import shared.core.api.provider.AccountManager;
import shared.core.api.provider.UserLiveProvider;
import shared.core.util.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 阿里验证回调界面。
 */
public class AliValidateResponseActivity
        extends StatisticsActivity {
    private static final String TAG = "KW_AliValidateResAct";

    private ActivityAliValidateResponseBinding binding;

    /**
     * 重新提交验证
     */
    private void onRetryClick(String bizContent, DialogInterface dialog, int which) {
        VdsAgent.lambdaOnDialogClick(dialog, which);
        // Resends the same bizContent, so the retry loop can repeat until a call succeeds or the
        // user cancels.
        submitValidation(bizContent);
    }

    /**
     * 取消重试的回调
     */
    private void onCancelClick(DialogInterface dialogInterface, int which) {
        VdsAgent.lambdaOnDialogClick(dialogInterface, which);
        // Cancelling a retry is reported as a failed validation.
        finishWithResult(false);
    }

    /**
     * 验证失败确定按钮
     */
    private void onOkClick(DialogInterface dialogInterface, int which) {
        VdsAgent.lambdaOnDialogClick(dialogInterface, which);
        finishWithResult(false);
    }

    /**
     * 提交验证数据给服务器。
     */
    private void submitValidation(String bizContent) {
        // Only builds the call; the request starts at enqueue below.
        Call<Void> submitWork = AccountManager.getAliValidateApi().validate(bizContent);

        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Waiting...");
        progressDialog.setCancelable(false);
        // The user cannot dismiss the dialog, so it stays until one of the callbacks dismisses it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        VdsAgent.showDialog(progressDialog);

        // Retrofit delivers these callbacks on the Android main thread, which is why they can show
        // dialogs directly.
        submitWork.enqueue(new Callback<Void>() {
            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                progressDialog.dismiss();
                showRetryDialog(bizContent);
            }

            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                progressDialog.dismiss();
                // Only a 2xx status counts as success; any other status gets the same retry dialog
                // as a network failure.
                if (response.isSuccessful()) {
                    // The response body is not read; the outcome shown comes from the submitted
                    // bizContent.
                    handleResponse(bizContent);
                } else {
                    showRetryDialog(bizContent);
                }
            }
        });
        // 由于向远程服务器提交数据可能需要一定的时间，我们需要提供一个等待的提示，使用 `progressDialog`。
    }

    /**
     * 导航
     */
    @SuppressLint("CheckResult")
    public void navigateToProvider() {
        // The result is cast to UserLiveProvider, so a different object registered under this path
        // would throw ClassCastException.
        UserLiveProvider iProvider = (UserLiveProvider) a.i().c("/userLive/iProvider").navigation();
        iProvider.startLive(this, this);
    }

    /**
     * 显示重试对话框
     */
    public void showRetryDialog(String bizContent) {
        // Not cancelable, so the user must choose retry or cancel.
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(android.R.string.dialog_alert_title)
                .setMessage(R.string.aliValidateResponse_message)
                .setPositiveButton(R.string.aliValidateResponse_retry, (dialog, which) -> onRetryClick(bizContent, dialog, which))
                .setNegativeButton(android.R.string.cancel, this::onCancelClick)
                .show();
    }

    /**
     * 处理阿里返回的信息
     */
    public void handleResponse(String bizContent) {
        // 如果没能正确验证，弹出错误提示对话框
        // 否则，直接显示页面。
        try {
            // Example: {"passed":false,"failed_reason":"x"} shows an error dialog reading x, while
            // {"passed":true} reveals the page; non-JSON text or a missing key throws
            // JSONException and shows the decode-error message instead.
            JSONObject jsonObject = new JSONObject(bizContent);
            if (!jsonObject.getBoolean("passed")) {
                showErrorDialog(jsonObject.getString("failed_reason"));
            } else {// 成功显示页面元素
                LinearLayout root = binding.getRoot();
                // The root was set to GONE in onCreate; making it visible is what lets the live
                // button and the root tap handler receive clicks.
                root.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(root, View.VISIBLE);
            }
        } catch (JSONException e) {
            String message = "onUploadSuccess: " + bizContent;
            // 显示错误通知对话框
            showErrorDialog(getString(R.string.aliValidateResponse_jsonDecodedError));
        }
    }

    /**
     * 显示错误通知对话框
     */
    public void showErrorDialog(String failedReason) {
        // Its only button ends the screen with a false result.
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(android.R.string.dialog_alert_title)
                .setMessage(failedReason)
                .setPositiveButton(android.R.string.ok, this::onOkClick)
                .show();
    }

    /**
     * 使用验证结果退出界面
     */
    public void finishWithResult(boolean result) {
        // 设置回调结果
        EventBus.getInstance().post(new AliValidateResponseEvent(result));
        // The event is posted before finish so the result still goes out as the activity closes.
        finish();
    }

    private void onNavigateClick(View view) {
        VdsAgent.lambdaOnClick(view);
        navigateToProvider();
    }

    private void onRootClick(View view) {
        VdsAgent.lambdaOnClick(view);
        // Tapping anywhere on the revealed page reports success.
        finishWithResult(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ViewBindingKt.setContentBinding(this, R.layout.activity_ali_validate_response, ActivityAliValidateResponseBinding::bind);

        // 初始化按钮事件
        binding.liveNow.setOnClickListener(this::onNavigateClick);
        // 点击突破验证
        binding.getRoot().setOnClickListener(this::onRootClick);

        LinearLayout root = binding.getRoot();
        // A GONE view receives no clicks, so neither click handler can fire before validation
        // passes.
        root.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(root, View.GONE);

        // 提交验证，bizContent为JSON数据。
        Uri uri = getIntent().getData();
        // The same JSON text is sent to the server and later parsed in handleResponse.
        String bizContent = uri.getQueryParameter("biz_content");
        submitValidation(bizContent);
    }

}
