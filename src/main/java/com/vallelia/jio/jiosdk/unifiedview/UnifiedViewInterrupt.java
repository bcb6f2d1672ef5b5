/*
 * Interrupt reasons for a unified view; STORAGE_LOCKED is the only value.
 */
package com.vallelia.jio.jiosdk.unifiedview;

public enum UnifiedViewInterrupt {
    STORAGE_LOCKED
}
