/*
 * Ranks connection quality from POOR to EXCELLENT, with UNKNOWN declared last, so ordinals follow
 * that order.
 */
package com.vallelia.jio.jiosdk.contact;

public enum ConnectionQuality {
    POOR,
    MODERATE,
    GOOD,
    EXCELLENT,
    UNKNOWN;

}
