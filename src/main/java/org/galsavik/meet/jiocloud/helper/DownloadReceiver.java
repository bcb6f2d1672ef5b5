/*
 * Broadcast receiver that acts only on the download manager's completion broadcast and passes the
 * finished download's id to one of two handlers. A tenant configuration check picks the drive SDK
 * when it passes and the app's local download manager when it does not.
 */
package org.galsavik.meet.jiocloud.helper;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallelia.jio.jiosdk.JioDriveAPI;

import org.galsavik.meet.common.extensions.ResultErrorHandler;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.appconfig.TenantConfig;
import org.galsavik.meet.chat.service.LocalFileDownloadManager;

@StabilityInferred(parameters = 1)
public final class DownloadReceiver extends BroadcastReceiver {
    public static final int $stable = 0;
    @Override
    public void onReceive(@NotNull Context context, @NotNull Intent intent) {
        String action = intent.getAction();
        // Every other broadcast action is ignored.
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
            // If the intent carries no id extra, 0 is passed on to whichever handler is chosen.
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
            if (ResultErrorHandler.isJioDriveEnabled(TenantConfig.Companion)) {
                JioDriveAPI.processDownloadComplete(context, downloadId);
            } else {
                LocalFileDownloadManager.getInstance(context).onDownload(downloadId);
            }
        }
    }
}
