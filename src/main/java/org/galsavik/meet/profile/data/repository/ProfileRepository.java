/*
 * Contract for profile, scheduling and meeting-room operations, implemented by
 * DefaultProfileRepository. Every method is a Kotlin suspend function in compiled form: the last
 * parameter is a Continuation, and the Object return is either the result or the coroutine
 * suspension marker, so Java callers must handle both. Every method except saveProfileDetails
 * resolves to a Result wrapper.
 */
package org.galsavik.meet.profile.data.repository;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.List;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.chat.model.UserInfo;
import org.galsavik.meet.network.data.Result;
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
import org.json.JSONObject;

/**
 * Main entry point for accessing Profile information.
 */
public interface ProfileRepository {

    /**
     * Takes a typed request object, unlike the JSONObject-based update methods.
     */
    Object enableScheduleOnBehalf(@NotNull EnableScheduleOnBehalfRequest enableScheduleOnBehalfRequest,
                                  @NotNull Continuation<? super Result<EnableScheduleOnBehalfResponse>> $completion);

    Object sendQRHash(@NotNull JSONObject jsonObject, @NotNull Continuation<? super Result<SuccessResponse>> $completion);

    /**
     * Resolves to a raw ResponseBody rather than a parsed model, so callers read the body
     * themselves and must close it as OkHttp requires.
     */
    Object updateUserInformation(@NotNull JSONObject jsonObject, @NotNull Continuation<? super Result<? extends ResponseBody>> $completion);

    Object updateUserOnBehalfInfo(@NotNull UpdateUserOnBehalfRequest updateUserOnBehalfRequest, @NotNull Continuation<? super Result<UpdateUserOnBehalfInfoList>> $completion);

    Object getMeetingPreferences(@NotNull Continuation<? super Result<MeetingPreferencesResponse>> $completion);

    /**
     * The result type is a request model rather than a response model, so the caller gets back a
     * MeetingPreferenceRequest.
     */
    Object setMeetingPreferences(@NotNull JSONObject jsonObject, @NotNull Continuation<? super Result<? extends MeetingPreferenceRequest>> $completion);

    /**
     * Server time arrives as a list of strings, and parsing them is left to the caller.
     */
    Object getCurrentTimeFromServer(@NotNull Continuation<? super Result<? extends List<String>>> $completion);

    Object deleteProfilePhoto(@NotNull Continuation<? super Result<DeleteProfilePhotoResponse>> $completion);

    Object getAllowedUsersResponse(@NotNull Continuation<? super Result<GetAllowedUsersResponse>> $completion);

    Object updateProfileData(@NotNull JSONObject jsonObject, @NotNull Continuation<? super Result<SuccessResponse>> $completion);

    /**
     * The image is passed as a single string.
     */
    Object saveUserProfileImage(@NotNull String base64ProfileImage,
                                @NotNull Continuation<? super Result<ProfilePhotoResponse>> $completion);

    Object getProfile(@NotNull Continuation<? super Result<ProfileResponse>> $completion);

    /**
     * This setter and the getter below share PersonalMeetingRoomPINResponse as their result type.
     */
    Object setPersonalMeetingRoomPIN(@NotNull JSONObject jsonObject,
                                     @NotNull Continuation<? super Result<PersonalMeetingRoomPINResponse>> $completion);

    Object getPersonalMeetingRoomPIN(@NotNull Continuation<? super Result<PersonalMeetingRoomPINResponse>> $completion);

    Object getFreeOrSubscribedUserInfo(@NotNull String freeOrSubscribedUserId,
                                       @NotNull Continuation<? super Result<UserInfo>> $completion);

    /**
     * This is the only method without a Result wrapper: it resolves to Unit, so failures are not
     * reported through a return value.
     */
    Object saveProfileDetails(@NotNull ProfileResponse profileResponse,
                              @NotNull Continuation<? super Unit> $completion);
}
