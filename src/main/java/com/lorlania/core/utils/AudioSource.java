package com.lorlania.core.utils;

/**
 * Output route for audio; a value of this type names one route at a time.
 */
public enum AudioSource {

    /**
     * Audio is turned off
     */
    OFF,

    /**
     * Audio is routed to the speaker
     */
    SPEAKER,

    /**
     * Audio is routed to the phone
     */
    PHONE

}
