/*
 * A bottom-anchored, full-width dialog with one text field for entering a comment. onCreate
 * inflates the layout and wires the keyboard action, onStart opens the soft keyboard after a short
 * delay, and onStop hides it again. When the keyboard's search action fires with non-empty text,
 * the dialog closes the keyboard and hands itself and the text to the callback set beforehand. The
 * dialog does not dismiss itself, so the caller decides what to do with it.
 */
package com.torleren.ui.tiktok;

import java.util.function.BiConsumer;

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

public class AddCommentDialog extends AppCompatDialog {

    /**
     * Assigned in onCreate and null until then; onStart and onStop use it, so they rely on
     * onCreate having run first.
     */
    public EditText editInput;
    /**
     * Must be set through setCommentCallback before the user submits, because onEditorAction calls
     * it without a null check.
     */
    public BiConsumer<AddCommentDialog, String> commentCallback;

    public AddCommentDialog(Context context) {
        super(context, R.style.AppTheme_Dialog_TabMainTikTokBottomComment);
    }

    public void setCommentCallback(BiConsumer<AddCommentDialog, String> commentCallback) {
        this.commentCallback = commentCallback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_main_tab_main_tiktok_add_comment);
        editInput = findViewById(R.id.ed_input);
        editInput.setOnEditorActionListener((this::onEditorAction));
        // The window is sized after setContentView, so the dialog spans the screen width, wraps
        // its content height and sits at the bottom.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * 键盘回车
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action counts as a submit. Empty input returns false, so the editor
        // handles the key as it normally would.
        if (actionId == EditorInfo.IME_ACTION_SEARCH && editInput.length() > 0) {
            editInput.clearFocus();
            // 关输入法
            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(editInput.getApplicationWindowToken(), 0);
            // The text is passed as a String snapshot, and the field is not cleared here.
            commentCallback.accept(this, editInput.getText().toString());
            return true;
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The 200 ms delay lets the field take focus in an attached window before the keyboard is
        // requested.
        editInput.postDelayed(this::showKeyboard, 200);
    }

    private void showKeyboard() {
        editInput.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editInput, 0);
    }

    @Override
    public void onStop() {
        super.onStop();
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
        inputMethodManager.hideSoftInputFromWindow(editInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
