/*
 * Log levels, declared in this order from NONE to CRASH, so their ordinals follow it.
 */
package org.galsavik.meet.libraries.logs;

public enum LogLevel{
    NONE,
    VERBOSE,
    INFO,
    DEBUG,
    WARNING,
    ERROR,
    CRASH
}
