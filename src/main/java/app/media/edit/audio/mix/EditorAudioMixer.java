/*
 * Implements AudioMixer by passing each call unchanged to the PLShortVideoEditor given at
 * construction. It keeps no state besides that editor, so every setting takes effect in the editor
 * at once.
 */
package app.media.edit.audio.mix;

import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;

/**
 * {@link AudioMixer} over the Qiniu short-video editor's audio-mix calls.
 */
public class EditorAudioMixer implements AudioMixer {
    private final PLShortVideoEditor editor;

    public EditorAudioMixer(PLShortVideoEditor editor) {
        this.editor = editor;
    }

    @Override
    public void setMixFile(String filePath) {
        editor.setAudioMixFile(filePath);
    }

    @Override
    public void setMixVolume(float fgVolume, float bgVolume) {
        editor.setAudioMixVolume(fgVolume, bgVolume);
    }

    @Override
    public void setMixRange(long beginMs, long endMs) {
        // Begin and end are positions in the mix file, in milliseconds, passed through without
        // conversion.
        editor.setAudioMixFileRange(beginMs, endMs);
    }

    @Override
    public long getDuration() {
        // The editor reports the video's length as a long, while the mix-file length in
        // getMixFileDuration comes back as an int.
        return editor.getDurationMs();
    }

    @Override
    public int getMixFileDuration() {
        return editor.getAudioMixFileDuration();
    }
}
