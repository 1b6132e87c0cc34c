/*
 * Shows a video's speech-draft web page in a dialog anchored to the bottom of the screen, with a
 * close button that hides while the page scrolls down. newInstance packs the video info and a
 * height into the fragment arguments, onCreate reads them back into fields, and onStart uses the
 * height to size the window at full width. onViewCreated wires the close button and, when the base
 * class supplied a web view, links its scroll callback to updateFabOnScroll. The getUrl override
 * returns an address built from the base URL and the video id, so videoDetailInfo must be set
 * before it is called.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torleren.base.fragment.BaseWebViewDialogFragment;
import com.torleren.bean.video.VideoDetailInfo;
import com.torleren.component_video.R;
import com.torleren.retrofitUtil.UrlConstants;
import com.torleren.widget.ObservableWebView;

import org.jetbrains.annotations.NotNull;

public class VideoDetailPaperDialog extends BaseWebViewDialogFragment {
    public static final String ARG_VIDEO_DETAIL = "talker";
    public static final String ARG_HEIGHT = "height";
    public int height;
    public VideoDetailInfo videoDetailInfo;

    public VideoDetailPaperDialog() {
    }

    /**
     * Only t and oldT decide the result: t=20 shows the button whatever the direction, t=200 with
     * oldT=250 shows it because the page moved back up, and t=200 with oldT=150 hides it.
     */
    public static void updateFabOnScroll(FloatingActionButton fab, ObservableWebView webView, int l, int t, int oldL, int oldT) {
        //滚动不超过30或往回滚动时调用show()，否则调用hide()
        if (t <= 30
                || t < oldT)
            fab.show();
        else
            fab.hide();
    }

    /**
     * The arguments Bundle keeps both values across fragment re-creation, which plain constructor
     * parameters would not.
     */
    public static VideoDetailPaperDialog newInstance(int webpageHeight, VideoDetailInfo videoDetailInfo) {

        VideoDetailPaperDialog fragment = new VideoDetailPaperDialog();

        Bundle args = new Bundle();
        args.putParcelable(ARG_VIDEO_DETAIL, videoDetailInfo);
        args.putInt(ARG_HEIGHT, webpageHeight);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here, so the fragment has to be created through
        // newInstance; a missing height key yields 0.
        height = getArguments().getInt(ARG_HEIGHT);
        videoDetailInfo = getArguments().getParcelable(ARG_VIDEO_DETAIL);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog's look and enter animation come from this style rather than from code in this
        // class.
        return new AppCompatDialog(requireContext(), R.style.AppTheme_Dialog_BottomDialog_Summary_InVideoDetail);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_video_detail_paper, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The window is sized in onStart because it only exists once the dialog has been created;
        // the height is taken as pixels.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FloatingActionButton fabClose = view.findViewById(R.id.fab_close);
        fabClose.setOnClickListener(this::onCloseClicked);

        // The scroll listener is attached only when the base class created a web view.
        if (this.webView != null)
            webView.setOnScrollChangedCallback((l, t, oldL, oldT) -> {
                // Forwards every scroll change; the callback is a Kotlin function type, so the
                // lambda has to return Unit.INSTANCE.
                updateFabOnScroll(fabClose, webView, l, t, oldL, oldT);
                return kotlin.Unit.INSTANCE;
            });
    }

    @Override
    public void setupDialog(@NotNull Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Both a tap outside the window and the back key close the dialog.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    @NotNull
    @Override
    public String getUrl() {
        return UrlConstants.WEB_BASE_URL + "v3/m/video/app-speech-draft/" + videoDetailInfo.getId();
    }


}
