// Stand-in for the Polyv live SDK (not served by any registry): only the members the app calls.
package com.easefun.polyv.foundationsdk.rx;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/** An event bus: whatever is posted reaches the subscribers of its type. */
public class PolyvRxBus {
    private static final PolyvRxBus INSTANCE = new PolyvRxBus();
    private final Subject<Object> subject = PublishSubject.create().toSerialized();

    public static PolyvRxBus get() { return INSTANCE; }

    public void post(Object event) { subject.onNext(event); }

    public <T> Observable<T> toObservable(Class<T> type) { return subject.ofType(type); }
}
