/*
 * Callback that receives the option chosen in the network error dialog.
 */
package org.galsavik.meet.conference.view.dialog;

import org.jetbrains.annotations.NotNull;

public interface NetworkErrorClickListener {
    void onLeaveClick(@NotNull SelectedOptions selectedOptions);
}
