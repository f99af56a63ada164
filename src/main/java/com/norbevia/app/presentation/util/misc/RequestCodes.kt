package com.norbevia.app.presentation.util.misc

/** Request codes of activity results and permission requests; fragments allow only the lower 16 bits. */
object RequestCodes {
    /**
     * Keep every code distinct, or a result would reach the wrong handler.
     */
    const val PICK_IMAGE = 101
    const val TAKE_PHOTO = 102
    const val TAKE_VIDEO = 103
    const val PERMISSION_STORAGE = 104
    const val PHOTO_ITEM_BROWSE = 105
    const val LESSON_FAVORITE_STATE_CHANGED = 106
}
