package app.media.edit.audio.mix;

/**
 * What the audio-mix dialog drives: a file mixed into the video's sound, the two volumes, and which part of the file
 * plays (from an offset in the file, for as long as the video runs).
 */
public interface AudioMixer {

    /** @param filePath the file to mix in; null stops mixing */
    void setMixFile(String filePath);

    /** Volumes from 0 to 1: the video's own sound (foreground), then the mixed-in file (background). */
    void setMixVolume(float fgVolume, float bgVolume);

    /** Plays the mix file from beginMs to endMs (positions in the file). */
    void setMixRange(long beginMs, long endMs);

    /** The video's duration in ms. */
    long getDuration();

    /**
     * The mix file's duration in ms, 0 while no file is set: the dialog enables its controls only above 0 and lets the
     * offset bar run up to it.
     */
    int getMixFileDuration();
}
