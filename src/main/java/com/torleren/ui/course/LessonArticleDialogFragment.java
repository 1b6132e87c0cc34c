/*
 * Shows a lesson's article as a web page in a dialog anchored to the bottom of the screen, sized
 * to a fraction of the host window. showIfHasArticle checks the lesson and measures the activity
 * window. newInstance packs the height, the lesson and the dim flag into the fragment arguments,
 * and onCreate reads them back into fields. onStart then applies the height to the dialog window.
 * getUrl is the override through which the base class obtains the page address, built from the
 * lesson's article id.
 */
package com.torleren.ui.course;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentManager;

import com.torleren.base.fragment.BaseWebViewDialogFragment;
import com.torleren.bean.course.Lesson;
import com.torleren.component_course.R;
import com.torleren.retrofitUtil.UrlConstants;
import com.torleren.util.WebViewUtils;

import org.jetbrains.annotations.NotNull;

public class LessonArticleDialogFragment extends BaseWebViewDialogFragment {
    /**
     * Bundle keys shared by newInstance and onCreate. If one side is renamed alone, onCreate
     * silently reads defaults: height 0, a null lesson and dim true.
     */
    public static final String ARG_HEIGHT = "height";
    public static final String ARG_LESSON = "lesson";
    public static final String ARG_BACKGROUND_DIM_ENABLED = "backgroundDimEnabled";

    public static LessonArticleDialogFragment newInstance(int height, Lesson lesson, boolean backgroundDimEnabled) {
        LessonArticleDialogFragment fragment = new LessonArticleDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_LESSON, lesson);
        args.putInt(ARG_HEIGHT, height);
        args.putBoolean(ARG_BACKGROUND_DIM_ENABLED, backgroundDimEnabled);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns false and shows nothing when the lesson is null or has no positive article id.
     * Otherwise the dialog is three quarters of the window height: a decor view of 2000 px gives
     * 1500 px. The multiplication happens first in integer math, so 1999 px gives 5997 / 4 = 1499.
     */
    public static boolean showIfHasArticle(Activity activity, FragmentManager fragmentManager, @Nullable Lesson lesson) {
        if (lesson == null || lesson.getArticle_id() <= 0) {
            return false;
        }
        // getMeasuredHeight reflects the last layout pass, so this expects the activity window to
        // have been laid out already.
        int height = activity.getWindow().getDecorView().getMeasuredHeight();
        newInstance(height * 3 / 4, lesson, true).show(fragmentManager, "LessonArticleDialogFragment");
        return true;
    }

    public int height;
    public Lesson lesson;
    public boolean backgroundDimEnabled;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes arguments are present, which holds when the fragment is built through
        // newInstance.
        height = getArguments().getInt(ARG_HEIGHT);
        lesson = getArguments().getParcelable(ARG_LESSON);
        // The default of true matches the usual caller, showIfHasArticle, which always passes
        // true.
        backgroundDimEnabled = getArguments().getBoolean(ARG_BACKGROUND_DIM_ENABLED, true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dim flag only picks which dialog theme is used; both themes are bottom-dialog
        // styles.
        return new AppCompatDialog(requireContext(), backgroundDimEnabled ? R.style.AppTheme_Dialog_BottomDialog_Summary_InVideoDetail : R.style.AppTheme_Dialog_BottomDialog_Summary);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_lesson_article, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if(window != null){
            // Sizing is applied once the dialog window exists: full width, the stored height,
            // pinned to the bottom edge.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public void setupDialog(@NotNull Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Tapping outside the dialog or pressing back dismisses it, like the close button does.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }

    @NonNull
    @Override
    public String getUrl() {
        // Assumes the lesson from the arguments is non-null. A non-positive article id yields an
        // empty address instead of a broken article link.
        int article_id = lesson.getArticle_id();
        if(article_id <= 0){
            return "";
        }
        return UrlConstants.WEB_BASE_URL + "html/courseArticle.html?id=" + article_id;
    }

    @NonNull
    @Override
    public WebViewUtils.WebSettingsConfig createConfig() {
        WebViewUtils.WebSettingsConfig settingsConfig = super.createConfig();
        // Keeps the base configuration and changes only its mode field.
        settingsConfig.mode = 0;
        return settingsConfig;
    }
}
