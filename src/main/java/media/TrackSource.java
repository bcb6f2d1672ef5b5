/*
 * Source of timed elements read through peek, get and next.
 */
package media;

public interface TrackSource {
    public static final DefaultSubtitleDecoderFactory DEFAULT = new DefaultSubtitleDecoderFactory(0);

    long getTimeUs();

    boolean next();

    long peekTimeUs();
}
