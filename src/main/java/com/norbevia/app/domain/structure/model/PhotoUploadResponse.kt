/*
 * Upload response whose result is a PostResource.
 */
package com.norbevia.app.domain.structure.model

data class PhotoUploadResponse(val result: PostResource)
