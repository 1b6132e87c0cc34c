// Stand-in for the camera helper of the recording screens (no registry serves it): a device stand-in with no camera; it previews nothing and captures an empty recording.
package app.camera.core.api.control;

/**
 * Controls one camera: preview, exposure, focus and still capture. This stand-in has no camera: it
 * offers no exposure range, reports every manual focus as failed and, until destroyed, delivers an empty capture (no frames); after
 * destroy a null one.
 */
public class CameraHelper {
    /** Receives the result of {@link #capture}; null when nothing was captured. */
    public interface CaptureCallback {
        void onCaptured(CaptureResult result);
    }

    private FocusListener focusListener;
    private boolean previewing;
    private boolean destroyed;

    public int getMaxExposureCompensation() {
        return 0;
    }

    public int getMinExposureCompensation() {
        return 0;
    }

    public void setExposureCompensation(int value) {
    }

    public void startPreview() {
        previewing = !destroyed;
    }

    public boolean isPreviewing() {
        return previewing;
    }

    public void capture(CaptureCallback callback) {
        callback.onCaptured(destroyed ? null : new CaptureResult(new byte[0]));
    }

    public void setFocusListener(FocusListener listener) {
        focusListener = listener;
    }

    public void manualFocus(int indicatorWidth, int indicatorHeight, int x, int y) {
        if (focusListener != null) {
            focusListener.onManualFocusStart(false);
        }
    }

    public void pause() {
        previewing = false;
    }

    public void resume() {
    }

    public void destroy() {
        previewing = false;
        destroyed = true;
        focusListener = null;
    }
}
