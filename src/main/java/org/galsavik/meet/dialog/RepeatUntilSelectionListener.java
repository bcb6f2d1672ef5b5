/*
 * Callback that receives a repeat-until choice as four strings: type, value, type ID and repeat
 * label.
 */
package org.galsavik.meet.dialog;

import org.jetbrains.annotations.NotNull;

public interface RepeatUntilSelectionListener {

    void selectedValue(@NotNull String type,
                       @NotNull String value,
                       @NotNull String typeId,
                       @NotNull String repeatLabel);

}
