/*
 * Routes a dialog dismissal to one of two handlers, chosen by the kind given at construction, and
 * casts the stored target to the type that handler expects.
 */
package org.galsavik.meet.libraries.compose_core_ui.compose.dialog;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

import org.galsavik.meet.videocall.view.activity.VideoCallingActivity;

public final class SwitchingDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    /**
     * Untyped because its meaning depends on kind: a Function1 for kind 0 and a
     * VideoCallingActivity otherwise. A mismatched pair fails with ClassCastException when the
     * dialog is dismissed, not at construction.
     */
    public final Object target;

    public SwitchingDismissListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                TimePickerDialogKt.invokeDismissCallback((Function1) obj, dialogInterface);
                break;
            default:
                VideoCallingActivity.onRedirectDialogDismiss((VideoCallingActivity) obj, dialogInterface);
                break;
        }
    }
}
