/*
 * One suspend Retrofit POST that sends a ShareLinkPayLoadModel, serialized by the configured
 * converter, and decodes the reply into a ShareLinkModel.
 */
package org.galsavik.meet.conference.data.remote;

import retrofit2.http.Body;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.conference.model.ShareLinkModel;
import org.galsavik.meet.conference.model.ShareLinkPayLoadModel;

public interface ShareLinkApiService {

    @POST("/api/shorturl/getshareurlhash")
    Object fetchShareLink(@Body @NotNull ShareLinkPayLoadModel shareLinkObj,
        @NotNull Continuation<? super ShareLinkModel> continuation);
}
