/*
 * Wraps one of six two-argument static calls in a Runnable: id picks the call, target and second
 * become its arguments, and run casts both to the types that call needs.
 */
package org.webrtc;

import java.util.concurrent.CountDownLatch;

public final class TargetArgumentTaskRunner implements Runnable {
    /**
     * Values 0 to 4 select fixed calls; every other value, negative ones too, falls to the default
     * branch.
     */
    public final int id;
    public final Object target;
    public final Object second;

    public TargetArgumentTaskRunner(int id, Object target, Object second) {
        this.id = id;
        this.target = target;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object second = this.second;
        Object target = this.target;
        // A mismatched argument throws ClassCastException only when run executes. For example, id
        // 3 with a VideoFileRenderer and a CountDownLatch runs VideoFileRenderer.c(renderer,
        // latch).
        switch (this.id) {
            case 0:
                TextureBufferImpl.b((TextureBufferImpl) target, (TextureBufferImpl.RefCountMonitor) second);
                return;
            case 1:
                EglRenderer.e((EglRenderer) target, (CountDownLatch) second);
                return;
            case 2:
                EglRenderer.a((EglRenderer) target, (Runnable) second);
                return;
            case 3:
                VideoFileRenderer.c((VideoFileRenderer) target, (CountDownLatch) second);
                return;
            case 4:
                VideoFileRenderer.b((VideoFileRenderer) target, (VideoFrame) second);
                return;
            default:
                VideoSource.c((VideoSource) target, (VideoFrame) second);
                return;
        }
    }
}
