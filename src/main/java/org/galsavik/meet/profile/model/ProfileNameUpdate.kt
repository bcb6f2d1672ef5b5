/*
 * Carries one flag, false by default, telling whether the profile name was updated.
 */
package org.galsavik.meet.profile.model

data class ProfileNameUpdate(
    val isProfileNameUpdate: Boolean = false
)
