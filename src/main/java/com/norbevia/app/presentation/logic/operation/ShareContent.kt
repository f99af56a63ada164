/*
 * Opens the system share chooser for a local file. The file is exposed through a FileProvider
 * content URI, with a MIME type chosen from the content type.
 */
package com.norbevia.app.presentation.logic.operation

import android.content.Context
import android.content.Intent

import androidx.core.content.FileProvider

import com.norbevia.app.domain.structure.model.ContentToShare
import com.norbevia.app.domain.structure.model.ContentType

import java.io.File

class ShareContent(private val context: Context) {

    fun share(input: ContentToShare) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        // Only PDF and IMAGE set a MIME type; other types leave the intent without one.
        when (input.type) {
            ContentType.PDF -> intent.type = "application/pdf"
            ContentType.IMAGE -> intent.type = "image/jpg"
            else -> {}
        }
        val file = File(input.content)
        // The authority must match a FileProvider declared for the app, and the file must lie
        // under its configured paths; otherwise getUriForFile throws IllegalArgumentException.
        val contentUri = FileProvider.getUriForFile(context, "com.norbevia.coachkav", file)
        intent.putExtra(Intent.EXTRA_STREAM, contentUri)
        // input.title becomes the chooser's heading.
        context.startActivity(Intent.createChooser(intent, input.title))
    }

}
