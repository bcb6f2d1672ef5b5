/*
 * Gson model of a conversation's details: id, context, name, status, creator, timestamps, members
 * and admins. The members and admins lists are copied in both getters and setters, so the model
 * never shares a list with its caller. The remaining fields are plain accessors.
 */
package org.galsavik.meet.chat.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GuestDetailsModel {
    @SerializedName("context")
    private String context;
    @SerializedName("_id")
    private String conversationId;
    @SerializedName("createdBy")
    private String createdBy;
    @SerializedName("cOn")
    private String createdOn;
    @SerializedName("members")
    private List<ConversationMember> members;
    @SerializedName("mOn")
    private String modifiedOn;
    @SerializedName("name")
    private String name;
    @SerializedName("admins")
    private List<String> owners;
    @SerializedName("status")
    private String status;

    public List<ConversationMember> getMembers() {
        // Returns a new list on each call. If members was never set or deserialized, this throws
        // NullPointerException.
        return new ArrayList<>(this.members);
    }

    public List<String> getOwners() {
        // Same copy rule as getMembers: a missing admins list makes this throw
        // NullPointerException.
        return new ArrayList<>(this.owners);
    }

    public void setMembers(List<ConversationMember> list) {
        this.members = new ArrayList<>(list);
    }

    public void setOwners(List<String> list) {
        this.owners = new ArrayList<>(list);
    }

    public String getContext() {
        return this.context;
    }

    public String getConversationId() {
        return this.conversationId;
    }

    public String getCreatedBy() {
        return this.createdBy;
    }

    public String getCreatedOn() {
        return this.createdOn;
    }

    public String getModifiedOn() {
        return this.modifiedOn;
    }

    public String getName() {
        return this.name;
    }

    public String getStatus() {
        return this.status;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public void setModifiedOn(String modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
