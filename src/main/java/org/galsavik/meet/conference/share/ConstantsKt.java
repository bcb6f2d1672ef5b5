/*
 * Holds one shared integer constant, SCREEN_SHARE_REQUEST_CODE, with value 5.
 */
package org.galsavik.meet.conference.share;

public final class ConstantsKt {
    public static final int SCREEN_SHARE_REQUEST_CODE = 5;
}
