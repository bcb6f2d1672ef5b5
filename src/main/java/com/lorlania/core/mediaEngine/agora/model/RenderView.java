/*
 * Holds one render target, either a SurfaceView or a TextureView, plus a flag recording which kind
 * setView stored, so that getView returns that one.
 */
package com.lorlania.core.mediaEngine.agora.model;

import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import org.jetbrains.annotations.Nullable;

public final class RenderView {
    private boolean useSurfaceView;
    @Nullable
    private SurfaceView surfaceView;
    @Nullable
    private TextureView textureView;

    public final void setView(@Nullable View view) {
        // A null view or any view that is not a SurfaceView takes the TextureView branch. A view
        // of neither type leaves both fields null, and getView then returns null.
        this.useSurfaceView = view instanceof SurfaceView;
        if (this.useSurfaceView) {
            this.surfaceView = view instanceof SurfaceView ? (SurfaceView) view : null;
            this.textureView = null;
        } else {
            this.surfaceView = null;
            this.textureView = view instanceof TextureView ? (TextureView) view : null;
        }

    }

    @Nullable
    public final View getView() {
        return (View) (this.useSurfaceView ? this.surfaceView : this.textureView);
    }
}
