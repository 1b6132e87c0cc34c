package callback;

/**
 * Ready-made callbacks.
 */
public final class Callbacks {

    private static final Empty EMPTY = new Empty();

    private Callbacks() {
    }

    /** A callback (any of {@link Action}, {@link Callback}, {@link Callback2}) that does nothing. */
    @SuppressWarnings("unchecked")
    public static <C> C empty() {
        return (C) EMPTY;
    }

    @SuppressWarnings("rawtypes")
    private static final class Empty implements Action, Callback, Callback2 {
        @Override
        public void call() {
        }

        @Override
        public void onResult(Object result) {
        }

        @Override
        public void call(Object value) {
        }
    }
}
