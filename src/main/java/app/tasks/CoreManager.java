/*
 * Declares the abstract operations a core implementation must provide, plus a set of static
 * helpers. Lifecycle registration is guarded by the static registered flag, so the shared callback
 * is attached once. Other helpers check whether a class can be instantiated, convert a JSON array
 * field into a ProfileData pair, check whether notifications are enabled and compare SDK levels.
 * runWithExecutor builds a per-id configuration, requires its executor to be an ExecutorService,
 * submits a wrapped TaskRunnable and blocks until it ends.
 */
package app.tasks;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import android.support.v4.media.h_2;
import android.support.v4.media.p_2;
import config.Config;
import data.ProfileData;
import events.Event;
import logging.Logger2;
import results.TaskResult;
import state.CoreState;
import validation.ManifestValidator;

public abstract class CoreManager {

    public static final AppLifecycleCallbacks lifecycleCallbacks = new AppLifecycleCallbacks();

    /**
     * Checked so only the first registration takes effect, and set to true by that registration.
     */
    public static boolean registered;

    /**
     * Reset to null when callbacks are first registered.
     */
    public static String pendingToken;

    public abstract CoreState getCurrentState();
    public abstract ArrayList getPendingInApps();
    public abstract ArrayList getQueuedEvents();
    public abstract void initialize();
    public abstract void releaseResources();
    public abstract void pauseTasks();
    public abstract void resumeTasks();
    public abstract void flushQueue();
    public abstract void scheduleSync();
    public abstract void cancelSync();
    public abstract void onAppForeground();
    public abstract void onAppBackground();
    public abstract void onSessionStart();
    public abstract void onSessionEnd();
    public abstract void onNetworkChanged();
    public abstract void setInApps(ArrayList inApps);
    public abstract void setAccountId(String accountId);
    public abstract void startTimers();
    public abstract void stopTimers();
    public abstract TaskResult await(long timeout, TimeUnit unit);
    public abstract Object instantiate(Class cls) throws IllegalAccessException, InvocationTargetException;
    public abstract void queueEvent(Event event);
    public abstract Config getConfig();
    public abstract void clearSession();


    public static void registerLifecycleCallbacks(Application application) {
        // A null application is logged and ignored rather than causing an exception.
        if (application == null) {
            Logger2.info();
            return;
        }
        if (registered) {
           Logger2.debug();
            return;
        }
        pendingToken = null;
        registered = true;
        // Unregistering first keeps the same callback from being attached twice.
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        Logger2.info();
    }

    /**
     * Interfaces are tested first because their modifiers also carry the abstract bit, so they get
     * the interface message.
     */
    public static void checkInstantiable(Class cls)  {
        int modifiers = cls.getModifiers();
        if (java.lang.reflect.Modifier.isInterface(modifiers)) {
           throw new UnsupportedOperationException("Interface can't be instantiated! Interface name: " + cls.getName());
        }
        if (java.lang.reflect.Modifier.isAbstract(modifiers)) {
            throw new UnsupportedOperationException("Abstract class can't be instantiated! Class name: " + cls.getName());
        }
    }


    /**
     * Missing or empty arrays give (false, null); for example {"tags":["a"]} with key tags gives
     * (true, ["a"]).
     */
    public static final ProfileData parseArrayField(String key, JSONObject json) {
        JSONArray optJSONArray = json.optJSONArray(key);
        if (optJSONArray == null) {
            return new ProfileData(Boolean.FALSE, null);
        }
        return new ProfileData(
                optJSONArray.length() > 0,
                optJSONArray.length() <= 0 ? null : optJSONArray
        );
    }

    /**
     * Falls back to true if the lookup throws, so a failure never reports notifications as
     * disabled.
     */
    public static final boolean areNotificationsEnabled2(Context context) {
        boolean isNotificationsEnabled;
        try {
            isNotificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        } catch (Exception e) {
           Logger2.warn();
            e.printStackTrace();
            isNotificationsEnabled = true;
        }
        return isNotificationsEnabled;
    }

    /**
     * Both levels must be strictly above targetSdk: with 32, a device on 33 with target 33 gives
     * true, but a device on 32 gives false.
     */
    public static final boolean isTargetSdkAtLeast(int targetSdk,Context context) {
        return Build.VERSION.SDK_INT > targetSdk && context.getApplicationContext().getApplicationInfo().targetSdkVersion > targetSdk;
    }

    //execute task on the instance's executor and wait for it to finish
    public static final void runWithExecutor(Context context, SdkInstance instances, String logTag, String instanceId) {

        // Configuration for this instance's id; its d field supplies the executor.
        p_2 build = ManifestValidator.forId(instances.config.id)
                .build();
        TaskRunnable callable = new TaskRunnable(context, instances, instanceId,logTag);
        Executor executor = (Executor) build.d;
        // Submitting and waiting needs an ExecutorService, so a plain Executor is rejected before
        // anything is queued.
        if (!(executor instanceof ExecutorService)) {
            throw new UnsupportedOperationException("Can't use this method without ExecutorService, Use Execute alternatively ");
        }
        h_2 runnableTask = new h_2(build, logTag, 5,
                callable);
        java.util.concurrent.Future<?> submitTask = ((ExecutorService) executor).submit(runnableTask);
        try {
            // Blocks the caller until the task ends; failures and interruption are printed and
            // rethrown unchecked.
            submitTask.get();
        } catch (InterruptedException e) {
            e.printStackTrace();
            // Restores the interrupt flag so callers can still see the interruption.
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        } catch (java.util.concurrent.ExecutionException e) {
            e.printStackTrace();
            // Unwraps the ExecutionException so the task's own failure becomes the cause.
            throw new IllegalStateException(e.getCause());
        }
    }




}
