/*
 * Turns a TextView's text changes into an Observable of String values.
 */
package com.norbevia.app.presentation.util.extension

import android.widget.TextView
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.Observable

fun TextView.textChangesString(): Observable<String> =
        textChanges().map { it.toString() }
