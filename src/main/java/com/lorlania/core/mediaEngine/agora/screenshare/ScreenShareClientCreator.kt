/*
 * Lazily creates one AgoraScreenShareClient and hands that same instance to every caller, using
 * double-checked locking on the class object.
 */
package com.lorlania.core.mediaEngine.agora.screenshare

import com.lorlania.core.mediaEngine.agora.ScreenShareClient

object ScreenShareClientCreator {
    private var instance: ScreenShareClient? = null

    @JvmStatic
    fun getInstance(): ScreenShareClient {
        // The outer check skips locking once the instance exists.
        if (instance == null) {
            synchronized(
                ScreenShareClientCreator::class
            ) {
                if (instance == null) instance = AgoraScreenShareClient()
            }
        }
        return instance!!
    }
}
