/*
 * Forwards each whiteboard share update to the shared error handler, passing only whether agoraUid
 * is non-zero.
 */
package org.galsavik.meet.conference.view.activity

import org.galsavik.meet.conference.share.ShareErrorHandling
import org.galsavik.meet.schedule.model.AgoraScreenShareDetails

internal class WhiteboardShareCallback(private val conferenceActivity: JioConferenceActivity) : (@ParameterName(name = "screenShareInfo") AgoraScreenShareDetails) -> Unit {
    override fun invoke(screenShareInfo: AgoraScreenShareDetails) {
        ShareErrorHandling.INSTANCE.whiteboardInternetError(screenShareInfo.agoraUid != 0L, conferenceActivity)
    }
}
