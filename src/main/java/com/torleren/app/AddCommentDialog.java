/*
 * A full-width dialog pinned to the screen bottom that collects one comment and passes it,
 * together with the dialog itself, to a PairCallback when the send view is tapped. A reply
 * target's name can be set before or after onCreate, and either way it ends up in the input hint.
 * onStart brings up the soft keyboard after a short delay, and onStop hides it again. setCallback
 * must be called before the first send tap, and setSendEnabled only works once onCreate has found
 * sendView.
 */
package com.torleren.app;

import callback.PairCallback;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.torleren.component_base.R;

public class AddCommentDialog extends AppCompatDialog {

    public PairCallback<AddCommentDialog, String> callback;

    public EditText inputEdit;
    public TextView sendView;

    public String replyToName;

    public AddCommentDialog(Context context) {
        super(context, R.style.AppTheme_Dialog_AddCommentDialog);
    }

    /**
     * The raw text goes to the callback unchecked, so an empty comment is sent too; with no
     * callback set, the call throws.
     */
    private void send(View view) {
        callback.call(this, inputEdit.getText().toString());
    }

    /**
     * sendView is null until onCreate runs, so calling this before the dialog is shown throws.
     */
    public void setSendEnabled(boolean sendEnabled) {
        this.sendView.setEnabled(sendEnabled);
    }

    public void setCallback(PairCallback<AddCommentDialog, String> callback) {
        this.callback = callback;
    }

    public void setReplyToName(String replyToName) {
        this.replyToName = replyToName;
        // Before onCreate there is no inputEdit, so only the name is kept, and onCreate applies
        // the hint from it later.
        if (inputEdit != null)
            inputEdit.setHint(getContext().getString(R.string.videoDetail_write_reply_comment, this.replyToName));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_comment);

        inputEdit = findViewById(R.id.ed_input);

        if (replyToName != null)
            inputEdit.setHint(getContext().getString(R.string.videoDetail_write_reply_comment, replyToName));

        sendView = findViewById(R.id.tv_send);
        sendView.setOnClickListener(this::send);

        // Runs after setContentView so the window spans the full width, wraps its content height
        // and sits at the screen bottom.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The 200 ms delay gives the window time to attach before focus and soft input are
        // requested.
        inputEdit.postDelayed(this::showKeyboard, 200);
    }

    private void showKeyboard() {
        inputEdit.requestFocus();
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(inputEdit, 0);
    }

    @Override
    public void onStop() {
        super.onStop();
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft input using the input's window token so the keyboard does not stay up
        // after the dialog closes.
        manager.hideSoftInputFromWindow(inputEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
