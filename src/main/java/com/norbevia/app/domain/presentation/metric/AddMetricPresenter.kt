/*
 * Turns the view's typed value and chosen day into an add-metric request, keeps the submit button
 * enabled only while that value parses as a number, and on submit runs the add operation with the
 * latest request before closing the view.
 */
package com.norbevia.app.domain.presentation.metric

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.combineLatest
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.structure.model.Optional
import com.norbevia.app.domain.structure.model.filterNotEmpty
import com.norbevia.app.domain.structure.model.toOptional
import com.norbevia.app.domain.structure.request.AddMetricRequest
import io.reactivex.rxkotlin.withLatestFrom

class AddMetricPresenter(
    private val addMetricOperation: Operation<AddMetricRequest, Unit>
) : Presenter<AddMetricView>() {
    override fun onSubscribed(view: AddMetricView) {
        // calculate state
        val state = Optional.behaviorSubject<AddMetricRequest>()
        view.run {
            valueTrigger.combineLatest(dayTrigger) { value, day ->
                value.toDoubleOrNull()?.let { value ->
                    AddMetricRequest(request, day, value, originRequest)
                }.toOptional()
            }.subscribe(state::onNext).disposedBy(this)

            state.map { it.value != null }
                .subscribe(::setSubmitEnabled).disposedBy(this)
        }

        // add metric operation
        view.run {
            // withLatestFrom only reads state, so changing the value never submits by itself; only
            // a submit click does.
            submitTrigger
                .withLatestFrom(state) { _, request -> request }
                .filterNotEmpty()
                .flatMap { addMetricOperation(it).runWith(view, true, true, true) }
                .subscribe { close() }.disposedBy(view)
        }
    }
}
