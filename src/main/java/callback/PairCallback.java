package callback;

/**
 * Receives two values at once, e.g. the source and its result.
 */
public interface PairCallback<A, B> {
    void call(A first, B second);
}
