/*
 * A web-view dialog fragment that shows a talker's page in a full-width window of caller-given
 * height at the screen bottom. newInstance puts the talker, height, hide-video flag and dim flag
 * into the arguments, and onCreate reads them back. onCreateDialog chooses a theme from the dim
 * flag, and onStart sizes and places the window. getUrl builds the address that
 * BaseWebViewDialogFragment asks for. The dialog closes on an outside touch, on back, or when the
 * back icon is tapped.
 */
package com.torleren.app;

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

import com.torleren.base.fragment.BaseWebViewDialogFragment;
import com.torleren.bean.user.Talker;
import com.torleren.component_live.R;
import com.torleren.retrofitUtil.LiveApi;

import org.jetbrains.annotations.NotNull;

public class TalkerDetailDialog extends BaseWebViewDialogFragment {

    public static final String ARG_HEIGHT = "height";
    public static final String ARG_TALKER = "talker";
    public static final String ARG_HIDE_VIDEO = "hideVideo";
    public static final String ARG_BACKGROUND_DIM = "backgroundDimEnabled";

    public int height;
    public Talker talker;
    public boolean hideVideo;
    /**
     * This default only holds until onCreate, which replaces it with the argument value.
     */
    public boolean backgroundDimEnabled = true;

    public static TalkerDetailDialog newInstance(int height, Talker talker, boolean isHideVideo, boolean backgroundDimEnabled) {

        TalkerDetailDialog fragment = new TalkerDetailDialog();
        Bundle args = new Bundle();
        args.putParcelable(ARG_TALKER, talker);
        args.putInt(ARG_HEIGHT, height);
        args.putBoolean(ARG_HIDE_VIDEO, isHideVideo);
        args.putBoolean(ARG_BACKGROUND_DIM, backgroundDimEnabled);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //noinspection ConstantConditions
        height = getArguments().getInt(ARG_HEIGHT);
        // The arguments come only from newInstance; a fragment created any other way has null
        // arguments, and these reads throw.
        talker = getArguments().getParcelable(ARG_TALKER);
        hideVideo = getArguments().getBoolean(ARG_HIDE_VIDEO);
        // Falls back to true when the key is missing.
        backgroundDimEnabled = getArguments().getBoolean(ARG_BACKGROUND_DIM, true);
    }

    @Override
    public void setupDialog(@NotNull Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Both an outside touch and the back key cancel and close the dialog.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // An enabled dim picks the InVideoDetail style; otherwise the plain Summary style is used.
        return new AppCompatDialog(requireContext(), backgroundDimEnabled ? R.style.AppTheme_Dialog_BottomDialog_Summary_InVideoDetail :
                R.style.AppTheme_Dialog_BottomDialog_Summary);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_talker_detail, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // The width fills the screen, the height is the caller's pixel value from the
            // arguments, and the window is pinned to the bottom.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View ivBack = view.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        dismiss();
    }

    @NotNull
    @Override
    public String getUrl() {
        // For example, vid "42" with hideVideo set gives the talker video URL plus
        // "/42?from=app_detail".
        String url = LiveApi.Companion.getTalkerVideoUrl() + "/" + talker.getVid();
        if (hideVideo) {
            return url + "?from=app_detail";
        }
        return url;
    }
}
