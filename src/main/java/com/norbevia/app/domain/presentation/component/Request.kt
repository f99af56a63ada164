package com.norbevia.app.domain.presentation.component

import java.io.Serializable

/**
 * A file to show, by display name and url.
 */
data class Request(val name: String, val url: String) : Serializable
