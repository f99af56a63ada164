package com.norbevia.app.presentation.util.module

/** What the image picker offers: photos only, or photos, videos and files. */
enum class PickerMode { ALL, PHOTO }
