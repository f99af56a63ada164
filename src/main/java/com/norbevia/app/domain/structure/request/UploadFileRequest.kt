package com.norbevia.app.domain.structure.request

import io.reactivex.subjects.BehaviorSubject

/**
 * imagePath is the local file, path the server folder (an UploadPath name); progress receives
 * (sent, total) bytes.
 */
data class UploadFileRequest(
    val imagePath: String,
    val path: String,
    val progress: BehaviorSubject<Pair<Long, Long>>? = null
)
