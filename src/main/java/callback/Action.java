package callback;

/**
 * A callback with no argument.
 */
public interface Action {
    void call();
}
