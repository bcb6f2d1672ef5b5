/*
 * Callback that receives a non-null title string through setTitle.
 */
package org.galsavik.meet.dashboard.ui.implementation;

import org.jetbrains.annotations.NotNull;

public interface NavigationTitleListener {
    void setTitle(@NotNull String title);
}
