package org.galsavik.meet.conference.view.widget.composite;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.conference.view.widget.composite.model.User;

/**
 * Callback to request swap event.
 */
public interface SwapCallback {

    /**
     * Swaps the existing user with the new user.
     */
    void swap(@NotNull User existingUser, @NotNull User newUser);

}
