/*
 * Runnable that hands the object in b to the target in c, with a picking the receiver: a preview
 * callback, a surface view, a texture view or a camera controller.
 */
package androidx.camera.view;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.SurfaceRequest;

public final class g_2 implements Runnable {
    public final int a;
    public final Object c;
    public final Object b;

    public g_2(int a, Object c, Object b) {
        this.a = a;
        this.c = c;
        this.b = b;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object request = this.b;
        Object target = this.c;
        // Modes 0 to 2 expect a SurfaceRequest, and any other mode expects a CameraSelector.
        switch (this.a) {
            case 0:
                PreviewView$1.c((PreviewView$1) target, (SurfaceRequest) request);
                return;
            case 1:
                SurfaceViewImplementation.a((SurfaceViewImplementation) target, (SurfaceRequest) request);
                return;
            case 2:
                TextureViewImplementation.b((TextureViewImplementation) target, (SurfaceRequest) request);
                return;
            default:
                CameraController.c((CameraController) target, (CameraSelector) request);
                return;
        }
    }
}
