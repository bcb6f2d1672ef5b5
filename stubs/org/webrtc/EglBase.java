// Stand-in for WebRTC (not served): the shared EGL context; rendering is a device and is not rebuilt.
package org.webrtc;

public interface EglBase {

    interface Context {
    }

    interface EglConnection {
        void release();
    }

    Context getEglBaseContext();

    void release();

    static EglBase create() {
        return new EglBase() {
            private final Context context = new Context() {
            };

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
