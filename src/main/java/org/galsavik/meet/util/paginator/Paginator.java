package org.galsavik.meet.util.paginator;

import bf.o_2;

import ff.e;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Paginator<Key, Item> {
    /**
     * The result is a nullable Object, so callers must not assume a non-null return.
     */
    @Nullable
    Object loadNextItems(@NotNull e<? super o_2> continuation);

    void reset();
}
