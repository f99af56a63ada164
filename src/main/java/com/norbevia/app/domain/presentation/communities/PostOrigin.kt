/*
 * Two post origins: notification, or mentions and reactions.
 */
package com.norbevia.app.domain.presentation.communities

enum class PostOrigin { NOTIFICATION, MENTIONSANDREACTIONS }
