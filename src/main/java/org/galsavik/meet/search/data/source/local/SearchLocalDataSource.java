/*
 * Supplies the SearchDataSource that SearchModule binds under the Local qualifier, and
 * DefaultSearchRepository holds it without calling any of its methods. Each of the three methods
 * throws NotImplementedError as soon as it is called, before the continuation is touched.
 */
package org.galsavik.meet.search.data.source.local;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.NotImplementedError;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.network.data.Result;
import org.galsavik.meet.search.data.source.SearchDataSource;
import org.galsavik.meet.search.models.SearchResponseModel;

@StabilityInferred(parameters = 1)
public final class SearchLocalDataSource implements SearchDataSource {
    public static final int $stable = 0;

    /**
     * NotImplementedError is a Kotlin Error, not an Exception, so a catch block for Exception
     * around this call would not intercept it.
     */
    @NotNull
    @Override
    public Object getGlobalSearchResultV1(
            @NotNull String type,
            @NotNull String keyword,
            @NotNull Continuation<? super Result<SearchResponseModel>> $completion
    ) {
        // Not yet implemented
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @NotNull
    @Override
    public Object inviteUnregisterUser(
            @NotNull String email,
            @NotNull Continuation<? super Result<? extends ResponseBody>> $completion
    ) {
        // Not yet implemented
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @NotNull
    @Override
    public Object searchContactWithEmailOrPhoneNo(
            int limit,
            @NotNull String keyword,
            int offset,
            @NotNull Continuation<? super Result<SearchResponseModel>> $completion
    ) {
        // Not yet implemented
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }
}
