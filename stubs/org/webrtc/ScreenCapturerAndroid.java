// Stand-in for WebRTC (not served): screen capturer holding the projection intent; capture is a device, no frames.
package org.webrtc;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;

public class ScreenCapturerAndroid implements VideoCapturer {
    private final Intent mediaProjectionPermissionResultData;
    private final MediaProjection.Callback mediaProjectionCallback;
    private CapturerObserver capturerObserver;
    private boolean capturing;
    private boolean disposed;
    private int width;
    private int height;

    public ScreenCapturerAndroid(Intent mediaProjectionPermissionResultData, MediaProjection.Callback mediaProjectionCallback) {
        this.mediaProjectionPermissionResultData = mediaProjectionPermissionResultData;
        this.mediaProjectionCallback = mediaProjectionCallback;
    }

    @Override
    public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context applicationContext, CapturerObserver capturerObserver) {
        this.capturerObserver = capturerObserver;
    }

    /**
     * No screen is captured and no frames reach the observer; WebRTC here starts a media
     * projection and a virtual display.
     */
    @Override
    public void startCapture(int width, int height, int ignoredFramerate) {
        this.width = width;
        this.height = height;
        capturing = true;
        if (capturerObserver != null) {
            capturerObserver.onCapturerStarted(true);
        }
    }

    @Override
    public void stopCapture() {
        a(this);
    }

    @Override
    public void dispose() {
        disposed = true;
    }

    /** Stop step: ends the capture and tells the observer. */
    static void a(ScreenCapturerAndroid capturer) {
        if (capturer.capturing) {
            capturer.capturing = false;
            if (capturer.capturerObserver != null) {
                capturer.capturerObserver.onCapturerStopped();
            }
        }
    }
}
