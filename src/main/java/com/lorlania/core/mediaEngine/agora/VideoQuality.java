/*
 * Two-level video quality setting with only the HIGH and LOW constants.
 */
package com.lorlania.core.mediaEngine.agora;

public enum VideoQuality {
    HIGH, LOW
}
