package callback;

/**
 * 带一个参数的回调
 */
public interface Callback2<T> {
    void call(T t);

    /** Same as {@link #call(Object)}. */
    default void onResult(T t) {
        call(t);
    }
}
