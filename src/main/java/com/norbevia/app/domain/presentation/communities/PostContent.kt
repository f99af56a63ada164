/*
 * Wraps the description text of a post as a value.
 */
package com.norbevia.app.domain.presentation.communities

data class PostContent(val description: String)
