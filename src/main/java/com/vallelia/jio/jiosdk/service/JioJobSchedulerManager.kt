/*
 * Runs one background task per WorkManager execution, chosen by the "workSchedulerAction" string
 * in the input data. The tasks cover media upload checks, media observers, file and contact auto
 * backup, network state refresh, notifications, backup folder checks and a doze-time backup
 * decision. doWork dispatches through a single when. Most branches read the current app settings
 * through SharedSettingManager and SettingHelper, then call static JioDriveAPI or utility methods,
 * and several re-register their own schedule so the job recurs. The contact branch hands off to a
 * Timer whose task broadcasts to the backup receiver, then cancels and re-registers the contact
 * work; every return statement gives Result.success().
 */
package com.vallelia.jio.jiosdk.service

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Parcel
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.vallelia.jio.jiosdk.BuildConfig
import com.vallelia.jio.jiosdk.JioDriveAPI
import com.vallelia.jio.jiosdk.Repository.DataRepository
import com.vallelia.jio.jiosdk.UserInformation.LoginPrefManager
import com.vallelia.jio.jiosdk.autobackup.IBackupManager
import com.vallelia.jio.jiosdk.autobackup.core.Util
import com.vallelia.jio.jiosdk.autobackup.model.BackupConfig
import com.vallelia.jio.jiosdk.autobackup.model.BackupFolderConfig
import com.vallelia.jio.jiosdk.autobackup.model.BackupStatus
import com.vallelia.jio.jiosdk.contact.AMPreferences
import com.vallelia.jio.jiosdk.contact.NetworkStateUtil
import com.vallelia.jio.jiosdk.detector.ContactNetworkUtil
import com.vallelia.jio.jiosdk.detector.JioNetworkUtil
import com.vallelia.jio.jiosdk.environment.NativeEnvironment
import com.vallelia.jio.jiosdk.receiver.BackupHandlerReceiver
import com.vallelia.jio.jiosdk.receiver.JioResultReceiver
import com.vallelia.jio.jiosdk.settings.SettingHelper
import com.vallelia.jio.jiosdk.settings.SharedSettingManager
import com.vallelia.jio.jiosdk.system.AmContactCallback
import com.vallelia.jio.jiosdk.util.FlavorConstant
import com.vallelia.jio.jiosdk.util.JioConstant
import com.vallelia.jio.jiosdk.util.JioConstant.AppSettings.BACKUP_CONTACTS
import com.vallelia.jio.jiosdk.util.JioConstant.AppSettings.BACKUP_NETWORK_SETTING
import com.vallelia.jio.jiosdk.util.JioConstant.AppSettings.BACKUP_ON_OFF_SWITCH_SETTINGS
import com.vallelia.jio.jiosdk.util.JioConstant.AppSettings.CONTACTS_AUTO_BACKUP_ON_OFF_SWITCH_SETTINGS
import com.vallelia.jio.jiosdk.util.JioConstant.AutoBackupPreference
import com.vallelia.jio.jiosdk.util.JioDeviceFreeupNotifications
import com.vallelia.jio.jiosdk.util.JioLog
import com.vallelia.jio.jiosdk.util.JioUtils
import com.vallelia.jio.jiosdk.util.JioWorkManagerUtil
import com.vallelia.jio.jiosdk.util.LocalNotificationManager
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

/**
 * Worker that runs the scheduled job named by the "workSchedulerAction" input data.
 */
class JioJobSchedulerManager(context: Context, workerParams: WorkerParameters) :
    Worker(context,
        workerParams) {

    /**
     * Timer created by scheduleTimer and stopped by cancelTimer; it stays null until the contact
     * branch first schedules it and is never reset to null, and it belongs to this worker instance
     * only.
     */
    private var backupTimer: Timer? = null

    /**
     * Runs on WorkManager's background executor, so blocking calls such as the Thread.sleep in the
     * doze branch do not hold the main thread.
     */
    override fun doWork(): Result {
        // When IS_LORLANIA_SDK_BUILD is set, every action is skipped and the work reports success,
        // so it is not retried.
        if (BuildConfig.IS_LORLANIA_SDK_BUILD) {
            return Result.success()
        }
        // A missing key makes getString return null, and toString() on that null gives the text
        // "null", which matches no branch, so the work just ends with success.
        val tag = inputData.getString("workSchedulerAction").toString()
        when (tag) {
            "media_job_scheduler" -> {
                // Without read-storage permission this branch does nothing and the work still
                // succeeds.
                if (ContextCompat.checkSelfPermission(applicationContext, Manifest.permission
                        .READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    /**
                     * If user have granted READ_STORAGE permission,
                     * let JioMediaController check the last uploaded files.
                     */
                    val environment = NativeEnvironment(FlavorConstant.getModules() as java.util.EnumSet<JioConstant.ModuleFactory>)
                    // The environment is built from the module set that FlavorConstant reports for
                    // this build flavor.
                    val mediaController = JioMediaController(applicationContext, environment)
                    mediaController.checkLastUploadedFiles()
                }
            }
            "JioAutobackupService" -> {
                /**
                 * 0. Check if Network is available
                 * 1. Check BACKUP_ON_OFF_SWITCH_SETTINGS from App Settings
                if its "ON" then
                2. Check BACKUP_NETWORK_SETTING from App Settings
                if its "WIFI_ONLY" then
                check connected network type
                if its "Wifi" then
                3. Call APIs to start auto backup
                 */
                if (NetworkStateUtil.isNetworkConnected(applicationContext)) {
                    // The stored app settings are turned into a key-to-value map; the branches
                    // below cast its values to Boolean or Int.
                    val sharedSettingManager = SharedSettingManager.getInstance()
                    val settingList = sharedSettingManager.getCurrentAppSettings(applicationContext)
                    val currentSetting = SettingHelper.getInstance().getCurrentSetting(settingList)
                    if (currentSetting.containsKey(BACKUP_ON_OFF_SWITCH_SETTINGS)) {
                        // Only runs when the master auto backup switch is on; when it is off,
                        // nothing is stopped or started here.
                        if (currentSetting[BACKUP_ON_OFF_SWITCH_SETTINGS] as Boolean) {
                            val backupNetwork = currentSetting[BACKUP_NETWORK_SETTING] as Int
                            // For the Wi-Fi-only preference on any other connection, the running
                            // file backup and the contact backup are both stopped and the job ends
                            // at once.
                            if (backupNetwork ==
                                AutoBackupPreference.WIFI_ONLY.networkPreference) {
                                if (!NetworkStateUtil.isWifiConnected(applicationContext)) {
                                    JioDriveAPI.stopAutoBackup(applicationContext, false)
                                    JioDriveAPI.cancelContactBackup(applicationContext)
                                    return Result.success()
                                }
                            }

                            // Lists the installed apps, ordered by the stored app priority
                            // settings, so the priority check below can compare against them.
                            val applicationList = Util.retrieveInstalledApplicationList(
                                applicationContext,
                                SharedSettingManager.getInstance()
                                    .getAppPrioritySettings(applicationContext))

                            // Backup continues only when Util judges this app to have the highest
                            // priority in that list; otherwise the branch ends without starting
                            // anything.
                            if (Util.isAppHavingHighestPriority(applicationContext, applicationList)) {
                                val user = JioUtils.fetchUserDetails(applicationContext)

                                // The user details are read again inside getConfig, so this check
                                // guards that second read's non-null assertion only when both
                                // reads agree.
                                if(user != null && user?.userId != null) {
                                    val backupConfig = SettingHelper.getInstance()
                                        .getConfig(applicationContext,
                                            currentSetting,
                                            JioUtils.fetchUserDetails(applicationContext)!!.userId)
                                    // The config is marked as an automatic backup and onlyPrepare
                                    // is cleared before it is passed on.
                                    backupConfig.backupType = BackupConfig.BACKUP_TYPE_AUTO
                                    backupConfig.onlyPrepare = false
                                    // The listener ignores every folder and status update; the
                                    // Parcel methods exist because the listener type requires
                                    // them, and writeToParcel writes nothing.
                                    JioDriveAPI.startAutoBackup(applicationContext,
                                        backupConfig,
                                        object : IBackupManager.BackupStatusListener {
                                            override fun onFolderConfigUpdate(folderList: List<BackupFolderConfig>) {}

                                            override fun onUpdate(status: BackupStatus) {}

                                            override fun describeContents(): Int {
                                                return 0
                                            }

                                            override fun writeToParcel(
                                                dest: Parcel,
                                                flags: Int,
                                            ) {
                                            }
                                        })

                                    //start amiko backup
                                    val isContactBackupOn: Boolean =
                                        currentSetting.containsKey(BACKUP_CONTACTS) &&
                                            currentSetting[BACKUP_CONTACTS] as Boolean
                                    // Already known to be true here from the check above; it is
                                    // read again only to form the three-flag condition.
                                    val isAutoBackupOn: Boolean =
                                        currentSetting[BACKUP_ON_OFF_SWITCH_SETTINGS] != null &&
                                            currentSetting[BACKUP_ON_OFF_SWITCH_SETTINGS] as Boolean
                                    val isAutoAmikoBackup: Boolean =
                                        currentSetting[CONTACTS_AUTO_BACKUP_ON_OFF_SWITCH_SETTINGS] != null &&
                                            currentSetting[CONTACTS_AUTO_BACKUP_ON_OFF_SWITCH_SETTINGS] as Boolean

                                    // Contact backup starts only when auto backup, contact auto
                                    // backup and the contacts setting are all true; a missing
                                    // contacts key counts as false.
                                    if (isAutoBackupOn && isAutoAmikoBackup && isContactBackupOn) {

                                        // All four callbacks are empty, so the worker neither
                                        // waits for nor reacts to the contact backup result.
                                        JioDriveAPI.amStartContactBackup(applicationContext, true,
                                            object : AmContactCallback.SimpleBackupImplementor() {
                                                override fun onBackupStarted(message: Message) {

                                                }

                                                override fun onSuccess(message: Message) {

                                                }

                                                override fun onFault(message: Message) {

                                                }

                                                override fun onBackupCompleted(message: Message) {

                                                }
                                            })
                                    }
                                }
                            }
                        }
                    }
                }
            }
            "media_observer_scheduler_unified_view" -> {
                // The data source refresh is posted to the main thread 5 seconds later, after this
                // worker has already returned success.
                run {
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        DataRepository.getInstance(applicationContext)
                            .triggerUnifiedDataSource()
                    }, 5000)
                }
                // The first tag of this work request is passed back so the observer is registered
                // again under the same tag.
                val tag = tags.iterator().next()
                JioWorkManagerUtil.INSTANCE.setMediaObserverForUnifiedView(applicationContext, tag)
            }
            "media_observer_scheduler" -> {
                // Builds a service intent asking for "append_media_backup"; its result receiver
                // discards every result.
                val intentObserver0 = Intent()
                intentObserver0.setClass(applicationContext, JioBackgroundService::class.java)
                intentObserver0.putExtra("JIOSERVICE_ACTION",
                    "append_media_backup")
                //Create ResultReceiver for callback and attach it to Service.
                val mReceiver0 = JioResultReceiver(Handler(Looper.getMainLooper()))
                mReceiver0.setReceiver(NoOpResultReceiver)
                intentObserver0.putExtra("JIOSERVICE_RECEIVER", mReceiver0)
                var handler = Handler(Looper.getMainLooper())
                // The service call runs 5 seconds later on the main looper, not on the worker
                // thread.
                handler.postDelayed({
                    JioDriveAPI.runIntentViaService(applicationContext, intentObserver0)
                }, 5000)

                // Re-registers the media observer job under this work's first tag so it keeps
                // firing.
                JioWorkManagerUtil.INSTANCE.setMediaObserverJobSchedule(applicationContext,
                    tags.iterator().next())
            }
            "network_change_scheduler" -> {
                /**
                 * Job for Set Network State to handle this event.
                 */
                JioNetworkUtil.getInstance().setConnectivityStatus(applicationContext)
                // Both network state holders are refreshed from the same context, one for general
                // use and one for contacts.
                ContactNetworkUtil.getInstance().setConnectivityStatus(applicationContext)
            }
            "54444" -> {
                // IS_NEW_USER counts as true only for "Y" in any letter case; the default "N"
                // gives false.
                val isNewUser =
                    AMPreferences.getString(applicationContext, "IS_NEW_USER", "N")
                        .equals("Y", ignoreCase = true)
                // A missing flag defaults to false, so device content info is uploaded once for a
                // new user until that flag is set.
                val isDeviceContentInfoSent =
                    LoginPrefManager.getInstance(applicationContext)
                        .getBoolean("device_content_info_sent", false)!!
                if (isNewUser && !isDeviceContentInfoSent) {
                    // finishCallback cancels the unique work named by this work's action tag once
                    // the upload reports that it is finished.
                    JioDriveAPI.uploadDeviceContentInfo(applicationContext, finishCallback)
                }
            }
            "BACKUP_COMPLETE_NOTIFICATION" -> {
                // Defaults to true, so when the background flag was never stored the notification
                // is shown.
                val isAPPInBackground = AMPreferences.getBoolean(applicationContext,
                    "APP_IN_BACKGROUND", true)

                // In the background the completion notification is shown now; in the foreground it
                // is only rescheduled for a later run.
                if (isAPPInBackground) LocalNotificationManager.getInstance(applicationContext)
                    .createBackupCompleteNotification() else {
                    JioWorkManagerUtil.INSTANCE.rescheduleBackupCompleteNotification(applicationContext)
                }

            }
            "321" -> {
                // The weekly notification is prepared with finishCallback, which later cancels
                // this work by its tag.
                JioDeviceFreeupNotifications.getInstance(applicationContext)
                        .prepareWeeklyDeviceFreeNotification(finishCallback)
                // The stored notification id is reset to 0 before a new alarm is set, so the alarm
                // is always registered afresh.
                AMPreferences.putLong(applicationContext,
                        "device_freeup_notification",
                        0L)
                Util.setDeviceFreeUpNotficationAlarm(applicationContext)
            }
            "contact_backup_scheduler" -> {
                // Read from the named preferences file; a missing value means false.
                val isFrsVisible: Boolean = AMPreferences.getBoolean(applicationContext,
                    AMPreferences.getPrefFileName(),
                    "is_frs_visible",
                    false)

                // Contact scheduling is skipped while is_frs_visible is set or when contact write
                // permission is missing.
                if ((!isFrsVisible) && ContextCompat.checkSelfPermission(applicationContext,
                        Manifest.permission.WRITE_CONTACTS)
                    == PackageManager.PERMISSION_GRANTED) {
                    val settingList = SharedSettingManager.getInstance()
                        .getCurrentAppSettings(applicationContext)
                    val currentSetting = SettingHelper.getInstance().getCurrentSetting(settingList)

                    // Both the auto backup and the contact auto backup switches have to be on
                    val isBackupSettingOn: Boolean =
                        currentSetting[BACKUP_ON_OFF_SWITCH_SETTINGS] != null &&
                            currentSetting[BACKUP_ON_OFF_SWITCH_SETTINGS] as Boolean
                    val isAmikoBackupSettingOn: Boolean =
                        currentSetting[CONTACTS_AUTO_BACKUP_ON_OFF_SWITCH_SETTINGS] != null &&
                            currentSetting[CONTACTS_AUTO_BACKUP_ON_OFF_SWITCH_SETTINGS] as Boolean

                    // Both switches must be true; a missing key counts as off and the job returns
                    // without scheduling.
                    if (!(isBackupSettingOn && isAmikoBackupSettingOn)) {
                        return Result.success()
                    }

                    // Any pending timer is cancelled first so at most one retry task of this
                    // worker waits at a time.
                    cancelTimer()
                    scheduleTimer()

                }
            }
            "folder_backupscheduler" -> {
                // The folder list is checked first, then the alarm id is reset and a new alarm
                // set, so each run re-arms the next one.
                Util.verifyBackupFolderList(applicationContext)
                // reset it
                AMPreferences.putLong(applicationContext, "folder_backup_alarm_id", 0L)
                Util.setBackupFolderAlarm(applicationContext)
            }
            // Doze scheduler: starts or stops auto backup for the "wifi + free cellular" setting
            // and writes the decision to the doze mode info
            "5577" -> {
                // logWriter is overwritten at each level, so its final text records the deepest
                // decision reached; it is written out after the try, even when an exception
                // occurred.
                val TAG = "Doze_scheduler,"
                var logWriter = "$TAG"
                try {
                    val settingList = SharedSettingManager.getInstance()
                        .getCurrentAppSettings(applicationContext)
                    val currentSetting = SettingHelper.getInstance().getCurrentSetting(settingList)
                    if (currentSetting.containsKey(BACKUP_ON_OFF_SWITCH_SETTINGS)) {
                        if (currentSetting[BACKUP_ON_OFF_SWITCH_SETTINGS] as Boolean) {
                            logWriter = "$TAG backup on,"
                            // Compared as a raw value, so a missing network setting is simply not
                            // equal to the preference and nothing happens.
                            val backupNetwork = currentSetting[BACKUP_NETWORK_SETTING]
                            if (backupNetwork ==
                                AutoBackupPreference.WIFI_AND_FREE_CELLULAR.networkPreference) {

                                logWriter = "$TAG backup on, wifi + free cellular,"
                                var backupConfig = SettingHelper.getInstance()
                                    .getConfig(applicationContext,
                                        currentSetting,
                                        (JioUtils.fetchUserDetails(applicationContext))!!.userId)
                                backupConfig.backupType = BackupConfig.BACKUP_TYPE_AUTO

                                // On Wi-Fi the backup starts without a status listener, whatever
                                // the time of day.
                                if (NetworkStateUtil.isWifiConnected(applicationContext)) {
                                    logWriter =
                                        "$TAG backup on, wifi + free cellular, start backup on wifi."
                                    JioDriveAPI.startAutoBackup(applicationContext, backupConfig, null)
                                } else {
                                    /**
                                     * On cellular, backup starts only on the "405874" operator
                                     * and only before the free LTE schedule end time.
                                     */

                                    logWriter =
                                        "$TAG backup on, wifi + free cellular, cellular connected,"
                                    //if wifi and free cellular
                                    val telephonyManager =
                                        applicationContext.getSystemService(Context
                                            .TELEPHONY_SERVICE) as TelephonyManager
                                    // networkOperator is the MCC+MNC string of the registered
                                    // network and must equal the listed value exactly for cellular
                                    // backup to be considered.
                                    val networkOperator = telephonyManager.networkOperator
                                    if ("405874" == networkOperator) {
                                        logWriter =
                                            "$TAG backup on, wifi + free cellular, cellular connected," +
                                                " on jio LTE,"
                                        // The end time is stored as an "HHmm" string such as
                                        // "2200"; an empty or missing value stops auto backup.
                                        val FL_SCHEDULE_END =
                                            currentSetting[JioConstant.AppSettings.FREE_LTE_SCHEDULE_END] as String?
                                        var scheduleTime: IntArray? = null
                                        if (!TextUtils.isEmpty(FL_SCHEDULE_END)) {
                                            // parseTimeRange("2200") gives [22, 0], which
                                            // getTodayTimeRange turns into today's 22:00
                                            // timestamp.
                                            scheduleTime = parseTimeRange(FL_SCHEDULE_END)
                                            if (scheduleTime == null) {
                                                return Result.success()
                                            }

                                            // current time
                                            val times = getTodayTimeRange(scheduleTime!![0],
                                                scheduleTime!![1])

                                            // Worked example: with an end time of "2200", at 21:15
                                            // the current time is before the end time and backup
                                            // starts, while at 22:05 it is after and backup stops.
                                            if (times[0] < times[1]) {
                                                logWriter += (" ct < et " + times[0] + ":" + times[1] + ",")

                                                JioDriveAPI.startAutoBackup(applicationContext, backupConfig, null)

                                                logWriter = "$logWriter start backup."
                                            } else {
                                                JioDriveAPI.stopAutoBackup(applicationContext, false)
                                            }
                                        } else {
                                            JioDriveAPI.stopAutoBackup(applicationContext, false)
                                        }
                                    } else {
                                        JioDriveAPI.stopAutoBackup(applicationContext, false)
                                    }
                                }
                            }
                        }
                    }
                    // The worker blocks for 2 seconds before writing the log; an interrupt is
                    // caught and the log is still written.
                    Thread.sleep(2000)
                } catch (ie: InterruptedException) {
                    ie.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Records the final logWriter text on every run of this branch, including early
                // exits caused by missing settings.
                JioUtils.writeDozeModeInfo(applicationContext, logWriter)
            }
        }
        return Result.success()
    }

    override fun onStopped() {
        super.onStopped()
    }

    /**
     * Timer.cancel and purge may be called more than once; after cancel the old Timer cannot
     * schedule again, so scheduleTimer builds a new one.
     */
    private fun cancelTimer() {
        if (backupTimer != null) {
            backupTimer!!.cancel()
            backupTimer!!.purge()
        }
    }

    /**
     * Creates a new Timer thread that runs retryTimerTask once, 5000 ms later; scheduling errors
     * are only logged.
     */
    private fun scheduleTimer() {
        try {

            backupTimer = Timer()
            backupTimer?.schedule(retryTimerTask, 5000)
        } catch (exception: Exception) {
            JioLog.e("Error", exception.message)
        }

    }

    /**
     * Runs on the Timer thread: it stops the timer, clears an expired retry time, broadcasts to
     * the backup handler, then replaces the contact work.
     */
    private val retryTimerTask: TimerTask = object : TimerTask() {
        override fun run() {
            // The running execution completes; the timer thread then ends.
            cancelTimer()
            val currentTime = System.currentTimeMillis()
            val contactServerRetryTime =
                AMPreferences.getLong(applicationContext, "contact_server_retry_time")
            // Example: a stored retry time one minute in the past is reset to 0, while a future
            // one is left unchanged.
            if (contactServerRetryTime < currentTime) {
                AMPreferences.putLong(applicationContext, "contact_server_retry_time", (0).toLong())
            }
            // The explicit receiver intent carries is_from_auto true and am_jio_is_force_auto
            // false, marking this as an automatic, non-forced contact backup.
            val restoreIntent = Intent(applicationContext, BackupHandlerReceiver::class.java)
            restoreIntent.action = "com.rjil.cloud.tej.amiko.BACKUP_HANDLER_RECEIVER"
            restoreIntent.putExtra("is_from_auto", true)
            restoreIntent.putExtra("am_jio_is_force_auto", false)

            applicationContext.sendBroadcast(restoreIntent)
            JioLog.writeLog("ContactBackupService", "onChange", Log.DEBUG)
            // The existing contact unique work is cancelled before setContactJobScheduler
            // registers it again, so the two do not overlap.
            cancelWork(context, "contact_backup_scheduler")
            JioWorkManagerUtil.INSTANCE.setContactJobScheduler(applicationContext)
        }
    }


    /**
     * Callback that cancels this work once its task has finished
     */
    private val finishCallback: Callback = object : Callback {
        // Reads the action tag from inputData again when called, so it cancels the unique work
        // that this worker ran under.
        override fun finish() {
            val tag = inputData.getString("workSchedulerAction").toString()
            cancelWork(context, tag)
        }
    }

    /**
     * Cancels the unique work with the given name.
     */
    fun cancelWork(context: Context, requestName: String) {
        // Affects only work enqueued as unique work under this exact name; other work is left
        // alone.
        WorkManager.getInstance(context).cancelUniqueWork(requestName)
    }

    /**
     * Passed to tasks that finish on their own schedule; finish() is their signal that this work
     * can be cancelled.
     */
    interface Callback {
        /**
         * Notify manager to finish itself
         */
        fun finish()
    }

    // no-op result receiver
    private object NoOpResultReceiver : JioResultReceiver.Receiver {
        /**
         * Ignores every result code and bundle sent back by the service.
         */
        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        }
    }

    //"0630" -> hour=6, minutes=30
    private fun parseTimeRange(time: String?): IntArray? {
        // Takes the first two characters as the hour and the rest as the minutes, so "0630" gives
        // [6, 30]; a null input gives null.
        if (time == null) return null

        val tmp = IntArray(2)
        val timeHour = time.substring(0, 2)
        val timeMinutes = time.substring(2)
        tmp[0] = timeHour.toInt()
        tmp[1] = timeMinutes.toInt()
        return tmp
    }


    // today time range
    private fun getTodayTimeRange(hour: Int, minutes: Int): LongArray {
        // Returns [now, today at hour:minutes:00], keeping the current millisecond field; at
        // 21:15:40.123 with 22 and 0, the second value is 22:00:00.123, 44 minutes 20 seconds
        // later.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        val currentTime = calendar.timeInMillis

        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = minutes
        calendar[Calendar.SECOND] = 0
        val forwardTime = calendar.timeInMillis

        val tmp = LongArray(2)
        tmp[0] = currentTime
        tmp[1] = forwardTime

        return tmp
    }
}
