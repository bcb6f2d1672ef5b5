// Stand-in for WebRTC (not served): the texture buffer's reference-count step the renamed runnable x_2 calls.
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
