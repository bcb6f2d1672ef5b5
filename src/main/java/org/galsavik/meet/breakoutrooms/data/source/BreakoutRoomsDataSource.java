/*
 * Data-source contract for breakout rooms that adds a suspending leave operation to the shared
 * remote helpers. Those helpers run calls, check network capabilities and turn HTTP or transport
 * failures into NetworkError values. The nested helper class gives implementers static bridges
 * that pass each helper call, with the implementing source as first argument, to the shared
 * RemoteDataSource implementations. Any implementation that uses these bridges gets the same
 * connectivity and error handling.
 */
package org.galsavik.meet.breakoutrooms.data.source;

import android.content.Context;
import android.net.NetworkCapabilities;

import androidx.annotation.RequiresApi;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.breakoutrooms.data.source.remote.models.LeaveBreakOutRoomResponse;
import org.galsavik.meet.network.data.Result;
import org.galsavik.meet.network.data.source.remote.NetworkError;
import org.galsavik.meet.network.data.source.remote.RemoteDataSource;

import retrofit2.HttpException;

public interface BreakoutRoomsDataSource extends RemoteDataSource {
  /**
   * The Object return is either the Result itself or the coroutine suspension marker, in which
   * case the value arrives later through $completion.
   */
  public abstract Object leaveBreakoutRoom(@NotNull String historyId, @NotNull String breakoutRoomId, @NotNull String userId, @NotNull String meetingId, @NotNull String callerName, @NotNull String deviceType, @NotNull Continuation<? super Result<LeaveBreakOutRoomResponse>> $completion);

  // Delegates to the default implementations of RemoteDataSource.
  final class DefaultImpls {
    /**
     * Bridge for the single-call form: the call function is the suspending request, and its value
     * becomes the Result payload with no mapping step.
     */
    @Nullable
    public static <T> Object getResult(@NotNull BreakoutRoomsDataSource source, @NotNull Context context,
        @NotNull Function1 call, @NotNull Continuation<? super Result<? extends T>> continuation) {
      return RemoteDataSource.DefaultImpls.getResult(source, context, call, continuation);
    }

    /**
     * Marked for API 23 and above, so lint flags calls from code that may run on older devices.
     */
    @RequiresApi(23)
    public static boolean isNetworkCapabilitiesValid(@NotNull BreakoutRoomsDataSource source,
        @NotNull NetworkCapabilities capabilities) {
      Intrinsics.checkNotNullParameter(capabilities, "$receiver");
      return RemoteDataSource.DefaultImpls.isNetworkCapabilitiesValid(source, capabilities);
    }

    @NotNull
    public static NetworkError parseHttpError(@NotNull BreakoutRoomsDataSource source,
        @NotNull Context applicationContext, @NotNull HttpException error) {
      Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
      Intrinsics.checkNotNullParameter(error, "error");
      return RemoteDataSource.DefaultImpls.parseHttpError(source, applicationContext, error);
    }

    @NotNull
    public static NetworkError parseNetworkError(@NotNull BreakoutRoomsDataSource source,
        @NotNull Context applicationContext, @NotNull Throwable error) {
      Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
      Intrinsics.checkNotNullParameter(error, "error");
      return RemoteDataSource.DefaultImpls.parseNetworkError(source, applicationContext, error);
    }

    /**
     * Bridge for the two-step form: call fetches a NetworkModel, and mapper turns it into the
     * DomainModel that the Result carries.
     */
    @Nullable
    public static <NetworkModel, DomainModel> Object getResult(@NotNull BreakoutRoomsDataSource source,
        @NotNull Context context, @NotNull Function1 call, @NotNull Function1 mapper,
        @NotNull Continuation<? super Result<? extends DomainModel>> continuation) {
      return RemoteDataSource.DefaultImpls.getResult(source, context, call, mapper, continuation);
    }
  }
}
