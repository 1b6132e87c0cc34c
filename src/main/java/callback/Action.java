package callback;

/**
 * 无参回调
 */
public interface Action {
    void call();
}
