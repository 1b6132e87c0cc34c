package callback;

/**
 * 什么也不做的回调，可作 {@link Action}、{@link Callback}、{@link Callback2} 使用
 */
public final class Callbacks {

    private static final Empty EMPTY = new Empty();

    private Callbacks() {
    }

    /** 共用的空回调 */
    @SuppressWarnings("unchecked")
    public static <C> C empty() {
        return (C) EMPTY;
    }

    /** 新建一个空回调 */
    @SuppressWarnings("unchecked")
    public static <C> C create() {
        return (C) new Empty();
    }

    private static final class Empty implements Action, Callback<Object>, Callback2<Object> {
        @Override
        public void call() {
        }

        @Override
        public void onResult(Object result) {
        }

        @Override
        public void call(Object o) {
        }
    }
}
