// Stand-in for WebRTC (not served): codecs are devices; a factory only names itself.
package org.webrtc;

public interface VideoDecoderFactory {
}
