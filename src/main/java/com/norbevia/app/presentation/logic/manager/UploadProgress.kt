package com.norbevia.app.presentation.logic.manager

import com.norbevia.app.domain.structure.model.Post

/** The upload running for a post's comment: bytes sent so far of the total. */
class UploadProgress(val post: Post, var current: Long, var total: Long)
