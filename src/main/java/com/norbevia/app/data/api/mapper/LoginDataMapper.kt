package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.response.LoginDataDTO
import com.norbevia.app.data.util.structure.model.LoginData
import com.norbevia.app.domain.architecture.misc.Mapper

/**
 * expires_in counts seconds from now; the token is stored with the moment it ends.
 */
class LoginDataMapper : Mapper<LoginDataDTO, LoginData> {
    /**
     * With expires_in 3600 at 1,000,000 ms, it stores 1,000,000 + 3,600,000 = 4,600,000.
     */
    override fun LoginDataDTO.map() = LoginData(
        access_token,
        refresh_token,
        System.currentTimeMillis() + expires_in * 1000L
    )
}
