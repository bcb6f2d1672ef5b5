/*
 * Wraps one of eight single-argument actions on target in a Runnable chosen by id: some call
 * static helpers, others call release or countDown on target directly.
 */
package org.webrtc;

import java.util.concurrent.CountDownLatch;

public final class TargetTaskRunner implements Runnable {
    public final int id;
    public final Object target;

    /**
     * Takes target before id, the reverse of TargetArgumentTaskRunner's constructor order.
     */
    public TargetTaskRunner(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object target = this.target;
        // Ids 0 to 6 are fixed cases, and 7 or any other value reaches VideoFileRenderer.a. A
        // target of the wrong type throws ClassCastException only when run executes; for example,
        // id 6 needs a CountDownLatch.
        switch (this.id) {
            case 0:
                EglBase10Impl.EglConnection.a((EglBase10Impl.EglConnection) target);
                return;
            case 1:
                EglBase14Impl.EglConnection.a((EglBase14Impl.EglConnection) target);
                return;
            case 2:
                EglRenderer.b((EglRenderer) target);
                return;
            case 3:
                ((EglBase.EglConnection) target).release();
                return;
            case 4:
                ((VideoFrame.I420Buffer) target).release();
                return;
            case 5:
                ScreenCapturerAndroid.a((ScreenCapturerAndroid) target);
                return;
            case 6:
                ((CountDownLatch) target).countDown();
                return;
            default:
                VideoFileRenderer.a((VideoFileRenderer) target);
                return;
        }
    }
}
