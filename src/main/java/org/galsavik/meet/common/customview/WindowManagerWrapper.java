/*
 * Wraps a WindowManager and hands every call to it, so that a failed addView is logged instead of
 * thrown. addView is the only method that catches anything. Removal, layout updates, the display
 * lookup and the keyboard and IME queries pass straight through with their results and exceptions.
 */
package org.galsavik.meet.common.customview;

import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.common.utilities.Log;

@StabilityInferred(parameters = 0)
public final class WindowManagerWrapper implements WindowManager {
    /**
     * Set once in the constructor, and every call is delegated to it.
     */
    @NotNull
    private final WindowManager base;

    public WindowManagerWrapper(@NotNull WindowManager windowManager) {
        super();
        // A null base fails here at once, rather than on the first window call.
        Intrinsics.checkNotNullParameter(windowManager, "base");
        this.base = windowManager;
    }

    @Override
    public void addView(@NotNull View view, @NotNull ViewGroup.LayoutParams layoutParams) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(layoutParams, "params");
        try {
            this.base.addView(view, layoutParams);

        } catch (WindowManager.BadTokenException ne) {
            // Once logged, the BadTokenException is swallowed, so the caller carries on as if the
            // view had been added; exceptions of any other type still propagate.
            Log.e("WindowManagerWrapper", ne.getMessage());
        }
    }

    @Override
    @NotNull
    public Display getDefaultDisplay() {
        Display defaultDisplay = this.base.getDefaultDisplay();
        // Fails at once if the base returns null, since this method promises a non-null display.
        Intrinsics.checkNotNullExpressionValue(defaultDisplay, "getDefaultDisplay(...)");
        return defaultDisplay;
    }

    @Override
    public void removeView(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view,"view");
        // Unlike addView, this has no guard, so removing a view whose addView failed and was only
        // logged throws whatever the base throws.
        this.base.removeView(view);

    }

    @Override
    public void removeViewImmediate(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view,"view");
        this.base.removeViewImmediate(view);
    }

    @Override
    public void updateViewLayout(@NotNull View view, @NotNull ViewGroup.LayoutParams layoutParams) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(layoutParams, "params");
        this.base.updateViewLayout(view, layoutParams);
    }

    // Also abstract in the framework's WindowManager; handed on like the others.
    @Override
    public void requestAppKeyboardShortcuts(@NotNull WindowManager.KeyboardShortcutsReceiver receiver, int deviceId) {
        this.base.requestAppKeyboardShortcuts(receiver, deviceId);
    }

    @Override
    public android.graphics.Region getCurrentImeTouchRegion() {
        return this.base.getCurrentImeTouchRegion();
    }
}
