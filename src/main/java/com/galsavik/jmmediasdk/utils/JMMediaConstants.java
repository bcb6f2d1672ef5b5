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
     * Host (or host:port) of the media controller, from the system property meet.jmmedia.api, else
     * the backend host meet.idc.api, else localhost.
     */
    @NotNull
    public static final String MEDIA_HOST = System.getProperty("meet.jmmedia.api", System.getProperty("meet.idc.api", "localhost"));

    /**
     * The P2P signalling server (socket.io): the system property meet.jmmedia.p2p (a host, or a URL
     * with its scheme), read at each connect, else the media host.
     */
    @NotNull
    public static String p2pSignallingUrl() {
        String value = System.getProperty("meet.jmmedia.p2p", MEDIA_HOST);
        return value.contains("://") ? value : "https://" + value;
    }

    /**
     * Each endpoint is URL_PROTOCOL, then a host, then URL_PATH. Keep them in step if the path
     * changes.
     */
    @NotNull
    public static final String PRE_STAGE_ENV_URL = "https://" + JMMediaConstants.MEDIA_HOST + "/api/roomdetails";

    @NotNull
    public static final String PROD_ENV_URL = "https://" + JMMediaConstants.MEDIA_HOST + "/api/roomdetails";

    @NotNull
    public static final String RC_ENV_URL = "https://" + JMMediaConstants.MEDIA_HOST + "/api/roomdetails";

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

        private MediaType(String label) {
            this.label = label;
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
