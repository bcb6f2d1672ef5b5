/*
 * Declares the group operations a data source offers: create a group, read its details, update it,
 * leave it and delete it. Each method is a Kotlin suspend function as seen from Java. It takes a
 * Continuation as its last parameter and returns Object, which is either the finished value or the
 * coroutine suspension marker. Each outcome is wrapped in Result, so callers get success or
 * failure as a value instead of an exception.
 */
package org.galsavik.meet.group.data.source;

import kotlin.coroutines.Continuation;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.contacts.model.GroupListModel;
import org.galsavik.meet.group.data.source.remote.entity.BaseGroupResponse;
import org.galsavik.meet.network.data.Result;

public interface GroupDataSource {

    @NotNull
    Object createGroup(
            @NotNull String name,
            @NotNull List<String> members,
            @NotNull String description,
            @NotNull Continuation<? super Result<BaseGroupResponse>> continuation
    );

    @NotNull
    Object getGroupDetails(
            @NotNull String groupId,
            @NotNull Continuation<? super Result<GroupListModel>> continuation);

    /**
     * Update takes the group's name, description, member list and admin id together, so a caller
     * changing one field still supplies the current values of the others.
     */
    @NotNull
    Object updateGroup(
            @NotNull String groupId,
            @NotNull String name,
            @NotNull String description,
            @NotNull List<String> members,
            @NotNull String adminId,
            @NotNull Continuation<? super Result<BaseGroupResponse>> continuation);

    @NotNull
    Object leaveGroup(
            @NotNull String groupId,
            @NotNull Continuation<? super Result<BaseGroupResponse>> continuation);

    @NotNull
    Object deleteGroup(
            @NotNull String groupId,
            @NotNull Continuation<? super Result<BaseGroupResponse>> continuation);
}
