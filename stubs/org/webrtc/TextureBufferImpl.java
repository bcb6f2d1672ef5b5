// Stand-in for WebRTC (not served): the texture buffer's reference-count step the runnable TargetArgumentTaskRunner calls.
package org.webrtc;

class TextureBufferImpl {

    interface RefCountMonitor {
        void onRelease(TextureBufferImpl buffer);
    }

    /** Release step: tells the monitor. */
    static void b(TextureBufferImpl buffer, RefCountMonitor monitor) {
        monitor.onRelease(buffer);
    }
}
