// Stand-in for WebRTC (not served): a video frame with a reference-counted buffer; frames come from capture, a device not rebuilt here.
package org.webrtc;

public abstract class VideoFrame {

    public interface Buffer {
        int getWidth();

        int getHeight();

        void retain();

        void release();
    }

    public interface I420Buffer extends Buffer {
    }

    public abstract Buffer getBuffer();

    public abstract int getRotation();

    public void retain() {
        getBuffer().retain();
    }

    public void release() {
        getBuffer().release();
    }
}
