/*
 * Callback contract reporting a preview outcome: an optional string map, a success flag and a
 * message.
 */
package org.galsavik.meet.chat.ui;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SendPreviewResult {
    void getPreviewResult(@Nullable HashMap<String, String> mapping, boolean isSuccess, @NotNull String message);
}
