/*
 * Suspend-style contract seen from Java for phone book contacts: registered contacts are fetched
 * by page and title as a Result of GetOttContactsResponse, and syncing completes with a Result
 * whose value type is left open.
 */
package org.galsavik.meet.contacts.data.repository;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.network.data.Result;
import org.galsavik.meet.network.models.GetOttContactsResponse;

public interface PhoneBookContactRepository {
    // Function to get registered contacts
    @NotNull
    Object getRegisteredContacts(int page, @NotNull String pageTitle,
            @NotNull Continuation<? super Result<GetOttContactsResponse>> continuation);

    // Function to sync phone book contacts
    @NotNull
    Object syncPhoneBookContacts(@NotNull Continuation<? super Result<? extends Object>> continuation);
}
