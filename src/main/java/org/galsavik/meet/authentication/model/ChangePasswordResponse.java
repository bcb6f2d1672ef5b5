/*
 * Holds the result of a password change as Gson reads it: the JSON "status" string and the
 * "customCode" integer, both nullable and left null when the field is absent.
 */
package org.galsavik.meet.authentication.model;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 0)
public final class ChangePasswordResponse {
    @SerializedName("status")
    @Nullable
    private String status;

    /**
     * The Java field name differs from its JSON key "customCode", so renaming the annotation value
     * breaks the mapping.
     */
    @SerializedName("customCode")
    @Nullable
    private Integer responseCode;

    public static final int $stable = 8;

    public ChangePasswordResponse() {
    }

    @Nullable
    public final Integer getResponseCode() {
        return this.responseCode;
    }

    @Nullable
    public final String getStatus() {
        return this.status;
    }

    public final void setResponseCode(@Nullable Integer num) {
        this.responseCode = num;
    }

    public final void setStatus(@Nullable String str) {
        this.status = str;
    }
}
