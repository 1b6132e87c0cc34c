/*
 * Bottom-anchored dialog that lets a viewer pick one of eight fixed gifts, set a count and send
 * it. The network call and the balance storage are left to subclasses through four abstract
 * methods. onViewCreated stores a UserLiveGift in each radio button's tag, wires the plus/minus
 * count editor, and hooks up the balance label and the send button. Sending reads the checked
 * button's tag and the parsed count, then subscribes to sendGift behind a blocking progress
 * dialog. Success stores and redisplays the new balance and calls onGiftResult; an
 * insufficient-balance error offers a jump to the wallet, and a RESULT_OK return from the wallet
 * refreshes the balance the same way.
 */
package com.torleren.ui.userLive.chatRoom;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.app.ProgressDialog;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.userLive.UserLiveGift;
import com.torleren.bean.userLive.UserLiveGiftResult;
import com.torleren.component_userlive.R;
import com.torleren.component_userlive.databinding.DialogUserLivePanelGiftBinding;

import h.c.b.a.e.a;
import h.core.net.ErrorReporter;
import h.core.net.RxSchedulers;
import h.core.net.error.ApiException;
import h.core.user.account.AccountManager;
import h.core.util.ToastUtils;
import h.core.util.helper.DrawableSpanHelper;
import h.core.util.helper.WalletRouter;
import h.core.util.image.ImageLoader;
import h.core.util.image.RadioButtonTarget;
import h.core.util.stat.Analytics;
import h.core.widget.RadioGroupHelper;

import j.b.k0;
import j.b.x0.g_2;

import t.d.a.y_2;

/**
 * 用户直播礼物面板
 *
 */
public abstract class BaseUserLiveGiftPanelDialogFragment extends AppCompatDialogFragment {
    /**
     * Request code passed when opening the wallet; onActivityResult acts only on results carrying
     * this code.
     */
    public static final int REQUEST_CODE_WALLET = 1;

    /**
     * Kept so onDialogShown and onActivityResult, which run outside onViewCreated, can reach the
     * views; it is null after onDestroyView, which is why onActivityResult checks it.
     */
    private DialogUserLivePanelGiftBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before onCreateDialog builds the dialog for the theme and the
        // no-title style to take effect.
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_Dialog_UserLiveGift);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The show listener resets the selection, count and balance every time the dialog appears,
        // so reopening the panel starts from the first gift with a count of 1.
        dialog.setOnShowListener(this::onDialogShown);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_user_live_panel_gift, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment does not keep the destroyed view tree; it is set again on the
        // next onViewCreated.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only when shown as a dialog: stretch the window to full width and pin it to the bottom
        // of the screen.
        if (getShowsDialog() && getDialog() != null) {
            final Window window = getDialog().getWindow();
            //noinspection ConstantConditions
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        final DialogUserLivePanelGiftBinding binding = DialogUserLivePanelGiftBinding.bind(view);
        binding.setLifecycleOwner(this);
        RadioButton[] radioButtons = new RadioButton[]{
                binding.radioGiftType01,
                binding.radioGiftType02,
                binding.radioGiftType03,
                binding.radioGiftType04,
                binding.radioGiftType05,
                binding.radioGiftType06,
                binding.radioGiftType07,
                binding.radioGiftType08
        };
        // One shared listener from RadioGroupHelper is attached to all eight buttons, so it sees
        // every checked change among them.
        RadioGroupHelper<RadioButton> radioGroupHelper = new RadioGroupHelper<>(radioButtons);
        for (RadioButton radioButton : radioButtons) {
            radioButton.setOnCheckedChangeListener(radioGroupHelper.getOnCheckedChangeListener());
        }
        // The field is assigned here for the later show and wallet callbacks; the lambdas below
        // capture the local instead.
        this.binding = binding;
        // bindGiftButtons fills the button tags that getSelectedGift later casts back to
        // UserLiveGift.
        bindGiftButtons(binding);
        // One listener drives the count editor. It parses the current text, treating empty or
        // non-numeric text as 0, steps it by one for the plus or minus view, and clamps the result
        // to at least 1. For example, "5" with plus gives 6, and empty text with minus gives -1,
        // which is written back as 1.
        binding.setClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Focus is cleared before the text is read and rewritten, so any typing in progress
            // has ended.
            binding.editGiftNum.clearFocus();

            int giftNum;
            try {
                giftNum = Integer.parseInt(binding.editGiftNum.getText().toString());
            } catch (NumberFormatException e) {
                giftNum = 0;
            }
            if (v.getId() == R.id.tv_gift_plus) {
                giftNum++;
            } else if (v.getId() == R.id.tv_gift_reduce) {
                giftNum--;
            }
            if (giftNum < 1) {
                giftNum = 1;
            }
            binding.editGiftNum.setText(String.valueOf(giftNum));
        });

        // 动态检查gift按钮是否真的显示，不显示提示文字
        binding.spaceGift.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so the width check runs only
                // once.
                binding.spaceGift.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // A measured width of 0 means the spacer got no room in this layout, so the count
                // hint is hidden.
                if (binding.spaceGift.getMeasuredWidth() == 0) {
                    binding.tvGiftNumHint.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(binding.tvGiftNumHint, View.GONE);
                }
            }
        });
        binding.tvGiftRemain.setOnClickListener(this::onWalletClick);
        binding.tvGiftOk.setOnClickListener(v -> onSendGiftClick(binding, v));
    }

    /**
     * Returns the tag of the first checked button in order 01 to 08, or null when none is checked.
     */
    private UserLiveGift getSelectedGift(DialogUserLivePanelGiftBinding binding) {
        for (RadioButton radioButton : new RadioButton[]{
                binding.radioGiftType01,
                binding.radioGiftType02,
                binding.radioGiftType03,
                binding.radioGiftType04,
                binding.radioGiftType05,
                binding.radioGiftType06,
                binding.radioGiftType07,
                binding.radioGiftType08
        }) {
            if (radioButton.isChecked()) {
                return (UserLiveGift) radioButton.getTag();
            }
        }
        return null;
    }

    /**
     * Eight gifts with fixed ids, names and prices; the price passed here is what each button's
     * label shows.
     */
    private void bindGiftButtons(DialogUserLivePanelGiftBinding binding) {
        bindGiftButton(binding.radioGiftType01, "com.torleRen01", "优质讲者", 1);
        bindGiftButton(binding.radioGiftType02, "com.torleRen02", "非常受教", 1);
        bindGiftButton(binding.radioGiftType03, "com.torleRen03", "请补脑", 1);
        bindGiftButton(binding.radioGiftType04, "com.torleRen04", "大演说家", 6);
        bindGiftButton(binding.radioGiftType05, "com.torleRen05", "一万个牛", 6);
        bindGiftButton(binding.radioGiftType06, "com.torleRen06", "渊博君", 12);
        bindGiftButton(binding.radioGiftType07, "com.torleRen07", "一代宗师", 30);
        bindGiftButton(binding.radioGiftType08, "com.torleRen08", "封神讲者", 60);
    }

    private void bindGiftButton(RadioButton radioButton, String productId, String productName, int price) {
        // The icon URL is built from the product id. For example, "com.torleRen04" gives
        // ".../giftCover/com.torleRen04.png".
        final UserLiveGift userLiveGift = UserLiveGift.create(productId, productName, price, "http://cdn.giftcdn.example/Public/giftCover/" + productId + ".png");
        radioButton.setTag(userLiveGift);
        // The icon URL and the label are both read back from the UserLiveGift just stored in the
        // tag.
        loadGiftIcon(radioButton, userLiveGift.getIcon());
        setGiftLabel(radioButton, userLiveGift.getPrice(), userLiveGift.getProduct_name());
    }

    private void bindOpenGiftClick(FragmentActivity activity, View ivGift) {
        ivGift.setOnClickListener(v -> onOpenGiftClick(activity, v));
    }

    private void onOpenGiftClick(FragmentActivity activity, View view) {
        VdsAgent.lambdaOnClick(view);
        // Without a logged-in user, the click goes to the login route instead of opening the
        // panel.
        if (AccountManager.getInstance().getUser() == null) {
            a.i().c("/user/loginImpl").navigation();
            return;
        }
        final FragmentManager fm = activity.getSupportFragmentManager();
        show(fm, "");
        VdsAgent.showDialogFragment(this, fm, "");
        Analytics.onEvent("ClickOpenGift_formLiveRoomVisitor");
    }

    /**
     * Error path of a send. It always dismisses the progress dialog and reports the error, and
     * only ApiException gets visible feedback. Code 10022 replaces any current toast with a dialog
     * whose positive button clicks the balance label, which reuses onWalletClick to open the
     * wallet. Any other API error shows its message as a toast.
     */
    private void onGiftError(ProgressDialog pd, DialogUserLivePanelGiftBinding binding, Throwable throwable) throws Exception {
        pd.dismiss();
        ErrorReporter.report(throwable);
        if (throwable instanceof ApiException) {
            ApiException apiException = (ApiException) throwable;
            if (apiException.getCode() == 10022) {
                // 钱包余额不足
                ToastUtils.cancel();
                new AlertDialog.Builder(requireContext())
                        .setTitle(R.string.userLive_giveGift_noRemainGotoWallet_title)
                        .setMessage(R.string.userLive_giveGift_noRemainGotoWallet_msg)
                        .setPositiveButton(R.string.userLive_giveGift_noRemainGotoWallet_positive, (dialog, which) -> {
                            VdsAgent.lambdaOnDialogClick(dialog, which);
                            binding.tvGiftRemain.performClick();
                        })
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
            } else {
                ToastUtils.show(this, apiException.getErrorMessage());
            }
        }
    }

    /**
     * Success path. The balance from the response is written through updateRemainPoint before
     * showRemainPoint reads it back through getRemainPoint, so the label shows the new value.
     * onGiftResult then receives the gift and the count that were actually sent.
     */
    private void onGiftSent(ProgressDialog pd, DialogUserLivePanelGiftBinding binding, UserLiveGift userLiveGift, int giftNum, NetResult<UserLiveGiftResult> netResult) throws Exception {
        pd.dismiss();
        updateRemainPoint(netResult.getContent().getRemain_point());
        showRemainPoint(binding.tvGiftRemain);
        onGiftResult(true, userLiveGift, giftNum);
    }

    private void onDialogShown(DialogInterface dialog) {
        // Defaults on each show: the first gift is checked, the count is 1, and the current
        // balance is displayed.
        binding.radioGiftType01.setChecked(true);
        binding.editGiftNum.setText("1");
        showRemainPoint(binding.tvGiftRemain);
    }

    private void onWalletClick(View v) {
        VdsAgent.lambdaOnClick(v);
        // Opened for a result so that onActivityResult can pick up the new balance under
        // REQUEST_CODE_WALLET.
        WalletRouter.startForResult(a.i().c("/user/wallet"), this, REQUEST_CODE_WALLET);
    }

    /**
     * The send does nothing unless a gift is checked and the count parses to a positive integer;
     * empty or non-numeric text counts as 0.
     */
    private void onSendGiftClick(DialogUserLivePanelGiftBinding binding, View v) {
        VdsAgent.lambdaOnClick(v);
        //noinspection ConstantConditions
        UserLiveGift giftButton = getSelectedGift(binding);
        int num;
        try {
            num = Integer.parseInt(binding.editGiftNum.getText().toString());
        } catch (NumberFormatException e) {
            num = 0;
        }
        if (giftButton != null && num > 0) {
            // The progress dialog cannot be cancelled, so it stays up until onGiftSent or
            // onGiftError dismisses it.
            final ProgressDialog pd = new ProgressDialog(v.getContext());
            pd.setCancelable(false);
            pd.setCanceledOnTouchOutside(false);
            pd.show();
            VdsAgent.showDialog(pd);
            final g_2<Throwable> onError = throwable -> onGiftError(pd, binding, throwable);
            // num is reassigned in the catch above, so the success lambda needs this effectively
            // final copy.
            final int giftNum = num;
            //noinspection unchecked
            sendGift(giftButton.getProduct_id(), num)
                    .l(RxSchedulers.applySchedulers())
                    .l(AndroidLifecycle.e(this).b())
                    .H0(j.b.s0.d.a.c())
                    .a1(netResult -> onGiftSent(pd, binding, giftButton, giftNum, netResult), onError);
        }
    }

    /**
     * 加载礼物资源
     *
     */
    private void loadGiftIcon(RadioButton radioButton, String url) {
        // Icons are cached on disk, and the default gift icon is shown both while loading and on
        // failure.
        ImageLoader.with(this).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_user_live_gift_icon)
                .error(R.drawable.ic_user_live_gift_icon)
                .dontAnimate()
                .into(new RadioButtonTarget(radioButton));
    }

    /**
     * Builds the balance line as the label text, a space, the coin drawable, a space, and the
     * balance; a null or empty balance shows as 0.
     */
    private void showRemainPoint(TextView tvGiftRemain) {
        final String remainPoint = getRemainPoint();
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(getString(R.string.userLive_giveGift_remain));
        ssb.append(' ');
        DrawableSpanHelper.appendDrawable(ssb, requireContext(), R.drawable.ic_user_live_gift_coin);
        ssb.append(' ');
        ssb.append(TextUtils.isEmpty(remainPoint) ? "0" : remainPoint);
        tvGiftRemain.setText(ssb);
    }

    /**
     * 设置礼物标签
     *
     */
    private void setGiftLabel(RadioButton radioButton, int price, String productName) {
        // Builds a two-line label: the price text with a colour span and a 1.1 size span, a coin
        // drawable, a line break, then the product name. For example, price 6 and "大演说家" gives "6
        // <coin>" over "大演说家".
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        final String priceStr = String.valueOf(price);
        y_2.c(ssb, priceStr
                , new ForegroundColorSpan(0xffffea3b)
                , new RelativeSizeSpan(1.1f)
        );
        ssb.append(' ');
        DrawableSpanHelper.appendDrawable(ssb, requireContext(), R.drawable.ic_user_live_gift_coin_wrapper);
        ssb.append('\n');
        ssb.append(productName);
        radioButton.setText(ssb);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_WALLET) {
            // 钱包返回
            if (resultCode == Activity.RESULT_OK) {
                // The new balance comes from the "detail" extra; it is stored even when the view
                // is gone but displayed only when binding still exists.
                updateRemainPoint(data.getStringExtra("detail"));
                if (binding != null) {
                    showRemainPoint(binding.tvGiftRemain);
                }
            }
        }
    }

    /**
     * Returns the request that sends gift_num of gift_id; onSendGiftClick subscribes to it and
     * ties it to this fragment's lifecycle.
     */
    public abstract k0<NetResult<UserLiveGiftResult>> sendGift(String gift_id, int gift_num);

    /**
     * Balance text read by showRemainPoint; an empty value is shown as 0.
     */
    public abstract String getRemainPoint();

    /**
     * Receives balances from send responses and wallet results; each call is followed by
     * getRemainPoint inside showRemainPoint.
     */
    public abstract void updateRemainPoint(String remainPoint);

    /**
     * Called by this class only with success set to true, after a send has completed.
     */
    public abstract void onGiftResult(boolean success, UserLiveGift userLiveGift, int giftNum);
}
