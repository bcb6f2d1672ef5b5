/*
 * Declares the contract for reading and changing a user's profile: the profile itself, the profile
 * photo, the personal meeting room PIN, meeting preferences, schedule-on-behalf settings, server
 * time, a QR hash and user info. Each method takes a Continuation as its last parameter and
 * returns Object, following the Kotlin suspend-function calling convention, so callers use these
 * from coroutines. Most outcomes come wrapped in Result; saveProfileDetails is the exception and
 * completes with Unit.
 */
package org.galsavik.meet.profile.data.source;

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
 * Main entry point for accessing profile data.
 */
public interface ProfileDataSource {

    /**
     * Under the suspend convention, the returned Object is either the finished value or the
     * coroutine suspension marker, with the real result delivered later through the continuation;
     * the same holds for every method here.
     */
    Object getProfile(@NotNull Continuation<? super Result<ProfileResponse>> continuation);

    /**
     * The request is passed as a raw JSONObject, so the caller must build the fields the
     * implementation sends.
     */
    Object updateProfileData(@NotNull JSONObject jsonBody, @NotNull Continuation<? super Result<SuccessResponse>> continuation);

    /**
     * The only method that takes a profile in and yields Unit instead of a Result;
     * ProfileLocalDataSource implements it by writing the profile into preferences.
     */
    Object saveProfileDetails(@NotNull ProfileResponse profileResponse, @NotNull Continuation<? super Unit> continuation);

    Object saveUserProfileImage(@NotNull String imagePath, @NotNull Continuation<? super Result<ProfilePhotoResponse>> continuation);

    Object deleteProfilePhoto(@NotNull Continuation<? super Result<DeleteProfilePhotoResponse>> continuation);

    Object setPersonalMeetingRoomPIN(@NotNull JSONObject requestBody, @NotNull Continuation<? super Result<PersonalMeetingRoomPINResponse>> continuation);

    /**
     * The server time arrives as a list of strings rather than a typed value, so parsing is left
     * to the caller.
     */
    Object getCurrentTimeFromServer(@NotNull Continuation<? super Result<? extends List<String>>> continuation);

    Object getPersonalMeetingRoomPIN(@NotNull Continuation<? super Result<PersonalMeetingRoomPINResponse>> continuation);

    Object getAllowedUsersResponse(@NotNull Continuation<? super Result<GetAllowedUsersResponse>> continuation);

    Object getMeetingPreferences(@NotNull Continuation<? super Result<MeetingPreferencesResponse>> continuation);

    /**
     * The result type is the preference request model rather than MeetingPreferencesResponse, so a
     * caller of setMeetingPreferences and one of getMeetingPreferences receive different types.
     */
    Object setMeetingPreferences(@NotNull JSONObject requestBody, @NotNull Continuation<? super Result<? extends MeetingPreferenceRequest>> continuation);

    Object enableScheduleOnBehalf(@NotNull EnableScheduleOnBehalfRequest requestBody, @NotNull Continuation<? super Result<EnableScheduleOnBehalfResponse>> continuation);

    Object updateUserOnBehalfInfoList(@NotNull UpdateUserOnBehalfRequest requestBody, @NotNull Continuation<? super Result<UpdateUserOnBehalfInfoList>> continuation);

    Object sendQRHash(@NotNull JSONObject requestBody, @NotNull Continuation<? super Result<SuccessResponse>> continuation);

    /**
     * This yields the raw OkHttp ResponseBody inside Result, so the caller must read and close it.
     */
    Object updateUserInformation(@NotNull JSONObject jsonBody, @NotNull Continuation<? super Result<? extends ResponseBody>> continuation);
    /**
     * Unlike the others, this call takes a URL string as input alongside the continuation.
     */
    Object getFreeOrSubscribedUserInfo(@NotNull String MEETurl, @NotNull Continuation<? super Result<UserInfo>> continuation);
}
