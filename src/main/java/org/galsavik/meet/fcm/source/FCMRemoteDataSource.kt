/*
 * Registers a device's FCM token through the injected API service, letting getResult from
 * RemoteDataSource turn the call into a Result.
 */
package org.galsavik.meet.fcm.source

import android.content.Context
import javax.inject.Inject
import org.galsavik.meet.fcm.source.dto.FCMRequestBody
import org.galsavik.meet.fcm.source.dto.SuccessResponse
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.data.source.remote.RemoteDataSource

class FCMRemoteDataSource @Inject constructor(
    private val context: Context,
    private val fcmApiService: FCMApiService) : FCMDataSource,RemoteDataSource{
    override suspend fun registerFCMToken(body: FCMRequestBody) : Result<SuccessResponse>{
        // The API call is passed as a lambda, so getResult runs it itself, together with the
        // context.
        return getResult(context){fcmApiService.registerFCMToken(body)}
    }
}
