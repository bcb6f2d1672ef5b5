/*
 * Adapts a Kotlin one-argument function to the Material date picker's positive-button listener,
 * passing the picker's selection straight to it.
 */
package org.galsavik.meet.dialog;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import kotlin.jvm.functions.Function1;

public final class DateSelectionListener implements MaterialPickerOnPositiveButtonClickListener {
    public final int kind;
    public final Function1 callback;

    public DateSelectionListener(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onPositiveButtonClick(Object selection) {
        // The selection is passed on untyped, so the callback has to cast it itself.
        callback.invoke(selection);
    }
}
