/*
 * Implements GroupRepository by passing every call unchanged to one GroupDataSource. It adds no
 * caching, mapping or error handling of its own. Each method follows Kotlin's suspend-function
 * convention: the Continuation goes straight to the data source. The Object returned is whatever
 * the source returns, either the Result itself or the coroutine suspension marker.
 */
package org.galsavik.meet.group.data.repository;

import kotlin.coroutines.Continuation;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.contacts.model.GroupListModel;
import org.galsavik.meet.group.data.source.GroupDataSource;
import org.galsavik.meet.group.data.source.remote.entity.BaseGroupResponse;
import org.galsavik.meet.network.data.Result;

public final class DefaultGroupRepository implements GroupRepository {

    /**
     * object of GroupDataSource.
     */
    @NotNull
    private final GroupDataSource remote;

    /**
     * Initialise the ref with objects.
     */
    public DefaultGroupRepository(@NotNull GroupDataSource remote) {
        // Set once here, and all five operations use this source, so supplying a different
        // GroupDataSource changes where every group call goes.
        this.remote = remote;
    }

    /**
     * {@inheritDoc}
     */
    @NotNull
    @Override
    public Object getGroupDetails( @NotNull String groupId, @NotNull Continuation<? super Result<GroupListModel>> $completion) {
        // A failed lookup shows up only in the Result the source produces, because nothing here
        // inspects or wraps it.
        return this.remote.getGroupDetails(groupId, $completion);
    }

    @NotNull
    @Override
    public Object createGroup(@NotNull String name, @NotNull List<String> members, @NotNull String description, @NotNull Continuation<? super Result<BaseGroupResponse>> $completion) {
        // The name, member list and description go through as given; this class neither validates
        // nor reorders the members.
        return this.remote.createGroup(name, members, description, $completion);
    }

    @NotNull
    @Override
    public Object updateGroup(@NotNull String groupId, @NotNull String groupName, @NotNull String iconUrl, @NotNull List<String> members, @NotNull String description, @NotNull Continuation<? super Result<BaseGroupResponse>> $completion) {
        return this.remote.updateGroup(groupId, groupName, iconUrl, members, description, $completion);
    }

    @NotNull
    @Override
    public Object deleteGroup(@NotNull String groupId, @NotNull Continuation<? super Result<BaseGroupResponse>> $completion) {
        return this.remote.deleteGroup(groupId, $completion);
    }

    @NotNull
    @Override
    public Object leaveGroup(@NotNull String groupId, @NotNull Continuation<? super Result<BaseGroupResponse>> $completion) {
        return this.remote.leaveGroup(groupId, $completion);
    }
}
