/*
 * Data source contract for VC room actions, with the same invite signature as the repository so a
 * repository can pass calls through unchanged.
 */
package org.galsavik.meet.vcroom.data.source;

import kotlin.coroutines.Continuation;

import java.util.List;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.network.data.Result;

/**
 * Performs VC room actions such as sending invites
 */
public interface VcRoomDataSource {
   /**
    * Suspending call seen from Java: each argument may be null, and the Continuation receives a
    * Result wrapping a ResponseBody rather than a thrown error.
    */
   Object inviteVc(
		   @Nullable List<String> inviteEmail,
	@Nullable String roomId,
	@Nullable String subject,
	@Nullable String message,
	@Nullable String createdBy,
	@Nullable String createdByName, @NotNull Continuation<? super Result<? extends ResponseBody>> continuation);

}
