/*
 * Callback that receives a chosen frequency as a tag string and an integer value.
 */
package org.galsavik.meet.dialog;

import org.jetbrains.annotations.NotNull;

public interface FrequencySelectedListener {
    void selectedFrequency(@NotNull String tag, int value);
}
