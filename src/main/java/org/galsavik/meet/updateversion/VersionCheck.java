package org.galsavik.meet.updateversion;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.libraries.logs.Logger;

@StabilityInferred(parameters = 1)
public final class VersionCheck {

    public static final int $stable = 0;

    @NotNull
    private static final String TAG = "VersionCheck";

    @NotNull
    public static final VersionCheck INSTANCE = new VersionCheck();

    private VersionCheck() {
    }


    /**
     * hasVersionChanged is used for checking the version change
     */
    public static final boolean hasVersionChanged(@Nullable String appUpdateModel) {
        // Null input, and input the isBlank check rejects, return false before any parsing and without
        // logging.
        if ((appUpdateModel == null) || (StringsKt.isBlank(appUpdateModel))) {
            return false;
        }

        // A missing part, such as the third part in "4.26", makes get throw, and a part that is
        // not a number makes parseInt throw; the catch below turns both into false.
        try {
            List<String> lastUpdateVersionName = StringsKt.split(StringsKt.substringBefore("4.26.3.2", "-", "4.26.3.2"), new String[]{"."}, false, 0);
            int lastUpdateAppMajorVersion = Integer.parseInt(lastUpdateVersionName.get(0));
            int lastUpdateAppMinorVersion = Integer.parseInt(lastUpdateVersionName.get(1));
            int lastUpdateAppPatchVersion = Integer.parseInt(lastUpdateVersionName.get(2));
            // When getOrNull gives null the fourth part counts as 0, so 4.26.3 compares equal to
            // 4.26.3.0.
            String lastLooper = CollectionsKt.getOrNull(lastUpdateVersionName, 3);
            int lastUpdateAppLooperVersion = lastLooper != null ? Integer.parseInt(lastLooper) : 0;

            List<String> updateVersionName = StringsKt.split(StringsKt.substringBefore(appUpdateModel, "-", appUpdateModel), new String[]{"."}, false, 0);
            int appUpdateMajorVersion = Integer.parseInt(updateVersionName.get(0));
            int appUpdateMinorVersion = Integer.parseInt(updateVersionName.get(1));
            int appUpdatePatchVersion = Integer.parseInt(updateVersionName.get(2));
            String updateLooper = CollectionsKt.getOrNull(updateVersionName, 3);
            int appUpdateLooperVersion = updateLooper != null ? Integer.parseInt(updateLooper) : 0;

            if (lastUpdateAppMajorVersion == appUpdateMajorVersion) {
                if (lastUpdateAppMinorVersion == appUpdateMinorVersion) {
                    // If the patches match but the input's fourth part is equal or lower, control
                    // falls through and the patch comparison below returns false.
                    if ((lastUpdateAppPatchVersion == appUpdatePatchVersion) && (lastUpdateAppLooperVersion < appUpdateLooperVersion)) {
                        return true;
                    }
                    return lastUpdateAppPatchVersion < appUpdatePatchVersion;
                }
                return lastUpdateAppMinorVersion < appUpdateMinorVersion;
            }
            return lastUpdateAppMajorVersion < appUpdateMajorVersion;

        } catch (Exception e) {
            // Logs the exception so a malformed input can be traced, while callers see the same
            // false as for blank input.
            Logger.error(TAG, "Failed to check version change!", e);
            return false;
        }
    }
}
