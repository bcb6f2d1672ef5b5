/*
 * Contract for suspending search calls whose responses come back as Result; only the contact
 * search may return null, and its search key defaults to empty.
 */
package org.galsavik.meet.search.data.source

import okhttp3.ResponseBody
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.search.models.SearchResponseModel

interface SearchDataSource {
    suspend fun searchContactWithEmailOrPhoneNo(
        type: Int,
        searchKey: String = "",
        limit: Int
    ): Result<SearchResponseModel>?

    suspend fun inviteUnregisterUser(id: String): Result<ResponseBody>

    suspend fun getGlobalSearchResultV1(query: String, type: String): Result<SearchResponseModel>

}
