package com.norbevia.app.domain.architecture.mvp

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Disposables are kept per view, so one presenter can serve several views; each view's
 * subscriptions are cleared only by its own unsubscribe.
 */
abstract class Presenter<V : View> {
    private val disposables = mutableMapOf<View, CompositeDisposable>()

    fun Disposable.disposedBy(view: View) {
        // Does nothing if the view is not subscribed, so subscriptions made before subscribe or
        // after unsubscribe are never disposed here.
        disposables[view]?.add(this)
    }

    @JvmName("disposedByView")
    fun disposedBy(disposable: Disposable, view: View) = disposable.disposedBy(view)

    fun subscribe(view: V) {
        // Replaces any earlier container without disposing it, so subscribing the same view twice
        // leaks the first set.
        disposables[view] = CompositeDisposable()

        view.indicator
                .subscribe { view.setLoading(it) }
                .disposedBy(view)

        onSubscribed(view)
    }

    fun unsubscribe(view: V) {
        disposables[view]?.dispose()
        disposables.remove(view)
    }

    abstract fun onSubscribed(view: V)
}
