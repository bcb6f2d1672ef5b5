package org.galsavik.meet.profile.utils

/**
 * The picture address the profile screens show: the stored photo with its modification time, so a
 * changed picture is loaded again instead of coming from the image cache. No photo gives null.
 */
fun String?.profilePhotoWithTime(profilePicModifiedTime: String?): String? {
    if (this.isNullOrEmpty()) return null
    if (profilePicModifiedTime.isNullOrEmpty()) return this
    val separator = if (this.contains('?')) '&' else '?'
    return "$this${separator}t=$profilePicModifiedTime"
}

/** The same address in the call form the edit-profile dialog uses. */
fun profilePhotoState(profilePhoto: String?, profilePicModifiedTime: String?): String? =
    profilePhoto.profilePhotoWithTime(profilePicModifiedTime)
