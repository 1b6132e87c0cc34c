package reactive

import io.reactivex.Observable

/**
 * Observable returned by the Retrofit API interfaces. An alias, not a subclass: RxJava2CallAdapterFactory
 * adapts only the Observable type itself.
 */
typealias ApiObservable<T> = Observable<T>
