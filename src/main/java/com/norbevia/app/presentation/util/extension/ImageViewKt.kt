/*
 * ImageView tints: a colour given as a value, a theme attribute or a colour resource is resolved
 * to a colour int and set as the view's colour filter.
 */
package com.norbevia.app.presentation.util.extension

import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Tints the image with the given colour. */
fun ImageView.paintColor(@ColorInt color: Int) = setColorFilter(color)
fun ImageView.setAttributeColor(@AttrRes attrId: Int) = paintColor(context.getAttributeColor(attrId))
fun ImageView.setResourceColor(@ColorRes colorId: Int) = paintColor(ContextCompat.getColor(context, colorId))
