package reactive

import io.reactivex.Single

/**
 * The single response that the Retrofit API interfaces return (their callers compose it with the
 * SingleTransformer of NetResultRxUtil, and OssUploadPresenter declares it as a Single). An alias, not a
 * subclass: RxJava2CallAdapterFactory adapts only the Single type itself.
 */
typealias ApiObservable<T> = Single<T>
