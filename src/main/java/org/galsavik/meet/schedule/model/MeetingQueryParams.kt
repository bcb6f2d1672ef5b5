/*
 * Mutable meeting id, hash and password, each null until set.
 */
package org.galsavik.meet.schedule.model

data class MeetingQueryParams(
    @JvmField var meetingId: String? = null,
    @JvmField var hash: String? = null,
    @JvmField var password: String? = null,
)
