package controls;

/**
 * A player controller whose play/refresh controls can be hidden while something else covers them
 * (e.g. the link-mic panel).
 */
public interface ControlsHideable {

    void setControlsHidden(boolean hidden);

    boolean getControlsHidden();
}
