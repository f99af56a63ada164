package com.norbevia.app.domain.presentation.nutrition

import com.norbevia.app.domain.architecture.mvp.Presenter

/**
 * The food log screen only shows what it is given, so there is nothing to load.
 */
class NutritionFoodLogPresenter : Presenter<NutritionFoodLogView>() {

    /**
     * Opens no streams, so the view stays as it was given.
     */
    override fun onSubscribed(view: NutritionFoodLogView) = Unit
}
