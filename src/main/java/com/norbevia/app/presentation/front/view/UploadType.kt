/*
 * Names the two kinds of upload whose progress UploadProgressContainerView reports.
 */
package com.norbevia.app.presentation.front.view

enum class UploadType{
    CONTENT,
    ATTACHMENT
}
