/*
 * A comment input for live pages, pinned to the screen bottom, that switches between the soft
 * keyboard and an emoji panel and shows a character counter and the user's VIP badge. Text reaches
 * the PairCallback either from the send view or from the IME send action. The checked state of
 * ivKeyboard picks the mode: checked shows the keyboard and hides send, unchecked shows the emoji
 * panel and the send view. While the dialog is started it watches the current user's LiveData, and
 * onStop also hides both the keyboard and the panel.
 */
package com.torleren.app;

import callback.PairCallback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.Observer;

import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.ios.IosEmojiProvider;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.user.User;
import com.torleren.component_base.R;
import com.torleren.component_base.databinding.DialogLiveSendCommentBinding;
import com.torleren.util.VipBadgeRenderer;
import com.torleren.util.kotlin.ViewBindingKt;
import com.torleren.widget.CheckableImageButton;


public class LiveSendCommentDialog extends AppCompatDialog {

    public static final String TAG = "KW_LiveSendCommentDia";

    static {
        // The static block runs once per class load, so the emoji provider is installed before any
        // instance inflates emoji views.
        EmojiManager.install(new IosEmojiProvider());
    }

    public DialogLiveSendCommentBinding binding;

    /**
     * Kept in a field so removeObserver receives the same instance that observeForever added.
     */
    private final Observer<User> avatarObserver = this::updateAvatar;

    public PairCallback<LiveSendCommentDialog, String> callback;

    public @StringRes int hintRes = R.string.userLive_sendComment_hint;

    public LiveSendCommentDialog(Context context, boolean videoDetailPage) {
        super(context, R.style.AppTheme_Dialog_AddCommentDialog);
    }

    private void updateAvatar(User user) {
        // The badge view is shown only when the renderer returns a drawable; null sets it to GONE
        // so it takes no space.
        Drawable userBadge = VipBadgeRenderer.INSTANCE.getUserBadgeDrawable(getContext(),user,  true);
        if (userBadge != null) {
            binding.ivVipLevel.setVisibility(View.VISIBLE);
            binding.ivVipLevel.setImageDrawable(userBadge);
        } else
            binding.ivVipLevel.setVisibility(View.GONE);
    }

    private void send(View view) {
        String comment = binding.edInput.getText().toString();
        // Empty text is skipped, but whitespace-only text is still sent.
        if (!comment.isEmpty())
            callback.call(this, comment);
    }

    private void onEmojiToggled(CheckableImageButton button, boolean checked) {
        setKeyboardVisible(checked);
        setEmojiPanelVisible(!checked);
        // 表情开启/关闭的同时切换发送按钮的显隐性
        binding.tvSend.setVisibility(checked ? View.GONE : View.VISIBLE);
    }

    private void onInputClicked(View view) {
        // Forces keyboard mode, so tapping the input while the emoji panel is open brings the
        // keyboard back.
        binding.ivKeyboard.setChecked(true);
    }

    @SuppressWarnings("UnusedReturnValue")
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Unlike send, this path also passes empty text; returning true marks the IME action as
        // handled.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            callback.call(this, binding.edInput.getText().toString());
            return true;
        } else
            return false;
    }

    private void showKeyboard() {
        setKeyboardVisible(true);
    }


    @SuppressLint("RestrictedApi")
    @Override
    public void onBackPressed() {
        // In emoji mode the first back press switches to keyboard mode, and only a back press in
        // keyboard mode closes the dialog.
        if (!binding.ivKeyboard.isChecked()) {
            binding.ivKeyboard.setChecked(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding stays null until this line, and every method that touches views depends on it.
        binding = ViewBindingKt.bindDialogWithBlock(this, R.layout.dialog_live_send_comment, DialogLiveSendCommentBinding::bind);
        // AppCompatDialog is no LifecycleOwner here: the avatar observer is added in onStart and
        // removed in onStop, so updates stop once the dialog hides.

        binding.emojiLayout.setEmojiEditText(binding.edInput);
        binding.tvSend.setOnClickListener(this::send);
        // Each toggle of the checked state switches the keyboard, the emoji panel and the send
        // view together.
        binding.ivKeyboard.setOnCheckedChangeListener(this::onEmojiToggled);

        // EditText
        binding.edInput.setHint(hintRes);
        binding.edInput.setOnClickListener(this::onInputClicked);

        binding.edInput.setOnEditorActionListener(this::onEditorAction);

        binding.edInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String comment = binding.edInput.getText().toString();
                int len=comment.length();
                // The counter shows the length against a fixed 50, for example "12/50"; length
                // counts UTF-16 units, so some emoji count as 2, and the text itself is not capped
                // here.
                binding.tvLimit.setText(len+"/"+50);
            }
        });

        Window dialogWindow = getWindow();
        // 不改这个始终处于 AppTheme_Dialog_AddCommentDialog 中定义的宽度
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 屏幕最底部显示
        dialogWindow.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onStart() {
        super.onStart();
        AppServiceLocator.getUserHolder().getUserLiveData().observeForever(avatarObserver);
        // The 200 ms delay gives the window time to attach before focus and soft input are
        // requested.
        binding.edInput.postDelayed(this::showKeyboard, 200);
    }

    @Override
    public void onStop() {
        super.onStop();
        AppServiceLocator.getUserHolder().getUserLiveData().removeObserver(avatarObserver);
        // Hides the keyboard and the panel so neither lingers once the dialog stops; ivKeyboard
        // keeps its checked state.
        setKeyboardVisible(false);
        setEmojiPanelVisible(false);
    }

    public void setHintRes(@StringRes int hintRes) {
        this.hintRes = hintRes;
        if (binding != null)
            //避免Dialog需要先show 否则需要缓存hintRes待显示时读取
            binding.edInput.setHint(hintRes);
    }

    public void setCallback(PairCallback<LiveSendCommentDialog, String> callback) {
        this.callback = callback;
    }

    public final void setEmojiPanelVisible(boolean visible) {
        binding.emojiLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void setKeyboardVisible(boolean visible) {
        InputMethodManager manager = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (visible) {
            // The input takes focus first, since the soft input is shown for the focused view.
            binding.edInput.requestFocus();
            manager.showSoftInput(binding.edInput, 0);
        } else {
            manager.hideSoftInputFromWindow(binding.edInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
