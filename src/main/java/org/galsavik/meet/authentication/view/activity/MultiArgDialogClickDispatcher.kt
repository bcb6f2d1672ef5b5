/*
 * Forwards a dialog click that needs three extra arguments. caseIndex 0 goes to
 * OTPLoginActivity.onAlertDialogueOptionClick with two strings and a StateFlow. Every other index
 * goes to ChangeEnvHelper.onConfirmEndpoint with a SharedPreferencesManager, an ObjectRef, a
 * ChangeEnvHelper and a Context.
 */
package org.galsavik.meet.authentication.view.activity

import android.content.Context
import android.content.DialogInterface
import kotlinx.coroutines.flow.StateFlow
import java.io.Serializable
import kotlin.jvm.internal.Ref.ObjectRef
import org.galsavik.meet.changeenv.ChangeEnvHelper
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

/** Dispatch class to forward a multi-arg dialog click to the target methods. */
@Suppress("UNCHECKED_CAST")
class MultiArgDialogClickDispatcher(val target: Any, val arg1: Serializable, val arg2: Any, val arg3: Any, val caseIndex: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (caseIndex) {
            // Each cast throws ClassCastException when the arguments were stored in a different
            // order or type than this case expects.
            0 -> OTPLoginActivity.onAlertDialogueOptionClick(target as OTPLoginActivity, arg1 as String, arg2 as String, arg3 as StateFlow<*>, dialog, which)
            else -> ChangeEnvHelper.onConfirmEndpoint(target as SharedPreferencesManager, arg1 as ObjectRef<*>, arg2 as ChangeEnvHelper, arg3 as Context, dialog, which)
        }
    }
}
