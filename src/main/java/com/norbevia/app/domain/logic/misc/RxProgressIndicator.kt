/*
 * An Observable<Boolean> that is true while at least one tracked source is live. track raises a
 * counter held in a BehaviorSubject when a source is subscribed. It lowers the counter when that
 * source ends or is disposed. Observers see the count mapped to count > 0.
 */
package com.norbevia.app.domain.logic.misc

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

class RxProgressIndicator : Observable<Boolean>() {
    private val subject = BehaviorSubject.create<Int>()
    /**
     * share() gives all observers one subscription to the subject. An error from the subject reads
     * as 0, meaning not loading.
     */
    private val loading = subject
            .onErrorReturnItem(0)
            .map { it > 0 }
            .share()

    override fun subscribeActual(observer: Observer<in Boolean>?) {
        observer?.also(loading::subscribe)
    }

    fun <T> track(source: Observable<T>): Observable<T> =
            Observable.using(
                    {
                        // The count is read and written under the subject's lock, so sources that
                        // start or end on different threads at once each count.
                        synchronized(subject) {
                            subject.apply {
                                // Before the first track the subject has no value, so it counts as
                                // 0. Two overlapping sources go 1, 2, 1, 0, emitting true, true,
                                // true, false.
                                val progress = value ?: 0

                                onNext(progress + 1)
                            }
                        }

                        ProgressToken(source) {
                            synchronized(subject) {
                                subject.apply {
                                    val progress = value ?: 0

                                    onNext(progress - 1)
                                }
                            }
                        }
                    },
                    { it.source },
                    {
                        // using disposes the token both on termination and on downstream disposal,
                        // so the counter always drops.
                        it.dispose()
                    }
            )

    private class ProgressToken<E>(val source: Observable<E>, private val disposer: () -> Unit) : Disposable {
        private var isDisposed = false

        override fun isDisposed() = isDisposed

        override fun dispose() {
            // This guard keeps the decrement to one run per token even if dispose is called again.
            if (isDisposed) return

            disposer()

            isDisposed = true
        }
    }
}
