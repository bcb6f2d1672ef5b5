/*
 * Gson model for a profile photo reply, carrying the picture address, its image metadata and a
 * modification value. Each field is filled from the JSON key named in its SerializedName
 * annotation, not from the Java field name. Any key missing from the body leaves that field null.
 */
package org.galsavik.meet.network.models;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 0)
public final class ProfilePhotoResponse {
    public static final int $stable = 8;

    /**
     * Read from the short key mOn and kept as the raw string the server sends; nothing here parses
     * it as a date.
     */
    @SerializedName("mOn")
    @Nullable
    private String modifiedOn;

    @SerializedName("imageMeta")
    @Nullable
    private ProfilePicMetaData profilePicMetaData;

    @SerializedName("profilePic")
    @Nullable
    private String profilePicURL;

    @Nullable
    public final String getModifiedOn() {
        return this.modifiedOn;
    }

    @Nullable
    public final ProfilePicMetaData getProfilePicMetaData() {
        return this.profilePicMetaData;
    }

    @Nullable
    public final String getProfilePicURL() {
        return this.profilePicURL;
    }

    public final void setModifiedOn(@Nullable String modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    public final void setProfilePicMetaData(@Nullable ProfilePicMetaData profilePicMetaData) {
        this.profilePicMetaData = profilePicMetaData;
    }

    public final void setProfilePicURL(@Nullable String profilePicURL) {
        this.profilePicURL = profilePicURL;
    }
}
