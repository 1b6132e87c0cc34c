/*
 * Shows progress in a dialog with a hint line and a cancel icon. The bar's maximum is set to 100
 * at construction, and both cancel and dismiss reset progress to zero, so a reused dialog starts
 * empty.
 */
package com.torleren.app;

import androidx.annotation.StringRes;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class ShortVideoProgressDialog extends Dialog {

    public final MaterialProgressBar mProgressBar;

    public final TextView mHint;

    public ShortVideoProgressDialog(Context context) {
        super(context, R.style.AppTheme_Dialog_ShortVideoPublishDialog);
        setContentView(R.layout.dialog_short_video_publish_upload);
        mProgressBar = findViewById(R.id.pro_progress);
        mHint = findViewById(R.id.tv_hint);

        // The cancel icon asks for confirmation first; only the positive button cancels, and the
        // negative button just closes the prompt.
        findViewById(R.id.iv_cancel).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            new AlertDialog.Builder(getContext()).
                    setTitle(android.R.string.dialog_alert_title).setMessage(R.string.shortVideoPublish_cancel).
                    setPositiveButton(android.R.string.yes, (dialog, which) -> {
                        VdsAgent.lambdaOnDialogClick(dialog, which);
                        cancel();
                    }).
                    setNegativeButton(android.R.string.no, null).show();
        });

        // With a maximum of 100, setProgress takes a percentage; for example, 45 fills 45% of the
        // bar.
        setMax(100);
        setCanceledOnTouchOutside(false);
        // The back key still cancels, unlike a touch outside, and goes through the overridden
        // cancel, which resets the bar.
        setCancelable(true);

    }

    @Override
    public void cancel() {
        super.cancel();
        setProgress(0);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        setProgress(0);
    }

    public int getMax() {
        return mProgressBar.getMax();
    }

    public void setMax(int max) {
        mProgressBar.setMax(max);
    }

    /**
     * A zero id hides the hint instead of setting text, and the visibility change is also reported
     * to VdsAgent.
     */
    public void setMessage(@StringRes int resourceId) {
        if (resourceId != 0) {
            mHint.setText(resourceId);
        } else {
            mHint.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mHint, View.GONE);
        }
    }

    public void setProgress(int progress) {
        mProgressBar.setProgress(progress);
    }
}
