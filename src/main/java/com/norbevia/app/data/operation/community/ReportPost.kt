package com.norbevia.app.data.operation.community

import com.norbevia.app.data.api.dto.request.ReportPostRequestDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.request.ReportPostRequest

import io.reactivex.Observable

internal class ReportPost(private val client: HttpClient) : Operation<ReportPostRequest, Unit> {

    override fun invoke(input: ReportPostRequest): Observable<Unit> {
        // The DTO's id is the reported post's or comment's id, which the request carries in
        // postId. As in the other operations, the text reply is dropped and only success or
        // error reaches the caller.
        return client.postObject(
            url = "/api/community/current-logged/report_post",
            body = ReportPostRequestDTO(
                id = input.postId,
                comment = input.comment
            )
        ).asString().map { }
    }
}
