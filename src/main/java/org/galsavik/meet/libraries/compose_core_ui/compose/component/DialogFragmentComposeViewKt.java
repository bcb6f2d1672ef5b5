/*
 * Stores a per-view flag in the view's tag under the consume_window_insets_tag key and reads it
 * back, so the setting travels with the DialogFragmentComposeView instance itself.
 */
package org.galsavik.meet.libraries.compose_core_ui.compose.component;

import androidx.compose.ui.R;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class DialogFragmentComposeViewKt {
    /**
     * Anything stored under the key that is not a Boolean, including no tag at all, counts as
     * unset and yields true, so consuming insets is the default.
     */
    public static final boolean getConsumeWindowInsets(@NotNull DialogFragmentComposeView dialogFragmentComposeView) {
        Object tag;
        Intrinsics.checkNotNullParameter(dialogFragmentComposeView, "<this>");
        Object storedTag = dialogFragmentComposeView.getTag(R.id.consume_window_insets_tag);
        if (storedTag instanceof Boolean) {
            tag = storedTag;
        } else {
            tag = null;
        }
        Boolean bool = (Boolean) tag;
        if (bool != null) {
            return bool.booleanValue();
        }
        return true;
    }

    public static final void setConsumeWindowInsets(@NotNull DialogFragmentComposeView dialogFragmentComposeView, boolean consume) {
        Intrinsics.checkNotNullParameter(dialogFragmentComposeView, "<this>");
        // The flag is boxed with Boolean.valueOf so that the getter's instanceof Boolean check
        // matches it on the way back.
        dialogFragmentComposeView.setTag(R.id.consume_window_insets_tag, Boolean.valueOf(consume));
    }
}
