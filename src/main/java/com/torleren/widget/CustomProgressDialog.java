/*
 * Preconfigures a progress dialog with a fixed message, max 100, style 1, and cancelling allowed
 * but not by touching outside. Progress is reset to 0 whenever the dialog is cancelled or
 * dismissed.
 */
package com.torleren.widget;

import android.content.Context;

import com.torleren.app.ProgressDialog;

public class CustomProgressDialog extends ProgressDialog {
    public CustomProgressDialog(Context context) {
        super(context);
        setMessage("处理中...");
        setMax(100);
        setStyle(1);
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    @Override
    public void cancel() {
        super.cancel();
        // Cleared after closing, so a reused dialog opens at 0.
        setProgress(0);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        setProgress(0);
    }
}
