package org.galsavik.meet.webinar.ui.fragment;

import android.content.Context;
import android.view.View;

import kotlin.Unit;
import org.galsavik.meet.common.constants.StringConstants;
import org.galsavik.meet.common.extensions.ContextExtensionsKt;

import app.databinding2.WebinarInCallTabsBinding;

/**
 * Click listener that forwards the click to one of several handlers, chosen by {@link #kind}.
 */
public final class RoutedClickListener implements View.OnClickListener {
    /**
     * Kind 0 routes to ViewAndReactionFragment, 1 to the chat tab, any other value to the external
     * app.
     */
    public final int kind;
    public final Object target;

    /**
     * target must have the type that kind expects, or the cast in onClick throws
     * ClassCastException.
     */
    public RoutedClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ViewAndReactionFragment.toggleExpanded((ViewAndReactionFragment) this.target, view);
                break;
            case 1:
                WebinarChatQnAFragment.onChatTabClicked((WebinarInCallTabsBinding) this.target, view);
                break;
            default:
                // As the redirect-to-web dialog's yes button does: the web app opens.
                ContextExtensionsKt.openExternalApplication((Context) this.target, StringConstants.NETWORK_BASE_URL, () -> Unit.INSTANCE, () -> Unit.INSTANCE);
                break;
        }
    }
}
