/*
 * Job that rechecks the backup folder list and then reschedules the folder backup alarm each time
 * it runs.
 */
package com.vallelia.jio.jiosdk.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.vallelia.jio.jiosdk.autobackup.core.Util;
import com.vallelia.jio.jiosdk.contact.AMPreferences;
import com.vallelia.jio.jiosdk.util.JioLog;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class JioFolderBackupScheduler extends JobService {
    public static final int UPDATE_BACKUP_FOLDER_SCHEDULER_ID = 421;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * All work finishes synchronously, so returning false tells JobScheduler the job is already
     * done.
     */
    @Override
    public boolean onStartJob(JobParameters params) {
        Context context = getApplicationContext();
        JioLog.d(JioFolderBackupScheduler.class.getCanonicalName(), "@@@ folder backup scheduler started");
        Util.verifyBackupFolderList(context);
        // reset the stored folder backup alarm id
        AMPreferences.putLong(context,"folder_backup_alarm_id",0L);
        // schedule the folder backup alarm again
        Util.setBackupFolderAlarm(context);



        return false;
    }

    /**
     * Returning false declines a reschedule if the system stops the job early.
     */
    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }

}
