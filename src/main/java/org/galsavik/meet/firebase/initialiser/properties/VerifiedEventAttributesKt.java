/*
 * Holds a fixed set of five attribute names and exposes it through getReservedWords.
 */
package org.galsavik.meet.firebase.initialiser.properties;

import kotlin.collections.SetsKt;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class VerifiedEventAttributesKt {
    @NotNull
    public static final Set<String> getReservedWords() {
        return reservedWords;
    }

    /**
     * Built once when the class loads and shared by every caller of getReservedWords.
     */
    @NotNull
    private static final Set<String> reservedWords = SetsKt.setOf(new String[]{"accountId", "appId", "timestamp", "type", "eventType"});
}
