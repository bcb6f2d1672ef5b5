package org.galsavik.meet.conference.data.remote

import retrofit2.http.Body
import retrofit2.http.POST


import org.galsavik.meet.conference.model.ShareLinkModel
import org.galsavik.meet.conference.model.ShareLinkPayLoadModel

interface ShareLinkApiService {
    /**
     * Single endpoint. The payload model is posted as the body and the reply parsed into
     * ShareLinkModel.
     */
    @POST("/api/shorturl/getshareurlhash")
    suspend fun fetchShareLink(@Body shareLinkObj: ShareLinkPayLoadModel): ShareLinkModel

}
