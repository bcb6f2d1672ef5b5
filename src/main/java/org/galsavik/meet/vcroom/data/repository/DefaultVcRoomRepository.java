/*
 * Repository that forwards invite requests unchanged to the one VcRoomDataSource given at
 * construction, adding no checks, caching or mapping of its own.
 */
package org.galsavik.meet.vcroom.data.repository;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.network.data.Result;
import org.galsavik.meet.vcroom.data.source.VcRoomDataSource;

/**
 * Default implementation of [VcRoomRepository]
 */
@StabilityInferred(parameters = 0)
public final class DefaultVcRoomRepository implements VcRoomRepository {
   public static final int $stable = 8;


   @NotNull
   private final VcRoomDataSource remote;
   public DefaultVcRoomRepository(@NotNull VcRoomDataSource remote) {
      // Kotlin's parameter check throws at construction if remote is null, so the field is never
      // null afterwards.
      Intrinsics.checkNotNullParameter(remote, "remote");
      this.remote = remote;
   }


   /**
    * Suspending call seen from Java: the continuation is passed along so the data source can
    * suspend, and the Object returned is either the Result or a suspension marker.
    */
   @Override
   public Object inviteVc(@Nullable List<String> inviteEmails, @Nullable String roomId, @Nullable String subject, @Nullable String message, @Nullable String createdBy, @Nullable String createdByName, @NotNull Continuation<? super Result<? extends ResponseBody>> $completion) {
      // All six arguments go through as given, nulls included, so any validation has to happen in
      // the data source or the server.
      return this.remote.inviteVc(inviteEmails, roomId, subject, message, createdBy, createdByName, $completion);
   }


}
