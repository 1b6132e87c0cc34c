/*
 * Comment input dialog: a single text field in a full-width window pinned to the bottom of the
 * screen. onCreate inflates the layout and listens for the keyboard action. onStart brings up the
 * keyboard after a short delay and onStop hides it. Pressing the keyboard's search action with
 * non-empty text hides the keyboard and hands the dialog and the text to the submit listener,
 * which must be set before that happens.
 */
package com.torleren.ui.main.tabMain.tiktok;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.torleren.component_list.R;

import com.app.base.listener.CommentSubmitListener;

public class AddCommentDialog extends AppCompatDialog {

    private CommentSubmitListener<AddCommentDialog, String> submitListener;
    private EditText inputEdit;

    public AddCommentDialog(Context context) {
        super(context, R.style.AppTheme_Dialog_TabMainTikTokBottomComment);
    }

    /**
     * Returns true only when the action was handled; any other action, or an empty field, returns
     * false so the default handling runs.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 搜索事件
        if (actionId == EditorInfo.IME_ACTION_SEARCH && inputEdit.length() > 0) {
            inputEdit.clearFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(inputEdit.getApplicationWindowToken(), 0);
            // Passes the dialog itself along with the text; the dialog does not dismiss itself
            // here.
            submitListener.onSubmit(AddCommentDialog.this, inputEdit.getText().toString());
            return true;
        }
        return false;
    }

    private void showKeyboard() {
        inputEdit.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(inputEdit, 0);
    }

    public void setSubmitListener(CommentSubmitListener<AddCommentDialog, String> inputListener) {
        this.submitListener = inputListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.item_main_tab_main_tiktok_add_comment);

        inputEdit = findViewById(R.id.ed_input);
        inputEdit.setOnEditorActionListener(this::onEditorAction);

        // Width fills the screen and height wraps the content; together with bottom gravity this
        // makes the dialog sit like a bottom sheet.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Deferred by 200 ms, so focus and the keyboard request run after onStart has returned,
        // not during it.
        inputEdit.postDelayed(this::showKeyboard, 200);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the keyboard whenever the dialog stops, so it does not stay open after the dialog
        // goes away.
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken() ,InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
