/*
 * Contract for publishing sign-in state changes and exposing them as a StateFlow.
 */
package org.galsavik.meet.firebase.initialiser.login;

import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;

public interface LoginNotifier {

    void notify(boolean isSignedIn);

    @NotNull
    StateFlow loginNotifierStream();
}
