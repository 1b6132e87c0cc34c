package callback;

/**
 * Callbacks that do nothing.
 */
public final class Callbacks {

    private Callbacks() {
    }

    /** A callback that ignores whatever it is called with. */
    public static <T> Empty<T> empty() {
        return new Empty<>();
    }

    public static final class Empty<T> implements Action, Callback2<T> {
        @Override
        public void call() {
        }

        @Override
        public void call(T t) {
        }
    }
}
