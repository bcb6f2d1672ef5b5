package org.galsavik.meet.libraries.agora.screenshare

import org.galsavik.meet.conference.screenshare.ScreenShareClient

/**
 * Simple factory class
 */
object ScreenShareClientCreator {

    private var instance: ScreenShareClient? = null

    /**
     * Method to get the instance of the screen share client
     * @return the instance of the client
     */
    @JvmStatic
    fun getInstance(): ScreenShareClient {
        // Returns the stored client once one exists; otherwise builds one inside the lock and
        // keeps it for later calls.
        return instance ?: synchronized(ScreenShareClientCreator::class) {
            instance ?: AgoraScreenShareClient().also { instance = it }
        }
    }
}
