package org.galsavik.meet.firebase.initialiser.login

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the sign-in state; the token initializer collects it to register the push token once the
 * user is signed in.
 */
class LoginNotifierImpl : LoginNotifier {
    private val loginState = MutableStateFlow(false)

    override fun notify(isSignedIn: Boolean) {
        loginState.value = isSignedIn
    }

    override fun loginNotifierStream(): StateFlow<Boolean> = loginState.asStateFlow()
}
