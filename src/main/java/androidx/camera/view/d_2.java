/*
 * Lets one class act as both a Function and a future Resolver: the mode in a picks which camera
 * helper apply forwards to, while attachCompleter ignores a and always goes to the texture view
 * implementation.
 */
package androidx.camera.view;

import androidx.arch.core.util.Function;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class d_2 implements Function, CallbackToFutureAdapter.Resolver {
    public final int a;
    public final Object b;

    public d_2(Object b, int a) {
        this.a = a;
        this.b = b;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object input) {
        Object target = this.b;
        switch (this.a) {
            // Mode 0 expects a Void input, and any other mode expects a ProcessCameraProvider; a
            // wrong type fails with ClassCastException.
            case 0:
                return PreviewStreamStateObserver.a((PreviewStreamStateObserver) target, (Void) input);
            default:
                return CameraController.b((CameraController) target, (ProcessCameraProvider) input);
        }
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return TextureViewImplementation.a((TextureViewImplementation) this.b, completer);
    }
}
