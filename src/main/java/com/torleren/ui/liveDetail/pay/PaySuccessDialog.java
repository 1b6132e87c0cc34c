/*
 * Shows a frameless payment-success dialog whose layout and window background are set in the
 * constructor. Its one OK button is wired up in onCreate and only dismisses the dialog.
 */
package com.torleren.ui.liveDetail.pay;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.torleren.component_base.R;

/**
 * 支付成功弹窗
 */
public class PaySuccessDialog extends AppCompatDialog {

    public PaySuccessDialog(Context context) {
        super(context, R.style.AppTheme_Dialog_NoFrame);
        setContentView(R.layout.dialog_pay_success);
        getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog_pay_success);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        findViewById(R.id.btn_ok).setOnClickListener(this::onOkClicked);

    }

    private void onOkClicked(View v) {
        dismiss();
    }
}
