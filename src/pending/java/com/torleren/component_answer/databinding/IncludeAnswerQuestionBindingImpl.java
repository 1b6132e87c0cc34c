/*
 * Binds four variables to the eighteen views of a question layout: a Question, a ShowAnswer, and
 * the selected and finished flags. Each setter stores its value, sets its own dirty bit and
 * requests a rebind. executeBindings later takes and clears the bits under the object's lock and
 * refreshes only the view groups whose masks those bits touch. The question fills the option and
 * title texts. The showAnswer drives the vote counts, the progress bars and which views show.
 * selected enables the three radio buttons, and question, showAnswer and finished together decide
 * whether the root is visible.
 */
package com.torleren.component_answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;

import app.common.adapter.AnswerBindingAdapter;
import app.common.binding.BR;

public class IncludeAnswerQuestionBindingImpl extends IncludeAnswerQuestionBinding  {

    /**
     * Both tables are null, so mapBindings receives no included-layout or extra id data for this
     * layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 18 sizes the bindings array, indices 0 to 17. The private constructor then reads those
     * entries back by fixed position.
     */
    public IncludeAnswerQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludedLayouts, sViewsWithIds));
    }
    /**
     * bindings[0] is the root ConstraintLayout. Every other entry is cast to the type the
     * superclass constructor expects at that argument position, so index, type and order must all
     * agree with the layout. The 0 is the count of observable local fields, which matches
     * onFieldChange tracking none.
     */
    private IncludeAnswerQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.blue.view.CommonShapeImageView) bindings[4]
            , (com.blue.view.CommonShapeImageView) bindings[3]
            , (com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar) bindings[7]
            , (com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar) bindings[11]
            , (com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar) bindings[15]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[1]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Each view's tag is cleared once it has been mapped into a field.
        this.image.setTag(null);
        this.thumbnail.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressA.setTag(null);
        this.progressB.setTag(null);
        this.progressC.setTag(null);
        this.progressBar.setTag(null);
        this.optionA.setTag(null);
        this.optionB.setTag(null);
        this.optionC.setTag(null);
        this.questionText.setTag(null);
        this.answerText.setTag(null);
        this.scoreText.setTag(null);
        this.timeText.setTag(null);
        this.countText.setTag(null);
        this.tipText.setTag(null);
        this.resultText.setTag(null);
        this.nameText.setTag(null);
        // setRootTag links the root view back to this binding. invalidateAll then replaces the
        // all-ones starting value of mDirtyFlags with the full-refresh bit, so the first
        // executeBindings sets every view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The bit is assigned rather than ORed in. 0x10 is part of every mask that executeBindings
     * tests (0x11, 0x12, 0x14 and 0x1b), so it alone makes each group refresh, and no older bit
     * needs keeping.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock the setters use. Any nonzero bit means a rebind
        // is still owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a BR variable id to its typed setter and returns false for an id this layout does
        // not use. selected and finished are cast to boolean, so a null value throws
        // NullPointerException and a non-Boolean value throws ClassCastException; neither is
        // ignored.
        boolean variableSet = true;
        if (BR.question == variableId) {
            setQuestion((com.torleren.bean.answer.Question) variable);
        }
        else if (BR.showAnswer == variableId) {
            setShowAnswer((com.torleren.bean.answer.ShowAnswer) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((boolean) variable);
        }
        else if (BR.finished == variableId) {
            setFinished((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 marks the question. The other setters follow the same pattern with 0x2 for
     * showAnswer, 0x4 for selected and 0x8 for finished. Storing the field before setting the bit
     * means any executeBindings that sees the bit also reads the new value.
     */
    @Override
    public void setQuestion(@Nullable com.torleren.bean.answer.Question Question) {
        this.question = Question;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.question);
        super.requestRebind();
    }
    @Override
    public void setShowAnswer(@Nullable com.torleren.bean.answer.ShowAnswer ShowAnswer) {
        this.showAnswer = ShowAnswer;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showAnswer);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }
    @Override
    public void setFinished(boolean Finished) {
        this.finished = Finished;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.finished);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so a field change never causes a rebind; only the four
     * setters and invalidateAll do.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared in a single locked step. A setter that runs during this
        // pass sets a fresh bit and gets a later pass of its own, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read into a local once, so the whole pass works from one consistent set
        // of values.
        com.torleren.bean.answer.Question question = this.question;
        com.torleren.bean.answer.ShowAnswer showAnswer = this.showAnswer;
        boolean selected = this.selected;
        boolean finished = this.finished;

        // Every derived value starts at null, zero or false. A group whose mask is not dirty keeps
        // these defaults, but it also skips its view updates, so the defaults are never written to
        // a view.
        java.lang.String questionTitle = null;
        int showAnswerCountC = 0;
        com.torleren.bean.answer.ShowAnswerCount showAnswerCount = null;
        java.lang.String scoreTextGetQuestionB = null;
        boolean questionNull = false;
        java.lang.String countTextGetQuestionC = null;
        int showAnswerIsRightViewVISIBLEViewGONE = 0;
        int viewsGONEVISIBLE = 0;
        boolean showAnswerIsRight = false;
        boolean showAnswerIsWrong = false;
        java.lang.String timeTextJavaLangStringValueOfShowAnswerCountB = null;
        int showAnswerCountA = 0;
        int showAnswerCountB = 0;
        int countTotal = 0;
        java.lang.String answerTextJavaLangStringValueOfShowAnswerCountA = null;
        java.lang.String countTextJavaLangStringValueOfShowAnswerCountC = null;
        boolean finishedShowAnswerNull = false;
        boolean questionNullFinishedShowAnswerNull = false;
        java.lang.String optionAGetQuestionA = null;
        int showAnswerIsWrongViewVISIBLEViewGONE = 0;
        int showAnswerNullViewVISIBLEViewINVISIBLE = 0;
        int showAnswerNullViewVISIBLEViewGONE = 0;
        int rootLayoutVisibility = 0;
        boolean showAnswerNull = false;

        // Mask 0x1b combines question, showAnswer, finished and full refresh, which are the inputs
        // to root visibility. Question texts are read only under 0x1 or 0x10. A null question
        // leaves them null, and that clears the texts when they are set.
        if ((dirtyFlags & 0x1bL) != 0) {

                if ((dirtyFlags & 0x11L) != 0) {
                    if (question != null) {
                        // read question.getB()
                        scoreTextGetQuestionB = question.getB();
                        // read question.getC()
                        countTextGetQuestionC = question.getC();
                        // read question.getA()
                        optionAGetQuestionA = question.getA();
                        // read question.getTitle()
                        questionTitle = question.getTitle();
                    }
                }

                    // read question == null
                    questionNull = (question) == (null);
                // Bits above 0x10 are scratch bits that exist only for this pass: 0x20000 means
                // the question is non-null, 0x40000 that it is null. finished is consulted later
                // only under 0x20000.
                if((dirtyFlags & 0x1bL) != 0) {
                    if(questionNull) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
        }
        // Mask 0x12 means showAnswer changed or a full refresh is due. With a null showAnswer,
        // isWrong and isRight stay false and the count object stays null, so every count below
        // falls back to 0.
        if ((dirtyFlags & 0x12L) != 0) {

                    // read showAnswer == null
                    showAnswerNull = (showAnswer) == (null);
                if((dirtyFlags & 0x12L) != 0) {
                    if(showAnswerNull) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                }


                if (showAnswer != null) {
                    // read showAnswer.getCount()
                    showAnswerCount = showAnswer.getCount();

                    // read showAnswer.isWrong()
                    showAnswerIsWrong = showAnswer.isWrong();
                    // read showAnswer.isRight()
                    showAnswerIsRight = showAnswer.isRight();
                }
                if((dirtyFlags & 0x12L) != 0) {
                    if(showAnswerIsWrong) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x12L) != 0) {
                    if(showAnswerIsRight) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read showAnswer == null ? View.GONE : View.VISIBLE
                    viewsGONEVISIBLE = ((showAnswerNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read showAnswer == null ? View.VISIBLE : View.INVISIBLE
                    showAnswerNullViewVISIBLEViewINVISIBLE = ((showAnswerNull) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read showAnswer == null ? View.VISIBLE : View.GONE
                    showAnswerNullViewVISIBLEViewGONE = ((showAnswerNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read showAnswer.isWrong() ? View.VISIBLE : View.GONE
                    showAnswerIsWrongViewVISIBLEViewGONE = ((showAnswerIsWrong) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read showAnswer.isRight() ? View.VISIBLE : View.GONE
                    showAnswerIsRightViewVISIBLEViewGONE = ((showAnswerIsRight) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // Example: if the counts are A=3, B=5, C=2 with a total of 10, each bar gets max
                // 10 and secondary 10, and bar A gets progress 3. answerText, timeText and tipText
                // then show "3", "5" and "2". A null count object leaves all four numbers at 0, so
                // the texts read "0".
                if (showAnswerCount != null) {
                    // read showAnswerCount.getB()
                    showAnswerCountB = showAnswerCount.getB();
                    // read showAnswerCount.getCount()
                    countTotal = showAnswerCount.getCount();
                    // read showAnswerCount.getA()
                    showAnswerCountA = showAnswerCount.getA();
                    // read showAnswerCount.getC()
                    showAnswerCountC = showAnswerCount.getC();
                }


                    // read String.valueOf(showAnswerCount.getB())
                    timeTextJavaLangStringValueOfShowAnswerCountB = java.lang.String.valueOf(showAnswerCountB);
                    // read String.valueOf(showAnswerCount.getA())
                    answerTextJavaLangStringValueOfShowAnswerCountA = java.lang.String.valueOf(showAnswerCountA);
                    // read String.valueOf(showAnswerCount.getC())
                    countTextJavaLangStringValueOfShowAnswerCountC = java.lang.String.valueOf(showAnswerCountC);
        }
        // finished matters only when the question is non-null. With a null question the root is
        // hidden whatever finished holds.
        if ((dirtyFlags & 0x20000L) != 0) {

            if((dirtyFlags & 0x20000L) != 0) {
                if(finished) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // When finished is true, showAnswerNull is computed here too. The 0x12 block above is
        // skipped when only question or finished changed, which would otherwise leave
        // showAnswerNull at its false default.
        if ((dirtyFlags & 0x100L) != 0) {


                // read showAnswer == null
                showAnswerNull = (showAnswer) == (null);
            if((dirtyFlags & 0x12L) != 0) {
                if(showAnswerNull) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        // With a null question, 0x20000 is unset and this stays false. questionNull alone already
        // hides the root.
        if ((dirtyFlags & 0x20000L) != 0) {

                // read finished && showAnswer == null
                finishedShowAnswerNull = (finished) && (showAnswerNull);
        }
        // The root is hidden if the question is null, or if finished is true while showAnswer is
        // null. Example: a question set, finished true and showAnswer null gives GONE; the same
        // state with finished false gives VISIBLE.
        if ((dirtyFlags & 0x1bL) != 0) {

                // read question == null || finished && showAnswer == null
                questionNullFinishedShowAnswerNull = (questionNull) || (finishedShowAnswerNull);
            if(questionNullFinishedShowAnswerNull) {
                if((dirtyFlags & 0x1bL) != 0) {
                        dirtyFlags |= 0x100000L;
                }
            }
            else {
                if((dirtyFlags & 0x1bL) != 0) {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        if ((dirtyFlags & 0x1bL) != 0) {

                // read question == null || finished && showAnswer == null ? View.GONE : View.VISIBLE
                rootLayoutVisibility = ((questionNullFinishedShowAnswerNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // With a null showAnswer, the three result bars, questionText, answerText, scoreText,
        // timeText, countText and tipText are GONE, while progressBar and nameText are VISIBLE. A
        // non-null showAnswer reverses this, with progressBar set to INVISIBLE so it keeps its
        // space. image shows only when isRight is true, and thumbnail only when isWrong is true.
        if((dirtyFlags & 0x12L) != 0) {

            this.image.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(showAnswerIsRightViewVISIBLEViewGONE));
            this.thumbnail.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(showAnswerIsWrongViewVISIBLEViewGONE));
            this.progressA.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewsGONEVISIBLE));
            // Each visibility set on these views is also passed, with the same value, to
            // VdsAgent.onSetViewVisibility.
            VdsAgent.onSetViewVisibility(this.progressA, viewsGONEVISIBLE);
            // Each bar takes the total count as both its max and its secondary progress, and its
            // own option's count as its progress.
            AnswerBindingAdapter.setMax(this.progressA, androidx.databinding.ViewDataBinding.safeUnbox(countTotal));
            AnswerBindingAdapter.setProgress(this.progressA, androidx.databinding.ViewDataBinding.safeUnbox(showAnswerCountA));
            AnswerBindingAdapter.setProgressSecondary(this.progressA, androidx.databinding.ViewDataBinding.safeUnbox(countTotal));
            this.progressB.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewsGONEVISIBLE));
            VdsAgent.onSetViewVisibility(this.progressB, viewsGONEVISIBLE);
            AnswerBindingAdapter.setMax(this.progressB, androidx.databinding.ViewDataBinding.safeUnbox(countTotal));
            AnswerBindingAdapter.setProgress(this.progressB, androidx.databinding.ViewDataBinding.safeUnbox(showAnswerCountB));
            AnswerBindingAdapter.setProgressSecondary(this.progressB, androidx.databinding.ViewDataBinding.safeUnbox(countTotal));
            this.progressC.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewsGONEVISIBLE));
            VdsAgent.onSetViewVisibility(this.progressC, viewsGONEVISIBLE);
            AnswerBindingAdapter.setMax(this.progressC, androidx.databinding.ViewDataBinding.safeUnbox(countTotal));
            AnswerBindingAdapter.setProgress(this.progressC, androidx.databinding.ViewDataBinding.safeUnbox(showAnswerCountC));
            AnswerBindingAdapter.setProgressSecondary(this.progressC, androidx.databinding.ViewDataBinding.safeUnbox(countTotal));
            this.progressBar.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(showAnswerNullViewVISIBLEViewINVISIBLE));
            VdsAgent.onSetViewVisibility(this.progressBar, showAnswerNullViewVISIBLEViewINVISIBLE);
            this.questionText.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewsGONEVISIBLE));
            VdsAgent.onSetViewVisibility(this.questionText, viewsGONEVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerText, answerTextJavaLangStringValueOfShowAnswerCountA);
            this.answerText.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewsGONEVISIBLE));
            VdsAgent.onSetViewVisibility(this.answerText, viewsGONEVISIBLE);
            this.scoreText.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewsGONEVISIBLE));
            VdsAgent.onSetViewVisibility(this.scoreText, viewsGONEVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, timeTextJavaLangStringValueOfShowAnswerCountB);
            this.timeText.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewsGONEVISIBLE));
            VdsAgent.onSetViewVisibility(this.timeText, viewsGONEVISIBLE);
            this.countText.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewsGONEVISIBLE));
            VdsAgent.onSetViewVisibility(this.countText, viewsGONEVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipText, countTextJavaLangStringValueOfShowAnswerCountC);
            this.tipText.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewsGONEVISIBLE));
            VdsAgent.onSetViewVisibility(this.tipText, viewsGONEVISIBLE);
            this.nameText.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(showAnswerNullViewVISIBLEViewGONE));
            VdsAgent.onSetViewVisibility(this.nameText, showAnswerNullViewVISIBLEViewGONE);
        }
        // Root visibility is applied only under 0x1b, so a change to selected alone leaves it
        // untouched.
        if ((dirtyFlags & 0x1bL) != 0) {

            this.rootLayout.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(rootLayoutVisibility));
            VdsAgent.onSetViewVisibility(this.rootLayout, rootLayoutVisibility);
        }
        // Mask 0x14 means selected changed or a full refresh is due. All three radio buttons are
        // enabled exactly when selected is true.
        if ((dirtyFlags & 0x14L) != 0) {

            this.optionA.setEnabled(selected);
            this.optionB.setEnabled(selected);
            this.optionC.setEnabled(selected);
        }
        // Mask 0x11 means question changed or a full refresh is due. optionA and questionText both
        // take getA(), optionB and scoreText take getB(), optionC and countText take getC(), and
        // resultText takes the title.
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.optionA, optionAGetQuestionA);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.optionB, scoreTextGetQuestionB);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.optionC, countTextGetQuestionC);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionText, optionAGetQuestionA);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, scoreTextGetQuestionB);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, countTextGetQuestionC);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resultText, questionTitle);
        }
    }
}
