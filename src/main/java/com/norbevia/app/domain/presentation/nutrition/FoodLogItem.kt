/*
 * Serializable food log row: a food's name and serving, both nullable.
 */
package com.norbevia.app.domain.presentation.nutrition

import java.io.Serializable

data class FoodLogItem(val name: String?, val serving: String?) : Serializable
