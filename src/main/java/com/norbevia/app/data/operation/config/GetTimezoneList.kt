/*
 * Downloads the list of timezones from the server and wraps the converted entries in a
 * TimezoneList.
 */
package com.norbevia.app.data.operation.config

import com.norbevia.app.data.api.dto.model.TimezoneDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.http.asObject
import com.norbevia.app.data.api.mapper.TimezoneMapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.TimezoneList

class GetTimezoneList(
    private val client: HttpClient
) : Operation<Unit, TimezoneList> {

    /**
     * The JSON array is parsed as Array<TimezoneDTO> and turned into a List. The shared map helper
     * can then convert each entry with TimezoneMapper.
     */
    override fun invoke(input: Unit) =
        client
            .get("/api/timezones")
            .asObject<Array<TimezoneDTO>>()
            .map { TimezoneList(map(it.toList(), TimezoneMapper())) }
}
