/*
 * Builds the launch intent for the short-video recording screen, which takes all of its behaviour
 * from ShortVideoRecordFilterActivity.
 */
package com.torleren.ui.shortVideo;

import android.content.Context;
import android.content.Intent;

import com.torleren.bean.liveTopic.LiveSubject;

public final class ShortVideoRecordActivity extends ShortVideoRecordFilterActivity {

    /**
     * Packs fixed preview-ratio, preview-size, encoding-size and bitrate level extras along with
     * the chosen subject, so every caller starts recording with the same settings.
     */
    public static Intent createIntent(Context context, LiveSubject liveSubject) {
        Intent intent = new Intent(context, ShortVideoRecordActivity.class);
        intent.putExtra("PreviewSizeRatio", 0);
        intent.putExtra("PreviewSizeLevel", 6);
        intent.putExtra("EncodingSizeLevel", 14);
        intent.putExtra("EncodingBitrateLevel", 8);
        intent.putExtra("liveSubject", liveSubject);
        return intent;
    }
}
