package callback;

/**
 * Receives one value each time something happens (e.g. buffering started/ended, a jump succeeded).
 */
public interface Callback2<T> {
    void call(T value);

    /** Same as {@link #call}, for callers that report a result. */
    default void onResult(T result) {
        call(result);
    }
}
