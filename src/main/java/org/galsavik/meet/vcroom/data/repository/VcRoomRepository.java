/*
 * Repository contract for VC room actions; its one method sends invites and reports the outcome as
 * a Result wrapping the raw response body.
 */
package org.galsavik.meet.vcroom.data.repository;

import kotlin.coroutines.Continuation;

import java.util.List;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.network.data.Result;

/**
 * Repository for VC room actions such as sending invites
 */
public interface VcRoomRepository {
	   /**
	    * Suspending call seen from Java: every request argument may be null, and the Continuation
	    * receives a Result whose value is a ResponseBody.
	    */
	   Object inviteVc(@Nullable List<String> inviteEmails, @Nullable String roomId, @Nullable String subject, @Nullable String message, @Nullable String createdBy, @Nullable String createdByName, @NotNull Continuation<? super Result<? extends ResponseBody>> continuation);

}
