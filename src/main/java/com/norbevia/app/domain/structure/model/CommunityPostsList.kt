/*
 * A list of posts that may itself be null, not just empty.
 */
package com.norbevia.app.domain.structure.model

data class CommunityPostsList(val items: List<Post>?)
