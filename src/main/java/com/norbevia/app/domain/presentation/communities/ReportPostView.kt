/*
 * Report screen contract: the post, which may be null, and report and search triggers come in;
 * report state and closing go out.
 */
package com.norbevia.app.domain.presentation.communities

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.Post
import io.reactivex.Observable

interface ReportPostView : View {
    val post: Post?
    val reportTrigger: Observable<Post>
    val searchValueTrigger: Observable<String>

    fun setReportState(state: Boolean)
    fun close()
}
