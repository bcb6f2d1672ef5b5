/*
 * Gson model for the reply sent after the profile photo is removed. Its one field is read from the
 * JSON key imageMeta into a ProfilePicMetaData, and stays null when that key is absent.
 */
package org.galsavik.meet.network.models;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 0)
public final class DeleteProfilePhotoResponse {
    public static final int $stable = 8;

    @SerializedName("imageMeta")
    @Nullable
    private ProfilePicMetaData profilePicMetaData;

    @Nullable
    public final ProfilePicMetaData getProfilePicMetaData() {
        return this.profilePicMetaData;
    }

    public final void setProfilePicMetaData(@Nullable ProfilePicMetaData profilePicMetaData) {
        this.profilePicMetaData = profilePicMetaData;
    }
}
