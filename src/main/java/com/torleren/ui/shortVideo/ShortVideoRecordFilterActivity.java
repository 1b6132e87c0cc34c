package com.torleren.ui.shortVideo;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.torleren.bean.liveTopic.LiveSubject;
import com.torleren.bean.viewBean.ShortVideoState;
import com.torleren.component_ugc.R;
import com.torleren.lib_shortvideo.BasePermissionShortVideoRecordActivity;
import com.torleren.ui.shortVideo.preview.ShortVideoPreviewActivity;
import com.torleren.widget.CheckableImageButton;
import com.torleren.widget.FocusIndicator;

import java.io.File;

/**
 * Records a short video for a topic (the "liveSubject" extra): camera preview with tap to focus,
 * a record button that starts and pauses the recording (each pause ends a section), cancel, and
 * complete, which saves the recording to a file and opens its preview.
 */
public abstract class ShortVideoRecordFilterActivity extends BasePermissionShortVideoRecordActivity {
    /** 录制状态 */
    protected final ShortVideoState state = new ShortVideoState();
    /** 视频所属话题 */
    @Nullable
    protected LiveSubject liveSubject;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_short_video_record);
        liveSubject = getIntent().getParcelableExtra("liveSubject");
        if (liveSubject != null && liveSubject.getTitle() != null) {
            setTitle(liveSubject.getTitle());
        }
        setupTapToFocus(findViewById(R.id.gl_shortVideo_surface), findViewById(R.id.focus_indicator));
        findViewById(R.id.iv_cancel).setOnClickListener(this::onCancelClick);
        CheckableImageButton recordButton = findViewById(R.id.cb_record);
        recordButton.setOnCheckedChangeListener((button, checked) -> {
            state.setInRecording(checked);
            if (!checked) state.setSectionCount(state.getSectionCount() + 1);
        });
        findViewById(R.id.iv_complete).setOnClickListener(this::onCompleteClick);
        startPreview();
    }

    /** Completes only when a section was recorded: saves it and opens its preview in place of this screen. */
    private void onCompleteClick(View v) {
        if (state.getSectionCount() <= 0) return;
        String filePath = new File(getCacheDir(), "shortVideo_" + System.currentTimeMillis() + ".mp4").getPath();
        saveFile(filePath, () -> {
            startActivity(ShortVideoPreviewActivity.createIntent(this, liveSubject, filePath, true));
            finish();
        });
    }

    private void onCancelClick(View v) {
        finish();
    }

    /** The recording state the screen shows. */
    public ShortVideoState getState() {
        return state;
    }
}
