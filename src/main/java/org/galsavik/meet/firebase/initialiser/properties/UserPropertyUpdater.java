/*
 * Contract for setting user properties, first from a whole User object, then one by one by name
 * with string or boolean values.
 */
package org.galsavik.meet.firebase.initialiser.properties;

import org.jetbrains.annotations.NotNull;

public interface UserPropertyUpdater {
    void initUserProperty(@NotNull User userDataResponse);

    void updateUserProperty(@NotNull String propertyName, @NotNull String propertyValue);

    void updateUserProperty(@NotNull String propertyName, boolean propertyValue);
}
