/*
 * Retrofit definition of the invite endpoint: inviteVc POSTs an InviteVcRequestBody as the request
 * body and suspends until the raw ResponseBody arrives, with no Result wrapping.
 */
package org.galsavik.meet.vcroom.data.source.remote;

import retrofit2.http.Body;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.vcroom.data.source.remote.dto.InviteVcRequestBody;

public interface VcRoomApiService {

	/**
	 * Sends a VC room invite
	 *
	 * @param body [InviteVcRequestBody]
	 */
	@POST("/api/vc/invite")
	Object inviteVc(@Body @NotNull InviteVcRequestBody body, @NotNull Continuation<? super ResponseBody> continuation);
}
