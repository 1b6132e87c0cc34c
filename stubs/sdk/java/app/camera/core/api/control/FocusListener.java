// Stand-in for the camera helper's focus callbacks (no registry serves it).
package app.camera.core.api.control;

/** Focus events of a {@link CameraHelper}. */
public interface FocusListener {
    void onManualFocusStart(boolean success);

    void onManualFocusStop(boolean success);

    void onFocusCancel();

    void onAutoFocusStart();

    void onAutoFocusStop();
}
