/*
 * Names a reported post, and comment stays mutable after construction.
 */
package com.norbevia.app.domain.structure.request

data class ReportPostRequest (
    val postId: Int,
    var comment: String
)
