/*
 * Runs a scheduled job that decides, off the main thread, whether automatic backup should run
 * right now, and records the decision in a doze-mode log. onStartJob hands the work to an
 * AsyncTask. Its doInBackground reads the current app settings and acts only when backup is
 * switched on and the network preference is Wi-Fi plus free cellular. It then starts or stops auto
 * backup based on Wi-Fi state, the network operator code and a configured schedule end time, which
 * parseHourMinute and computeTimeRangeMillis turn into a timestamp for today. onPostExecute
 * reports completion to the system with the value doInBackground returned.
 */
package com.vallelia.jio.jiosdk.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.vallelia.jio.jiosdk.JioDriveAPI;
import com.vallelia.jio.jiosdk.autobackup.model.BackupConfig;
import com.vallelia.jio.jiosdk.contact.NetworkStateUtil;
import com.vallelia.jio.jiosdk.contact.SettingModel;
import com.vallelia.jio.jiosdk.settings.SettingHelper;
import com.vallelia.jio.jiosdk.settings.SharedSettingManager;
import com.vallelia.jio.jiosdk.util.JioConstant;
import com.vallelia.jio.jiosdk.util.JioUtils;

import java.util.Calendar;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Requires API 21 because JobService and JobParameters exist only from that level.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class JioJobSchedulerService extends JobService {
    /**
     * Returns true at once so the system keeps the job alive until jobFinished is called from
     * onPostExecute; the params captured here are the ones passed back there.
     */
    @Override
    public boolean onStartJob(final JobParameters params) {

        // Offload work to a background thread.
            new AsyncTask<Void, Void, Boolean>() {
                // Returns false on every path, so onPostExecute never asks for a reschedule; every
                // branch, including both catches, falls through to the single log write.
                @Override
                public Boolean doInBackground(Void... params) {
                    Context context = getApplicationContext();
                    // Collects a trace of the decisions taken: each branch appends a fragment,
                    // e.g. "Doze_scheduler, backup on, wifi + free cellular, start backup on
                    // wifi." when Wi-Fi is connected.
                    String infoString = "Doze_scheduler,";


                    try {
                        // The stored settings list is turned into a map keyed by AppSettings so
                        // single values can be looked up below.
                        CopyOnWriteArrayList<SettingModel> mSettingsList = SharedSettingManager
                                .getInstance().getCurrentAppSettings(context);
                        ConcurrentHashMap<JioConstant.AppSettings, Object> mAppSettings = SettingHelper
                                .getInstance().getCurrentSetting(mSettingsList);
                        // containsKey is checked before the unboxing cast; when the switch is
                        // absent or off, nothing is started or stopped and only the prefix is
                        // logged.
                        if (mAppSettings.containsKey(JioConstant.AppSettings.BACKUP_ON_OFF_SWITCH_SETTINGS) &&
                                (Boolean) mAppSettings.get(JioConstant.AppSettings.BACKUP_ON_OFF_SWITCH_SETTINGS)) {

                            infoString += " backup on,";
                            // Only the Wi-Fi plus free cellular preference is handled; any other
                            // preference leaves backup state untouched. If the key is absent, get
                            // returns null and the equals call throws, which the generic catch
                            // absorbs.
                            if (mAppSettings.get(JioConstant.AppSettings.BACKUP_NETWORK_SETTING).equals(
                                    JioConstant.AutoBackupPreference.WIFI_AND_FREE_CELLULAR.getNetworkPreference())) {
                                infoString += " wifi + free cellular,";
                                // The config is built from the current settings and the fetched
                                // user id, then marked with the auto backup type before either
                                // branch passes it to startAutoBackup.
                                BackupConfig backupConfig = SettingHelper.getInstance().getConfig(
                                        context, mAppSettings,
                                        JioUtils.fetchUserDetails(context).getUserId());
                                backupConfig.backupType = BackupConfig.BACKUP_TYPE_AUTO;

                                // On Wi-Fi, backup starts without consulting the operator or the
                                // schedule.
                                if (NetworkStateUtil.isWifiConnected(context)) {
                                    // start backup.
                                    infoString += " start backup on wifi.";
                                    JioDriveAPI.startAutoBackup(context, backupConfig, null);
                                } else {
                                    infoString += " cellular connected,";
                                    // Off Wi-Fi, cellular backup depends on the operator code and
                                    // the configured end time.
                                    TelephonyManager telephonyManager = (TelephonyManager) context
                                            .getSystemService(Context.TELEPHONY_SERVICE);
                                    String networkOperator = telephonyManager.getNetworkOperator();
                                    // Only this exact operator string qualifies; any other value,
                                    // including an empty one, stops auto backup.
                                    if (networkOperator.equals("405874")) {
                                        infoString += " on jio LTE,";
                                        // The end time is read as two hour digits followed by
                                        // minutes, e.g. "2330" becomes hour 23, minute 30; a
                                        // missing or empty value stops backup.
                                        String ScheduleEndTime = (String) mAppSettings.get(JioConstant.AppSettings.FREE_LTE_SCHEDULE_END);
                                        if (!TextUtils.isEmpty(ScheduleEndTime)) {
                                            int[] ScheduleEndTimeArray = parseHourMinute(ScheduleEndTime);
                                            long[] timeInMillis = computeTimeRangeMillis(
                                                    ScheduleEndTimeArray[0], ScheduleEndTimeArray[1]);

                                            // Backup runs only while now is before today's end
                                            // time: with end "0600", at 05:59 the first value is
                                            // smaller and backup starts, while at 06:00 or later
                                            // it is stopped.
                                            if (timeInMillis[0] < timeInMillis[1]) {
                                                infoString += " ct < et " + String.valueOf(timeInMillis[0]) + ":" + String.valueOf(timeInMillis[1])+",";
                                                JioDriveAPI.startAutoBackup(
                                                        context, backupConfig, null);
                                                infoString += " start backup.";
                                            } else {
                                                JioDriveAPI.stopAutoBackup(context, false);
                                            }

                                        } else {
                                            JioDriveAPI.stopAutoBackup(context, false);
                                        }
                                    } else {
                                        JioDriveAPI.stopAutoBackup(context, false);
                                    }
                                }
                            }

                        }

                        // Holds the worker for two seconds before logging and returning; an
                        // interrupt during this wait is caught, and the log is still written.
                        Thread.sleep(2 * 1000);

                    } catch (InterruptedException iex) {

                        iex.printStackTrace();

                    } catch (Exception ex) {

                        ex.printStackTrace();

                    }
                    // Placed after the try so the trace is recorded whether the decision finished
                    // or an exception cut it short.
                    JioUtils.writeDozeModeInfo(context, infoString);
                    return false;
                }

                // Runs on the main thread after doInBackground returns, receiving its false
                // result.
                @Override
                public void onPostExecute(Boolean needsReschedule) {
                    /*
                     Instruct the system on whether or not to reschedule this job.
                    */
                    try {
                        // Must be called to release the job because onStartJob returned true; any
                        // failure here is only printed.
                        jobFinished(params, needsReschedule);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

            }.execute();

            // Returning true means that this job still needs to be executed asynchronously.
            return true;

    }

    /**
     * Called if the system cancels the job before jobFinished; it only logs and returns true,
     * which asks the system to reschedule, and the running background task is left alone.
     */
    @Override
    public boolean onStopJob(JobParameters params) {
        JioUtils.writeDozeModeInfo(getApplicationContext(),"Dose_scheduler onStopJob.");
        return true;
    }

    /**
     * Splits a time string into hour and minute: the first two characters are the hour and the
     * rest the minutes, e.g. "0915" gives {9, 15}. Null input returns null; text shorter than two
     * characters or with non-digits throws, and the caller's catch absorbs it.
     */
    private int[] parseHourMinute(String timeData) {
        if (timeData == null) return null;
        String hour = timeData.substring(0, 2);
        String min = timeData.substring(2, timeData.length());
        int[] retval = new int[2];
        retval[0] = Integer.parseInt(hour);
        retval[1] = Integer.parseInt(min);

        return retval;
    }

    /**
     * Returns {now, today at the given hour and minute with seconds zeroed}, in epoch milliseconds
     * in the default time zone. Milliseconds are not reset, so for 18:30 at 17:10:42.500 the end
     * is 18:30:00.500 today.
     */
    private long[] computeTimeRangeMillis(int hours, int mins) {
        // Get Calendar instance
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        // Now is read before the fields change, because the same Calendar is then reused for the
        // end time.
        long timeInMillisNow = calendar.getTimeInMillis();

        // set the given hour and minute, second as 0
        calendar.set(Calendar.HOUR_OF_DAY, hours);
        calendar.set(Calendar.MINUTE, mins);
        calendar.set(Calendar.SECOND, 0);

       return  new long[] {timeInMillisNow,calendar.getTimeInMillis()};
    }
}
