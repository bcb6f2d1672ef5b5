/*
 * Gives an AutoCompleteTextView its suggestion list through an ArrayAdapter. The strings come
 * either from a string-array resource or from a caller's list, and each row is inflated from the
 * given layout.
 */
package org.galsavik.meet.common.util;

import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.annotation.ArrayRes;
import androidx.annotation.LayoutRes;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class AdapterUtilityKt {
    /**
     * The array is looked up through the view's own context resources, so an id missing from those
     * resources throws instead of leaving an empty list.
     */
    public static final void attachArrayAdapter(@NotNull AutoCompleteTextView autoCompleteTextView, @LayoutRes int layoutId, @ArrayRes int arrayId) {
        autoCompleteTextView.setAdapter(new ArrayAdapter(autoCompleteTextView.getContext(), layoutId, autoCompleteTextView.getContext().getResources().getStringArray(arrayId)));
    }

    /**
     * The list is handed to the adapter as given; an empty list just yields no suggestions.
     */
    public static final void attachArrayAdapter(@NotNull AutoCompleteTextView autoCompleteTextView, @LayoutRes int layoutId, @NotNull List<String> items) {
        autoCompleteTextView.setAdapter(new ArrayAdapter(autoCompleteTextView.getContext(), layoutId, items));
    }
}
