package org.galsavik.meet.chat.view.fragment;

import org.jetbrains.annotations.NotNull;

// Created for deleting a file from Preview dialog
public interface OnMessageDeleteFromPreview {

    /**
     * Receives the non-null id of the message to delete.
     */
    public void onDeleteFromPreview(@NotNull String messageId);
}
