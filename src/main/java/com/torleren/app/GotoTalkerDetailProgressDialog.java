/*
 * Static helpers that run a talker-detail request behind a cancelable progress dialog, then open
 * the talker's web page or show a TalkerDetailDialog sheet. fetchThenRun shows the dialog before
 * it enqueues the call, and any dismissal of the dialog cancels the call. Both callbacks check
 * isShowing, so once the dialog is gone the result is dropped and no action runs. A response with
 * a non-empty Content-Type that is not JSON counts as success; any other response shows a
 * no-talker-info toast.
 */
package com.torleren.app;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.user.Talker;
import com.torleren.component_base.R;
import com.torleren.ui.webview.WebViewActivity;
import com.torleren.util.ToastUtil;

import callback.Action;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 跳转Talker详情页/Talker详情页h5时可能涉及网络访问。这里统一做进度显示和可取消操作（Dialog dismiss时会触发network cancel）
 */
public class GotoTalkerDetailProgressDialog extends ProgressDialog {

    public static void showTalkerDetailFragment(int height, Talker talker, boolean showBackgroundDim, FragmentManager fragmentManager) {
        // hideVideo is fixed to true, and showBackgroundDim is passed as the opposite
        // backgroundDimEnabled value, so true here becomes false there.
        TalkerDetailDialog talkerDetailDialog = TalkerDetailDialog.newInstance(height, talker, true, !showBackgroundDim);
        talkerDetailDialog.show(fragmentManager, "TalkerDetailDialog");
    }

    public static void openTalkerDetail(Context context, Talker talker) {
        fetchThenRun(context, talker, () -> openTalkerWebView(context, talker));
    }

    public static void showTalkerDetailDialog(Context context, FragmentManager fragmentManager, Talker talker, int height, boolean showBackgroundDim) {
        fetchThenRun(context, talker, () -> showTalkerDetailFragment(height, talker, showBackgroundDim, fragmentManager));
    }

    public static void showTalkerDetailDefault(Context context, FragmentManager fragmentManager, Talker talker, int height) {
        // Passes showBackgroundDim as true.
        showTalkerDetailDialog(context, fragmentManager, talker, height, true);
    }

    public static void fetchThenRun(Context context, Talker talker, @NonNull Action action) {
        // A null talker returns quietly, with no dialog and no request.
        if (talker == null)
            return;
        Call<Void> talkerCall = AppServiceLocator.getLiveApi().getTalkerDetail(talker.getVid());

        GotoTalkerDetailProgressDialog dialog = new GotoTalkerDetailProgressDialog(context);
        dialog.setMessage("Waiting...");
        dialog.setCanceledOnTouchOutside(false);
        // Every dismissal goes through here, whether from the back key or from the callbacks, and
        // cancelCall only cancels a call that is not already canceled.
        dialog.setOnDismissListener(dismissedDialog -> cancelCall(talkerCall, dismissedDialog));
        dialog.show();
        talkerCall.enqueue(new Callback<Void>() {
            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable throwable) {
                // Failures, including a cancel, only close the dialog if it is still shown, and no
                // message appears.
                if (dialog.isShowing())
                    dialog.dismiss();
            }

            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                // A hidden dialog means the user already dismissed it and the call was canceled,
                // so the response is ignored.
                if (!dialog.isShowing())
                    return;
                dialog.dismiss();
                String contentType = response.headers().get("Content-Type");
                // For example, "text/html; charset=utf-8" runs the action, while
                // "application/json" or a missing header shows the toast.
                if (!TextUtils.isEmpty(contentType) && !contentType.startsWith("application/json")) {
                    action.call();
                } else {
                    ToastUtil.show(context, R.string.toast_noTalkerInfo);
                }
            }
        });
    }

    public static void cancelCall(Call<?> call, DialogInterface dialog) {
        // Checking isCanceled first means that repeated dismissals cancel the call only once.
        if (!call.isCanceled())
            call.cancel();
    }

    public static void openTalkerWebView(Context context, Talker talker) {
        context.startActivity(WebViewActivity.createTalkerIntent(context, talker));
    }

    /**
     * Instances are only created through fetchThenRun, which sets the message and the
     * outside-touch behavior.
     */
    public GotoTalkerDetailProgressDialog(Context context) {
        super(context);
    }
}
