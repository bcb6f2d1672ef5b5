/*
 * Contract for loading items in steps: loadNextItems is a Kotlin suspend function seen from Java,
 * taking a Continuation and returning Object, which is either its result or a suspension marker.
 */
package org.galsavik.meet.util.paginator;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Paginator<Key, Item> {
    @Nullable
    Object loadNextItems(@NotNull Continuation<? super Unit> continuation);

    void reset();
}
