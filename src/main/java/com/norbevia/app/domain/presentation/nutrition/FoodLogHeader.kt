/*
 * Serializable header row of the food log, with two nullable text fields.
 */
package com.norbevia.app.domain.presentation.nutrition

import java.io.Serializable

data class FoodLogHeader(val firstField: String?, val secondField: String?) : Serializable
