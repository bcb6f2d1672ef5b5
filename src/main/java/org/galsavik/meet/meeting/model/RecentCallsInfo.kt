/*
 * Holds one recent call entry as a plain mutable record.
 */
package org.galsavik.meet.meeting.model

import org.galsavik.meet.meeting.data.source.local.RecentCallsStatus
import org.galsavik.meet.network.models.ProfilePicMetaData

/**
 * imageMeta may be null; every other property is required.
 */
data class RecentCallsInfo(
    var id: String,
    var ownerId: String,
    var name: String,
    var imageMeta: ProfilePicMetaData?,
    var status: RecentCallsStatus
)
