package callback;

/**
 * 结果回调
 */
public interface Callback<T> {
    void onResult(T result);
}
