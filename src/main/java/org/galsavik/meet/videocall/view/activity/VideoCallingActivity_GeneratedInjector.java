/*
 * Contract the component implements to set a VideoCallingActivity's injected fields.
 */
package org.galsavik.meet.videocall.view.activity;

public interface VideoCallingActivity_GeneratedInjector {
    void injectVideoCallingActivity(VideoCallingActivity activity);
}
