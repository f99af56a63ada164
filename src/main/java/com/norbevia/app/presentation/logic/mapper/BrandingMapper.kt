package com.norbevia.app.presentation.logic.mapper

import com.norbevia.app.R
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.Configuration

/** The theme that shows the organisation's branding colours. */
class BrandingMapper : Mapper<Configuration.Branding, Int> {
    override fun Configuration.Branding.map() = when (this) {
        Configuration.Branding.DEFAULT, Configuration.Branding.LOGIN -> R.style.AppTheme
        Configuration.Branding.ORANGE -> R.style.AppTheme_Orange
        Configuration.Branding.BLACK -> R.style.AppTheme_Black
        Configuration.Branding.GREEN -> R.style.AppTheme_Green
        Configuration.Branding.BLUE -> R.style.AppTheme_Blue
        Configuration.Branding.CRANBERRY -> R.style.AppTheme_Cranberry
        Configuration.Branding.NAVY -> R.style.AppTheme_Navy
        Configuration.Branding.MIDNIGHT -> R.style.AppTheme_Midnight
        Configuration.Branding.GOLD -> R.style.AppTheme_Gold
        Configuration.Branding.PINK -> R.style.AppTheme_Pink
        Configuration.Branding.PLUM -> R.style.AppTheme_Plum
        Configuration.Branding.LIME -> R.style.AppTheme_Lime
        Configuration.Branding.PURPLEDARK -> R.style.AppTheme_PurpleDark
        Configuration.Branding.TEAL -> R.style.AppTheme_Teal
    }
}
