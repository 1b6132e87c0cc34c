package function;

/**
 * A callback handed two values at once (e.g. the dialog and the text it sends).
 */
public interface PairCallback<A, B> {
    void call(A first, B second);
}
