/*
 * Contract the component implements to set a VideoCallingService's injected fields.
 */
package org.galsavik.meet.videocall.service;

public interface VideoCallingService_GeneratedInjector {
    void injectVideoCallingService(VideoCallingService service);
}
