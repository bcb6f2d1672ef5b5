package org.galsavik.meet.vcroom.data.source.remote;

import ch.a_2;
import ch.o_2;

import ff.e;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.vcroom.data.source.remote.dto.InviteVcRequestBody;

/**
 * Unlike the data source, this takes a single request body object and yields a raw ResponseBody
 * rather than a Result.
 */
public interface VcRoomApiService {

	/**
	 * Sends a VC room invite
	 *
	 * @param body [InviteVcRequestBody]
	 */
	@o_2("/api/vc/invite")
	@Nullable
	Object inviteVc(@a_2 @NotNull InviteVcRequestBody body, @NotNull e<? super ResponseBody> continuation);
}
