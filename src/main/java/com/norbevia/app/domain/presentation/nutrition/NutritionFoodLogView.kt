/*
 * View contract of the food log screen; it adds nothing to View.
 */
package com.norbevia.app.domain.presentation.nutrition

import com.norbevia.app.domain.architecture.mvp.View

interface NutritionFoodLogView : View
