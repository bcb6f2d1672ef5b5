package org.galsavik.meet.dialog;

import com.google.android.material.datepicker.d0_2;

import kotlin.jvm.functions.Function1;

/**
 * Pairs a Function1 callback with a kind selector.
 */
public final class DateSelectionListener implements d0_2 {
    public final int kind;
    public final Function1 callback;

    public DateSelectionListener(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }
}
