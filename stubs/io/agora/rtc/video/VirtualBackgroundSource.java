// Stand-in for the Agora RTC 3.x SDK (not served by the registry): virtual background settings.
package io.agora.rtc.video;

public class VirtualBackgroundSource {
    public static final int BACKGROUND_IMG = 2;
    public static final int BACKGROUND_BLUR = 3;
    public static final int BLUR_DEGREE_MEDIUM = 2;

    public int backgroundSourceType = BACKGROUND_BLUR;
    public int blur_degree = BLUR_DEGREE_MEDIUM;
    public String source;
}
