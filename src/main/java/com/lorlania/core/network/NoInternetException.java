package com.lorlania.core.network;

import org.jetbrains.annotations.NotNull;

/**
 * Shared singleton. Its stack trace is captured once, at construction, so it never points at the
 * throw site.
 */
public final class NoInternetException extends Exception {

    @NotNull
    public static final NoInternetException INSTANCE = new NoInternetException();

    private NoInternetException() {
    }
}
