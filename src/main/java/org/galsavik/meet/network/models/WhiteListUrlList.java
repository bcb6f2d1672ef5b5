/*
 * Gson model holding two string lists, read from the JSON keys equal and startsWith. This class
 * does no matching with them and only carries the decoded strings. Either list is null when its
 * key is missing from the body.
 */
package org.galsavik.meet.network.models;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 0)
public final class WhiteListUrlList {
    public static final int $stable = 8;

    @SerializedName("equal")
    @Nullable
    private List<String> equalList;

    @SerializedName("startsWith")
    @Nullable
    private List<String> startsWithList;

    @Nullable
    public final List<String> getEqualList() {
        return this.equalList;
    }

    @Nullable
    public final List<String> getStartsWithList() {
        return this.startsWithList;
    }

    public final void setEqualList(@Nullable List<String> equalList) {
        this.equalList = equalList;
    }

    public final void setStartsWithList(@Nullable List<String> startsWithList) {
        this.startsWithList = startsWithList;
    }
}
