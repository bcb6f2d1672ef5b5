/*
 * Implements the remote side of the invite operation. The six optional arguments are packed
 * unchanged into one request body and sent through the API service, and the response is returned
 * as a Result.
 */
package org.galsavik.meet.vcroom.data.source.remote

import android.content.Context
import okhttp3.ResponseBody
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.data.source.remote.RemoteDataSource
import org.galsavik.meet.vcroom.data.source.VcRoomDataSource
import org.galsavik.meet.vcroom.data.source.remote.dto.InviteVcRequestBody

class VcRoomRemoteDataSource(
    private val applicationContext: Context,
    private val api: VcRoomApiService
) : VcRoomDataSource, RemoteDataSource {

    override suspend fun inviteVc(
        vcIds: List<String>?,
        roomID: String?,
        historyId: String?,
        type: String?,
        confAddress: String?,
        ipAddress: String?
    ): Result<ResponseBody> {
        val body = InviteVcRequestBody(vcIds, roomID, historyId, type, confAddress, ipAddress)
        // getResult comes from RemoteDataSource and receives the application context along with
        // the suspending API call.
        return getResult(applicationContext) { api.inviteVc(body) }
    }
}
