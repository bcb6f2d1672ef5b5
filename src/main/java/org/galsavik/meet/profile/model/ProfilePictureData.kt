/*
 * Name plus optional picture URL, Compose text style and user type, which defaults to FREE.
 */
package org.galsavik.meet.profile.model

import androidx.compose.ui.text.TextStyle

data class ProfilePictureData(
    val name: String,
    val profilePicUrl: String? = null,
    val textStyle: TextStyle = TextStyle(),
    val userType: UserType = UserType.FREE
)
