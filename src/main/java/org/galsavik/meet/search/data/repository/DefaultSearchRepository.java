/*
 * Implements SearchRepository by passing each of its three calls unchanged to the remote
 * SearchDataSource. The local source is stored, but none of these methods reads it. Each method
 * uses the Kotlin suspend shape: the trailing Continuation receives the result, and the returned
 * Object is either the Result or a suspension marker, so callers have to go through a coroutine.
 */
package org.galsavik.meet.search.data.repository;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.network.data.Result;
import org.galsavik.meet.search.data.source.SearchDataSource;
import org.galsavik.meet.search.models.SearchResponseModel;

@StabilityInferred(parameters = 1)
public final class DefaultSearchRepository implements SearchRepository {
    public static final int $stable = 0;

    @NotNull
    private final SearchDataSource local;

    @NotNull
    private final SearchDataSource remote;

    /**
     * Both sources come from SearchModule, which binds them under the Local and Remote qualifiers.
     */
    public DefaultSearchRepository(@NotNull SearchDataSource local, @NotNull SearchDataSource remote) {
        this.local = local;
        this.remote = remote;
    }

    @NotNull
    @Override
    public Object searchContactWithEmailOrPhoneNo(
            int limit,
            @NotNull String keyword,
            int offset,
            @NotNull Continuation<? super Result<SearchResponseModel>> $completion
    ) {
        // Arguments go through in the same order (limit, keyword, offset), and the Result comes
        // back from the remote source unwrapped.
        return remote.searchContactWithEmailOrPhoneNo(limit, keyword, offset, $completion);
    }

    @NotNull
    @Override
    public Object globalSearchV1(
            @NotNull String type,
            @NotNull String keyword,
            @NotNull Continuation<? super Result<SearchResponseModel>> $completion
    ) {
        // Maps to the data source's getGlobalSearchResultV1 and passes only type and keyword, so
        // any paging is left to the remote source.
        return remote.getGlobalSearchResultV1(type, keyword, $completion);
    }

    @NotNull
    @Override
    public Object inviteUnregisterUser(
            @NotNull String email,
            @NotNull Continuation<? super Result<? extends ResponseBody>> $completion
    ) {
        return remote.inviteUnregisterUser(email, $completion);
    }
}
