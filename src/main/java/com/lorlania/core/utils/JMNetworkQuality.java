/*
 * Four-valued network quality reading, with DETECTING alongside the three graded levels.
 */
package com.lorlania.core.utils;

public enum JMNetworkQuality {

    GOOD,
    BAD,
    POOR,
    DETECTING

}
