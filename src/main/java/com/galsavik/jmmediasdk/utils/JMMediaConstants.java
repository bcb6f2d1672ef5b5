package com.galsavik.jmmediasdk.utils;

import org.jetbrains.annotations.NotNull;

/**
 * Holds environment endpoints and shared enums. INSTANCE is the only instance because the
 * constructor is private.
 */
public final class JMMediaConstants {

    @NotNull
    public static final String JMMEDIA_BASE_LOG = "JMMedia";

    @NotNull
    private static final Config JMMEDIA_CONFIG;

    /**
     * Each endpoint is URL_PROTOCOL, then a host, then URL_PATH. Keep them in step if the path
     * changes.
     */
    @NotNull
    public static final String PRE_STAGE_ENV_URL = "https://mediaengine-demo.meetings.example/api/roomdetails";

    @NotNull
    public static final String PROD_ENV_URL = "https://meeting-controller.meetings.example/api/roomdetails";

    @NotNull
    public static final String RC_ENV_URL = "https://rc-meeting-controller.meetings.example/api/roomdetails";

    @NotNull
    public static final String URL_PATH = "/api/roomdetails";

    @NotNull
    public static final String URL_PROTOCOL = "https://";

    @NotNull
    public static final JMMediaConstants INSTANCE = new JMMediaConstants();

    public static enum Config {
        PRESTAGE,
        RC,
        PROD
    }

    public static enum MediaType {

        /**
         * getLabel returns these lowercase strings, not the enum names.
         */
        VIDEO("video"),
        AUDIO("audio"),
        SHARE("share");

        @NotNull
        private final String label;

        private MediaType(String str) {
            this.label = str;
        }

        @NotNull
        public final String getLabel() {
            return this.label;
        }
    }

    public static enum NetworkType {
        WIFI,
        LTE,
        NONE
    }

    static {
        // The environment is fixed when the class loads, so getJMMEDIA_CONFIG always returns
        // PRESTAGE.
        JMMEDIA_CONFIG = Config.PRESTAGE;
    }

    private JMMediaConstants() {
    }

    @NotNull
    public final Config getJMMEDIA_CONFIG() {
        return JMMEDIA_CONFIG;
    }
}
