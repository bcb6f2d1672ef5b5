package org.galsavik.meet.meeting.ui

import android.content.DialogInterface
import kotlin.jvm.internal.Ref.IntRef

/**
 * Single-choice click of the join-as (user role) dialog: remembers the picked row in the shared
 * IntRef, which the dialog's confirm button reads.
 */
interface JoinMeetingUserRoleListener {
    companion object {
        @JvmStatic
        fun onUserRoleItemSelected(selectedIndex: IntRef, dialog: DialogInterface?, which: Int) {
            selectedIndex.element = which
        }
    }
}
