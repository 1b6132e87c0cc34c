package com.torleren.util;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide event bus on RxJava. {@link Event}s reach only the observers subscribed when they are posted;
 * the last {@link StickyEvent} of each class is also kept and handed to every later sticky observer first.
 */
public final class StickyEventBus {

    /** An event that is delivered once, to the current observers. */
    public interface Event {
    }

    /** An event whose latest value is kept for observers that subscribe later. */
    public interface StickyEvent {
    }

    private static volatile StickyEventBus defaultBus;

    @NonNull
    public static StickyEventBus getDefault() {
        StickyEventBus bus = defaultBus;
        if (bus == null) {
            synchronized (StickyEventBus.class) {
                bus = defaultBus;
                if (bus == null) {
                    bus = new StickyEventBus();
                    defaultBus = bus;
                }
            }
        }
        return bus;
    }

    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    private final Map<Class<?>, Object> stickyEvents = new ConcurrentHashMap<>();

    public void post(@NonNull Event event) {
        bus.onNext(event);
    }

    public void postSticky(@NonNull StickyEvent event) {
        stickyEvents.put(event.getClass(), event);
        bus.onNext(event);
    }

    @NonNull
    public <T extends Event> Observable<T> observe(@NonNull Class<T> eventType) {
        return bus.ofType(eventType);
    }

    /**
     * Emits the kept event of this class first (when there is one), then every later one.
     */
    @NonNull
    public <T extends StickyEvent> Observable<T> observeSticky(@NonNull Class<T> eventType) {
        return Observable.defer(() -> {
            Observable<T> events = bus.ofType(eventType);
            Object sticky = stickyEvents.get(eventType);
            return sticky == null ? events : events.startWith(eventType.cast(sticky));
        });
    }

    /** Drops the kept event of this class. */
    public void removeSticky(@NonNull Class<? extends StickyEvent> eventType) {
        stickyEvents.remove(eventType);
    }
}
