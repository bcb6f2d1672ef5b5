/*
 * Describes one chat message within a thread: its id, thread id, creator and creator's names,
 * timestamps, status, type, and the message, system and recipient parts. Gson fills it from JSON,
 * and Room annotations map some fields to columns. It is a plain mutable holder: every field is
 * nullable with one getter and one setter, and the recipient list is stored and returned as given,
 * with no copy.
 */
package org.galsavik.meet.chat.model;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.room.ColumnInfo;
import androidx.room.TypeConverters;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.chat.converters.RecipientConverter;

@StabilityInferred(parameters = 0)
public final class LastMessageComponent {
    public static final int $stable = 8;
    @SerializedName("createdBy")
    @Nullable
    private String createdBy;
    @SerializedName("cOn")
    @ColumnInfo(name = "createdOn")
    @Nullable
    private String createdOn;
    @SerializedName("creatorsLName")
    @Nullable
    private String creatorsLname;
    @SerializedName("creatorsName")
    @Nullable
    private String creatorsName;
    @SerializedName("_id")
    @Nullable
    private String id;
    @SerializedName("messageComponent")
    @Nullable
    private MessageComponent messageComponent;
    @SerializedName("mOn")
    @ColumnInfo(name = "modifiedOn")
    @Nullable
    private String modifiedOn;
    @SerializedName("recipients")
    @TypeConverters({RecipientConverter.class})
    @Nullable
    private ArrayList<Recipient> recipients;
    @SerializedName("status")
    @Nullable
    private String status;
    @SerializedName("systemComponent")
    @Nullable
    private ChatSystemComponent systemComponent;
    @SerializedName("threadId")
    @Nullable
    private String threadId;
    @SerializedName("type")
    @Nullable
    private String type;

    @Nullable
    public final String getCreatedBy() {
        return this.createdBy;
    }

    @Nullable
    public final String getCreatedOn() {
        return this.createdOn;
    }

    @Nullable
    public final String getCreatorsLname() {
        return this.creatorsLname;
    }

    @Nullable
    public final String getCreatorsName() {
        return this.creatorsName;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final MessageComponent getMessageComponent() {
        return this.messageComponent;
    }

    @Nullable
    public final String getModifiedOn() {
        return this.modifiedOn;
    }

    @Nullable
    public final ArrayList<Recipient> getRecipients() {
        return this.recipients;
    }

    @Nullable
    public final String getStatus() {
        return this.status;
    }

    @Nullable
    public final ChatSystemComponent getSystemComponent() {
        return this.systemComponent;
    }

    @Nullable
    public final String getThreadId() {
        return this.threadId;
    }

    @Nullable
    public final String getType() {
        return this.type;
    }

    public final void setCreatedBy(@Nullable String createdBy) {
        this.createdBy = createdBy;
    }

    public final void setCreatedOn(@Nullable String createdOn) {
        this.createdOn = createdOn;
    }

    public final void setCreatorsLname(@Nullable String creatorsLname) {
        this.creatorsLname = creatorsLname;
    }

    public final void setCreatorsName(@Nullable String creatorsName) {
        this.creatorsName = creatorsName;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    public final void setMessageComponent(@Nullable MessageComponent messageComponent) {
        this.messageComponent = messageComponent;
    }

    public final void setModifiedOn(@Nullable String modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    public final void setRecipients(@Nullable ArrayList<Recipient> recipients) {
        // Keeps the caller's list rather than a copy, and accepts null.
        this.recipients = recipients;
    }

    public final void setStatus(@Nullable String status) {
        this.status = status;
    }

    public final void setSystemComponent(@Nullable ChatSystemComponent systemComponent) {
        this.systemComponent = systemComponent;
    }

    public final void setThreadId(@Nullable String threadId) {
        this.threadId = threadId;
    }

    public final void setType(@Nullable String type) {
        this.type = type;
    }
}
