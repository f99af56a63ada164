/*
 * Fills one item view from a model of type T.
 */
package com.norbevia.app.presentation.front.base.adapter

import android.view.View

interface BaseBinder<T> {
    fun bind(view: View, model: T)
}
