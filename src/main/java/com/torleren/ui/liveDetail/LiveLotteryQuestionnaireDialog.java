/*
 * Shows a non-cancelable translucent popup with a questionnaire's title and a close icon that
 * dismisses it. Taps on the popup body are reported through onTapped for subclasses to handle.
 */
package com.torleren.ui.liveDetail;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.torleren.bean.live.LiveLotteryQuestionnaire;
import com.torleren.component_live.R;
import com.torleren.component_live.databinding.DialogLiveLotteryQuestionnaireBinding;
import com.torleren.util.kotlin.ViewBindingKt;

public abstract class LiveLotteryQuestionnaireDialog extends AppCompatDialog {

    public final LiveLotteryQuestionnaire questionnaire;

    public LiveLotteryQuestionnaireDialog(Context context, LiveLotteryQuestionnaire questionnaire) {
        super(context, R.style.Translucent_NoTitle);
        this.questionnaire = questionnaire;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside touches are ignored, so within this class the close icon is the
        // only way to dismiss the popup.
        setCancelable(false);
        DialogLiveLotteryQuestionnaireBinding binding = ViewBindingKt.bindDialogWithBlock(this, R.layout.dialog_live_lottery_questionnaire,
                DialogLiveLotteryQuestionnaireBinding::bind);
        binding.tvTitle.setText(questionnaire.getTitle());
        binding.ivHide.setOnClickListener(this::onCloseClick);
        // The close icon has its own listener, so tapping it dismisses the popup without also
        // calling onTapped.
        binding.getRoot().setOnClickListener(this::onRootClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onRootClick(View view) {
        onTapped();
    }

    /**
     * 点击弹窗内容时回调
     */
    public abstract void onTapped();
}
