/*
 * Maps the group operations onto Retrofit HTTP endpoints. Each method is a suspend function seen
 * from Java, and its continuation resumes with the bare response type rather than a Result.
 * Retrofit therefore reports network and non-2xx failures by throwing, and a wrapping layer must
 * catch them. Create and update send a request body object. Details put the id in the URL path,
 * while leave and delete carry it in a GroupIdRequestBody.
 */
package org.galsavik.meet.group.data.source.remote;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.contacts.model.GroupListModel;
import org.galsavik.meet.group.data.source.remote.dto.CreateGroupRequestBody;
import org.galsavik.meet.group.data.source.remote.dto.GroupIdRequestBody;
import org.galsavik.meet.group.data.source.remote.dto.UpdateGroupRequestBody;
import org.galsavik.meet.group.data.source.remote.entity.BaseGroupResponse;

public interface GroupApiService {

    @POST("api/groups")
    @NotNull
    Object createGroup(
            @Body @NotNull CreateGroupRequestBody requestBody,
            @NotNull Continuation<? super BaseGroupResponse> continuation);

    /**
     * Retrofit URL-encodes groupId before substituting it into the {groupId} path segment.
     */
    @GET("api/groups/{groupId}")
    @NotNull
    Object getGroupDetails(
            @Path("groupId") @NotNull String groupId,
            @NotNull Continuation<? super GroupListModel> continuation);

    @PUT("api/groups")
    @NotNull
    Object updateGroup(@Body @NotNull UpdateGroupRequestBody requestBody,
                       @NotNull Continuation<? super BaseGroupResponse> continuation);

    /**
     * This path starts with a slash, so Retrofit resolves it against the host root and drops any
     * path segment of the base URL. The relative "api/groups" paths above are appended to the base
     * URL instead.
     */
    @PUT("/api/groups/leave")
    @NotNull
    Object leaveGroup(
            @Body @NotNull GroupIdRequestBody requestBody,
            @NotNull Continuation<? super BaseGroupResponse> continuation);

    /**
     * Deletion is a POST to a root-relative /delete path with the id in the body, not an HTTP
     * DELETE on the group's URL.
     */
    @POST("/api/groups/delete")
    @NotNull
    Object deleteGroup(@Body @NotNull GroupIdRequestBody requestBody,
                       @NotNull Continuation<? super BaseGroupResponse> continuation);

}
