package com.norbevia.app.data.api.dto.model

/**
 * The organization of the signed-in user; branding.name picks the colour theme.
 */
data class UserConfigurationDTO(val name: String, val icon: String?, val branding: Branding?) {
    /**
     * Both branding and branding.name may be null, which leaves no theme name.
     */
    data class Branding(val name: String?)
}
