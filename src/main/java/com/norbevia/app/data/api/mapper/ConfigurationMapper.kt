/*
 * Builds a Configuration from the user configuration DTO, using the id passed to the constructor
 * rather than a value from the DTO. A null or blank icon becomes null, and the branding name is
 * lowercased and matched against fixed color names to pick a Branding value.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.UserConfigurationDTO
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.Configuration
import java.util.Locale

class ConfigurationMapper(private val id: String) : Mapper<UserConfigurationDTO, Configuration> {
    /**
     * Matching is exact after lowercasing with the default locale, so "Lime Green" gives LIME,
     * while "lime-green", a null branding or a null name fall to DEFAULT; "orange" gives ORANGE
     * with or without one trailing space.
     */
    override fun UserConfigurationDTO.map() = Configuration(
        this@ConfigurationMapper.id,
        name,
        if (icon.isNullOrBlank()) null else icon,
        when (branding?.name?.lowercase(Locale.getDefault())) {
            "orange " -> Configuration.Branding.ORANGE
            "orange" -> Configuration.Branding.ORANGE
            "black" -> Configuration.Branding.BLACK
            "green" -> Configuration.Branding.GREEN
            "blue" -> Configuration.Branding.BLUE
            "cranberry" -> Configuration.Branding.CRANBERRY
            "navy" -> Configuration.Branding.NAVY
            "midnight" -> Configuration.Branding.MIDNIGHT
            "gold" -> Configuration.Branding.GOLD
            "pink" -> Configuration.Branding.PINK
            "plum" -> Configuration.Branding.PLUM
            "lime green" -> Configuration.Branding.LIME
            "purple dark" -> Configuration.Branding.PURPLEDARK
            "teal/white" -> Configuration.Branding.TEAL
            else -> Configuration.Branding.DEFAULT
        }
    )
}
