/*
 * orEmpty returns the given User unchanged, or User.Companion.getNull() when it is null, so
 * callers can skip a null check.
 */
package org.galsavik.meet.conference.view.widget.composite.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UserKt {

    @NotNull
    public static final User orEmpty(@Nullable User user) {
        return user != null ? user : User.Companion.getNull();
    }
}
