/*
 * Forwards an activity result to one of two static ChatFragment handlers, chosen by the index
 * given at construction.
 */
package org.galsavik.meet.chat.fragments;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

public final class ChatFragmentResultCallback implements ActivityResultCallback {
    public final ChatFragment fragment;
    public final int index;

    public ChatFragmentResultCallback(ChatFragment chatFragment, int index) {
        this.index = index;
        this.fragment = chatFragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        int index = this.index;
        ChatFragment chatFragment = this.fragment;
        // Index 0 treats the result as a Uri for onDownloadLocationChosen; every other index casts
        // it to a Map for onCameraPermissionResult, so a result of another type fails with a
        // ClassCastException.
        switch (index) {
            case 0:
                ChatFragment.onDownloadLocationChosen(chatFragment, (Uri) result);
                break;
            default:
                ChatFragment.onCameraPermissionResult(chatFragment, (Map) result);
                break;
        }
    }
}
