/*
 * Builds the https API base URL from a host string stored in shared preferences, falling back to
 * the IDC_API constant when the stored value fails the check. It can also overwrite the stored
 * value with that constant.
 */
package org.galsavik.meet.common.utilities;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.common.constants.StringConstants;
import org.galsavik.meet.common.extensions.StringExtensionsKt;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

import unnamed.ComposeHelpers;

@StabilityInferred(parameters = 1)
public final class NetworkBaseUrl {
    public static final int $stable = 0;
    @NotNull
    public static final NetworkBaseUrl INSTANCE = new NetworkBaseUrl();

    private NetworkBaseUrl() {
    }

    @NotNull
    public static String getBaseUrl(@NotNull SharedPreferencesManager sharedPreferencesManager) {
        // The stored value is read twice, once for the check and once for use. The scheme is added
        // here, so the stored value is expected without one.
        return ComposeHelpers.concat("https://", StringExtensionsKt.isValidAndNotEmpty(sharedPreferencesManager.getGetBaseUrlLink()) ? sharedPreferencesManager.getGetBaseUrlLink() : StringConstants.IDC_API);
    }

    public static void setDefaultBaseUrl(@NotNull SharedPreferencesManager sharedPreferencesManager) {
        sharedPreferencesManager.setBaseUrlLink(StringConstants.IDC_API);
    }
}
