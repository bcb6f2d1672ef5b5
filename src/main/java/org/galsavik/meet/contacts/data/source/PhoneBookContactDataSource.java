/*
 * Suspend-style contract seen from Java for phone book contacts: getContacts takes a
 * refreshLocalData flag with page and title and delivers a Result of GetOttContactsResponse, and
 * saveContacts takes a list of LocalSyncContacts and completes with Result<Unit>.
 */
package org.galsavik.meet.contacts.data.source;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.contacts.model.LocalSyncContacts;
import org.galsavik.meet.network.data.Result;
import org.galsavik.meet.network.models.GetOttContactsResponse;

public interface PhoneBookContactDataSource {
    @NotNull
    Object getContacts(boolean refreshLocalData, int page, @NotNull String pageTitle,
            @NotNull Continuation<? super Result<GetOttContactsResponse>> continuation);

    @NotNull
    Object saveContacts(@NotNull List<LocalSyncContacts> localSyncContacts,
            @NotNull Continuation<? super Result<Unit>> continuation);
}
