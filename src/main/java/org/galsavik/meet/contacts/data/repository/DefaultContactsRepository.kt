/*
 * Wraps a remote contacts source, passing most lookups straight through and writing the request's
 * offset, and sometimes its search query, onto successful paged results. For contact requests it
 * keeps six LiveData holders: external contacts, sent, received, declined and rejected
 * invitations, and a notification count. Only refreshEmailContacts fills the holders. Accepting or
 * rejecting an invitation logs an analytics event, posts a count from the lists already held, then
 * refetches so the holders match the server. refreshContactRequests runs the same refetch from
 * non-suspending callers on the IO dispatcher.
 */
package org.galsavik.meet.contacts.data.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.contacts.data.source.ContactsDataSource
import org.galsavik.meet.contacts.model.ChatThreadDetails
import org.galsavik.meet.contacts.model.LocalSyncContacts
import org.galsavik.meet.contacts.model.PhoneBookExternalContactResponse
import org.galsavik.meet.contacts.model.RecentContacts
import org.galsavik.meet.contacts.utils.ContactsUtility
import org.galsavik.meet.dashboard.view.activity.model.GetConferenceHistoryResponse
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.models.GetDirectoryContactsResponse
import org.galsavik.meet.network.models.GetEmailContactsResponse
import org.galsavik.meet.network.models.GetEmailResponse
import org.galsavik.meet.network.models.GetGroupsListResponse
import org.galsavik.meet.network.models.GetVCRoomsResponse
import org.galsavik.meet.network.models.ReceivedInvitationContact

/**
 * applicationContext is used only by updateContactName, to look up names in the device phone book;
 * all network work goes through remote.
 */
class DefaultContactsRepository(
    private val applicationContext: Context,
    private val remote: ContactsDataSource,
    private val diagnosticsUtility: DiagnosticsUtility
) : ContactsRepository {

    /**
     * Observers are handed these MutableLiveData objects themselves, so a caller can post into
     * them as well as observe them.
     */
    private val _externalContactsMutableLiveData = MutableLiveData<List<LocalSyncContacts>>()
    private val _sentInvitationMutableLiveData = MutableLiveData<List<GetEmailResponse>>()
    private val _receivedInvitationsMutableLiveData =
        MutableLiveData<List<ReceivedInvitationContact>>()
    /**
     * Holds the number of sent plus received invitations; with 2 sent and 3 received it is 5.
     * Declined and rejected invitations do not count.
     */
    private val _notificationCountMutableLiveDta = MutableLiveData<Int>()
    private val _setRejectedInvitations = MutableLiveData<List<GetEmailResponse>>()
    private val _setDeclinedInvitations = MutableLiveData<List<LocalSyncContacts>>()

    override fun observeExternalContacts(): MutableLiveData<List<LocalSyncContacts>> =
        _externalContactsMutableLiveData

    override fun observeSentInvitations(): MutableLiveData<List<GetEmailResponse>> =
        _sentInvitationMutableLiveData

    override fun observeReceivedInvitations(): MutableLiveData<List<ReceivedInvitationContact>> =
        _receivedInvitationsMutableLiveData

    override fun observeNotificationCount(): MutableLiveData<Int> =
        _notificationCountMutableLiveDta

    override fun observeRejectedInvitations(): MutableLiveData<List<GetEmailResponse>> =
        _setRejectedInvitations

    override fun observeDeclinedInvitations(): MutableLiveData<List<LocalSyncContacts>> =
        _setDeclinedInvitations

    override suspend fun acceptInvitation(inviteId: String) {
        when (val response = remote.acceptInvitation(inviteId)) {
            is Result.Success -> {
                diagnosticsUtility.trackEvent(
                    "Contact Requests",
                    "Contact Requests Accepted",
                    "succeeded",
                    "app_event",
                    "/api/contacts/invites/accept",
                    "",
                    arrayOf("")
                )
                // The count comes from the lists held before this acceptance, and postValue
                // applies on the main thread later, so .value can lag a post made just before. The
                // refresh on the next step posts a count built from the server's lists.
                val count =
                    _sentInvitationMutableLiveData.value.orEmpty().size + _receivedInvitationsMutableLiveData.value.orEmpty().size
                _notificationCountMutableLiveDta.postValue(count)

                // Runs in the caller's coroutine, so acceptInvitation returns only after the
                // refetch finishes or fails.
                refreshEmailContacts()
            }
            is Result.Failure -> {
                // On failure the invite id is the only extra argument logged. Nothing is posted,
                // so the holders keep their previous values.
                diagnosticsUtility.trackEvent(
                    "Contact Requests",
                    "Contact Requests Accepted",
                    "failure",
                    "api_failure",
                    "/api/contacts/invites/accept",
                    "",
                    arrayOf(inviteId)
                )
            }
            is Result.Loading -> {}
        }
    }

    override suspend fun getChatThreadDetails(threadId: String): Result<ChatThreadDetails> =
        remote.getChatThreadDetails(threadId)

    override suspend fun getDirectoryContacts(
        offset: Int,
        searchQuery: String,
        limit: Int?
    ): Result<GetDirectoryContactsResponse> {
        // The offset is written only on Success with non-null data, so the caller can match a page
        // to its request. This result gets no search query, unlike getGroups and getVCRooms.
        val result = remote.getDirectoryContacts(offset, searchQuery, limit)
        when (result) {
            is Result.Success -> {
                result.data?.offset = offset
            }
            else -> {
                /*no - op*/
            }
        }
        return result
    }

    override suspend fun getEmailContacts(): Result<GetEmailContactsResponse> =
        remote.getEmailContacts()

    override suspend fun getGroups(
        offset: Int,
        searchQuery: String
    ): Result<GetGroupsListResponse> {
        val result = remote.getGroups(offset, searchQuery)
        when (result) {
            is Result.Success -> {
                // Both offset and search query go onto the result, so a caller can drop pages from
                // an older query or position.
                result.data?.offset = offset
                result.data?.searchQuery = searchQuery
            }
            else -> {
                /*no - op*/
            }
        }
        return result
    }

    override suspend fun getPhoneAndExternalContacts(): Result<PhoneBookExternalContactResponse> =
        remote.getPhoneAndExternalContacts()

    override suspend fun getRecentCallHistory(
        query: String,
        offset: Int,
        limit: Int
    ): Result<GetConferenceHistoryResponse> =
        remote.getRecentCallHistory(query, offset, limit)

    override suspend fun getRecentContacts(offset: Int, query: String, limit: Int): Result<RecentContacts> =
        remote.getRecentContacts(offset, query, limit)

    override suspend fun getVCRooms(
        offset: Int,
        searchQuery: String,
        limit: Int?
    ): Result<GetVCRoomsResponse> {

        // Same stamping as getGroups; a Failure or Loading result is returned untouched.
        val result = remote.getVCRooms(offset, searchQuery, limit)
        when (result) {
            is Result.Success -> {
                result.data?.offset = offset
                result.data?.searchQuery = searchQuery
            }
            else -> {
                /*no - op*/
            }
        }
        return result
    }

    override fun refreshContactRequests() {
        // GlobalScope ties this coroutine to no lifecycle, so it runs to the end even after the
        // caller is gone. A failed fetch is dropped silently because refreshEmailContacts ignores
        // Failure.
        GlobalScope.launch(Dispatchers.IO) {
            refreshEmailContacts()
        }
    }

    override suspend fun refreshEmailContacts() {
        when (val mobileNoContactListResult = getEmailContacts()) {
            is Result.Success -> {
                // Success with null data returns before any post, so every holder keeps its
                // previous value.
                val mobileNoContactListResponse = mobileNoContactListResult.data ?: return

                // Keeps the first occurrence of each contact, judged by LocalSyncContacts.equals,
                // and marks each kept one as external. A null localSyncContacts list leads to an
                // empty list being posted.
                val filteredLocalSyncEmailContact: MutableList<LocalSyncContacts> = mutableListOf()
                mobileNoContactListResponse.localSyncContacts?.forEach { localSyncContact ->

                    if (filteredLocalSyncEmailContact.isEmpty() ||
                        filteredLocalSyncEmailContact.contains(localSyncContact).not()
                    ) {
                        localSyncContact.isExternalContact = true
                        // Runs on each kept contact before it joins the list, so observers see any
                        // phone-book name filled in.
                        updateContactName(localSyncContact)
                        filteredLocalSyncEmailContact.add(localSyncContact)
                    }
                }

                _externalContactsMutableLiveData.postValue(filteredLocalSyncEmailContact)
                // Null lists from the response are posted as empty lists, so observers never get
                // null from this refresh.
                _sentInvitationMutableLiveData.postValue(
                    mobileNoContactListResponse.sentInvitations ?: emptyList()
                )
                _receivedInvitationsMutableLiveData.postValue(
                    mobileNoContactListResponse.recievedInvitations ?: emptyList()
                )
                _setDeclinedInvitations.postValue(
                    mobileNoContactListResponse.declinedInvitations ?: emptyList()
                )
                _setRejectedInvitations.postValue(
                    mobileNoContactListResponse.rejectedInvitations ?: emptyList()
                )

                // Built from the fresh response, not from the holders, because postValue has not
                // yet applied the values above. For example, 1 sent and 4 received gives 5.
                val count = mobileNoContactListResponse.sentInvitations.orEmpty().size +
                        mobileNoContactListResponse.recievedInvitations.orEmpty().size

                _notificationCountMutableLiveDta.postValue(count)
            }
            is Result.Failure -> {/* no-op */
            }
            is Result.Loading -> {}
        }
    }

    override suspend fun rejectInvitation(inviteId: String) {
        when (val responseBody = remote.rejectInvitation(inviteId)) {
            is Result.Success -> {
                // Mirrors acceptInvitation: log success, post the count from the held lists, then
                // refetch.
                diagnosticsUtility.trackEvent(
                    "Contact Requests",
                    "Contact Requests Rejected",
                    "succeeded",
                    "app_event",
                    "/api/contacts/invites/reject",
                    "",
                    arrayOf("")
                )
                val count =
                    _sentInvitationMutableLiveData.value.orEmpty().size + _receivedInvitationsMutableLiveData.value.orEmpty().size
                _notificationCountMutableLiveDta.postValue(count)

                refreshEmailContacts()
            }
            is Result.Failure -> {
                // Unlike the accept path, the failure event also records the network error code.
                diagnosticsUtility.trackEvent(
                    "Contact Requests",
                    "Contact Requests Rejected",
                    "failure",
                    "app_event",
                    "/api/contacts/invites/reject",
                    responseBody.networkError.errorCode.toString(),
                    arrayOf(inviteId)
                )
            }
            is Result.Loading -> {}
        }
    }

    /**
     * Fills phoneContactName from the device phone book, changing only that field. It needs a
     * non-blank phoneNo, and an emailid that is null, blank or the text "null" in any case. For
     * example, phoneNo "555" with emailid "NULL" leads to a lookup. If no device contact matches,
     * the name is left as it was.
     */
    private fun updateContactName(localSyncContact: LocalSyncContacts) {
        val inputStr = localSyncContact.phoneNo
        if (inputStr.isNullOrBlank()) {
            return
        }
        if (localSyncContact.emailid.isNullOrBlank() ||
            localSyncContact.emailid.equals("null", true)
        ) {
            val contactExists = ContactsUtility.contactExists(applicationContext, inputStr)
            if (contactExists) {
                val name = ContactsUtility.getContactName(applicationContext, inputStr)
                localSyncContact.phoneContactName = name
            }
        }
    }
}
