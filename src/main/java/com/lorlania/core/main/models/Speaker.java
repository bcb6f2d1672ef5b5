package com.lorlania.core.main.models;

import org.jetbrains.annotations.NotNull;

/**
 * This role is a stateless singleton. The private constructor keeps INSTANCE unique, so roles
 * compare with ==.
 */
public final class Speaker implements JMUserRole {
    @NotNull
    public static final Speaker INSTANCE = new Speaker();

    private Speaker() {
    }
}
