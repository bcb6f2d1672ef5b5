package com.vallelia.jio.jiosdk.settings;

import android.net.Uri;

/**
 * Model class holding the uris and state of a shared setting entry.
 */
class SharedSettingItem {
    /**
     * No constructor logic, so fields stay false or null until assigned.
     */
    boolean enabled;
    String key;
    Uri backupUri;
    Uri settingsUri;
    Uri restoreUri;

    public SharedSettingItem() {}
}
