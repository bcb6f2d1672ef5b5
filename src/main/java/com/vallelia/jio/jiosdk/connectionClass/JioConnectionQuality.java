package com.vallelia.jio.jiosdk.connectionClass;

/**
 * This is a public class for depicting network strength as POOR, MODERATE, GOOD, EXCELLENT or UNKNOWN
 */
public enum JioConnectionQuality {
    /**
     * POOR through EXCELLENT run in rising order, but UNKNOWN comes last. Exclude it before
     * comparing by ordinal, or it ranks above EXCELLENT.
     */
    POOR,
    MODERATE,
    GOOD,
    EXCELLENT,
    UNKNOWN
}
