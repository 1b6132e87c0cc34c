package callback;

/**
 * A callback with one argument.
 */
public interface Callback2<T> {
    void call(T t);

    /** Same as {@link #call}. */
    default void onResult(T t) {
        call(t);
    }
}
