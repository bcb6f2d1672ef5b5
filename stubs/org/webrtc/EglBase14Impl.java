// Stand-in for WebRTC (not served): the EGL 14 connection the runnable TargetTaskRunner releases.
package org.webrtc;

class EglBase14Impl {

    static class EglConnection implements EglBase.EglConnection {
        private int refCount = 1;

        @Override
        public synchronized void release() {
            if (refCount > 0) {
                refCount--;
            }
        }

        /** The release task TargetTaskRunner runs. */
        static void a(EglConnection connection) {
            connection.release();
        }
    }
}
