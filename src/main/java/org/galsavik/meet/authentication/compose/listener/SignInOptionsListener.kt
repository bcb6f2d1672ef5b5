package org.galsavik.meet.authentication.compose.listener

/** Callbacks of the sign-in options row (corporate key, Google, Facebook). */
interface SignInOptionsListener {
    fun signInWithCorporateKey()

    fun signInWithGoogle()

    fun signInWithFacebook()
}
