// Stand-in for WebRTC (not served): the video view; it counts the frames it gets and draws nothing (rendering is a device).
package org.webrtc;

import android.content.Context;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView implements VideoSink {
    private RendererCommon.RendererEvents rendererEvents;
    private boolean initialized;
    private boolean mirror;
    private boolean hardwareScaler;
    private int framesRendered;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
        this.rendererEvents = rendererEvents;
        this.initialized = true;
        this.framesRendered = 0;
    }

    public void release() {
        initialized = false;
        rendererEvents = null;
    }

    public void clearImage() {
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void setEnableHardwareScaler(boolean enabled) {
        this.hardwareScaler = enabled;
    }

    /**
     * Frames are counted, not drawn, and size is reported only on the first frame after init,
     * while WebRTC reports again whenever resolution or rotation changes.
     */
    @Override
    public void onFrame(VideoFrame frame) {
        if (!initialized) {
            return;
        }
        framesRendered++;
        RendererCommon.RendererEvents events = rendererEvents;
        if (events != null && framesRendered == 1) {
            events.onFirstFrameRendered();
            events.onFrameResolutionChanged(frame.getBuffer().getWidth(), frame.getBuffer().getHeight(), frame.getRotation());
        }
    }
}
