/*
 * Builds and shows the app's dialogs, toasts and snackbars from one Kotlin object that keeps no
 * state of its own. Some alert helpers show the dialog at once, while others return the dialog or
 * a builder for the caller to show. The custom Dialog helpers inflate a layout, fill its views and
 * send button clicks to @JvmStatic handler functions; each handler calls a listener interface
 * method and then dismisses. Most toast helpers inflate a custom layout, put it into a Toast from
 * getSafeToast and set gravity and offsets before showing it. Toast duration can depend on
 * MainApplication's ringing flag, and on SharedPreferencesManager's foreground flag. The only
 * deferred work is the main-looper Handler that later dismisses the two dialog fragments.
 */
package org.galsavik.meet.common.customview

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.google.android.material.snackbar.SnackbarContentLayout
import com.galsavik.meet.lite.R

import java.lang.ref.WeakReference

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import org.galsavik.meet.MainApplication
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.extensions.visible
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

import com.google.android.material.snackbar.Snackbar


object CustomView {
    /**
     * Shows the OK/Cancel alert at once and returns it, so the caller can dismiss it later. OK
     * runs okListener, which may be null. Cancel has no listener, so it only closes the dialog.
     * The overload below takes a title and returns nothing.
     */
    fun showMessageOKCancel(
        context: Context, message: String?,
        okListener: DialogInterface.OnClickListener?
    ): AlertDialog {
        val alertDialog =
            AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(context.getString(R.string.sso_button_ok), okListener)
                .setNegativeButton(context.getString(R.string.cancel), null)
                .create()

        alertDialog.show()
        return alertDialog
    }

    /**
     * Shows ComingSoonDialogFragment with msgText and schedules its dismissal. fragmentManager
     * must not be null: the !! throws a NullPointerException before anything is shown. Because the
     * fragment is cancelable, the user can close it early with back or an outside tap.
     */
    fun showComingSoonDialogFragment(
        fragmentManager: FragmentManager?,
        msgText: String?
    ) {
        val fragment = ComingSoonDialogFragment.newInstance()

        // Show DialogFragment
        fragment.isCancelable = true
        // The text goes into the fragment's argument Bundle under the key EXTRA_TEXT_TO_SHOW. The
        // arguments are set before show(), so they are in place when the fragment is attached.
        val dialog = Bundle()
        dialog.putString("EXTRA_TEXT_TO_SHOW", msgText)
        fragment.arguments = dialog
        fragment.show(fragmentManager!!, "ComingSoonDialogFragment")

        // Hide after some seconds
        val handler = Handler(Looper.getMainLooper())
        // The handler is bound to the main looper, so the dismissal runs on the main thread
        // wherever this is called from. Dismissing with state loss lets it run even after the host
        // has saved its state; a dialog no longer added is left alone. Delay is 1.5 * 1000 =
        // 1500 ms.
        handler.postDelayed({
            if (fragment.isAdded) fragment.dismissAllowingStateLoss()
        }, (1.5 * 1000).toLong())
    }

    /**
     * Same flow as showComingSoonDialogFragment, applied to MessageDialogFragment. It stays up for
     * 3 * 1000 = 3000 ms, and the !! precondition on fragmentManager is the same.
     */
    fun showMessageDialogFragment(
        fragmentManager: FragmentManager?,
        msgText: String?
    ) {
        val fragment = MessageDialogFragment.newInstance()

        // Show DialogFragment
        fragment.isCancelable = true
        val dialog = Bundle()
        dialog.putString("EXTRA_TEXT_TO_SHOW", msgText)
        fragment.arguments = dialog
        fragment.show(fragmentManager!!, "ComingSoonDialogFragment")

        // Hide after some seconds
        val handler = Handler(Looper.getMainLooper())
        // The main looper keeps the dismissal on the UI thread. The isAdded check skips a fragment
        // the user has already closed; for example, a tap outside at 1 s leaves nothing to dismiss
        // at 3 s.
        handler.postDelayed({ if (fragment.isAdded) runMessageDialogAction(fragment) }, (3 * 1000).toLong())
    }

    /**
     * Dismisses with state loss allowed, so the call does not throw when the host has already
     * saved its instance state. It is exposed as a static for Java callers.
     */
    @JvmStatic
    fun runMessageDialogAction(fragment: MessageDialogFragment) {
            fragment.dismissAllowingStateLoss()
    }

    /**
     * Builds a title-less dialog from invite_alert_layout showing alertMessage, but does not show
     * it; the caller must call show(). The tv_waitingroom view is relabeled ok and acts as the
     * only button.
     */
    fun showsInvitesCountDialog(
        mContext: Context,
        alertMessage: String?,
        invCancelListener: InviteMessageCancelListener?
    ): Dialog {
        val dialog = Dialog(mContext)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setContentView(R.layout.invite_alert_layout)
        val txtWaitingMsg = dialog.findViewById<TextView>(R.id.tv_waitingroom)
        val txtMsg = dialog.findViewById<TextView>(R.id.tv_message)
        txtWaitingMsg.text= mContext.getString(R.string.ok)
        txtMsg.text = alertMessage
        // Only this click calls clearPreviousDetails, and it does so before dismissing. Closing
        // the dialog with back or an outside tap skips the listener.
        txtWaitingMsg.setOnClickListener {
            invCancelListener?.clearPreviousDetails()
            dialog.dismiss()
        }
        dialog.setCancelable(true)
        return dialog
    }

    /**
     * Returns a builder, not a dialog, so the caller still has to call create() or show(). Dialogs
     * created from it after this method returns pick up the cancel flag and key listener set
     * below.
     */
    fun showMessage(context: Context, message: String?): AlertDialog.Builder {
        val alertDialog: AlertDialog.Builder = MaterialAlertDialogBuilder(context, 0)
        alertDialog.setMessage(message)

        alertDialog.setPositiveButton(
            context.getString(R.string.dialog_button_ok),
            object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    dialog.dismiss()
                }
            })

        alertDialog.create()
        // With cancelable false, the back key and outside taps no longer close the dialog on their
        // own. The key listener below brings back dismissal on back.
        alertDialog.setCancelable(false)
        alertDialog.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
                // Acting only on ACTION_UP dismisses once per back press instead of on both the
                // down and up events. Returning false leaves the event unconsumed.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    dialog.dismiss()
                }
                return false
            }
        })

        return alertDialog
    }

    /**
     * A null context shows nothing instead of failing. Otherwise it shows a short toast through
     * the Int overload of showCustomToast.
     */
    fun ShowShortToast(context: Context?, message: String?) {
        if (context != null) {
            showCustomToast(context, message, Toast.LENGTH_SHORT)
        }
    }

    /**
     * Uses LENGTH_LONG while MainApplication reports an incoming call ringing, and LENGTH_SHORT
     * otherwise. The toast uses the custom_toast layout.
     */
    fun ShowShortToastNew(context: Context, message: String?) {
        showCustomToast(
            context,
            message,
            if (MainApplication.instance().isIncomingCallRinging) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        )
    }

    /**
     * Uses the same duration rule as ShowShortToastNew. It shows nothing unless getIsForegroundApp
     * is true.
     */
    fun ShowShortToastForeground(
        context: Context,
        message: String?,
        sharedPreferencesManager: SharedPreferencesManager
    ) {
        if (sharedPreferencesManager.getIsForegroundApp) {
            showCustomToast(
                context,
                message,
                if (MainApplication.instance().isIncomingCallRinging) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
            )
        }
    }

    /**
     * Shows a long toast only when the context is non-null and the message passes
     * isValidAndNotEmpty. The toast is built from the application context rather than from the
     * caller's context.
     */
    fun ShowToast(context: Context?, message: String?) {
        if (context != null && isValidAndNotEmpty(message)) {
            val appContext = context.applicationContext
            showCustomToast(appContext, message, Toast.LENGTH_LONG)
        }
    }

    /**
     * Shows a dialog whose positive button, labeled leave_session, runs okListener; Cancel only
     * closes it. Nothing is returned, so the caller cannot dismiss it later.
     */
    fun showMessageLeaveSession(
        context: Context, title: String, message: String,
        okListener: DialogInterface.OnClickListener
    ) {
        AlertDialog.Builder(context).setTitle(title).setMessage(message)
            .setPositiveButton(context.getString(R.string.leave_session), okListener)
            .setNegativeButton(context.getString(R.string.cancel), null)
            .create().show()
    }

    /**
     * Overload of showMessageOKCancel that adds a title. Unlike the two-argument form, it returns
     * nothing.
     */
    fun showMessageOKCancel(
        context: Context, title: String?, message: String?,
        okListener: DialogInterface.OnClickListener?
    ) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(context.getString(R.string.sso_button_ok), okListener)
            .setNegativeButton(context.getString(R.string.cancel), null)
            .create()
            .show()
    }

    /**
     * This overload is chosen when the third argument is a Boolean. isError true picks
     * custom_toast_red and false picks network_toast_layout; both fill a textMessage view, and the
     * duration is always short.
     */
    fun showCustomToast(context: Context, message: String?, isError: Boolean) {
        val layout =
            (context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                if (isError) R.layout.custom_toast_red else R.layout.network_toast_layout,
                null
            )
        val text: TextView = layout.findViewById<View>(R.id.textMessage) as TextView
        text.text = message

        val toast = getSafeToast(context, message, Toast.LENGTH_SHORT)
        // BOTTOM | FILL_HORIZONTAL stretches the toast across the screen width. The offsets are 20
        // px in x and 200 px up from the bottom.
        toast?.setGravity(Gravity.BOTTOM or Gravity.FILL_HORIZONTAL, 20, 200)
        toast?.view = layout //setting the view of custom toast layout
        // A BadTokenException from show() is caught and ignored. When the toast window cannot be
        // added, the toast simply does not appear.
        try {
            toast?.show()
        } catch (e: WindowManager.BadTokenException) {
        }
    }

    /**
     * Looks up drawableResource and shows that drawable beside the message in a long toast. The !!
     * requires getDrawable to return a non-null drawable.
     */
    fun showToastWithIcon(context: Context, message: String, drawableResource: Int) {
        val iconDrawable = ContextCompat.getDrawable(context, drawableResource)
        showCustomToastWithIcon(context, message, iconDrawable!!)
    }

    /**
     * Inflates custom_toast_with_icon and puts the message in toast_msg at 13 sp with the medium
     * Mukta typeface. It puts the drawable in toast_icon, then shows the toast at the bottom with
     * no offset.
     */
    private fun showCustomToastWithIcon(
        context: Context,
        message: String?,
        iconDrawable: Drawable
    ) {
        val layout =
            (context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.custom_toast_with_icon,
                null
            )
        val text: TextView = layout.findViewById<View>(R.id.toast_msg) as TextView
        val icon: ImageView = layout.findViewById<View>(R.id.toast_icon) as ImageView
        text.text = message
        text.textSize = 13f
        text.typeface = getMediumTypeFace(context)
        icon.setImageDrawable(iconDrawable)
        val toastWeakReference = WeakReference<Toast?>(getSafeToast(context, message, Toast.LENGTH_LONG))
        toastWeakReference.get()?.setGravity(Gravity.BOTTOM, 0, 0)

        toastWeakReference.get()?.view = layout //setting the view of custom toast layout
        toastWeakReference.get()?.show()
    }

    /**
     * Reuses the mute/unmute participants layout as a one-button alert. btn_yes is relabeled OK,
     * while btn_no and the unmuteParticipant checkbox are hidden. The dialog is returned without
     * being shown.
     */
    fun customAlertDialog(context: Context, message: String?): Dialog {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_mute_unmute_participants)
        val btnYes = dialog.findViewById<TextView>(R.id.btn_yes)
        btnYes.text = context.resources.getString(R.string.ok)
        val btnNo = dialog.findViewById<TextView>(R.id.btn_no)
        btnNo.gone()
        dialog.findViewById<TextView>(R.id.textView_message).text = message
        val unmuteParticipant = dialog.findViewById<AppCompatCheckBox>(R.id.unmuteParticipant)
        unmuteParticipant.gone()
        btnYes.setOnClickListener {
            onCustomAlertDismiss(dialog, it)
        }
        btnNo.setOnClickListener {
            onCustomAlertCancel(dialog, it)
        }
        return dialog
    }

    /**
     * Static handlers for the two buttons of customAlertDialog. Each only dismisses the dialog.
     */
    @JvmStatic
    fun onCustomAlertCancel(dialog: Dialog, view: View?) {
        dialog.dismiss()
    }

    @JvmStatic
    fun onCustomAlertDismiss(dialog: Dialog, view: View?) {
        dialog.dismiss()
    }

    /**
     * Builds a non-cancelable AlertDialog whose only content is a custom title TextView holding
     * the message. It has no buttons, so it must be dismissed from code. It is returned without
     * being shown.
     */
    fun customDialog(context: Context, message: String?): AlertDialog {
        // The ContextThemeWrapper applies the AlertDialogCustom style only to the dialog built
        // here; the caller's context is not changed.
        val dialogBuilder = AlertDialog.Builder(ContextThemeWrapper(context, R.style.AlertDialogCustom))
        dialogBuilder.setCancelable(false)

        val title = TextView(context)
        // These sizes are raw pixels: 160 px tall, 50 px left and top padding, 12 px right
        // padding. The rendered size therefore varies with screen density, while textSize below is
        // in sp.
        title.height = 160
        title.text = message
        title.typeface = getMediumTypeFace(context)
        title.setPadding(50, 50, 12, 0)
        title.textSize = 14f
        title.setTextColor(Color.BLACK)
        title.gravity = Gravity.CENTER
        dialogBuilder.setCustomTitle(title)

        val dialog = dialogBuilder.create()
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // The transparent InsetDrawable replaces the window background and insets the content by
        // 80 px on every side. This leaves a transparent margin around the dialog.
        val insetDrawable = InsetDrawable(ColorDrawable(Color.TRANSPARENT), 80)
        dialog.window?.setBackgroundDrawable(insetDrawable)

        return dialog
    }

    /**
     * Every toast in this object comes from here except the one in showToastForCallTransfer. The
     * return type is nullable, so callers either use ?. or assert with !!.
     */
    private fun getSafeToast(context: Context, message: String?, length: Int): Toast? {
        return ToastCompat.makeText(context, message, length)
    }

    /**
     * Inflated without a parent, so the toast window supplies the layout params for the root view.
     */
    private fun getCustomToastLayout(context: Context): View {
        return (context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.custom_toast,
            null
        )
    }

    /**
     * Sets only the text, a 13 sp size and the medium typeface on toast_msg. Colors set earlier on
     * the same view are kept.
     */
    private fun setCustomToastMessage(context: Context, message: String?, layout: View) {
        val text = layout.findViewById<View>(R.id.toast_msg) as TextView
        text.text = message
        text.textSize = 13f
        text.typeface = getMediumTypeFace(context)
    }

    /**
     * This Int overload is used by the ShowShortToast family. It uses the custom_toast layout and
     * the caller's duration, and places the toast at the bottom with no offset.
     */
    fun showCustomToast(context: Context, message: String?, duration: Int) {
        val layout = getCustomToastLayout(context)
        setCustomToastMessage(context, message, layout)
        var toastWeakReference = WeakReference<Toast?>(getSafeToast(context, message, duration))
        val toast1 =
            if (toastWeakReference.get() != null) toastWeakReference.get() else null
        toast1?.setGravity(Gravity.BOTTOM, 0, 0)

        val toast2 =
            if (toastWeakReference.get() != null) toastWeakReference.get() else null
        toast2?.view = layout //setting the view of custom toast layout
        val toast3 =
            if (toastWeakReference.get() != null) toastWeakReference.get() else null
        toast3?.show()
    }

    /**
     * Gives custom_toast a fixed background and text color, then shows it full width at the top,
     * 200 px below the top edge. The colors are set before setCustomToastMessage, which does not
     * change them.
     */
    fun showCustomToastAtTop(
        context: Context,
        message: String?,
        duration: Int
    ) {
        val layout = getCustomToastLayout(context)
        // Change the background color of the root view
        layout.setBackgroundColor(Color.parseColor("#D7E8FC"))
        // Change the text color for the message
        val toastMessageTextView = layout.findViewById<TextView>((R.id.toast_msg))
        toastMessageTextView.setTextColor(Color.parseColor("#577DA9")) // Set your desired text color

        setCustomToastMessage(context, message, layout)
        val toast = WeakReference<Toast?>(getSafeToast(context, message, duration)).get()
        if (toast != null) {
            toast.setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 200)
            toast.view = layout // Setting the view of the toast layout
            toast.show()
        }
    }

    /**
     * Calls the platform Toast.makeText directly instead of getSafeToast. Otherwise it matches
     * showCustomToast with LENGTH_SHORT.
     */
    fun showToastForCallTransfer(context: Context, message: String?) {
        val layout = getCustomToastLayout(context)
        setCustomToastMessage(context, message, layout)
        val toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.BOTTOM, 0, 0)
        toast.view = layout //setting the view of custom toast layout
        toast.show()
    }

    /**
     * color is a color resource id, resolved here with ContextCompat.getColor. isError is passed
     * as false, so buttonOk keeps the visibility the layout declares.
     */
    fun showToastAtBottom(context: Context, message: String?, color: Int) {
        val inflater = LayoutInflater.from(context)
        showToastAtPosition(
            inflater,
            context,
            message,
            Gravity.BOTTOM,
            false,
            ContextCompat.getColor(context, color)
        )
    }

    /**
     * Inflates toast_layout and shows a short, full-width toast at the given position. Only
     * Gravity.BOTTOM gets the styling below; other positions keep the layout's card color and text
     * alignment at a 200 px offset.
     */
    fun showToastAtPosition(
        inflater: LayoutInflater,
        context: Context,
        message: String?,
        position: Int,
        isError: Boolean,
        color: Int
    ) {
        val layout = inflater.inflate(R.layout.toast_layout, null)
        val text: TextView = layout.findViewById<View>(R.id.textMessage) as TextView
        val button: Button = layout.findViewById<View>(R.id.buttonOk) as Button
        text.text = message

        // The !! throws a NullPointerException if getSafeToast returns null.
        val toast = getSafeToast(context, message, Toast.LENGTH_SHORT)!!
        toast.setGravity(position or Gravity.FILL_HORIZONTAL, 0, 200)
        // This is an exact comparison. A combined value such as BOTTOM | START is not equal to
        // Gravity.BOTTOM, so it skips this block and keeps the 200 px offset.
        if (position == Gravity.BOTTOM) {
            val cardView = layout.findViewById<CardView>(R.id.toast_layout_root)
            cardView.setCardBackgroundColor(color)
            text.gravity = Gravity.START
            text.setTextColor(context.resources.getColor(R.color.color_white))
            // Replaces the earlier 200 px offset with 100 px for bottom toasts, because the last
            // setGravity call wins.
            toast.setGravity(position or Gravity.FILL_HORIZONTAL, 0, 100)
            // buttonOk is only ever made visible here. With isError false, it keeps the visibility
            // the layout declares.
            if (isError) {
                button.visible()
            }
        }
        toast.view = layout //setting the view of custom toast layout

        try {
            toast.show()
        } catch (e: WindowManager.BadTokenException) {
        }
    }

    /**
     * Variant of showToastAtPosition that uses toast_webinar_layout and has no color or button
     * parameter. Bottom toasts get a black card, centered white text and a 100 px offset; other
     * positions keep the layout styling at 200 px.
     */
    fun showWebinarTimerToastAtPosition(
        inflater: LayoutInflater,
        context: Context,
        message: String?,
        position: Int,
    ) {
        val layout = inflater.inflate(R.layout.toast_webinar_layout, null)
        val text: TextView = layout.findViewById<View>(R.id.textMessage) as TextView
        text.text = message

        val toast = WeakReference<Toast?>(getSafeToast(context, message, Toast.LENGTH_SHORT))
        toast.get()?.setGravity(position or Gravity.FILL_HORIZONTAL, 0, 200)
        if (position == Gravity.BOTTOM) {
            val cardView = layout.findViewById<CardView>(R.id.toast_layout_root)
            cardView.setCardBackgroundColor(ContextCompat.getColor(context, com.galsavik.meet.lite.R.color.black))
            text.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            text.setTextColor(ContextCompat.getColor(context, R.color.color_white))
            toast.get()?.setGravity(position or Gravity.FILL_HORIZONTAL, 0, 100)



        }
        toast.get()?.view = layout //setting the view of custom toast layout

        try {
            toast.get()?.show()
        } catch (e: WindowManager.BadTokenException) {
        }
    }

    /**
     * Builds the end-call dialog without showing it. isMeetingOwner decides whether the
     * end-meeting button appears. isEnabledEndAll relabels the leave button to end_all and changes
     * its callback. isEndWebinar only swaps the leave label and the message to their webinar
     * strings.
     */
    fun endCallDialog(
        context: Context, isMeetingOwner: Boolean,
        isEnabledEndAll: Boolean, isEndWebinar: Boolean,
        endCallClickedListener: EndCallClickedListener
    ): Dialog {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.end_call_alert_dialog)
        val btnLeaveMeeting = dialog.findViewById<TextView>(R.id.tv_leaveMeeting)
        val btnEndMeeting = dialog.findViewById<TextView>(R.id.tv_endMeeting)
        val btnCancel = dialog.findViewById<TextView>(R.id.tv_cancel)
        val endCallAlertMessage = dialog.findViewById<TextView>(R.id.tv_end_message)
        val view1 = dialog.findViewById<View>(R.id.view1)
        val view2 = dialog.findViewById<View>(R.id.view2)
        val exitMeetingStr = context.getString(if (isEndWebinar) R.string.leave_webinar else R.string.leave_meeting)

        endCallAlertMessage.text= context.getString(if (isEndWebinar) R.string.leave_webinar_message else R.string.leave_message)
        // The message and view1 become visible in both branches. The owner branch leaves view2 as
        // the layout declares it; non-owners lose both the end-meeting button and view2.
        if (isMeetingOwner) {
            btnEndMeeting.visible()
            endCallAlertMessage.visible()
            view1.visible()
        } else {
            btnEndMeeting.gone()
            endCallAlertMessage.visible()
            view1.visible()
            view2.gone()
        }
        // Example: a non-owner with isEnabledEndAll true sees one action, labeled end_all. Through
        // onEndCallOptionClick it calls onEndEveryoneClicked, not onLeaveMeeting.
        if (isEnabledEndAll) {
            btnLeaveMeeting.text= context.getString(R.string.end_all)
        } else {
            btnLeaveMeeting.text = exitMeetingStr
        }
        btnLeaveMeeting.setOnClickListener { onEndCallOptionClick(isEnabledEndAll, endCallClickedListener, dialog, it) }
        btnEndMeeting.setOnClickListener { onFirstEndCallDialogClick(endCallClickedListener, dialog, it) }
        btnCancel.setOnClickListener { onSecondEndCallDialogClick(endCallClickedListener, dialog, it) }
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    /**
     * The leave button's label and its callback follow the same flag, so the text shown matches
     * the listener method called. The dialog is dismissed after the callback returns.
     */
    @JvmStatic
    fun onEndCallOptionClick(isEnabledEndAll: Boolean, endCallClickedListener: EndCallClickedListener, dialog: Dialog, view: View) {
        if (isEnabledEndAll) {
            endCallClickedListener.onEndEveryoneClicked()
        } else {
            endCallClickedListener.onLeaveMeeting()
        }
        dialog.dismiss()
    }

    /**
     * Builds the leave-webinar dialog without showing it. Leave calls onLeaveWebinar and the close
     * icon calls onCancel, each followed by dismiss. Closing with back or an outside tap calls
     * neither.
     */
    fun leaveWebinarDialog(
        context: Context,
        leaveWebinarListener: LeaveWebinarListener
    ): Dialog {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.end_webinar_alert_dialog)

        val leaveEvent = dialog.findViewById<Button>(R.id.btnLeaveEvent)
        val close = dialog.findViewById<ImageView>(R.id.btnClose)

        // Calculate the layout parameters dynamically based on screen width
        val screenWidth = context.resources.displayMetrics.widthPixels
        // Example: a 1080 px wide screen gives 1080 * 0.9 = 972 px; toInt() drops any fraction.
        // The height stays WRAP_CONTENT.
        val desiredWidth = (screenWidth * 0.9).toInt() // Set width to 90% of the screen width

        // Set the layout parameters for the dialog
        val window = dialog.window
        window?.setLayout(desiredWidth, WindowManager.LayoutParams.WRAP_CONTENT)

        leaveEvent.setOnClickListener { onFirstLeaveWebinarClick(leaveWebinarListener, dialog, it) }
        close.setOnClickListener { onSecondLeaveWebinarClick(leaveWebinarListener, dialog, it) }
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    /**
     * Shows a Sign in / Cancel dialog at once. Sign in appears only for the two guest-restriction
     * messages. When message is null, Sign in keeps the visibility the layout declares.
     */
    fun showAlertMessage(
        context: Context,
        message: String?,
        dialogClickListener: DialogYesNoClickListner?,
        canceledOnTouchOutside: Boolean = true
    ) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_update_profile_confirmation)
        dialog.findViewById<TextView>(R.id.textView_message).text = message
        val tvYes = dialog.findViewById<TextView>(R.id.tv_yes)
        val tvNo = dialog.findViewById<TextView>(R.id.tv_no)

        tvYes.text = (context.getString(R.string.sign_in))
        tvNo.text = (context.getString(R.string.cancel))

        if (message != null) {
            // Compares against the localized resource text, so the caller must pass exactly that
            // string for Sign in to appear.
            if (message == context.getString(R.string.dont_allow_guest_alert) || message == context.getString(R.string.dont_allow_guest_official_meeting)) {
                tvYes.visible()
            } else {
                tvYes.gone()
            }
        }

        tvYes.setOnClickListener { onFirstYesNoDialogClick(dialogClickListener, dialog, it) }

        tvNo.setOnClickListener { onSecondYesNoDialogClick(dialogClickListener, dialog, it) }
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
        dialog.show()
    }

    /**
     * Like showAlertMessage, but the second button reads OK and Sign in appears only for
     * dont_allow_guest_alert. A null message hides it, and outside-tap cancelling is left at the
     * Dialog default.
     */
    fun showAlertMessageWithOK(
        context: Context,
        message: String?,
        dialogClickListener: DialogYesNoClickListner?
    ) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_update_profile_confirmation)
        dialog.findViewById<TextView>(R.id.textView_message).text = message
        val tvYes = dialog.findViewById<TextView>(R.id.tv_yes)
        val tvNo = dialog.findViewById<TextView>(R.id.tv_no)

        tvYes.text = (context.getString(R.string.sign_in))
        tvNo.text = (context.getString(R.string.ok))

        if (message != null && message == context.getString(R.string.dont_allow_guest_alert)) {
            tvYes.visibility = View.VISIBLE
        } else {
            tvYes.gone()
        }

        tvYes.setOnClickListener { onThirdYesNoDialogClick(dialogClickListener, dialog, it) }

        tvNo.setOnClickListener { onFourthYesNoDialogClick(dialogClickListener, dialog, it) }
        dialog.show()
    }

    /**
     * Uses the dialog_restricted_meeting layout with a title. For restricted_meeting_pre_join_desc
     * only Sign in is shown and OK is hidden; any other message shows only OK.
     */
    fun showAlertMessageWithTitle(
        context: Context,
        titleMessage: String?,
        message: String?,
        dialogClickListener: DialogYesNoClickListner?
    ) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_restricted_meeting)
        dialog.findViewById<TextView>(R.id.textView_title).text = titleMessage
        dialog.findViewById<TextView>(R.id.textView_message).text = message
        val tvYes = dialog.findViewById<TextView>(R.id.tv_yes)
        val tvNo = dialog.findViewById<TextView>(R.id.tv_no)

        tvYes.text = (context.getString(R.string.sign_in))
        tvNo.text = (context.getString(R.string.ok))

        if (message != null && message == context.getString(R.string.restricted_meeting_pre_join_desc)) {
            tvYes.visible()
            tvNo.gone()
        } else {
            tvYes.gone()
        }

        tvYes.setOnClickListener { onFifthYesNoDialogClick(dialogClickListener, dialog, it) }

        tvNo.setOnClickListener { onSixthYesNoDialogClick(dialogClickListener, dialog, it) }
        dialog.show()
    }
    /**
     * Shows a themed Material dialog with a title and message. OK runs listener and Cancel only
     * closes; show() builds and displays it in one step.
     */
    fun showAlertWithTitleOkCancel(context: Context,
        titleMessage: String?,
        message: String?,
        listener: DialogInterface.OnClickListener?) {
        MaterialAlertDialogBuilder(context,
                R.style.ThemeOverlay_App_MaterialAlertDialog
        ).setTitle(titleMessage).setMessage(message)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.dialog_button_ok, listener)
            .show()
    }

    /**
     * Shows a dialog with one action: yes is hidden, and no is relabeled continue_text and routed
     * to onNoClicked. Unlike the other yes/no dialogs, this one requires a non-null listener.
     */
    fun showContinueAlertMessage(
        context: Context,
        message: String?,
        dialogYesNoClickListner: DialogYesNoClickListner
    ) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_update_profile_confirmation)
        dialog.findViewById<TextView>(R.id.textView_message).text = message
        val tvYes: TextView = dialog.findViewById(R.id.tv_yes)
        tvYes.gone()
        val tvNo: TextView = dialog.findViewById(R.id.tv_no)
        tvNo.text = context.getString(R.string.continue_text)
        tvNo.setOnClickListener { onSeventhYesNoDialogClick(dialogYesNoClickListner, dialog, it) }

        dialog.show()
    }

    /**
     * Shows a title and message with one OK button that only dismisses. The negative button has
     * empty text and no listener. canceledOnTouchOutside defaults to true.
     */
    fun showDialogWithTitleOkButton(
        context: Context,
        message: String?,
        title: String?,
        canceledOnTouchOutside: Boolean = true
    ) {
        val alertDialog =
            AlertDialog.Builder(context)
                .setMessage(message)
                .setTitle(title)
                .setPositiveButton(
                    context.getString(R.string.sso_button_ok)
                ) { dialog, _ -> dialog.dismiss() }
                .setNegativeButton("", null)
                .create()

        alertDialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
        alertDialog.show()
    }

    /**
     * Returns whether UI may be shown for context. For an Activity, it must be neither finishing
     * nor destroyed, and mFragment is not checked. For any other context, mFragment decides.
     */
    fun checkForValidContext(context: Context?, mFragment: Fragment?): Boolean {
        if (context == null) {
            return false
        }

        if (context is Activity) {
            if (context.isFinishing || context.isDestroyed) {
                return false
            }
        } else if (mFragment == null || !mFragment.isAdded && mFragment.isDetached) {
            return false
        }

        return true
    }

    /**
     * Passes false to the Boolean overload, so it uses network_toast_layout rather than the red
     * layout.
     */
    fun showNetworkErrorToast(context: Context) {
        showCustomToast(context, (context.getString(R.string.no_internet_connection)), false)
    }

    /**
     * Builds a snackbar on layoutView but does not show it; the caller calls show(). layoutView
     * and msg must be non-null, or the !! throws.
     */
    fun showSnackBar(
        context: Context,
        layoutView: ViewGroup?,
        duration: Int,
        msg: String?,
        actionTitle: String?,
        onClickListener: View.OnClickListener?
    ): Snackbar {
        // -2: shown until dismissed
        val snackBar = Snackbar.make(layoutView!!, msg!!, Snackbar.LENGTH_INDEFINITE)
        // Holds color_white and is used to tint the action text.
        val red: Int = ContextCompat.getColor(context, R.color.color_white)
        val snackbarView = snackBar.view as Snackbar.SnackbarLayout

        // Tint the action text
        val content = snackbarView.getChildAt(0) as SnackbarContentLayout
        // The cast expects the snackbar's first child to be a SnackbarContentLayout; any other
        // child type throws a ClassCastException.
        content.getActionView().setTextColor(red)

        val snackbarTxtView: TextView = snackbarView.findViewById(R.id.snackbar_text)
        val snackbarActionTxtView: TextView =
            snackbarView.findViewById(R.id.snackbar_action)
        snackbarTxtView.textSize = 12f
        snackbarTxtView.typeface = getLightTypeFace(context)
        snackbarActionTxtView.textSize = 12f
        snackbarActionTxtView.typeface = getMediumTypeFace(context)
        // The trim drops characters up to and including space. An actionTitle of "  " therefore
        // adds no action.
        if (actionTitle != null && actionTitle.trim { it <= ' ' }.isNotEmpty()) {
            snackBar.setAction(actionTitle) { view ->
                // dismiss the snackbar before forwarding the click
                snackBar.dismiss()
                onClickListener?.onClick(view)
            }
        }
        // Example: a duration of -1 keeps the snackbar shown until dismissed, and any other value
        // replaces that duration.
        if (duration != -1) {
            snackBar.duration = duration
        }
        return snackBar
    }

    /**
     * Loads the font file from assets on every call. The path must exist in the app assets, or
     * createFromAsset throws.
     */
    private fun getLightTypeFace(context: Context): Typeface {
        return Typeface.createFromAsset(context.assets, "fonts/mukta_light.ttf")
    }

    private fun getMediumTypeFace(context: Context): Typeface {
        return Typeface.createFromAsset(context.assets, "fonts/mukta_medium.ttf")
    }

    // The bodies of the dialog button lambdas above; the Java dispatchers
    // (DialogYesNoClickDispatcher, EndCallClickDispatcher, LeaveWebinarClickDispatcher) call them too.
    @JvmStatic
    fun onFirstYesNoDialogClick(dialogClickListener: DialogYesNoClickListner?, dialog: Dialog, view: View?) {
            // The listener is optional here, and the dialog is dismissed either way after any
            // callback.
            if (dialogClickListener != null) {
                dialogClickListener.onYesClicked()
            }
            dialog.dismiss()
    }

    @JvmStatic
    fun onSecondYesNoDialogClick(dialogClickListener: DialogYesNoClickListner?, dialog: Dialog, view: View?) {
            if (dialogClickListener != null) {
                dialogClickListener.onNoClicked()
            }
            dialog.dismiss()
    }

    /**
     * The third and fifth handlers call onYesClicked, and the fourth and sixth call onNoClicked.
     * They differ only in which dialog wires them.
     */
    @JvmStatic
    fun onThirdYesNoDialogClick(dialogClickListener: DialogYesNoClickListner?, dialog: Dialog, view: View?) {
            if (dialogClickListener != null) {
                dialogClickListener.onYesClicked()
            }
            dialog.dismiss()
    }

    @JvmStatic
    fun onFourthYesNoDialogClick(dialogClickListener: DialogYesNoClickListner?, dialog: Dialog, view: View?) {
            if (dialogClickListener != null) {
                dialogClickListener.onNoClicked()
            }
            dialog.dismiss()
    }

    @JvmStatic
    fun onFifthYesNoDialogClick(dialogClickListener: DialogYesNoClickListner?, dialog: Dialog, view: View?) {
            if (dialogClickListener != null) {
                dialogClickListener.onYesClicked()
            }
            dialog.dismiss()
    }

    @JvmStatic
    fun onSixthYesNoDialogClick(dialogClickListener: DialogYesNoClickListner?, dialog: Dialog, view: View?) {
            if (dialogClickListener != null) {
                dialogClickListener.onNoClicked()
            }
            dialog.dismiss()
    }

    /**
     * Takes a non-null listener and always calls onNoClicked, matching the single continue button
     * of showContinueAlertMessage.
     */
    @JvmStatic
    fun onSeventhYesNoDialogClick(dialogYesNoClickListner: DialogYesNoClickListner, dialog: Dialog, view: View?) {
            dialogYesNoClickListner.onNoClicked()
            dialog.dismiss()
    }

    /**
     * Calls onEndEveryoneClicked whatever the value of isEnabledEndAll, so the end-meeting button
     * and an end_all leave button lead to the same callback.
     */
    @JvmStatic
    fun onFirstEndCallDialogClick(endCallClickedListener: EndCallClickedListener, dialog: Dialog, view: View?) {
            endCallClickedListener.onEndEveryoneClicked()
            dialog.dismiss()
    }

    @JvmStatic
    fun onSecondEndCallDialogClick(endCallClickedListener: EndCallClickedListener, dialog: Dialog, view: View?) {
            endCallClickedListener.onCancel()
            dialog.dismiss()
    }

    @JvmStatic
    fun onFirstLeaveWebinarClick(leaveWebinarListener: LeaveWebinarListener, dialog: Dialog, view: View?) {
            leaveWebinarListener.onLeaveWebinar()
            dialog.dismiss()
    }

    @JvmStatic
    fun onSecondLeaveWebinarClick(leaveWebinarListener: LeaveWebinarListener, dialog: Dialog, view: View?) {
            leaveWebinarListener.onCancel()
            dialog.dismiss()
    }

    /**
     * Each method corresponds to one button of leaveWebinarDialog. Neither is called when the
     * dialog is cancelled with back or an outside tap.
     */
    interface LeaveWebinarListener {
        fun onLeaveWebinar()
        fun onCancel()
    }

    /**
     * onEndEveryoneClicked can come from either of two buttons, while onLeaveMeeting comes only
     * from the leave button when isEnabledEndAll is false.
     */
    interface EndCallClickedListener {
        fun onEndEveryoneClicked()
        fun onLeaveMeeting()
        fun onCancel()
    }

    interface DialogYesNoClickListner {
        fun onYesClicked()
        /**
         * The empty default body lets implementers override only onYesClicked; a no click then
         * just dismisses the dialog.
         */
        fun onNoClicked() {}
    }

    interface InviteMessageCancelListener {
        /**
         * Called only from the OK view of showsInvitesCountDialog.
         */
        fun clearPreviousDetails()
    }
}
