/*
 * Holds the state of a profile edit dialog as one immutable value: for the first name, last name,
 * email and phone, it keeps the text, an error flag, an optional error message and layout flags.
 */
package org.galsavik.meet.profile.model

/**
 * By default both name layouts are clickable, the email and phone layouts are shown but not
 * clickable, the change-password layout is hidden and saving is not allowed. Email and phone may
 * be null but start as empty strings, and a data class lets one field be changed with copy.
 */
data class ProfileEditDialogUiState(
    val firstName: String = "",
    val isFirstNameLayoutClickable: Boolean = true,
    val isErrorInFirstName: Boolean = false,
    val firstNameErrorMessage: String? = null,

    val lastName: String = "",
    val isLastNameLayoutClickable: Boolean = true,
    val isErrorInLastName: Boolean = false,
    val lastNameErrorMessage: String? = null,

    val userFullName: String = "",

    val emailId:String? = "",
    val isEmailIdLayoutVisible :Boolean =true,
    val isEmailIdLayoutClickable :Boolean =false,
    val isErrorInEmailId: Boolean = false,
    val emailIdErrorMessage: String? = null,

    val phoneNo:String? = "",
    val isPhoneNoLayoutVisible :Boolean =true,
    val isPhoneNoLayoutClickable :Boolean =false,
    val isErrorInPhoneNo: Boolean = false,
    val phoneNoErrorMessage: String? = null,

    val isChangePasswordLayoutVisible :Boolean =false,

    val isProfilePicEdit :Boolean =false,
    val profileImageUrl:String? = null,

    val isAllowSave :Boolean = false



)
