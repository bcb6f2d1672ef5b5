/*
 * Looks up a user's status string by token; both may be null.
 */
package org.galsavik.meet.contacts.persenter.interactor;

import org.jetbrains.annotations.Nullable;

public interface  UserStatusListener {
    @Nullable
    String getUserStatus(@Nullable String token);
}
