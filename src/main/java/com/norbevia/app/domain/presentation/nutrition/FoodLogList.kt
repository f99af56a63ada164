package com.norbevia.app.domain.presentation.nutrition

import java.io.Serializable

/**
 * Headers and items of the food log, in display order.
 */
data class FoodLogList(val items: List<Any>) : Serializable
