// Stand-in for the Polyv live SDK (not served by any registry): only the members the app calls.
package com.easefun.polyv.foundationsdk.net;

public abstract class PolyvrResponseCallback<T> {
    public abstract void onSuccess(T t);

    public void onFailure(Object body) { }

    public void onError(Throwable e) { }

    public void onFinish() { }
}
