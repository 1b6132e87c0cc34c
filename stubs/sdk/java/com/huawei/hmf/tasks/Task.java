// Stand-in for Huawei HMS (account, IAP), which no registry serves: the members the app calls only. No Huawei ID is signed in and nothing is paid.
package com.huawei.hmf.tasks;

/** A task that has already finished, with a result or a failure. */
public final class Task<T> {
    private final T result;
    private final Exception exception;

    private Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static <T> Task<T> forResult(T result) {
        return new Task<>(result, null);
    }

    public static <T> Task<T> forException(Exception e) {
        return new Task<>(null, e);
    }

    public boolean isComplete() { return true; }

    public boolean isSuccessful() { return exception == null; }

    public T getResult() { return result; }

    public Exception getException() { return exception; }

    public Task<T> addOnSuccessListener(OnSuccessListener<T> listener) {
        if (exception == null && listener != null) {
            listener.onSuccess(result);
        }
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        if (exception != null && listener != null) {
            listener.onFailure(exception);
        }
        return this;
    }
}
