/*
 * Declares the contacts operations as Kotlin suspend functions seen from Java: each such method
 * takes a Continuation as its last argument and returns Object, which is either the finished value
 * or the coroutine suspension marker. Fetch methods deliver their data wrapped in Result, while
 * refresh, accept and reject complete with Unit. The observe methods hand out MutableLiveData
 * holders for invitation lists and a notification count, and refreshContactRequests takes no
 * Continuation and returns void.
 */
package org.galsavik.meet.contacts.data.repository;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.contacts.model.ChatThreadDetails;
import org.galsavik.meet.contacts.model.LocalSyncContacts;
import org.galsavik.meet.contacts.model.PhoneBookExternalContactResponse;
import org.galsavik.meet.contacts.model.RecentContacts;
import org.galsavik.meet.dashboard.view.activity.model.GetConferenceHistoryResponse;
import org.galsavik.meet.network.data.Result;
import org.galsavik.meet.network.models.GetDirectoryContactsResponse;
import org.galsavik.meet.network.models.GetEmailContactsResponse;
import org.galsavik.meet.network.models.GetEmailResponse;
import org.galsavik.meet.network.models.GetGroupsListResponse;
import org.galsavik.meet.network.models.GetVCRoomsResponse;
import org.galsavik.meet.network.models.ReceivedInvitationContact;

public interface ContactsRepository {
    // Phonebook function
    @NotNull
    Object getPhoneAndExternalContacts(
            @NotNull Continuation<? super Result<PhoneBookExternalContactResponse>> continuation);

    @NotNull
    Object getEmailContacts(@NotNull Continuation<? super Result<GetEmailContactsResponse>> continuation);

    /**
     * Completes with Unit rather than a Result, so the caller gets no data or error value back
     * from it.
     */
    @NotNull
    Object refreshEmailContacts(@NotNull Continuation<? super Unit> continuation);

    // Recent function
    @NotNull
    Object getRecentContacts(int page, @NotNull String pageTitle, int pageSize,
            @NotNull Continuation<? super Result<RecentContacts>> continuation);

    @NotNull
    Object getRecentCallHistory(@NotNull String callType, int page, int pageSize,
            @NotNull Continuation<? super Result<GetConferenceHistoryResponse>> continuation);

    /**
     * pageSize is a nullable Integer here, as in getDirectoryContacts, whereas getRecentContacts
     * takes a plain int.
     */
    @NotNull
    Object getVCRooms(int page, @NotNull String pageTitle, @Nullable Integer pageSize,
            @NotNull Continuation<? super Result<GetVCRoomsResponse>> continuation);

    @NotNull
    Object getGroups(int page, @NotNull String groupTitle,
            @NotNull Continuation<? super Result<GetGroupsListResponse>> continuation);

    // Directory function
    @NotNull
    Object getDirectoryContacts(int page, @NotNull String dirTitle, @Nullable Integer pageSize,
            @NotNull Continuation<? super Result<GetDirectoryContactsResponse>> continuation);

    // Invitation function
    @NotNull
    MutableLiveData<List<GetEmailResponse>> observeSentInvitations();

    @NotNull
    MutableLiveData<List<GetEmailResponse>> observeRejectedInvitations();

    /**
     * Declined invitations and external contacts are LiveData of LocalSyncContacts, while sent and
     * rejected invitations hold GetEmailResponse items.
     */
    @NotNull
    MutableLiveData<List<LocalSyncContacts>> observeDeclinedInvitations();

    @NotNull
    MutableLiveData<List<LocalSyncContacts>> observeExternalContacts();

    @NotNull
    MutableLiveData<List<ReceivedInvitationContact>> observeReceivedInvitations();

    @NotNull
    MutableLiveData<Integer> observeNotificationCount();

    @NotNull
    Object getChatThreadDetails(@NotNull String userName,
            @NotNull Continuation<? super Result<ChatThreadDetails>> continuation);

    /**
     * Accept and reject complete with Unit here, while the ContactsDataSource methods of the same
     * names complete with Result<Unit>.
     */
    @NotNull
    Object acceptInvitation(@NotNull String invitationId, @NotNull Continuation<? super Unit> continuation);

    @NotNull
    Object rejectInvitation(@NotNull String invitationId, @NotNull Continuation<? super Unit> continuation);

    void refreshContactRequests();
}
