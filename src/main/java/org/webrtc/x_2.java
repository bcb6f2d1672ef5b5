package org.webrtc;

import java.util.concurrent.CountDownLatch;

public final class x_2 implements Runnable {
    public final int id;
    public final Object target;
    public final Object second;

    /**
     * Arguments are stored as id, target, second. Every branch of run passes target first and
     * second after it.
     */
    public x_2(int i, Object obj, Object obj2) {
        this.id = i;
        this.target = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.id;
        Object obj = this.second;
        // The local names are crossed: obj holds second and obj2 holds target.
        Object obj2 = this.target;
        // Ids below 0 or above 4 fall to VideoSource.c, so target must then be a VideoSource and
        // second a VideoFrame.
        switch (i) {
            case 0:
                TextureBufferImpl.b((TextureBufferImpl) obj2, (TextureBufferImpl.RefCountMonitor) obj);
                return;
            case 1:
                EglRenderer.e((EglRenderer) obj2, (CountDownLatch) obj);
                return;
            case 2:
                EglRenderer.a((EglRenderer) obj2, (Runnable) obj);
                return;
            case 3:
                VideoFileRenderer.c((VideoFileRenderer) obj2, (CountDownLatch) obj);
                return;
            case 4:
                VideoFileRenderer.b((VideoFileRenderer) obj2, (VideoFrame) obj);
                return;
            default:
                VideoSource.c((VideoSource) obj2, (VideoFrame) obj);
                return;
        }
    }
}
