/*
 * Callback through which a dot position is reported as the active page number.
 */
package org.galsavik.meet.util.dotindicator;

public interface DotIndicatorListener {
    void setActivePageNumber(int dotPosition);
}
