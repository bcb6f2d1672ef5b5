/*
 * Declares the search operations the rest of the app calls: a paged contact lookup, a global
 * search filtered by a type string, and an invitation by email. Each is a suspend-style method
 * whose outcome arrives wrapped in Result through the Continuation.
 */
package org.galsavik.meet.search.data.repository;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.network.data.Result;
import org.galsavik.meet.search.models.SearchResponseModel;

public interface SearchRepository {

    @NotNull
    Object searchContactWithEmailOrPhoneNo(int limit, @NotNull String keyword, int offset, @NotNull Continuation<? super Result<SearchResponseModel>> $completion);

    @NotNull
    Object globalSearchV1(@NotNull String type, @NotNull String keyword, @NotNull Continuation<? super Result<SearchResponseModel>> $completion);

    /**
     * The invite result carries the raw response body rather than a parsed model.
     */
    @NotNull
    Object inviteUnregisterUser(@NotNull String email, @NotNull Continuation<? super Result<? extends ResponseBody>> $completion);
}
