/*
 * Declares the lower-level contacts fetches as suspend functions seen from Java, each taking a
 * Continuation and returning Object while delivering a Result. It lines up with the fetch methods
 * of ContactsRepository but has no LiveData observers or refresh calls. Its accept and reject
 * complete with Result<Unit>, so failures reach the caller as values.
 */
package org.galsavik.meet.contacts.data.source;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.contacts.model.ChatThreadDetails;
import org.galsavik.meet.contacts.model.PhoneBookExternalContactResponse;
import org.galsavik.meet.contacts.model.RecentContacts;
import org.galsavik.meet.dashboard.view.activity.model.GetConferenceHistoryResponse;
import org.galsavik.meet.network.data.Result;
import org.galsavik.meet.network.models.GetDirectoryContactsResponse;
import org.galsavik.meet.network.models.GetEmailContactsResponse;
import org.galsavik.meet.network.models.GetGroupsListResponse;
import org.galsavik.meet.network.models.GetVCRoomsResponse;

public interface ContactsDataSource {
    @NotNull
    Object getPhoneAndExternalContacts(
            @NotNull Continuation<? super Result<PhoneBookExternalContactResponse>> continuation);

    /**
     * Takes title where the repository says dirTitle; the arguments line up by position, and
     * pageSize may be null.
     */
    @NotNull
    Object getDirectoryContacts(int page, @NotNull String title, @Nullable Integer pageSize,
            @NotNull Continuation<? super Result<GetDirectoryContactsResponse>> continuation);

    @NotNull
    Object getEmailContacts(@NotNull Continuation<? super Result<GetEmailContactsResponse>> continuation);

    @NotNull
    Object getRecentContacts(int page, @NotNull String title, int pageSize,
            @NotNull Continuation<? super Result<RecentContacts>> continuation);

    @NotNull
    Object getVCRooms(int page, @NotNull String title, @Nullable Integer pageSize,
            @NotNull Continuation<? super Result<GetVCRoomsResponse>> continuation);

    @NotNull
    Object getGroups(int page, @NotNull String title,
            @NotNull Continuation<? super Result<GetGroupsListResponse>> continuation);

    /**
     * The parameter names differ from the repository's getRecentCallHistory (callType, page,
     * pageSize), but the String, int, int order is the same.
     */
    @NotNull
    Object getRecentCallHistory(@NotNull String searchQuery, int pageNo, int limit,
            @NotNull Continuation<? super Result<GetConferenceHistoryResponse>> continuation);

    /**
     * Takes a threadId, while the repository's counterpart names its String argument userName.
     */
    @NotNull
    Object getChatThreadDetails(@NotNull String threadId,
            @NotNull Continuation<? super Result<ChatThreadDetails>> continuation);

    @NotNull
    Object acceptInvitation(@NotNull String invitationId, @NotNull Continuation<? super Result<Unit>> continuation);

    @NotNull
    Object rejectInvitation(@NotNull String invitationId, @NotNull Continuation<? super Result<Unit>> continuation);
}
