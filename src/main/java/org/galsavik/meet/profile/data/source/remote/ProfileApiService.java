/*
 * Retrofit endpoints for the signed-in user's profile: server time, profile data and photo,
 * personal room PIN, meeting preferences, user lookup, QR login approval and the users allowed to
 * schedule on the user's behalf. Each method takes a Kotlin Continuation as its last parameter, so
 * Kotlin callers use it as a suspending call that Retrofit resumes with the converted body or an
 * exception. ProfileModule.provideProfileApiService builds instances with Retrofit.create.
 */
package org.galsavik.meet.profile.data.source.remote;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.chat.model.UserInfo;
import org.galsavik.meet.network.models.DeleteProfilePhotoResponse;
import org.galsavik.meet.network.models.EnableScheduleOnBehalfRequest;
import org.galsavik.meet.network.models.EnableScheduleOnBehalfResponse;
import org.galsavik.meet.network.models.GetAllowedUsersResponse;
import org.galsavik.meet.network.models.PersonalMeetingRoomPINResponse;
import org.galsavik.meet.network.models.ProfilePhotoResponse;
import org.galsavik.meet.network.models.UpdateUserOnBehalfInfoList;
import org.galsavik.meet.network.models.UpdateUserOnBehalfRequest;
import org.galsavik.meet.profile.data.source.remote.entity.ProfileResponse;
import org.galsavik.meet.profile.model.SuccessResponse;
import org.galsavik.meet.schedule.model.MeetingPreferenceRequest;
import org.galsavik.meet.schedule.model.MeetingPreferencesResponse;

public interface ProfileApiService {

    /**
     * The body is decoded as a list of strings, and this interface leaves the meaning of each
     * entry to the caller.
     */
    @GET("/api/sync_time")
    Object getCurrentTimeFromServer(@NotNull Continuation<? super List<String>> $completion);

    @GET("/api/my_profile")
    Object getMyProfile(@NotNull Continuation<? super ProfileResponse> $completion);

    /**
     * Without a leading slash this path is resolved against the base URL's path, while
     * slash-prefixed paths such as the next one start from the host root; the other unslashed
     * paths here behave the same way.
     */
    @PUT("api/my_profile/update")
    Object updateProfileData(@Body @NotNull RequestBody body, @NotNull Continuation<? super SuccessResponse> $completion);

    /**
     * The reply comes back as an unconverted ResponseBody, so the caller reads and closes it.
     */
    @PUT("/api/my_profile")
    Object updateDisplayName(@Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseBody> $completion);

    /**
     * The single part is sent as given, so the caller sets its form name, file name and media
     * type.
     */
    @Multipart
    @POST("/api/my_profile/uploadPic")
    Object saveUserImage(@Part @NotNull MultipartBody.Part fileName, @NotNull Continuation<? super ProfilePhotoResponse> $completion);

    @DELETE("api/my_profile/unsetPic")
    Object deleteProfilePhoto(@NotNull Continuation<? super DeleteProfilePhotoResponse> $completion);

    /**
     * This GET and the PUT below share one path and decode into the same response type.
     */
    @GET("api/user/personalroompreferences")
    Object getPersonalMeetingRoomPIN(@NotNull Continuation<? super PersonalMeetingRoomPINResponse> $completion);

    @PUT("api/user/personalroompreferences")
    Object setPersonalMeetingRoomPIN(@Body @NotNull RequestBody body, @NotNull Continuation<? super PersonalMeetingRoomPINResponse> $completion);

    /**
     * userId is added to the URL as an encoded query parameter.
     */
    @GET("/api/user/getUserInfo")
    Object getFreeOrSubscribedUserInfo(@Query("userId") @NotNull String userId, @NotNull Continuation<? super UserInfo> $completion);

    @POST("/api/loginwithqr/authorize")
    Object sendQRHash(@Body @NotNull RequestBody body, @NotNull Continuation<? super SuccessResponse> $completion);

    @PUT("/api/user/meetingpreferences")
    Object setMeetingPreferences(@Body @NotNull RequestBody body, @NotNull Continuation<? super MeetingPreferenceRequest> $completion);

    @GET("/api/user/meetingpreferences")
    Object getMeetingPreferences(@NotNull Continuation<? super MeetingPreferencesResponse> $completion);


    /**
     * Unlike the RequestBody methods, this typed body and the one below are serialized by the
     * Retrofit converter.
     */
    @POST("/api/onBehalf/enableScheduleOnBehalf")
    Object enableScheduleOnBehalf(@Body @NotNull EnableScheduleOnBehalfRequest body, @NotNull Continuation<? super EnableScheduleOnBehalfResponse> $completion);

    @GET("/api/onBehalf/allowedUsers")
    Object getAllowedUsersResponse(@NotNull Continuation<? super GetAllowedUsersResponse> $completion);

    @POST("/api/onBehalf/updateAllowedUsers")
    Object updateUserOnBehalfInfoList(@Body @NotNull UpdateUserOnBehalfRequest body, @NotNull Continuation<? super UpdateUserOnBehalfInfoList> $completion);

}
