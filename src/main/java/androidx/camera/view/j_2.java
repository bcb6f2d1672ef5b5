/*
 * Consumes a surface request result and either forwards it to a surface view callback in mode 0
 * or, in any other mode, completes a future with it.
 */
package androidx.camera.view;

import androidx.camera.core.SurfaceRequest;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Consumer;

public final class j_2 implements Consumer {
    public final int a;
    public final Object b;

    public j_2(Object b, int a) {
        this.a = a;
        this.b = b;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object input) {
        Object target = this.b;
        switch (this.a) {
            case 0:
                SurfaceViewImplementation.SurfaceRequestCallback.a((SurfaceViewImplementation.SurfaceRequestCallback) target, (SurfaceRequest.Result) input);
                return;
            default:
                ((CallbackToFutureAdapter.Completer) target).set((SurfaceRequest.Result) input);
                return;
        }
    }
}
