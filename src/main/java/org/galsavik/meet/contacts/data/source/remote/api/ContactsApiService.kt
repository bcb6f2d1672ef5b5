/*
 * Retrofit interface for the contacts-related HTTP endpoints, with every call declared as a
 * suspend function. Retrofit generates the implementation. Paged lookups send offset and keyword
 * as query parameters. A nullable limit left at null is not added to the URL. Calls that return
 * ResponseBody hand the raw body to the caller without decoding it.
 */
package org.galsavik.meet.contacts.data.source.remote.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import okhttp3.ResponseBody
import org.galsavik.meet.contacts.data.source.remote.entity.AcceptInvitationRequestBody
import org.galsavik.meet.contacts.data.source.remote.entity.PhoneBookContactRequestBody
import org.galsavik.meet.contacts.model.ChatThreadDetails
import org.galsavik.meet.contacts.model.PhoneBookExternalContactResponse
import org.galsavik.meet.contacts.model.RecentContacts
import org.galsavik.meet.dashboard.view.activity.model.GetConferenceHistoryResponse
import org.galsavik.meet.network.models.GetDirectoryContactsResponse
import org.galsavik.meet.network.models.GetEmailContactsResponse
import org.galsavik.meet.network.models.GetGroupsListResponse
import org.galsavik.meet.network.models.GetOttContactsResponse
import org.galsavik.meet.network.models.GetVCRoomsResponse

interface ContactsApiService {

    @GET("/api/contacts")
    suspend fun fetchRegisteredContacts(
       @Query("offset") offset : Int, @Query("keyword") query: String, @Query("limit") limit: Int?=null
    ): GetOttContactsResponse

    @GET("/api/contacts/getOttContacts")
    suspend fun fetchRegisteredContactsForCorporateUser(
        @Query("offset") offset : Int, @Query("keyword") query: String, @Query("limit") limit: Int?=null
    ): GetOttContactsResponse

    @GET("/api/contacts/emailcontacts")
    suspend fun fetchEmailContacts(): GetEmailContactsResponse

    /**
     * Uses the same path as fetchRegisteredContacts but decodes the reply as
     * GetDirectoryContactsResponse.
     */
    @GET("/api/contacts")
    suspend fun fetchDirectoryContacts( @Query("offset") offset : Int,
                                        @Query("keyword") query: String, @Query("limit") limit: Int?=null): GetDirectoryContactsResponse

    /**
     * Uses PUT to an append path, and sends the whole contact list as a single JSON body.
     */
    @PUT("/api/contacts/append")
    suspend fun uploadContacts(@Body contacts: PhoneBookContactRequestBody): ResponseBody

    @GET("/api/contacts/all")
    suspend fun getPhoneAndExternalContacts(): PhoneBookExternalContactResponse

    /**
     * The path has no leading slash, so it is resolved relative to the base URL's path. Because
     * encoded is true, reserved characters in the context, such as slashes, are inserted without
     * percent-encoding.
     */
    @GET("api/chat/context/{context}")
    suspend fun getChatThreadDetails(@Path(value = "context", encoded = true) threadContext: String): ChatThreadDetails

    /**
     * Callers that pass only the category get the first 20 calls, since offset defaults to 0 and
     * limit to 20.
     */
    @GET("/api/calls")
    suspend fun getRecentCallHistory(
        @Query("callCategory") callCategory: String,
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 20
    ): GetConferenceHistoryResponse

    /**
     * Unlike the other paged lookups, limit here is a required non-null value, so it is always
     * sent.
     */
    @GET("/api/contacts/recents")
    suspend fun getRecentContacts(
        @Query("offset") offset : Int,
        @Query("keyword") query: String,
        @Query("limit") limit: Int
    ): RecentContacts

    /**
     * The limit can be null and is then omitted, as in the contact lookups.
     */
    @GET("/api/vc")
    suspend fun fetchVCRooms( @Query("offset") offset : Int,
                              @Query("keyword") query: String,
                              @Query("limit") limit: Int?=null): GetVCRoomsResponse


    /**
     * Sends only offset and keyword. There is no limit parameter on this call.
     */
    @GET("/api/groups")
    suspend fun fetchGroups(@Query("offset") offset: Int,
                            @Query("keyword") query: String): GetGroupsListResponse

    /**
     * Accept and reject share the same request body type and differ only in path.
     */
    @POST("/api/contacts/invites/accept")
    suspend fun acceptInvitation(@Body requestBody: AcceptInvitationRequestBody): ResponseBody

    @POST("/api/contacts/invites/reject")
    suspend fun rejectInvitation(@Body requestBody: AcceptInvitationRequestBody): ResponseBody

}
