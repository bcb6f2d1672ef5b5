/*
 * Builds the app's confirmation alert dialogs and routes their button presses to listeners
 * supplied by the caller. The participant, audience and breakout builders attach a dispatcher that
 * carries a numeric id. On a press, the dispatcher's when maps that id to a @JvmStatic click
 * helper, which forwards to a private handler that notifies the listener and dismisses the dialog.
 * Builders and dispatchers share these ids, so changing one side means changing the other. No
 * builder shows its dialog; each returns the result of create() for the caller to show.
 */
package org.galsavik.meet.common.customview

import android.content.Context
import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galsavik.meet.lite.R

import org.galsavik.meet.common.extensions.Extensions

object MaterialDialogs {

    /**
     * Uses the feedback dialog style and plain listeners instead of a dispatcher; with a null
     * cancel listener the Cancel button is still added.
     */
    internal fun showMessageOKCancel(
        context: Context,
        message: String,
        okListener: DialogInterface.OnClickListener,
        listener: DialogInterface.OnClickListener? = null
    ): AlertDialog {
        return MaterialAlertDialogBuilder(context, R.style.MaterialFeedbackAlertDialog).setMessage(message)
            .setPositiveButton(context.getString(R.string.ok), okListener)
            .setNegativeButton(context.getString(R.string.cancel), listener)
            .setCancelable(true)
            .create()
    }

    /**
     * A null context returns null without building anything; ids 2 and 3 route No and Yes through
     * DialogYesNoButtonClickDispatcher.
     */
    internal fun removeParticipantDialog(
        context: Context?,
        message: String,
        dialogYesNoListener: DialogYesNoClickListener
    ): AlertDialog? {
        if (context != null) {
            return MaterialAlertDialogBuilder(context).apply {
                setTitle(context.getString(R.string.remove_participant_title_dialog))
                setMessage(message)
                setNegativeButton(context.getString(R.string.no), DialogYesNoButtonClickDispatcher(dialogYesNoListener, 2))
                setPositiveButton(context.getString(R.string.yes), DialogYesNoButtonClickDispatcher(dialogYesNoListener, 3))
                setCancelable(true)
            }.create()
        }
        return null
    }

    /**
     * Same shape as removeParticipantDialog, but the context is required and the ids are 0 for No
     * and 1 for Yes.
     */
    internal fun promoteAudienceDialog(
        context: Context,
        message: String,
        dialogYesNoListener: DialogYesNoClickListener
    ): AlertDialog {
        return MaterialAlertDialogBuilder(context).apply {
            setTitle(context.getString(R.string.agora_audience_toSpeak_invite_title))
            setMessage(message)
            setNegativeButton(context.getString(R.string.no), DialogYesNoButtonClickDispatcher(dialogYesNoListener, 0))
            setPositiveButton(context.getString(R.string.yes), DialogYesNoButtonClickDispatcher(dialogYesNoListener, 1))
            setCancelable(true)
        }.create()
    }

    /**
     * With forceMuteDisable true it builds a force-mute notice whose OK (id 1) and Cancel (id 0)
     * still reach onLeaveBreakOutRoom and onCancel. Otherwise it builds the leave prompt with
     * Cancel as id 2 and Leave as id 3. Only that second dialog resolves its texts through
     * Extensions.getStringByLocale; the first passes resource ids straight to the builder.
     */
    internal fun breakOutRoomLeaveDialog(
        context: Context,
        leaveBreakOutRoomListener: LeaveBreakOutRoomListener,
        forceMuteDisable: Boolean
    ): AlertDialog {
        if (forceMuteDisable){
            return MaterialAlertDialogBuilder(context).apply {
                setTitle(context.getString(R.string.force_mute_disable_title))
                setMessage(context.getString(R.string.force_mute_disable_message))
                setPositiveButton(R.string.dialog_button_ok,LeaveBreakOutRoomClickDispatcher(leaveBreakOutRoomListener, 1))
                setNegativeButton(R.string.cancel,LeaveBreakOutRoomClickDispatcher(leaveBreakOutRoomListener, 0))
                setCancelable(true)
            }.create()
        }
        return MaterialAlertDialogBuilder(context).apply {
            setTitle(Extensions.getStringByLocale(context,R.string.leave_breakout_room_title))
            setMessage(Extensions.getStringByLocale(context,R.string.leave_breakout_room_msg))
            setNegativeButton(Extensions.getStringByLocale(context,R.string.cancel), LeaveBreakOutRoomClickDispatcher(leaveBreakOutRoomListener, 2))
            setPositiveButton(Extensions.getStringByLocale(context,R.string.leave), LeaveBreakOutRoomClickDispatcher(leaveBreakOutRoomListener, 3))
            setCancelable(true)
        }.create()
    }

    /**
     * Every private handler below calls its listener first and dismisses second, so the listener
     * runs while the dialog is still open; none of them reads which.
     */
    private fun promoteAudienceYes(
        dialogYesNoListener: DialogYesNoClickListener,
        dialog: DialogInterface?,
        which: Int
    ) {
        dialogYesNoListener.onYesClicked()
        // A null dialog skips the dismiss, but the listener has already been told.
        dialog?.dismiss()
    }

    @JvmStatic fun promoteAudienceYesClick(
        dialogYesNoListener: DialogYesNoClickListener,
        dialog: DialogInterface?,
        which: Int
    ) {
        promoteAudienceYes(dialogYesNoListener, dialog, which)
    }

    private fun promoteAudienceNo(
        dialogYesNoListener: DialogYesNoClickListener,
        dialog: DialogInterface?,
        which: Int
    ) {
        dialogYesNoListener.onNoClicked()
        dialog?.dismiss()
    }

    @JvmStatic fun promoteAudienceNoClick(
        dialogYesNoListener: DialogYesNoClickListener,
        dialog: DialogInterface?,
        which: Int
    ) {
        promoteAudienceNo(dialogYesNoListener, dialog, which)
    }

    /**
     * These call the same listener methods as the audience handlers; only the dispatcher id
     * decides which pair a button reaches.
     */
    private fun removeParticipantYes(
        dialogYesNoListener: DialogYesNoClickListener,
        dialog: DialogInterface?,
        which: Int
    ) {
        dialogYesNoListener.onYesClicked()
        dialog?.dismiss()
    }

    @JvmStatic fun removeParticipantYesClick(
        dialogYesNoListener: DialogYesNoClickListener,
        dialog: DialogInterface?,
        which: Int
    ) {
        removeParticipantYes(dialogYesNoListener, dialog, which)
    }

    private fun removeParticipantNo(
        dialogYesNoListener: DialogYesNoClickListener,
        dialog: DialogInterface?,
        which: Int
    ) {
        dialogYesNoListener.onNoClicked()
        dialog?.dismiss()
    }

    @JvmStatic fun removeParticipantNoClick(
        dialogYesNoListener: DialogYesNoClickListener,
        dialog: DialogInterface?,
        which: Int
    ) {
        removeParticipantNo(dialogYesNoListener, dialog, which)
    }

    /**
     * The First pair serves the force-mute dialog (ids 1 and 0) and the Second pair serves the
     * leave dialog (ids 3 and 2). Both pairs call the same listener methods, so the listener
     * cannot tell which dialog was answered.
     */
    private fun leaveBreakOutRoomFirst(
        leaveBreakOutRoomListener: LeaveBreakOutRoomListener,
        dialog: DialogInterface?,
        which: Int
    ) {
        leaveBreakOutRoomListener.onLeaveBreakOutRoom()
        dialog?.dismiss()
    }
    @JvmStatic fun breakOutRoomLeaveFirstClick(
        leaveBreakOutRoomListener: LeaveBreakOutRoomListener,
        dialog: DialogInterface?,
        which: Int
    ) {
        leaveBreakOutRoomFirst(leaveBreakOutRoomListener, dialog, which)
    }

    private fun cancelBreakOutRoomFirst(
        leaveBreakOutRoomListener: LeaveBreakOutRoomListener,
        dialog: DialogInterface?,
        which: Int
    ) {
        leaveBreakOutRoomListener.onCancel()
        dialog?.dismiss()
    }

    @JvmStatic fun breakOutRoomCancelFirstClick(
        leaveBreakOutRoomListener: LeaveBreakOutRoomListener,
        dialog: DialogInterface?,
        which: Int
    ) {
        cancelBreakOutRoomFirst(leaveBreakOutRoomListener, dialog, which)
    }

    private fun leaveBreakOutRoomSecond(
        leaveBreakOutRoomListener: LeaveBreakOutRoomListener,
        dialog: DialogInterface?,
        which: Int
    ) {
        leaveBreakOutRoomListener.onLeaveBreakOutRoom()
        dialog?.dismiss()
    }

    @JvmStatic fun breakOutRoomLeaveSecondClick(
        leaveBreakOutRoomListener: LeaveBreakOutRoomListener,
        dialog: DialogInterface?,
        which: Int
    ) {
        leaveBreakOutRoomSecond(leaveBreakOutRoomListener, dialog, which)
    }

    private fun cancelBreakOutRoomSecond(
        leaveBreakOutRoomListener: LeaveBreakOutRoomListener,
        dialog: DialogInterface?,
        which: Int
    ) {
        leaveBreakOutRoomListener.onCancel()
        dialog?.dismiss()
    }

    @JvmStatic fun breakOutRoomCancelSecondClick(
        leaveBreakOutRoomListener: LeaveBreakOutRoomListener,
        dialog: DialogInterface?,
        which: Int
    ) {
        cancelBreakOutRoomSecond(leaveBreakOutRoomListener, dialog, which)
    }

    /**
     * Implemented by callers of removeParticipantDialog and promoteAudienceDialog; each button
     * press runs one of these methods.
     */
    interface DialogYesNoClickListener {
        fun onYesClicked()
        fun onNoClicked()
    }

    /**
     * Receives the outcome of breakOutRoomLeaveDialog; in the force-mute variant, OK also reports
     * onLeaveBreakOutRoom.
     */
    interface LeaveBreakOutRoomListener {
        fun onLeaveBreakOutRoom()
        fun onCancel()
    }

    /**
     * Holds the listener and a fixed id chosen by the builder; onClick ignores which and switches
     * on id. Example: the Yes button of promoteAudienceDialog carries id 1, so a press runs
     * promoteAudienceYesClick, then onYesClicked, then dismiss. An id outside 0..3 matches no
     * branch, and the press does nothing here.
     */
    private class DialogYesNoButtonClickDispatcher(
        private val dialogYesNoListener: DialogYesNoClickListener,
        private val id: Int
    ) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            when (id) {
                0 -> promoteAudienceNoClick(this.dialogYesNoListener, dialog, which)

                1 -> promoteAudienceYesClick(this.dialogYesNoListener, dialog, which)

                2 -> removeParticipantNoClick(this.dialogYesNoListener, dialog, which)

                3 -> removeParticipantYesClick(this.dialogYesNoListener, dialog, which)
            }
        }
    }

    /**
     * Same scheme for the breakout dialogs: ids 0 and 2 reach onCancel, ids 1 and 3 reach
     * onLeaveBreakOutRoom, and each is followed by a dismiss.
     */
    private class LeaveBreakOutRoomClickDispatcher(
        private val leaveBreakOutRoomListener: LeaveBreakOutRoomListener,
        private val id: Int
    ) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            when (id) {
                0 -> breakOutRoomCancelFirstClick(this.leaveBreakOutRoomListener, dialog, which)

                1 -> breakOutRoomLeaveFirstClick(this.leaveBreakOutRoomListener, dialog, which)

                2 -> breakOutRoomCancelSecondClick(this.leaveBreakOutRoomListener, dialog, which)

                3 -> breakOutRoomLeaveSecondClick(this.leaveBreakOutRoomListener, dialog, which)
            }
        }
    }
}
