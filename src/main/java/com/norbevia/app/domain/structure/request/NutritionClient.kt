/*
 * Serializable wrapper for the id of the client whose nutrition is shown.
 */
package com.norbevia.app.domain.structure.request

import java.io.Serializable

data class NutritionClient(val clientId: String) : Serializable
