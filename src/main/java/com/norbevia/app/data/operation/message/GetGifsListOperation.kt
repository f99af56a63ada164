/*
 * Fetches a batch of GIFs from the configured service and maps the response with the search query
 * attached. It asks for trending results when there is no search text and for matching results
 * otherwise.
 */
package com.norbevia.app.data.operation.message

import com.norbevia.app.data.api.dto.model.GifsListDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.http.asObject
import com.norbevia.app.data.api.mapper.GifsEntryMapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.GifsList
import com.norbevia.app.domain.structure.request.GetGifsListRequest
import java.net.URLEncoder

class GetGifsListOperation(
    private val client: HttpClient,
    private val apiUrl: String
) : Operation<GetGifsListRequest, GifsList> {

    override fun invoke(input: GetGifsListRequest) =
        client
            .get(getUrl(input))
            .asObject<GifsListDTO>()
            .map { map(it, GifsEntryMapper(input.searchQuery)) }

    private fun getUrl(input: GetGifsListRequest): String {
        // A blank query (empty or spaces only) selects trending. Otherwise the query is
        // form-encoded, e.g. "cat dance" becomes cat+dance. apiUrl is joined directly to the path,
        // so it must end with a slash.
        var url = if (input.searchQuery.isBlank()) {
            "${apiUrl}trending?media_filter=basic&key=$TENOR_API_KEY&limit=${input.limit}"
        } else {
            "${apiUrl}search?media_filter=basic&q=${URLEncoder.encode(input.searchQuery, "UTF-8")}&key=$TENOR_API_KEY&limit=${input.limit}"
        }
        // position is appended as given, without encoding, and only when it is non-blank. limit is
        // likewise inserted unchanged.
        if (input.position.isNotBlank()) {
            url += "&pos=${input.position}"
        }
        return url
    }

    companion object {

        private const val TENOR_API_KEY = "YOUR_TENOR_API_KEY"
    }
}
