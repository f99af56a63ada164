/*
 * Report of a post: the post id and a comment text.
 */
package com.norbevia.app.data.api.dto.request

data class ReportPostRequestDTO(val id: Int, val comment: String)
