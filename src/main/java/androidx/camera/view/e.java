/*
 * Holds three argument slots that each interface method casts differently, so an instance works
 * only through the methods that match the order in which its constructor filled the slots.
 */
package androidx.camera.view;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.CameraInternal;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.List;

public final class e implements CallbackToFutureAdapter.Resolver, SurfaceRequest.TransformationInfoListener, PreviewViewImplementation.OnSurfaceNotInUseListener {
    public final Object b;
    public final Object a;
    public final Object c;

    /**
     * The typed constructor stores its first argument in b and its second in a, which matches the
     * order onSurfaceNotInUse reads them in.
     */
    public e(PreviewView$1 b, PreviewStreamStateObserver a, CameraInternal c) {
        this.b = b;
        this.a = a;
        this.c = c;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Reads a as the observer, b as camera info and c as a list, so it needs an instance built
        // with the generic constructor in that order.
        return PreviewStreamStateObserver.b((PreviewStreamStateObserver) this.a, (CameraInfo) this.b, (List) this.c, completer);
    }

    @Override // androidx.camera.view.PreviewViewImplementation.OnSurfaceNotInUseListener
    public final void onSurfaceNotInUse() {
        PreviewView$1.a((PreviewView$1) this.b, (PreviewStreamStateObserver) this.a, (CameraInternal) this.c);
    }

    @Override // androidx.camera.core.SurfaceRequest.TransformationInfoListener
    public final void onTransformationInfoUpdate(SurfaceRequest.TransformationInfo transformationInfo) {
        // Reads a as the preview callback and b as the camera, the reverse of onSurfaceNotInUse,
        // so it also needs the generic constructor.
        PreviewView$1.b((PreviewView$1) this.a, (CameraInternal) this.b, (SurfaceRequest) this.c, transformationInfo);
    }

    /**
     * Stores its arguments in declared order a, b, c, unlike the typed constructor.
     */
    public e(Object a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
