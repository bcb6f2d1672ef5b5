package com.vallelia.jio.jiosdk.migration;

import com.vallelia.jio.jiosdk.system.ICallback;

import org.json.JSONObject;

/**
 * Callback that receives migration updates.
 */
public interface IMigrationManager extends ICallback {
    /**
     * Called with the latest migration information.
     *
     * @param migrationInfo
     */
    public void onUpdate(JSONObject migrationInfo);
}
