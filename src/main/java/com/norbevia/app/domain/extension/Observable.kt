/*
 * Extension operators that tie an Observable to a View. threadWith subscribes on the io scheduler
 * and delivers on the view's scheduler. trackWith counts the stream in the view's indicator.
 * handleWith lets the view's handler absorb errors. runWith applies the chosen ones in that fixed
 * order, so handling wraps tracking.
 */
package com.norbevia.app.domain.extension

import com.norbevia.app.domain.architecture.mvp.View
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

fun <T> Observable<T>.runWith(
        view: View,
        thread: Boolean = false,
        track: Boolean = false,
        handle: Boolean = false
): Observable<T> = run {
    if (thread) threadWith(view)
    else this
}.run {
    if (track) trackWith(view)
    else this
}.run {
    if (handle) handleWith(view)
    else this
}

fun <T> Observable<T>.threadWith(view: View): Observable<T> =
        this.observeOn(view.scheduler)
                .subscribeOn(Schedulers.io())

fun <T> Observable<T>.trackWith(view: View): Observable<T> =
        view.indicator.track(this)

fun <T> Observable<T>.handleWith(view: View): Observable<T> =
        onErrorResumeNext { throwable: Throwable ->
            if (view.handler.handle(throwable)) {
                Observable.empty()
            } else {
                Observable.error(throwable)
            }
        }

fun <I1, I2, O> Observable<I1>.combineLatest(observable: Observable<I2>, block: (I1, I2) -> O): Observable<O> =
        Observable.combineLatest(this, observable, BiFunction { t1: I1, t2: I2 -> block(t1, t2) })

/**
 * reified makes the "is T" check possible at runtime. Values that fail it are dropped through an
 * empty inner Observable.
 */
inline fun <reified T> Observable<*>.filterIsInstance(): Observable<T> =
        this.flatMap { value ->
            if (value is T) {
                Observable.just(value)
            } else {
                Observable.empty()
            }
        }
