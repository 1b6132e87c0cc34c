/*
 * Runs the live quiz panel. A room presenter is built from the fragment's Answer argument and
 * pushes questions, online counts, revive-card changes, late notices, answer results, winners and
 * close events into callbacks that update the binding inherited from the base chat-room fragment.
 * Each question resets the panel, shows the question and starts one reused ten-second countdown
 * animator, which keeps the comment button disabled until it ends. Tapping an option submits its
 * letter and locks further choices. An answer result colours the three result bars, may change the
 * card count and show a dialog, and clears itself ten seconds later unless a newer question or
 * result has replaced it. The presenter lives until onDestroy, while the countdown is cancelled in
 * onDestroyView because its callbacks write to binding.
 */
package com.torleren.ui.answer.live;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.ObjectsCompat;
import androidx.recyclerview.widget.LinearSnapHelper;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.bean.answer.Answer;
import com.torleren.bean.answer.Question;
import com.torleren.bean.answer.ShowAnswer;
import com.torleren.bean.answer.WinnerInfo;
import com.torleren.bean.answer.WsQuestion;
import com.torleren.component_answer.R;
import com.torleren.ui.answer.AnswerDialog;
import com.torleren.ui.answer.AnswerInviteActivity;
import com.torleren.ui.share.AnswerWinnerShareActivity;

import app.core.answer.live.room.AnswerRoomPresenter;
import app.core.answer.live.room.WinnerListAdapter;
import app.core.common.function.EventConsumer;
import app.core.widget.RadioGroupHelper;

import java.util.Locale;

import kotlin.Unit;

import support.text.span.Spans;

public class AnswerPanelFragment extends BaseAnswerChatRoomFragment {
    private static final String TAG2 = "KW_AnswerPanelFragment";
    /**
     * 可能会有错误答题弹框.
     */
    private boolean canShowWrongHint = true;
    private static final String ARG_ANSWER2 = "answer";
    /**
     * Created on the first question and reused for later ones; both its end listener and its
     * update listener write to binding.
     */
    private Animator countdownAnimator;
    /**
     * Separate from the base class's chat-room presenter; this one carries the quiz events and is
     * released in onDestroy.
     */
    private AnswerRoomPresenter presenter2;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Reads the argument that newInstance stored, so info holds the Answer that the later
        // casts to Answer rely on.
        info = arguments.getParcelable(ARG_ANSWER2);
        // 答题
        presenter2 = new AnswerRoomPresenter((Answer) info);
        presenter2.setActive(true);
        // Every listener is a method reference that returns kotlin Unit, which matches callbacks
        // expecting a Unit result.
        presenter2.setOnQuestionListener(this::onQuestionReceived);
        presenter2.setOnOnlineCountListener(this::onOnlineCountChanged);
        presenter2.setOnReviveCardListener(this::onReviveCardsChanged);
        presenter2.setOnLateListener(this::onLateNotice);
        presenter2.setOnAnswerListener(this::onAnswerResult);
        presenter2.setOnWinnerListener(this::onWinnerReceived);
        presenter2.setOnCloseListener(this::onCloseNotice);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released only when the fragment itself is destroyed, so the quiz presenter outlives a
        // recreated view.
        presenter2.release(0L);
    }

    @Override
    public void onDestroyView() {
        // The countdown callbacks write to binding, so they must stop while it still exists.
        if (countdownAnimator != null) {
            countdownAnimator.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 单选
        RadioGroupHelper radioGroupHelper = new RadioGroupHelper<>(binding.includeQuestion.optionA,
                binding.includeQuestion.optionB,
                binding.includeQuestion.optionC);
        // 给按钮设置选中监听
        for (RadioButton button : new RadioButton[]{binding.includeQuestion.optionA,
                binding.includeQuestion.optionB,
                binding.includeQuestion.optionC}) {
            // Each button gets the single listener of a helper built over the same three buttons.
            button.setOnCheckedChangeListener(radioGroupHelper.getOnCheckedChangeListener());
        }

        // Each click maps its button to the letter "a", "b" or "c", which the presenter submits
        // and which pickOptionColor compares against.
        EventConsumer<String> selectOption = this::onOptionSelected;
        binding.includeQuestion.optionA.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            selectOption.accept("a");
        });
        binding.includeQuestion.optionB.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            selectOption.accept("b");
        });
        binding.includeQuestion.optionC.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            selectOption.accept("c");
        });
        // Starts from a blank panel: no question, not finished, selectable, no result, nothing
        // checked and no winner.
        resetQuestionState();
    }

    /**
     * 开始10秒倒计时.
     */
    private void startCountdown() {
        // The bar uses a 0 to 100 scale that matches the animator's values, and it starts full at
        // 100.
        binding.includeQuestion.progressBar.setMax(100);
        binding.includeQuestion.progressA.setVisibility(View.GONE);
        binding.includeQuestion.progressB.setVisibility(View.GONE);
        binding.includeQuestion.progressBar.setProgress(100);
        if (countdownAnimator == null) {
            countdownAnimator = createCountdownAnimator();
        }
        countdownAnimator.start();
        // Commenting stays disabled until the countdown's end listener enables it again.
        binding.comment.setEnabled(false);
    }

    /**
     * 获取答案按钮颜色.
     *
     * @param opt        当前按钮对应答案
     * @param right      正确答案
     * @param highlights 回答正确时为正确答案，回答错误时为我的答案
     */
    @ColorInt
    private int pickOptionColor(String opt, String right, String highlights) {
        int optionBackground;
        // The correct option is checked before the highlight, so on a right answer, where
        // highlights equals right, only two colours appear. Example: with right "b" and my answer
        // "c", a gets the neutral colour, b the correct colour and c the wrong colour.
        if (ObjectsCompat.equals(opt, right)) {
            optionBackground = 0xFF00D2BE;
        } else if (ObjectsCompat.equals(opt, highlights)) {
            optionBackground = 0xFFF83D74;
        } else {
            optionBackground = 0xFFE7E7E7;
        }
        return optionBackground;
    }

    private Animator createCountdownAnimator() {
        // Counts from 100 down to 0 over 10,000 ms, which is one progress step per 100 ms.
        ValueAnimator animator = ObjectAnimator.ofInt(100, 0)
                .setDuration(10_000);
        // A null interpolator makes the animator linear, so the progress falls at a steady rate.
        animator.setInterpolator(null);
        animator.addListener(new AnimatorListenerAdapter() {
            // Android also calls this after cancel(), so cancelling in onDestroyView still marks
            // the question finished and re-enables commenting.
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.includeQuestion.setFinished(true);
                binding.includeQuestion.setSelected(false);
                binding.comment.setEnabled(true);
            }
        });
        animator.addUpdateListener(this::onCountdownUpdate);
        return animator;
    }

    private void resetQuestionState() {
        binding.includeQuestion.setQuestion(null);
        binding.includeQuestion.setFinished(false);
        binding.includeQuestion.setSelected(true);
        binding.includeQuestion.setShowAnswer(null);
        binding.includeQuestion.optionA.setChecked(false);
        binding.includeQuestion.optionB.setChecked(false);
        binding.includeQuestion.optionC.setChecked(false);
        binding.includeWinner.setWinnerInfo(null);
    }

    private void onCountdownUpdate(ValueAnimator valueAnimator) {
        // The animated value is an Integer because the animator was built with ofInt.
        int value = (int) valueAnimator.getAnimatedValue();
        // The animated setProgress overload exists only from API 24.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.includeQuestion.progressBar.setProgress(value, true);
        } else {
            binding.includeQuestion.progressBar.setProgress(value);
        }
        // 进度 0~100 向上取整为剩余秒数
        String seconds = String.valueOf((value + 9) / 10);
        // Example: 91 gives (91 + 9) / 10 = 10 seconds, 90 gives 9, 1 gives 1, and only 0 shows 0.
        binding.includeQuestion.nameText.setText(seconds);
    }

    private Unit onQuestionReceived(WsQuestion question) {
        // Presenter events that arrive with no bound view are dropped here.
        if (binding == null) {
            return Unit.INSTANCE;
        }
        // Clears any previous result and winner before the new question appears.
        resetQuestionState();
        binding.includeQuestion.setQuestion(question.getQuestion());
        // 当前用户是否可以答题
        binding.includeQuestion.setSelected(question.allowPlay());
        // Flushes the pending bindings so the bound views show the question before the countdown
        // starts.
        binding.executePendingBindings();
        startCountdown();
        return Unit.INSTANCE;
    }

    private Unit onOnlineCountChanged(Integer count) {
        if (binding == null) {
            return Unit.INSTANCE;
        }
        // Below ten thousand the raw count is shown. Otherwise it is scaled to the 万 unit with one
        // decimal place, so 12345 becomes "1.2万".
        if (count < 10000) {
            binding.onlineCount.setText(getString(R.string.answer_online, String.valueOf(count)));
        } else {
            String simpleCount = String.format(Locale.CHINA, "%1$.1f万", (count / 10000f));
            binding.onlineCount.setText(getString(R.string.answer_online, simpleCount));
        }
        return Unit.INSTANCE;
    }

    /**
     * Prepends msg and a newline so the newest line sits at the top of the log, then reveals the
     * log scroller. The builder is changed even when no view is bound.
     */
    private Unit showMessage(StringBuilder stringBuilder, String msg) {
        stringBuilder.insert(0, '\n');
        stringBuilder.insert(0, msg);
        if (binding != null) {
            binding.log.setText(stringBuilder);
            binding.logScroll.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(binding.logScroll, View.VISIBLE);
        }
        return Unit.INSTANCE;
    }

    private Unit onReviveCardsChanged(Integer change) {
        // change is added as a signed delta to the stored card count, and the label is refreshed
        // only when a view exists.
        info.setCard_num(info.getCard_num() + change);
        if (binding != null) {
            binding.revive.setText(getString(R.string.answer_reviveDetail, info.getCard_num()));
        }
        return Unit.INSTANCE;
    }

    private Unit onLateNotice(Boolean showAlert) {
        // After a late notice, clearing the flag stops the first-wrong dialog from appearing for
        // the rest of this fragment's life.
        if (showAlert) {
            AnswerDialog alertDialog = new AnswerDialog(requireContext());
            alertDialog.setIcon(R.mipmap.ic_answer_clock);
            alertDialog.setTitle(R.string.answer_late);
            alertDialog.setMessageRes(R.string.answer_lateMsg);
            alertDialog.setPositiveText(R.string.answer_lateOk);
            alertDialog.setPositiveListener(this::onLateInviteClick);
            alertDialog.setNegativeText(R.string.answer_lateCancel);
            alertDialog.show();
            VdsAgent.showDialog(alertDialog);
            canShowWrongHint = false;
        }
        return Unit.INSTANCE;
    }

    private Unit onAnswerResult(ShowAnswer result) {
        if (binding == null) {
            return Unit.INSTANCE;
        }
        binding.includeQuestion.setShowAnswer(result);
        // correctOrMyself is the right option on a correct result and the user's own choice
        // otherwise; this is the value pickOptionColor highlights.
        String right = result.getRight(), correctOrMyself;
        if ("right".equals(result.getResult())) {
            correctOrMyself = right;
        } else {
            correctOrMyself = result.getMyself();
        }
        binding.includeQuestion.resultBarA.setProgressColor(pickOptionColor("a", right, correctOrMyself));
        binding.includeQuestion.resultBarB.setProgressColor(pickOptionColor("b", right, correctOrMyself));
        binding.includeQuestion.resultBarC.setProgressColor(pickOptionColor("c", right, correctOrMyself));
        // Captures the current question and result so the delayed check can tell whether either
        // has since been replaced.
        Question question = binding.includeQuestion.getQuestion();
        // Ten seconds later the panel is reset only if these same question and result objects are
        // still shown.
        postDelayed(() -> clearAnswerIfCurrent(question, result), 10_000L);
        // A used revive card takes precedence: the local count drops by one, and the revive dialog
        // appears instead of the wrong-answer dialog.
        if (result.getUseCard() > 0) {
            info.setCard_num(info.getCard_num() - 1);
            binding.revive.setText(getString(R.string.answer_reviveDetail, info.getCard_num()));
            AnswerDialog alertDialog = new AnswerDialog(requireContext());
            alertDialog.setIcon(R.mipmap.ic_answer_revive_big);
            alertDialog.setTitle(R.string.answer_useCard);
            alertDialog.setMessageRes(R.string.answer_useCardMsg);
            alertDialog.setPositiveText(R.string.answer_useCardOk);
            alertDialog.show();
            VdsAgent.showDialog(alertDialog);
        } else if ("wrong".equals(result.getResult())) {
            // The wrong-answer dialog appears at most once, and not at all after a late notice has
            // cleared the flag.
            if (canShowWrongHint) {
                canShowWrongHint = false;
                AnswerDialog alertDialog = new AnswerDialog(requireContext());
                alertDialog.setTitle(R.string.answer_firstWrong);
                alertDialog.setMessageRes(R.string.answer_firstWrongMsg);
                alertDialog.setPositiveText(R.string.answer_firstWrongOk);
                alertDialog.setPositiveListener(this::onWrongInviteClick);
                alertDialog.setNegativeText(android.R.string.cancel);
                alertDialog.show();
                VdsAgent.showDialog(alertDialog);
            }
        }
        return Unit.INSTANCE;
    }

    private void clearAnswerIfCurrent(Question question, ShowAnswer result) {
        // These are identity comparisons, so a newer question or result, or a reset that nulled
        // them, makes this call do nothing.
        if (question == binding.includeQuestion.getQuestion()) {
            if (result == binding.includeQuestion.getShowAnswer()) {
                resetQuestionState();
            }
        }
    }

    private Unit onCloseNotice() {
        AnswerDialog alertDialog = new AnswerDialog(requireContext());
        alertDialog.setTitle(R.string.answer_close);
        alertDialog.setPositiveText(android.R.string.ok);
        alertDialog.show();
        VdsAgent.showDialog(alertDialog);
        return Unit.INSTANCE;
    }

    private void onOptionSelected(String opt) {
        // The letter comes from the click listeners set in onViewCreated.
        presenter2.submitAnswer(opt);
        // 提交后不可再作答
        binding.includeQuestion.setSelected(false);
        // The selectable state comes back only through resetQuestionState, which the next question
        // or a winner event calls.
        binding.executePendingBindings();
    }

    private Unit onWinnerReceived(WinnerInfo winner) {
        // The win dialog is shown even when no view is bound; only the panel updates depend on
        // binding.
        if (binding != null) {
            resetQuestionState();
        }
        if (winner.isWin()) {
            showWinDialog(winner);
        }
        if (binding == null) {
            return Unit.INSTANCE;
        }
        binding.includeWinner.setWinnerInfo(winner);
        binding.includeWinner.winnerList.setAdapter(new WinnerListAdapter(winner));
        new LinearSnapHelper().attachToRecyclerView(binding.includeWinner.winnerList);
        return Unit.INSTANCE;
    }

    private void showWinDialog(WinnerInfo winner) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        // The award amount sits between fixed text, enlarged 1.6 times and drawn in its own
        // colour.
        sb.append("恭喜你获得 ");
        Spans.append(sb, ("￥" + winner.getTotal_award()),
                new ForegroundColorSpan(0xFFFF3939), new RelativeSizeSpan(1.6f));
        sb.append(" 现金奖励");
        AnswerDialog alertDialog = new AnswerDialog(requireContext());
        alertDialog.setIcon(R.mipmap.ic_answer_cup);
        alertDialog.setTitle(R.string.answer_win);
        alertDialog.setMessage(sb);
        alertDialog.setPositiveText(R.string.answer_winOk);
        // The confirm button leads to sharing, which needs the storage write permission.
        alertDialog.setPositiveListener(v -> {
            AnswerPanelFragment.this.onShareClick(winner, v);
        });
        alertDialog.show();
        VdsAgent.showDialog(alertDialog);
    }

    private void onShareClick(WinnerInfo winner, View v) {
        VdsAgent.lambdaOnClick(v);
        boolean permissionGranted = ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        // Without the permission, this only asks for it through the activity with request code 5
        // and starts nothing itself.
        if (permissionGranted) {
            // 分享
            startActivity(AnswerWinnerShareActivity.createIntent(requireContext(),
                    info,
                    winner.getTotal_award()));
        } else {
            ActivityCompat.requestPermissions(requireActivity(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    5);
        }
    }

    private void onLateInviteClick(View v) {
        VdsAgent.lambdaOnClick(v);
        // Opens the same invite screen, for the same Answer, as the wrong-answer dialog and the
        // base class's share button.
        startActivity(AnswerInviteActivity.createIntent(requireContext(), (Answer) info));
    }

    private void onWrongInviteClick(View v) {
        VdsAgent.lambdaOnClick(v);
        startActivity(AnswerInviteActivity.createIntent(requireContext(), (Answer) info));
    }

    /**
     * Stores the Answer under the key that onCreate reads in both this class and its base.
     */
    public static AnswerPanelFragment newInstance(Answer answer) {
        AnswerPanelFragment fragment = new AnswerPanelFragment();
        Bundle bundle = new Bundle(1);
        bundle.putParcelable(ARG_ANSWER2, answer);
        fragment.setArguments(bundle);
        return fragment;
    }
}
