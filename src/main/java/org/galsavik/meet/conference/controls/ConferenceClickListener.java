/*
 * Provides one View.OnClickListener class that serves three click actions. kind picks the static
 * handler on ConferenceBottomOptionsFragment, and target is cast to the type that handler takes.
 */
package org.galsavik.meet.conference.controls;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ConferenceClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ConferenceClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Forwards the click to the fragment handler selected by kind
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind2 = this.kind;
        Object target2 = this.target;
        // Kinds 0 and 1 expect a Function1 target; any other kind expects a Dialog. A mismatched
        // target throws ClassCastException only when the view is clicked.
        switch (kind2) {
            case 0:
                ConferenceBottomOptionsFragment.dispatchViewClick((Function1) target2, view);
                return;
            case 1:
                ConferenceBottomOptionsFragment.onCameraClick((Function1) target2, view);
                return;
            default:
                ConferenceBottomOptionsFragment.dismissDialogOnClick((Dialog) target2, view);
                return;
        }
    }
}
