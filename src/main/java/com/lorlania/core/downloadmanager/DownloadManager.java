package com.lorlania.core.downloadmanager;

import result.VoidResult;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DownloadManager {
    /**
     * Suspend-style entry point. The result arrives through callback, and the returned Object may
     * be null.
     */
    @Nullable
    Object checkOrInitDownloadFile(@NotNull String value, @NotNull Continuation<? super VoidResult> callback);
}
