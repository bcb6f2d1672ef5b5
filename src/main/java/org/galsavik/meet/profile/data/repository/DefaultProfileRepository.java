/*
 * Implements ProfileRepository by forwarding each call to one of two ProfileDataSource objects:
 * every network-style operation goes to remote, and only saveProfileDetails writes to local. The
 * methods are in compiled suspend form, taking a trailing Continuation and returning either the
 * finished result or the coroutine suspension marker, which is passed back to the caller
 * untouched. No caching or merging between the two sources happens here, so a profile fetched
 * through getProfile reaches local only if the caller then passes it to saveProfileDetails.
 */
package org.galsavik.meet.profile.data.repository;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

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
import org.galsavik.meet.profile.data.source.ProfileDataSource;
import org.galsavik.meet.profile.data.source.remote.entity.ProfileResponse;
import org.galsavik.meet.profile.model.SuccessResponse;
import org.galsavik.meet.schedule.model.MeetingPreferenceRequest;
import org.galsavik.meet.schedule.model.MeetingPreferencesResponse;
import org.json.JSONObject;

/**
 * Concrete implementation of ProfileRepository to load data from the data sources.
 */
@StabilityInferred(parameters = 1)
public final class DefaultProfileRepository implements ProfileRepository {

    /**
     * Used by saveProfileDetails only.
     */
    private final ProfileDataSource local;
    /**
     * Backs every other repository method.
     */
    private final ProfileDataSource remote;

    /**
     * Which source counts as local and which as remote is fixed by argument order; swapping the
     * arguments would send profile saves to the remote source.
     */
    public DefaultProfileRepository(ProfileDataSource local, ProfileDataSource remote) {
        this.local = local;
        this.remote = remote;
    }

    @Override
    public Object enableScheduleOnBehalf(@NotNull EnableScheduleOnBehalfRequest enableScheduleOnBehalfRequest,
                                         @NotNull Continuation<? super Result<EnableScheduleOnBehalfResponse>> $completion) {
        // Returns the remote source's value as is, which may be the suspension marker; the same
        // direct pass-through holds for every remote-backed method below.
        return remote.enableScheduleOnBehalf(enableScheduleOnBehalfRequest, $completion);
    }

    @Override
    public Object sendQRHash(@NotNull JSONObject jsonObject, @NotNull Continuation<? super Result<SuccessResponse>> $completion) {
        return remote.sendQRHash(jsonObject, $completion);
    }

    @Override
    public Object updateUserInformation(@NotNull JSONObject jsonObject, @NotNull Continuation<? super Result<? extends ResponseBody>> $completion) {
        return remote.updateUserInformation(jsonObject, $completion);
    }

    @Override
    public Object updateUserOnBehalfInfo(@NotNull UpdateUserOnBehalfRequest updateUserOnBehalfRequest, @NotNull Continuation<? super Result<UpdateUserOnBehalfInfoList>> $completion) {
        // The repository name and the source name differ here: updateUserOnBehalfInfo maps to the
        // source's updateUserOnBehalfInfoList.
        return remote.updateUserOnBehalfInfoList(updateUserOnBehalfRequest, $completion);
    }

    @Override
    public Object getMeetingPreferences(@NotNull Continuation<? super Result<MeetingPreferencesResponse>> $completion) {
        return remote.getMeetingPreferences($completion);
    }

    @Override
    public Object setMeetingPreferences(@NotNull JSONObject jsonObject, @NotNull Continuation<? super Result<? extends MeetingPreferenceRequest>> $completion) {
        return remote.setMeetingPreferences(jsonObject, $completion);
    }

    @Override
    public Object getCurrentTimeFromServer(@NotNull Continuation<? super Result<? extends List<String>>> $completion) {
        return remote.getCurrentTimeFromServer($completion);
    }

    /**
     * No photo identifier is passed, so the remote source alone determines what is deleted.
     */
    @Override
    public Object deleteProfilePhoto(@NotNull Continuation<? super Result<DeleteProfilePhotoResponse>> $completion) {
        return remote.deleteProfilePhoto($completion);
    }

    @Override
    public Object getAllowedUsersResponse(@NotNull Continuation<? super Result<GetAllowedUsersResponse>> $completion) {
        return remote.getAllowedUsersResponse($completion);
    }

    @Override
    public Object updateProfileData(@NotNull JSONObject jsonObject, @NotNull Continuation<? super Result<SuccessResponse>> $completion) {
        return remote.updateProfileData(jsonObject, $completion);
    }

    @Override
    public Object saveUserProfileImage(@NotNull String base64ProfileImage,
                                       @NotNull Continuation<? super Result<ProfilePhotoResponse>> $completion) {
        // The image travels as a plain string argument, with no checks or conversion in this
        // layer.
        return remote.saveUserProfileImage(base64ProfileImage, $completion);
    }

    @Override
    public Object getProfile(@NotNull Continuation<? super Result<ProfileResponse>> $completion) {
        // Fetched from remote every time; the local source is not consulted as a fallback.
        return remote.getProfile($completion);
    }

    @Override
    public Object setPersonalMeetingRoomPIN(@NotNull JSONObject jsonObject,
                                            @NotNull Continuation<? super Result<PersonalMeetingRoomPINResponse>> $completion) {
        return remote.setPersonalMeetingRoomPIN(jsonObject, $completion);
    }

    @Override
    public Object getPersonalMeetingRoomPIN(@NotNull Continuation<? super Result<PersonalMeetingRoomPINResponse>> $completion) {
        return remote.getPersonalMeetingRoomPIN($completion);
    }

    @Override
    public Object getFreeOrSubscribedUserInfo(@NotNull String freeOrSubscribedUserId,
                                              @NotNull Continuation<? super Result<UserInfo>> $completion) {
        // The user id is forwarded unchanged; empty or unknown ids are left to the remote source
        // to handle.
        return remote.getFreeOrSubscribedUserInfo(freeOrSubscribedUserId, $completion);
    }

    @Override
    public Object saveProfileDetails(@NotNull ProfileResponse profileResponse,
                                     @NotNull Continuation<? super Unit> $completion) {
        Object result = local.saveProfileDetails(profileResponse, $completion);
        // Pass the suspension marker through when the save has not finished yet
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        // Reached only when the save completed without suspending; whatever local returned is
        // dropped, and Unit.INSTANCE becomes the result to match the declared Unit return.
        return Unit.INSTANCE;
    }

}
