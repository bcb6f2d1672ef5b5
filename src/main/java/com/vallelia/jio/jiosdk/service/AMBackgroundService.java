/*
 * Keeps a sticky background service that watches device contacts and accounts, and turns contact
 * changes into a debounced backup alarm. onCreate registers a ContactObserver on the contacts URI
 * and a local receiver for two actions. When user details exist, it also registers the contact job
 * scheduler and an account listener. A contact change goes from ContactObserver.onChange to
 * scheduleBackupAlarm, which posts message 3 to AlarmHandler five seconds later; the handler sets
 * the backup alarm only when both backup settings are on. The logout broadcast and onDestroy each
 * tear these registrations down, and the static accessors let the inner classes reach the
 * service's private fields.
 */
package com.vallelia.jio.jiosdk.service;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.OnAccountsUpdateListener;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.provider.ContactsContract;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.vallelia.jio.jiosdk.analytics.JioAnalyticsManager;
import com.vallelia.jio.jiosdk.connectionClass.JioConnectionClassManager;
import com.vallelia.jio.jiosdk.contact.AMPreferences;
import com.vallelia.jio.jiosdk.contact.AMUtils;
import com.vallelia.jio.jiosdk.contact.SettingModel;
import com.vallelia.jio.jiosdk.settings.SettingHelper;
import com.vallelia.jio.jiosdk.settings.SharedSettingManager;
import com.vallelia.jio.jiosdk.util.JioConstant;
import com.vallelia.jio.jiosdk.util.JioLog;
import com.vallelia.jio.jiosdk.util.JioUtils;
import com.vallelia.jio.jiosdk.util.JioWorkManagerUtil;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Background service that listens for account changes and schedules the contact backup alarm
 * when contacts change.
 */
public class AMBackgroundService extends Service implements OnAccountsUpdateListener {
    private static final String tag = AMBackgroundService.class.getSimpleName();
    /**
     * Static slot written only through setInstance; nothing in this class assigns it, so
     * getInstance returns null until some caller does.
     */
    private static AMBackgroundService instance = null;
    /**
     * Application context captured in onCreate; getContext returns null for an instance whose
     * onCreate has not run.
     */
    private Context context;
    private ContentResolver contentResolver;

    private AlarmHandler handler;
    private ContactObserver contactObserver;

    public static String getTag() {
        return tag;
    }

    /**
     * Static bridge that lets ContactObserver reach the private scheduleBackupAlarm; a null
     * argument throws NullPointerException.
     */
    public static void requestBackupAlarm(AMBackgroundService aMBackgroundService) {
        aMBackgroundService.scheduleBackupAlarm();
    }

    /**
     * Called from onCreate when user details exist, and again on each
     * content_observer_broadcast_contact broadcast. An exception from either step is logged and
     * swallowed, so the listener can be absent while the debug line below still runs. The null
     * handler makes AccountManager deliver callbacks on the main thread, and false means no
     * callback fires at registration.
     */
    private void registerAccountListener() {
        try {
            JioWorkManagerUtil.INSTANCE.setContactJobScheduler(context);
            AccountManager.get(context).addOnAccountsUpdatedListener(this,null,false);
        } catch (Exception e) {
            JioLog.writeLog(tag,e.getMessage(), Log.ERROR);
        }

        JioLog.writeLog(tag, "Observer Registered",Log.DEBUG);
    }

    /**
     * The account array is ignored; every update triggers a full rescan through
     * AMUtils.rescanContactAccounts.
     */
    @Override
    public void onAccountsUpdated(Account[] accounts) {
        JioLog.writeLog(tag, "Account Updated onAccounts",Log.DEBUG);
        AMUtils.rescanContactAccounts(context);

    }


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service works only in started mode.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created before the observer is registered so scheduleBackupAlarm finds a handler; the
        // implicit no-argument Handler constructor binds it to the current thread's looper, which
        // is the main one in onCreate.
        handler = new AlarmHandler(this);

        JioLog.writeLog(tag, "onCreate",Log.DEBUG);
        context = getApplicationContext();

        // Contact observer to listen to changes in contacts.
        contentResolver = context.getContentResolver();
        // The main-looper handler makes onChange run on the main thread; passing true also reports
        // changes to URIs below ContactsContract.Contacts.CONTENT_URI.
        contactObserver = new ContactObserver(new Handler(Looper.getMainLooper()));
        contentResolver.registerContentObserver(ContactsContract.Contacts.CONTENT_URI, true, contactObserver);

        registerLocalReceiver();

        //Initializing analytics
        JioAnalyticsManager.getInstance(context);
        JioConnectionClassManager.getInstance();
        // Without stored user details, the account listener and contact job scheduler stay off
        // here; the content_observer_broadcast_contact broadcast can register them later.
        if(JioUtils.fetchUserDetails(context)!=null) {
            registerAccountListener();
        }
    }

    @Override
    public void onDestroy() {
        // Reverses each registration made in onCreate and cancels the unique work named
        // contact_backup_scheduler before calling super.
        JioLog.writeLog(tag, "onDestroy",Log.DEBUG);
        contentResolver.unregisterContentObserver(contactObserver);
        AccountManager.get(context).removeOnAccountsUpdatedListener(this);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        JioWorkManagerUtil.INSTANCE.cancelWork(context,"contact_backup_scheduler");
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        JioLog.writeLog(tag, "onStartCommand",Log.DEBUG);
        // START_STICKY asks the system to recreate the service after it is killed; the intent is
        // never read, so a null intent on restart needs no handling.
        return START_STICKY;
    }


    /**
     * Hands the enclosing service instance to whoever holds this binder.
     */
    public class ServiceBinder extends Binder {
        public AMBackgroundService getService() {
            return AMBackgroundService.this;
        }
    }

    public class ContactObserver extends ContentObserver {
        public ContactObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);

            // Scheduling is skipped while the is_frs_visible preference is true, and also when
            // WRITE_CONTACTS is not granted; otherwise each change restarts the five-second wait
            // in scheduleBackupAlarm.
            boolean isFrsVisible =
                    AMPreferences.getBoolean(AMBackgroundService.getContext(AMBackgroundService.this),
                            AMPreferences.getPrefFileName(), "is_frs_visible", false);
            if(isFrsVisible){
                return;
            }
            //Checking if given permission are formulated or not.
            if ((ContextCompat.checkSelfPermission(AMBackgroundService.getContext(AMBackgroundService.this),
                    Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED)) {
                //Execute backup alarm
                AMBackgroundService.requestBackupAlarm(AMBackgroundService.this);
                JioLog.writeLog(tag, "onChange",Log.DEBUG);
            }

        }
    }

    /**
     * Schedule the backup alarm
     */
    private void scheduleBackupAlarm() {

        // Recreates the handler if it is absent, so this call does not depend on onCreate having
        // set it.
        if (handler == null) {
            handler = new AlarmHandler(this);
        }

        // Remove any previously posted messages and schedule new alarm
        handler.removeMessages(3);
        // Example: changes at 0 s, 1 s and 2 s each drop the pending message and post a new one,
        // leaving a single message that fires at 7 s.
        handler.sendEmptyMessageDelayed(3, 5000L);
    }

    /**
     * Alarm handler which handle the message posted for scheduling backup alarm
     */
    public static class AlarmHandler extends Handler {
        /**
         * Held weakly so a queued message does not keep a destroyed service reachable; if the
         * service has been collected, handleMessage does nothing.
         */
        WeakReference<AMBackgroundService> serviceRef;

        public AlarmHandler(AMBackgroundService service) {
            this.serviceRef = new WeakReference<>(service);
        }

        /**
         * @see android.os.Handler#handleMessage(Message)
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // msg.what is not checked, so any message posted to this handler runs this path.
            AMBackgroundService amBackgroundService = serviceRef.get();
            if (amBackgroundService != null) {
                CopyOnWriteArrayList<SettingModel> data = SharedSettingManager.getInstance().getCurrentAppSettings(AMBackgroundService.getContext(amBackgroundService));
                ConcurrentHashMap<JioConstant.AppSettings, Object> mCurrentSettingList = SettingHelper.getInstance().getCurrentSetting(data);
                // A missing entry for either switch counts as off; the alarm is set for the
                // current time only when both the backup switch and the contacts auto-backup
                // switch are true.
                boolean isDriveBackupEnabled = (mCurrentSettingList.get(JioConstant.AppSettings.BACKUP_ON_OFF_SWITCH_SETTINGS) != null)
                        ? (boolean) mCurrentSettingList.get(JioConstant.AppSettings.BACKUP_ON_OFF_SWITCH_SETTINGS) :
                        false;
                boolean isContactBackupEnabled = (mCurrentSettingList.get(JioConstant.AppSettings.CONTACTS_AUTO_BACKUP_ON_OFF_SWITCH_SETTINGS) != null)
                        ? (boolean) mCurrentSettingList.get(JioConstant.AppSettings.CONTACTS_AUTO_BACKUP_ON_OFF_SWITCH_SETTINGS) :
                        false;

                if (isDriveBackupEnabled && isContactBackupEnabled) {
                    if (AMBackgroundService.getContext(amBackgroundService) != null) {
                        AMUtils.setBackupAlarm(AMBackgroundService.getContext(amBackgroundService),
                                System.currentTimeMillis(), true, false);
                    }
                }


            }
        }
    }

    /**
     * LocalBroadcastManager keeps these broadcasts inside this process; the matching unregister
     * happens in onDestroy.
     */
    private void registerLocalReceiver() {

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("content_observer_broadcast_contact");
        intentFilter.addAction("logout_broadcast_local_action");
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, intentFilter);

    }

    /**
     * Broad cast receiver to receive the broad cast from local manager
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Broadcasts without an action are ignored, which keeps the equals checks below from
            // throwing NullPointerException.
            if (intent.getAction() == null) {
                return;
            }

            if (intent.getAction().equals("content_observer_broadcast_contact")) {
                // Registers the contact job scheduler and account listener, which onCreate skips
                // when no user details are stored.
                AMBackgroundService.registerAccountListenerFor(AMBackgroundService.this);
            } else if (intent.getAction().equals("logout_broadcast_local_action")) {

                JioLog.d(tag, "Logged out");

                // The observer is unregistered and the backup alarm cancelled only when both
                // resolver and observer exist; the work cancel and listener removal below run
                // either way, and this receiver stays registered until onDestroy.
                if (AMBackgroundService.getContentResolver2(AMBackgroundService.this) != null
                        && AMBackgroundService.getContactObserver(AMBackgroundService.this) != null) {
                    AMBackgroundService.getContentResolver2(AMBackgroundService.this)
                            .unregisterContentObserver(AMBackgroundService.getContactObserver(AMBackgroundService.this));
                    AMUtils.cancelBackupAlarm(AMBackgroundService.getContext(AMBackgroundService.this));
                }
                // Here context is the receiver's parameter, not the service field.
                JioWorkManagerUtil.INSTANCE.cancelWork(context,"contact_backup_scheduler");
                AccountManager.get(AMBackgroundService.getContext(AMBackgroundService.this)).removeOnAccountsUpdatedListener(AMBackgroundService.this);

            }

        }
    };

    public static AMBackgroundService getInstance() {
        return instance;
    }

    public static void setInstance(AMBackgroundService service) {
        instance = service;
    }

    /**
     * These static accessors expose private fields to the inner classes; each dereferences its
     * argument, so passing null throws NullPointerException.
     */
    public static Context getContext(AMBackgroundService service){
        return service.context;
    }

    public static ContentResolver getContentResolver2(AMBackgroundService service) {
        return service.contentResolver;
    }

    public static ContactObserver getContactObserver(AMBackgroundService service){
        return service.contactObserver;
    }

    public static void registerAccountListenerFor(AMBackgroundService service){
        service.registerAccountListener();
    }
}
