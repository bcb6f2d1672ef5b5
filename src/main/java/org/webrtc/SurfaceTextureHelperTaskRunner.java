/*
 * Wraps one SurfaceTextureHelper and an id into a Runnable, so a single class can stand for
 * several tasks on that helper; run passes the stored helper to the static method the id selects.
 */
package org.webrtc;

public final class SurfaceTextureHelperTaskRunner implements Runnable {
    public final int id;
    public final SurfaceTextureHelper target;

    /**
     * Arguments come helper first, then id, the reverse of the field order.
     */
    public SurfaceTextureHelperTaskRunner(SurfaceTextureHelper surfaceTextureHelper, int id) {
        this.id = id;
        this.target = surfaceTextureHelper;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SurfaceTextureHelper surfaceTextureHelper = this.target;
        // Ids 0 to 2 select fixed static helpers. Any other id, including negatives, runs
        // SurfaceTextureHelper.a.
        switch (this.id) {
            case 0:
                SurfaceTextureHelper.b(surfaceTextureHelper);
                return;
            case 1:
                SurfaceTextureHelper.g(surfaceTextureHelper);
                return;
            case 2:
                SurfaceTextureHelper.f(surfaceTextureHelper);
                return;
            default:
                SurfaceTextureHelper.a(surfaceTextureHelper);
                return;
        }
    }
}
