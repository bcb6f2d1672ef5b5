/*
 * Implements the search contract by running each API call inside getResult with the stored
 * context. The three calls are independent and share no mutable state.
 */
package org.galsavik.meet.search.data.source.remote

import android.content.Context
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.data.source.remote.RemoteDataSource
import org.galsavik.meet.search.data.source.SearchDataSource
import org.galsavik.meet.search.models.SearchResponseModel
import org.json.JSONObject

class SearchRemoteDataSource(
    private val context: Context,
    private val searchApiService: SearchApiService
) : SearchDataSource, RemoteDataSource {

    /**
     * The type argument is not passed on; the API receives the key, the limit and a fixed 0.
     */
    override suspend fun searchContactWithEmailOrPhoneNo(
        type: Int,
        searchKey: String,
        limit: Int
    ): Result<SearchResponseModel> {
        return getResult(context) {
            searchApiService.getContactSearchResultWithEmailOrPhoneNo(searchKey, limit, 0)
        }
    }

    override suspend fun inviteUnregisterUser(id: String): Result<ResponseBody> {
        return getResult(context) {
            // The body is a JSON object holding the id under userId, sent as UTF-8 JSON.
            searchApiService.inviteUser(
                JSONObject().apply { put("userId", id) }.toString().toRequestBody(
                    "application/json; charset=utf-8".toMediaTypeOrNull()
                )
            )
        }
    }

    override suspend fun getGlobalSearchResultV1(
        query: String,
        type: String
    ): Result<SearchResponseModel> {
        return getResult(context) {
            // The argument order differs from this method's own: type goes first, then query, then
            // the fixed 30 and 0.
            searchApiService.getGlobalSearchResultV1(type, query, 30, 0)
        }
    }

}
