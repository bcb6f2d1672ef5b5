/*
 * Declares the group operations open to callers: fetch one group's details, and create, update,
 * delete or leave a group. Each method is a Kotlin suspend function seen from Java: it takes a
 * Continuation and returns Object. Results come as Result wrappers, holding a GroupListModel for
 * details and a BaseGroupResponse for each change.
 */
package org.galsavik.meet.group.data.repository;

import kotlin.coroutines.Continuation;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.contacts.model.GroupListModel;
import org.galsavik.meet.group.data.source.remote.entity.BaseGroupResponse;
import org.galsavik.meet.network.data.Result;

public interface GroupRepository {

    @NotNull
    Object getGroupDetails(@NotNull String groupId, @NotNull Continuation<? super Result<GroupListModel>> $completion);

    @NotNull
    Object createGroup(@NotNull String name, @NotNull List<String> participantList, @NotNull String description, @NotNull Continuation<? super Result<BaseGroupResponse>> $completion);

    @NotNull
    Object updateGroup(@NotNull String groupId, @NotNull String groupName, @NotNull String iconUrl, @NotNull List<String> participantList, @NotNull String description, @NotNull Continuation<? super Result<BaseGroupResponse>> $completion);

    @NotNull
    Object deleteGroup(@NotNull String groupId, @NotNull Continuation<? super Result<BaseGroupResponse>> $completion);

    @NotNull
    Object leaveGroup(@NotNull String groupId, @NotNull Continuation<? super Result<BaseGroupResponse>> $completion);
}
