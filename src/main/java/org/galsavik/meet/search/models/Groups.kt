/*
 * Holds one group as Gson reads it: a title, an id, owner details and a list of member records.
 * The hand-written equals and hashCode cover the same eight fields, so they agree with each other.
 * The no-argument constructor gives an empty group.
 */
package org.galsavik.meet.search.models

import org.galsavik.meet.contacts.model.LocalSyncContacts
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class Groups(
    @SerializedName("userId") var userId: String = "",
    @SerializedName("title") var title: String = "",
    @SerializedName("members") var members: ArrayList<LocalSyncContacts>,
    @SerializedName("ownerName") var ownerName: String = "",
    @SerializedName("ownerLName") var ownerLName: String = "",
    @SerializedName("ownerEmailId") var ownerEmailId: String = "",
    @SerializedName("ownerTenantId") var ownerTenantId: String = "",
    @SerializedName("_id") var _id: String = "",
) : Serializable {

    /**
     * Passes seven arguments by position, so _id keeps its default. Each call makes a fresh member
     * list, so no two groups share one.
     */
    constructor() : this("", "", ArrayList(), "", "", "", "")

    override fun toString(): String {
        return "Groups(userId=$userId, title=$title, members=$members, ownerName=$ownerName, ownerLName=$ownerLName, ownerEmailId=$ownerEmailId, ownerTenantId=$ownerTenantId, _id=$_id)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match rejects both null and subclasses.
        if (javaClass != other?.javaClass) return false

        other as Groups

        if (userId != other.userId) return false
        if (title != other.title) return false
        // ArrayList.equals compares element by element, so member order matters, and
        // LocalSyncContacts' own equals decides each pair.
        if (members != other.members) return false
        if (ownerName != other.ownerName) return false
        if (ownerLName != other.ownerLName) return false
        if (ownerEmailId != other.ownerEmailId) return false
        if (ownerTenantId != other.ownerTenantId) return false
        if (_id != other._id) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the same fields that equals checks with multiplier 31. Every field is var, so
        // changing one after the group is stored in a hash set or map changes its hash.
        var result = userId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + members.hashCode()
        result = 31 * result + ownerName.hashCode()
        result = 31 * result + ownerLName.hashCode()
        result = 31 * result + ownerEmailId.hashCode()
        result = 31 * result + ownerTenantId.hashCode()
        result = 31 * result + _id.hashCode()
        return result
    }
}
