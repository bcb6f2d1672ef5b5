/*
 * Fetches contact, room, group, call-history and chat-thread data from a remote API and wraps each
 * reply in a Result. Every method hands getResult, inherited from RemoteDataSource, the
 * application context and a lambda that makes one ContactsApiService call. The two invitation
 * methods also pass a mapper. The class keeps no state beyond its two constructor values, so its
 * methods need no set order of calls.
 */
package org.galsavik.meet.contacts.data.source.remote

import android.content.Context

import org.galsavik.meet.contacts.data.source.ContactsDataSource
import org.galsavik.meet.contacts.data.source.remote.api.ContactsApiService
import org.galsavik.meet.contacts.data.source.remote.entity.AcceptInvitationRequestBody
import org.galsavik.meet.contacts.model.ChatThreadDetails
import org.galsavik.meet.contacts.model.PhoneBookExternalContactResponse
import org.galsavik.meet.contacts.model.RecentContacts
import org.galsavik.meet.dashboard.view.activity.model.GetConferenceHistoryResponse
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.data.source.remote.RemoteDataSource
import org.galsavik.meet.network.models.GetDirectoryContactsResponse
import org.galsavik.meet.network.models.GetEmailContactsResponse
import org.galsavik.meet.network.models.GetGroupsListResponse
import org.galsavik.meet.network.models.GetVCRoomsResponse

/**
 * Both constructor values are only forwarded: applicationContext goes to every getResult call, and
 * api is called inside each lambda.
 */
class ContactsRemoteDataSource(
    private val applicationContext: Context,
    private val api: ContactsApiService
) : ContactsDataSource, RemoteDataSource {

    /**
     * offset, searchKey and limit reach the API unchanged, and a null limit is sent as null rather
     * than replaced with a default here.
     */
    override suspend fun getVCRooms(
        offset: Int,
        searchKey: String,
        limit: Int?
    ): Result<GetVCRoomsResponse> = getResult(
        applicationContext,
        function = {
            api.fetchVCRooms(offset, searchKey, limit)
        }
    )

    override suspend fun getEmailContacts(): Result<GetEmailContactsResponse> =
        getResult(
            applicationContext,
            function = {
                api.fetchEmailContacts()
            }
        )

    override suspend fun getDirectoryContacts(
        offset: Int,
        searchKey: String,
        limit: Int?
    ): Result<GetDirectoryContactsResponse> = getResult(
        applicationContext,
        function = {
            api.fetchDirectoryContacts(offset, searchKey, limit)
        }
    )

    /**
     * Unlike the room and directory queries, groups take no limit, so the page size is left to the
     * API.
     */
    override suspend fun getGroups(offset: Int, searchKey: String): Result<GetGroupsListResponse> =
        getResult(
            applicationContext,
            function = {
                api.fetchGroups(offset, searchKey)
            }
        )

    override suspend fun getPhoneAndExternalContacts(): Result<PhoneBookExternalContactResponse> =
        getResult(
            applicationContext,
            function = {
                api.getPhoneAndExternalContacts()
            }
        )

    /**
     * callCategory is passed through as a raw string with no checking in this class.
     */
    override suspend fun getRecentCallHistory(
        callCategory: String,
        offset: Int,
        limit: Int
    ): Result<GetConferenceHistoryResponse> = getResult(
        applicationContext,
        function = {
            api.getRecentCallHistory(callCategory, offset, limit)
        }
    )

    override suspend fun getRecentContacts(
        offset: Int,
        searchKey: String,
        limit: Int
    ): Result<RecentContacts> = getResult(
        applicationContext,
        function = {
            api.getRecentContacts(offset, searchKey, limit)
        }
    )

    /**
     * The parameter named context is a String sent to the API, not the Android Context held by the
     * class.
     */
    override suspend fun getChatThreadDetails(context: String): Result<ChatThreadDetails> =
        getResult(
            applicationContext,
            function = {
                api.getChatThreadDetails(context)
            }
        )

    /**
     * The empty mapper turns whatever the API returns into Unit, so the Result carries no response
     * data.
     */
    override suspend fun acceptInvitation(userId: String): Result<Unit> = getResult(
        applicationContext,
        function = {
            api.acceptInvitation(
                AcceptInvitationRequestBody(userId)
            )
        },
        mapper = {

        }
    )

    /**
     * Builds the same AcceptInvitationRequestBody as acceptInvitation, holding only userId, and
     * likewise maps the reply to Unit.
     */
    override suspend fun rejectInvitation(userId: String): Result<Unit> = getResult(
        applicationContext,
        function = {
            api.rejectInvitation(
                AcceptInvitationRequestBody(userId)
            )
        },
        mapper = {

        }
    )
}
