// Stand-in for WebRTC (not served): the shared EGL context; rendering is a device and is not rebuilt.
package org.webrtc;

public interface EglBase {

    interface Context {
        long getNativeEglContext();
    }

    interface EglConnection {
        void retain();

        void release();
    }

    Context getEglBaseContext();

    void release();

    static EglBase create() {
        return new EglBase() {
            private final Context context = () -> 0L;

            @Override
            public Context getEglBaseContext() {
                return context;
            }

            @Override
            public void release() {
            }
        };
    }
}
