package com.lorlania.core.main.models;

import org.jetbrains.annotations.NotNull;

/**
 * This role is a stateless singleton. The private constructor keeps INSTANCE unique, so roles
 * compare with ==.
 */
public final class Audience implements JMUserRole {
    @NotNull
    public static final Audience INSTANCE = new Audience();

    private Audience() {
    }
}
