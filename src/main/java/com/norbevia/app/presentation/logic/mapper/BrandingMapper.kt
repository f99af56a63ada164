/*
 * Maps an organisation's branding value to the theme style resource that applies its colours, as a
 * stateless lookup.
 */
package com.norbevia.app.presentation.logic.mapper

import com.norbevia.app.R
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.Configuration

/** The theme that shows the organisation's branding colours. */
class BrandingMapper : Mapper<Configuration.Branding, Int> {
    /**
     * The when has no else branch, so the compiler demands a case for every Branding constant: a
     * new constant fails the build until it gets a theme here.
     */
    override fun Configuration.Branding.map() = when (this) {
        // DEFAULT and LOGIN share the base theme, so neither has a colour variant of its own.
        Configuration.Branding.DEFAULT, Configuration.Branding.LOGIN -> R.style.Theme_NorbeVia
        Configuration.Branding.ORANGE -> R.style.Theme_NorbeVia_Orange
        Configuration.Branding.BLACK -> R.style.Theme_NorbeVia_Black
        Configuration.Branding.GREEN -> R.style.Theme_NorbeVia_Green
        Configuration.Branding.BLUE -> R.style.Theme_NorbeVia_Blue
        Configuration.Branding.CRANBERRY -> R.style.Theme_NorbeVia_Cranberry
        Configuration.Branding.NAVY -> R.style.Theme_NorbeVia_Navy
        Configuration.Branding.MIDNIGHT -> R.style.Theme_NorbeVia_Midnight
        Configuration.Branding.GOLD -> R.style.Theme_NorbeVia_Gold
        Configuration.Branding.PINK -> R.style.Theme_NorbeVia_Pink
        Configuration.Branding.PLUM -> R.style.Theme_NorbeVia_Plum
        Configuration.Branding.LIME -> R.style.Theme_NorbeVia_Lime
        Configuration.Branding.PURPLEDARK -> R.style.Theme_NorbeVia_PurpleDark
        Configuration.Branding.TEAL -> R.style.Theme_NorbeVia_Teal
    }
}
