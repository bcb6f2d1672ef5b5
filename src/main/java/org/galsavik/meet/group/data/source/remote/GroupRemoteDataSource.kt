/*
 * Sends each group operation to a remote API service and hands back the outcome. Each method packs
 * its arguments into a request body, or passes the id alone, and runs the suspend api call inside
 * the getResult helper from RemoteDataSource. It returns that helper's Result, and keeps no state
 * between calls beyond the injected context and service.
 */
package org.galsavik.meet.group.data.source.remote

import android.content.Context
import org.galsavik.meet.contacts.model.GroupListModel
import org.galsavik.meet.group.data.source.GroupDataSource
import org.galsavik.meet.group.data.source.remote.dto.CreateGroupRequestBody
import org.galsavik.meet.group.data.source.remote.dto.GroupIdRequestBody
import org.galsavik.meet.group.data.source.remote.dto.UpdateGroupRequestBody
import org.galsavik.meet.group.data.source.remote.entity.BaseGroupResponse
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.data.source.remote.RemoteDataSource

/**
 * The context is passed to getResult on every call, and api supplies the endpoints.
 */
class GroupRemoteDataSource(
    private val applicationContext: Context,
    private val api: GroupApiService,
) :
    GroupDataSource,
    RemoteDataSource {

    override suspend fun createGroup(
        title: String,
        members: List<String>,
        avatar: String
    ): Result<BaseGroupResponse> {
        // Fields go into CreateGroupRequestBody by name, so reordering the parameters leaves the
        // body unchanged.
        return getResult(applicationContext) {
            api.createGroup(
                CreateGroupRequestBody(
                    title = title,
                    members = members,
                    avatar = avatar,
                )
            )
        }
    }

    override suspend fun leaveGroup(
        groupId: String,
    ): Result<BaseGroupResponse> {
        // Leave and delete both send a GroupIdRequestBody that carries only the group id.
        return getResult(applicationContext) {
            api.leaveGroup(
                GroupIdRequestBody(
                    groupId = groupId
                )
            )
        }
    }

    override suspend fun getGroupDetails(
        groupId: String,
    ): Result<GroupListModel> {
        // The id goes straight to the api as an argument rather than in a body. The result type is
        // GroupListModel instead of BaseGroupResponse.
        return getResult(applicationContext) {
            api.getGroupDetails(
                groupId,
            )
        }
    }

    override suspend fun updateGroup(
        groupId: String,
        title: String,
        desc: String,
        members: List<String>,
        avatar: String
    ): Result<BaseGroupResponse> {
        // The update sends every field in one body, including desc, which createGroup does not
        // take.
        return getResult(applicationContext) {
            api.updateGroup(
                UpdateGroupRequestBody(
                    groupId = groupId,
                    title = title,
                    desc = desc,
                    members = members,
                    avatar = avatar,
                )
            )
        }
    }

    override suspend fun deleteGroup(
        groupId: String,
    ): Result<BaseGroupResponse> {
        return getResult(applicationContext) {
            // Shares the id-only body with leaveGroup, so only the api method chosen tells the two
            // requests apart.
            api.deleteGroup(
                GroupIdRequestBody(
                    groupId = groupId
                )
            )
        }
    }
}
