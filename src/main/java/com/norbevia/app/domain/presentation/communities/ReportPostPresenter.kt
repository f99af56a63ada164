/*
 * Sends a post report using the reason the user has typed. Text from searchValueTrigger goes into
 * a behavior subject. That subject both enables the report control and supplies the reason when
 * reportTrigger fires. On success the view stops loading and closes. subscribeToReportPost runs
 * first so the subject is being fed before any report tap is handled.
 */
package com.norbevia.app.domain.presentation.communities

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.structure.model.Optional
import com.norbevia.app.domain.structure.model.toOptional
import com.norbevia.app.domain.structure.request.ReportPostRequest

import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.BehaviorSubject

class ReportPostPresenter(
    val reportPostOperation: Operation<ReportPostRequest, Unit>
) : Presenter<ReportPostView>() {

    override fun onSubscribed(view: ReportPostView) {
        val reasonSubject = Optional.behaviorSubject<String>()

        subscribeToReportPost(view, reasonSubject)

        val disposable =
            view.reportTrigger
                .withLatestFrom(reasonSubject) { post, reason ->
                    ReportPostRequest(post.id, reason.value.orEmpty())
                }
                .flatMap {
                    view.setLoading(true)
                    reportPostOperation(it)
                        .runWith(view, true, true, true)
                        .map {
                            view.setLoading(false)
                            view.close()
                        }
                }.subscribe()

        disposedBy(disposable, view)
    }

    private fun subscribeToReportPost(
        view: ReportPostView,
        reasonSubject: BehaviorSubject<Optional<String>>
    ) {
        val disposable =
            view.searchValueTrigger
                .map { it.toOptional() }
                .subscribe { reasonSubject.onNext(it) }
        disposedBy(disposable, view)

        val disposableState =
            reasonSubject
                .map { !it.value.isNullOrBlank() }
                .subscribe { view.setReportState(it) }
        disposedBy(disposableState, view)
    }
}
