package org.galsavik.meet.authentication.view.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity
import kotlin.jvm.internal.Ref.IntRef
import org.galsavik.meet.chat.fragments.ChatImagePreviewFragment
import org.galsavik.meet.chat.fragments.ChatMainFragment
import org.galsavik.meet.chat.view.fragment.ChatFilesFragment
import org.galsavik.meet.common.extensions.openAppSettingsOnClick
import org.galsavik.meet.common.extensions.openAppSettings
import org.galsavik.meet.common.utilities.PermissionUtility
import org.galsavik.meet.contacts.ui.fragment.MainContactsFragment
import org.galsavik.meet.contacts.ui.fragment.MyContactsFragmentNew
import org.galsavik.meet.dashboard.ui.DashboardActivity
import org.galsavik.meet.dialog.VideoPreviewDialogFragment
import org.galsavik.meet.home.ui.HomeFragment
import org.galsavik.meet.meeting.ui.JoinMeetingUserRoleListener
import org.galsavik.meet.planmeeting.ui.MeetingInfoDialogFragment

/** Dispatch class to forward a single-arg dialog click to the target methods. */
class DialogClickDispatcher(val target: Any, val caseIndex: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which : Int) {
        // caseIndex picks the handler. target must have the type cast in that branch, or the click
        // throws ClassCastException. Any index outside 0 to 13 goes to the
        // MeetingInfoDialogFragment handler.
        when (caseIndex) {
            0 -> ForgotPasswordDialogFragment.dismissResetPasswordSentDialog(target as ForgotPasswordDialogFragment, dialog, which)
            // 1, 4 and the default open the app settings, as those screens' own rationale dialogs do.
            1 -> (target as ChatImagePreviewFragment).openAppSettings()
            2 -> ChatMainFragment.onAllowPermissionDialogClick(target as ChatMainFragment, dialog, which)
            // The PDF viewer deletes through its own dialog listener; here the dialog only closes.
            3 -> dialog?.dismiss()
            4 -> (target as ChatFilesFragment).openAppSettings()
            // Index 5 accepts any Context.
            5 -> (target as Context).openAppSettingsOnClick(dialog, which)
            // Index 6 accepts any Activity, while index 7 requires an AppCompatActivity.
            6 -> (target as Activity).openAppSettings()
            7 -> PermissionUtility.requestAppPermissions(target as AppCompatActivity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
            8 -> MainContactsFragment.onRationaleConfirmed(target as MainContactsFragment, dialog, which)
            9 -> MyContactsFragmentNew.onPermissionRationaleClick(target as MyContactsFragmentNew, dialog, which)
            10 -> DashboardActivity.onPermissionDialogClicked(target as DashboardActivity, dialog, which)
            // The camera preview asks for the camera again, as its own rationale dialog does.
            11 -> (target as VideoPreviewDialogFragment).requestPermissions(arrayOf(Manifest.permission.CAMERA), 207)
            12 -> HomeFragment.openAppSettingsFromRationale(target as HomeFragment, dialog, which)
            // Here target must be an IntRef, not a JoinMeetingUserRoleListener.
            13 -> JoinMeetingUserRoleListener.onUserRoleItemSelected(target as IntRef, dialog, which)
            else -> (target as MeetingInfoDialogFragment).openAppSettings()
        }
    }
}
