package org.galsavik.meet.common.customview;

import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.common.utilities.Log;

import t8.b0_2;

@StabilityInferred(parameters = 0)
public final class WindowManagerWrapper implements WindowManager {
    @NotNull
    private final WindowManager base;

    public WindowManagerWrapper(@NotNull WindowManager windowManager) {
        super();
        b0_2.o(windowManager, "base");
        this.base = windowManager;
    }

    @Override
    public void addView(@NotNull View view, @NotNull ViewGroup.LayoutParams layoutParams) {
        b0_2.o(view, "view");
        b0_2.o(layoutParams, "params");
        try {
            this.base.addView(view, layoutParams);

        } catch (WindowManager.BadTokenException ne) {
            Log.e("WindowManagerWrapper", ne.getMessage());
        }
    }

    @Override
    @NotNull
    public Display getDefaultDisplay() {
        Display defaultDisplay = this.base.getDefaultDisplay();
        b0_2.n(defaultDisplay, "getDefaultDisplay(...)");
        return defaultDisplay;
    }

    @Override
    public void removeView(@NotNull View view) {
        b0_2.o(view,"view");
        this.base.removeView(view);

    }

    @Override
    public void removeViewImmediate(@NotNull View view) {
        b0_2.o(view,"view");
        this.base.removeViewImmediate(view);
    }

    @Override
    public void updateViewLayout(@NotNull View view, @NotNull ViewGroup.LayoutParams layoutParams) {
        b0_2.o(view, "view");
        b0_2.o(layoutParams, "params");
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
