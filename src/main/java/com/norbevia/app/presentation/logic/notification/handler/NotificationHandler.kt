package com.norbevia.app.presentation.logic.notification.handler

/** Takes a push payload; returns whether the handler acted on it. */
interface NotificationHandler {
    /**
     * Returning true stops the later handlers and the receiver's own notification.
     */
    fun handle(data: Map<String, String>): Boolean
}
