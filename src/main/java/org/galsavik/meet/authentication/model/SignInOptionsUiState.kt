/*
 * Holds visibility flags for the sign-in options screen; every flag defaults to false, so a
 * default instance shows nothing.
 */
package org.galsavik.meet.authentication.model

data class SignInOptionsUiState (
    val isFragmentSignInOptionsVisible: Boolean = false,
    val isCorporateSignInVisible: Boolean = false,
    val isGoogleSignInVisible: Boolean = false,
    val isFacebookSignInVisible: Boolean = false,
    val isSingInWithTextVisible: Boolean = false)
