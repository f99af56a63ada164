package com.norbevia.app.data.api.mapper

import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.Client

/**
 * Reads the API's compliance type, e.g. "AT_RISK", case ignored.
 */
class ClientComplianceMapper : Mapper<String, Client.Compliance> {
    /**
     * An unknown type makes valueOf throw IllegalArgumentException, which fails the mapping.
     */
    override fun String.map() = Client.Compliance.valueOf(uppercase())
}
