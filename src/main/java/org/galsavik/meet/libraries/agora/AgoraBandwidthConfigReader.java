/*
 * Caches the bandwidth config parsed from the JSON string that SharedPreferencesManager holds, so
 * later reads skip parsing. loadToMemory must run first: until it does, readBandwidthConfig
 * returns null, and each later call re-reads preferences and replaces the cached value.
 */
package org.galsavik.meet.libraries.agora;

import androidx.compose.runtime.internal.StabilityInferred;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.appconfig.model.AgoraBandwidthConfig;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

@Singleton
@StabilityInferred(parameters = 0)
public final class AgoraBandwidthConfigReader {
    public static final int $stable = 8;

    @Nullable
    private AgoraBandwidthConfig _config;
    @NotNull
    private final SharedPreferencesManager preferences;

    @Inject
    public AgoraBandwidthConfigReader(@NotNull SharedPreferencesManager preferences) {
        this.preferences = preferences;
    }

    public final void loadToMemory() {
        _config = AgoraBandwidthConfig.Companion.readFromJsonString(preferences.getGetAgoraBandwidthConfig());
    }

    @Nullable
    public final AgoraBandwidthConfig readBandwidthConfig() {
        // Returns only the cached value and never starts a load itself.
        return _config;
    }

}
