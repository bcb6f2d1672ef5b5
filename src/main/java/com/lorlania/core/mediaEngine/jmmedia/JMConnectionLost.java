package com.lorlania.core.mediaEngine.jmmedia;

import org.jetbrains.annotations.NotNull;

/**
 * Stateless event. The private constructor keeps INSTANCE as the only value, so identity checks
 * are enough.
 */
public final class JMConnectionLost implements JMMediaEvent {

    @NotNull
    public static final JMConnectionLost INSTANCE = new JMConnectionLost();

    private JMConnectionLost() {
    }
}
