package org.webrtc;

import java.util.concurrent.CountDownLatch;

/**
 * One Runnable class serves several call sites by choosing its action from id. Each id fixes the
 * type target must have, and a mismatch throws ClassCastException inside run.
 */
public final class g_2 implements Runnable {
    public final int id;
    public final Object target;

    public g_2(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.id;
        Object obj = this.target;
        // Any id outside 0 to 6 falls to the last branch, so target must then be a
        // VideoFileRenderer.
        switch (i) {
            case 0:
                EglBase10Impl.EglConnection.a((EglBase10Impl.EglConnection) obj);
                return;
            case 1:
                EglBase14Impl.EglConnection.a((EglBase14Impl.EglConnection) obj);
                return;
            case 2:
                EglRenderer.b((EglRenderer) obj);
                return;
            case 3:
                ((EglBase.EglConnection) obj).release();
                return;
            case 4:
                ((VideoFrame.I420Buffer) obj).release();
                return;
            case 5:
                ScreenCapturerAndroid.a((ScreenCapturerAndroid) obj);
                return;
            case 6:
                ((CountDownLatch) obj).countDown();
                return;
            default:
                VideoFileRenderer.a((VideoFileRenderer) obj);
                return;
        }
    }
}
