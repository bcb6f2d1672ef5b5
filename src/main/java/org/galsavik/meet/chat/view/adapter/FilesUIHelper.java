/*
 * Callback through which file-list code reports an error message to its host UI.
 */
package org.galsavik.meet.chat.view.adapter;

import org.jetbrains.annotations.NotNull;

public interface FilesUIHelper {

    public void setError(@NotNull String message);
}
