package com.lorlania.core.main.chat.paging;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Key and Item are not used by either method, so they only type the paginator for callers.
 * loadNextItems may return null.
 */
public interface Paginator<Key, Item> {
    @Nullable
    Object loadNextItems(@NotNull Continuation<? super Unit> $completion);

    void reset();
}
