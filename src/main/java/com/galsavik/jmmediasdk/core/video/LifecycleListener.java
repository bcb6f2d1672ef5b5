/*
 * Turns a lifecycle owner's resume and pause events into RoomService.onBackgroundDetected calls,
 * passing false on ON_RESUME and true on ON_PAUSE; other events are ignored. setRoomService has to
 * be called before events arrive, because until then they are dropped.
 */
package com.galsavik.jmmediasdk.core.video;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.galsavik.jmmediasdk.core.service.RoomService;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class LifecycleListener implements LifecycleEventObserver {

    @Nullable
    private RoomService roomService;

    @Override // androidx.lifecycle.LifecycleEventObserver
    public void onStateChanged(@NotNull LifecycleOwner source,
            @NotNull Lifecycle.Event event) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(event, "event");
        // Pause rather than stop marks the background, so the service is told as soon as the owner
        // leaves the resumed state.
        if (event == Lifecycle.Event.ON_RESUME) {
            RoomService roomService = this.roomService;
            if (roomService != null) {
                roomService.onBackgroundDetected(false);
            }
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            RoomService roomService = this.roomService;
            if (roomService != null) {
                roomService.onBackgroundDetected(true);
            }
        }
    }

    /**
     * Each call replaces the service that later events go to.
     */
    public final void setRoomService(@NotNull RoomService roomService) {
        Intrinsics.checkNotNullParameter(roomService, "roomService");
        this.roomService = roomService;
    }
}
