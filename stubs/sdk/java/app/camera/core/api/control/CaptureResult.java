// Stand-in for the camera helper's capture result (no registry serves it).
package app.camera.core.api.control;

/** One captured still: its encoded bytes. */
public class CaptureResult {
    private final byte[] data;

    public CaptureResult(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
