package callback;

/**
 * Something to run later, with no argument and no result.
 */
public interface Action {
    void call();
}
