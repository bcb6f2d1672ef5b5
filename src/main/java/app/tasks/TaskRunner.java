/*
 * Runs one of many unrelated background jobs chosen by an integer type code, using a target object
 * and an argument fixed at construction. call() is the single entry point: it returns a value
 * itself for the device ID, thread tracking and analytics cases, hands side-effect-only jobs to
 * execute(), and hands Task-producing jobs to runDataCollectionTask(). The jobs cover profile
 * field updates and removals, device ID setup with an optional advertising ID lookup, inbox read
 * marking, settings file deletion, analytics identifier lookups and crash report cleanup. Jobs
 * share no state beyond the three final fields, and each branch casts target and argument to the
 * types it expects, so a type code paired with the wrong objects fails with ClassCastException.
 */
package app.tasks;

import android.content.Context;
import android.util.Log;

import com.clevertap.android.sdk.CleverTapInstanceConfig;
import com.clevertap.android.sdk.inapp.a1_2;
import com.clevertap.android.sdk.inapp.z0_2;
import com.clevertap.android.sdk.inbox.CTInboxMessage;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.internal.measurement.j3_2;
import com.google.android.gms.measurement.internal.zzq;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONObject;

import analytics.AnalyticsClient;
import analytics.AnalyticsHolder;
import analytics.AppMeasurementManager;
import analytics.ConsentSettings;
import analytics.ConsentType;
import app.coroutines.JsonParser;
import crash.CrashFileFilter;
import crash.CrashlyticsController;
import crash.CrashlyticsReporter;
import crash.DataCollectionHelper;
import app.dispatch.Task;
import app.dispatch.TaskCompletionSource;
import enums.EnumEntriesFactory;
import inbox.InboxController;
import io.FileStore;
import io.FileUtils;
import logging.Logger2;
import manifest.ManifestValidator;
import manifest.ThreadTrackingTask;
import runnables.ContinuationRunnable;
import settings.SettingsFile;
import sync.ProfileSyncHolder;
import validation.ProfileKeyValidator;
import validation.ValidationErrors;
import validation.ValidationLogger;
import validation.ValidationResult;
import validation.ValidationTarget;

/**
 * Implements the raw Callable so it can be submitted to an executor; call() therefore returns
 * Object, whose concrete type depends on the type code.
 */
public final class TaskRunner implements Callable {
    /**
     * Selects the branch in call(); the same code picks the branch again inside execute() or
     * runDataCollectionTask() once call() delegates.
     */
    public final int taskType;
    /**
     * Object the job acts on, such as a profile manager, inbox controller or crash controller,
     * cast afresh in each branch.
     */
    public final Object target;
    /**
     * Job input whose type varies with taskType, for example a Map of profile fields for type 0, a
     * key String for type 1 or a Runnable for type 11.
     */
    public final Object argument;

    /**
     * Stores the three values without checking them; a mismatch only surfaces when a branch casts
     * them.
     */
    public TaskRunner(int taskType, Object target, Object argument) {
        this.taskType = taskType;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Notifies the inbox listener only when markMessageRead reports a change, so marking an
     * already read message again triggers no callback.
     */
    private void updateInboxMessage() {
        // The store lock is held across both the update and the listener call, so the listener
        // runs while the lock is held and other users of that lock wait until it returns.
        synchronized (((InboxController) this.target).store.lock) {
            if (((InboxController) this.target).markMessageRead(((CTInboxMessage) this.argument).l)) {
                ((InboxController) this.target).listener.onInboxUpdated();
            }
        }
    }

    /**
     * Produces a Task for type 12, which switches crash data collection on or off, and for every
     * other code routed here, which goes to CrashlyticsReporter.handle.
     */
    public final Task runDataCollectionTask() {
        int type = this.taskType;
        Object arg = this.argument;
        Object owner = this.target;
        switch (type) {
            case 12:
                Boolean enabled = (Boolean) arg;
                // A false flag turns collection off: stored crash data is deleted and the report
                // step is completed at once rather than sending anything.
                if (!enabled.booleanValue()) {
                    Log.isLoggable("FirebaseCrashlytics", 2);
                    j3_2 pending = (j3_2) owner;
                    CrashlyticsController crashlyticsController = (CrashlyticsController) pending.c;
                    CrashFileFilter crashFileFilter = CrashlyticsController.REPORT_FILTER;
                    // Only files in the root directory that pass REPORT_FILTER are deleted here;
                    // listFiles can return null, and its result passes through listSafely before
                    // it is iterated.
                    List files = FileStore.listSafely(((File) crashlyticsController.fileHolder.root).listFiles(crashFileFilter));
                    Iterator it = files.iterator();
                    while (it.hasNext()) {
                        ((File) it.next()).delete();
                    }
                    // Every entry of the sessions, reports and archive directories is then
                    // removed, after which reportsSent is completed with null and an already
                    // completed Task is returned.
                    FileStore fileStore = ((CrashlyticsController) pending.c).reporter.persistence.fileStore;
                    FileUtils.deleteAll(FileStore.listSafely(((File) fileStore.sessionsDir).listFiles()));
                    FileUtils.deleteAll(FileStore.listSafely(((File) fileStore.reportsDir).listFiles()));
                    FileUtils.deleteAll(FileStore.listSafely(((File) fileStore.archiveDir).listFiles()));
                    ((CrashlyticsController) pending.c).reportsSent.trySetResult(null);
                    return JsonParser.completedTask(null);
                } else {
                    // A true flag turns collection on: enabledSource is completed with null before
                    // the continuation is chained.
                    Log.isLoggable("FirebaseCrashlytics", 3);
                    j3_2 pending = (j3_2) owner;
                    DataCollectionHelper dataCollection = ((CrashlyticsController) pending.c).dataCollection;
                    if (!enabled.booleanValue()) {
                        dataCollection.getClass();
                        throw new IllegalStateException("An invalid data collection token was used.");
                    }
                    dataCollection.enabledSource.trySetResult(null);
                    Executor executor = (Executor) ((CrashlyticsController) pending.c).worker.executor;
                    // The continuation wraps this runner with code 26 and is chained with
                    // continueWith on the TaskCompletionSource held in pending.b, running on the
                    // worker executor.
                    ContinuationRunnable continuationRunnable = new ContinuationRunnable(this, executor, 26);
                    return ((TaskCompletionSource) pending.b).continueWith(executor, continuationRunnable);
                }
            // Any other code reaching this method passes target and argument to
            // CrashlyticsReporter.handle and returns its Task.
            default:
                return CrashlyticsReporter.handle((CrashlyticsReporter) owner, (Callback2) arg);
        }
    }

    /**
     * Runs side-effect-only jobs and returns nothing; call() invokes it for codes 0, 1, 2, 4, 5,
     * 6, 7, 11 and 13, and codes without a case here, including 13, open a crash session.
     */
    public final void execute() {
        switch (taskType) {
            // Type 0 merges a map of profile fields: each entry is validated, bad ones are logged
            // and skipped, and the survivors are written to the local store and queued as one
            // profile event.
            case 0: {
                ProfileManager profileManager = (ProfileManager) target;
                Map profile = (Map) argument;
                ProfileKeyValidator keyValidator = profileManager.keyValidator;
                CleverTapInstanceConfig config = profileManager.config;
                // A null or empty map returns at once, so neither the local store nor the event
                // queue is touched.
                if (profile != null && !profile.isEmpty()) {
                    try {
                        JSONObject customProfile = new JSONObject();
                        JSONObject fieldsToUpdate = new JSONObject();
                        Iterator it = profile.keySet().iterator();

                        // Validate each key and value before adding it to the profile
                        while (it.hasNext()) {
                            String key = (String) it.next();
                            Object value = profile.get(key);

                            keyValidator.getClass();
                            // validateKey returns a cleaned key plus an error code; a nonzero code
                            // is recorded but the cleaned key is still used, so only a key that
                            // cleans down to empty is dropped.
                            ValidationResult keyResult = ProfileKeyValidator.validateKey(key);
                            String cleanKey = keyResult.object.toString();
                            int keyError = keyResult.errorCode;
                            ValidationLogger validationLogger = profileManager.validationLogger;
                            if (keyError != 0) {
                                validationLogger.pushError(keyResult);
                            }
                            // An entry whose cleaned key is empty is reported as error 512/2 and
                            // skipped, while the rest of the map is still processed.
                            if (cleanKey.isEmpty()) {
                                ValidationResult emptyKeyError = ValidationErrors.create(512, 2);
                                validationLogger.pushError(emptyKeyError);
                                Logger2 logger = config.c();
                                String message = emptyKeyError.errorDesc;
                                logger.getClass();
                                Logger2.info(message);
                                continue;
                            }
                            ValidationResult valueResult;
                            // A validator exception skips only this entry: error 512/3 carries the
                            // value text, an empty string for a null value, and the key, and the
                            // loop goes on.
                            try {
                                valueResult = ProfileKeyValidator.validateValue(value, ValidationTarget.Profile);
                            } catch (Throwable th) {
                                ValidationResult valueError = ValidationErrors.create(512, 3, value != null ? value.toString() : "", cleanKey);
                                validationLogger.pushError(valueError);
                                Logger2 logger = config.c();
                                String message = valueError.errorDesc;
                                logger.getClass();
                                Logger2.info(message);
                                continue;
                            }
                            Object cleanValue = valueResult.object;
                            // As with keys, a nonzero value error is recorded but the returned
                            // value is still stored.
                            if (valueResult.errorCode != 0) {
                                validationLogger.pushError(valueResult);
                            }
                            // The phone key is matched without regard to case, so "phone" and
                            // "PHONE" take this path too.
                            if (cleanKey.equalsIgnoreCase("Phone")) {
                                try {
                                    // The value is stored in its string form; if anything in this
                                    // block throws, the catch below records error 512/5 and skips
                                    // the entry.
                                    String phone = cleanValue.toString();
                                    cleanValue = phone;
                                    String countryCode = profileManager.deviceInfo.getDeviceData().countryCode;
                                    // Without a device country code a number needs a leading plus:
                                    // with an empty code, "12345" records error 512/4 while
                                    // "+12345" does not, yet in both cases the value is still
                                    // kept.
                                    if ((countryCode == null || countryCode.isEmpty()) && !phone.startsWith("+")) {
                                        ValidationResult phoneError = ValidationErrors.create(512, 4, phone);
                                        validationLogger.pushError(phoneError);
                                        Logger2 logger = config.c();
                                        String message = phoneError.errorDesc;
                                        logger.getClass();
                                        Logger2.info(message);
                                    }
                                    Logger2 logger = config.c();
                                    StringBuilder builder = new StringBuilder().append("Profile phone is: ")
                                            .append(cleanValue).append(" device country code is: ");
                                    // A null country code is logged as the word null rather than
                                    // omitted.
                                    if (countryCode == null) {
                                        countryCode = "null";
                                    }
                                    builder.append(countryCode);
                                    String message = builder.toString();
                                    logger.getClass();
                                    Logger2.debug(message);
                                } catch (Exception e) {
                                    validationLogger.pushError(ValidationErrors.create(512, 5));
                                    Logger2 logger = config.c();
                                    String message = "Invalid phone number: " + e.getLocalizedMessage();
                                    logger.getClass();
                                    Logger2.info(message);
                                    continue;
                                }
                            }
                            // Both objects receive identical entries: fieldsToUpdate goes to the
                            // local store and customProfile to the event queue.
                            fieldsToUpdate.put(cleanKey, cleanValue);
                            customProfile.put(cleanKey, cleanValue);
                        }

                        Logger2 logger = config.c();
                        String message = "Constructed custom profile: " + customProfile.toString();
                        logger.getClass();
                        Logger2.debug(message);
                        // The local store is written only when at least one entry survived
                        // validation; the queue push below runs even when the object is empty.
                        if (fieldsToUpdate.length() > 0) {
                            profileManager.localDataStore.updateProfile(fieldsToUpdate, Boolean.FALSE);
                        }

                        profileManager.eventQueue.pushProfile(customProfile, false);

                        return;
                    } catch (Throwable th) {
                        // Any failure, for example JSONObject.put rejecting a non-finite number,
                        // ends the job after logging; because the store write follows the loop, a
                        // failure inside the loop leaves the local store unchanged.
                        config.c().logFailure();
                        return;
                    }
                } else {
                    return;
                }
            }
            // Type 1 removes one profile field by key, both locally and through a delete command
            // on the event queue.
            case 1: {
                ProfileManager profileManager = (ProfileManager) target;
                String key = (String) argument;

                CleverTapInstanceConfig config = profileManager.config;
                try {
                    // A null key becomes empty before validation; a key that cleans down to empty
                    // records error 512/6 and removes nothing.
                    if (key == null) {
                        key = "";
                    }
                    ProfileKeyValidator keyValidator = profileManager.keyValidator;
                    keyValidator.getClass();
                    ValidationResult keyResult = ProfileKeyValidator.validateKey(key);
                    String cleanKey = keyResult.object.toString();
                    if (cleanKey.isEmpty()) {
                        ValidationResult emptyKeyError = ValidationErrors.create(512, 6);
                        profileManager.validationLogger.pushError(emptyKeyError);
                        Logger2 logger = config.c();
                        String message = emptyKeyError.errorDesc;
                        logger.getClass();
                        Logger2.info(message);
                        return;
                    }

                    ValidationLogger validationLogger = profileManager.validationLogger;
                    // The key's own error is recorded only after the empty check, so an empty key
                    // logs 512/6 without its validation result.
                    if (keyResult.errorCode != 0) {
                        validationLogger.pushError(keyResult);
                    }

                    // Keys containing identity in any case are never removed: "UserIdentity"
                    // lowercases to "useridentity", which matches, so the method logs and returns.
                    if (cleanKey.toLowerCase().contains("identity")) {
                        Logger2 logger = config.c();
                        String message = "Cannot remove value for key " + cleanKey + " from user profile";
                        logger.getClass();
                        Logger2.debug(message);
                        return;
                    }

                    // The local field is removed before the delete command is queued.
                    profileManager.localDataStore.removeProfileField(cleanKey, Boolean.FALSE);

                    // The queued update has the form {key: {"$delete": true}}, and pushProfile
                    // gets true here, unlike the false passed for ordinary field updates.
                    JSONObject deleteCommand = new JSONObject().put("$delete", true);
                    JSONObject update = new JSONObject().put(cleanKey, deleteCommand);

                    profileManager.eventQueue.pushProfile(update, true);

                    Logger2 logger = config.c();
                    String message = "removing value for key " + cleanKey + " from user profile";
                    logger.getClass();
                    Logger2.debug(message);
                    return;

                } catch (Throwable th) {
                    config.c().logFailure();
                    return;
                }
            }
            case 2:
                // Type 2 acts only when the argument config's o flag is true; otherwise it returns
                // without doing anything.
                if (((CleverTapInstanceConfig) argument).o) {
                    ManifestValidationHolder manifestValidationHolder = (ManifestValidationHolder) target;
                    // Validation is not run on this thread but submitted as a
                    // ManifestValidationTask to the object returned by ioTask(), under the name
                    // "Manifest Validation".
                    ManifestValidator.forContext(manifestValidationHolder.core.context).ioTask().execute("Manifest Validation", new ManifestValidationTask(manifestValidationHolder, 1));
                    return;
                }

                return;
            case 4: {
                a1_2 inAppController = (a1_2) target;
                // The in-app task is built from the controller, passed twice, and the argument
                // JSON, then run synchronously on the calling thread.
                z0_2 inAppTask = new z0_2(inAppController, inAppController, (JSONObject) argument);

                inAppTask.run();
                return;
            }
            case 5:
                // Type 5 needs an InboxController target and a CTInboxMessage argument, as
                // updateInboxMessage casts both.
                updateInboxMessage();
                return;
            case 6:
                // The lock is this runner, so it serializes only concurrent calls on the same
                // instance.
                synchronized (this) {
                    com.google.firebase.messaging.s_2 settingsRepo = (com.google.firebase.messaging.s_2) target;

                    try {
                        // The path is v()'s result with "/config_settings.json" appended.
                        String settingsPath = settingsRepo.v() + "/config_settings.json";

                        SettingsFile settingsFile = (SettingsFile) argument;
                        // Deletion goes through the SettingsFile argument; an Exception from it is
                        // caught, printed and logged, so it does not propagate to call().
                        settingsFile.delete(settingsPath);
                        Logger2 logger = ((CleverTapInstanceConfig) settingsRepo.c).c();
                        JsonParser.configTag((CleverTapInstanceConfig) settingsRepo.c);
                        String message = "Deleted settings file" + settingsPath;
                        logger.getClass();
                        Logger2.debug(message);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger2 logger = ((CleverTapInstanceConfig) settingsRepo.c).c();
                        JsonParser.configTag((CleverTapInstanceConfig) settingsRepo.c);
                        String message = "Error while resetting settings" + e.getLocalizedMessage();
                        logger.getClass();
                        Logger2.debug(message);
                        return;
                    }
                }
            case 7: {
                // Type 7 reaches the in-app controller through the sync holder's controller and
                // hands it the JSON array on the calling thread.
                a1_2 inAppController = (a1_2) ((ProfileSyncHolder) target).controller.inAppController;
                JSONArray syncJson = (JSONArray) argument;

                inAppController.e(syncJson);
                return;
            }
            // Type 11 just runs the Runnable argument on the current thread; runtime exceptions it
            // throws propagate out of call().
            case 11:
                ((Runnable) argument).run();
                return;
            default:
                // Every other code, including 13, treats target as a CrashlyticsController and
                // argument as the String passed to openSession.
                CrashlyticsController.openSession((CrashlyticsController) target, (String) argument);
                return;
        }
    }

    /**
     * Maps each type code to its job and returns null for side-effect-only jobs, a device ID
     * String for 3, the wrapped callable's result for 8, lookup and instance ID results for 9 and
     * 10, and a Task for 12 and unlisted codes.
     */
    @Override
    public final Object call() throws Exception {
        int type = this.taskType;
        // Shared result slot for the advertising ID in case 3 and the app instance ID in case 10;
        // it starts as null, so case 10 returns null when consent is missing.
        String fetchedId = null;
        switch (type) {
            case 0:
                execute();
                return null;
            case 1:
                execute();
                return null;
            case 2:
                execute();
                return null;
            case 3: {
                // Type 3 returns the device ID: an existing stored ID if usable, otherwise one
                // from customDeviceId or generateDeviceId, the latter optionally preceded by an
                // advertising ID lookup.
                DeviceIdInitializer initializer = (DeviceIdInitializer) target;
                String customId = (String) argument;

                Logger2 logger = initializer.config.c();
                String accountId = initializer.config.a;
                logger.getClass();
                Logger2.debug("Called initDeviceID()");
                // Flag m and a supplied custom ID are checked against each other: error 18 when m
                // is set but no custom ID was given, error 19 when m is clear but one was given;
                // both only record an error and the flow continues.
                if (initializer.config.m) {
                    if (customId == null) {
                        initializer.recordError(18);
                        initializer.config.c().getClass();
                        LogLevel.INFO.getClass();
                    }
                } else if (customId != null) {
                    initializer.recordError(19);
                    initializer.config.c().getClass();
                    LogLevel.INFO.getClass();
                }
                logger = initializer.config.c();
                accountId = initializer.config.a;
                logger.getClass();
                Logger2.debug("Calling _getDeviceID");
                // The stored ID is read under the key from deviceIdKey(); when flag o is set and
                // nothing is stored there, the plain "deviceId" key is tried as well.
                String storageKey = initializer.deviceIdKey();
                Context context = initializer.context;
                String deviceId = PrefsReader.getString(context, storageKey, null);
                if (initializer.config.o && deviceId == null) {
                    deviceId = PrefsReader.getString(context, "deviceId", null);
                }

                logger = initializer.config.c();
                accountId = initializer.config.a;
                logger.getClass();
                Logger2.debug("Called _getDeviceID");
                // An existing ID must be more than two characters after trimming: "ab" or "  a  "
                // counts as absent and a new one is made, while "abc" is kept.
                if (deviceId != null && deviceId.trim().length() > 2) {
                    logger = initializer.config.c();
                    accountId = initializer.config.a;
                    logger.getClass();
                    Logger2.debug("CleverTap ID already present for profile");
                    // A custom ID supplied when an ID already exists is not applied; error 20
                    // records both the existing and the requested ID.
                    if (customId != null) {
                        initializer.recordError(20, deviceId, customId);
                        logger = initializer.config.c();
                        accountId = initializer.config.a;
                        logger.getClass();
                        Logger2.trace();
                    }
                } else {
                    CleverTapInstanceConfig config = initializer.config;
                    // With flag m set, customDeviceId produces the ID from the caller's custom
                    // value, which may be null here.
                    if (config.m) {
                        deviceId = initializer.customDeviceId(customId);
                    } else if (!config.u) {
                        logger = config.c();
                        accountId = initializer.config.a;
                        logger.getClass();
                        Logger2.debug("Calling generateDeviceID()");
                        deviceId = initializer.generateDeviceId();
                        logger = initializer.config.c();
                        accountId = initializer.config.a;
                        logger.getClass();
                        Logger2.debug("Called generateDeviceID()");
                    } else {
                        // Locking the initializer makes concurrent calls on the same instance
                        // fetch the advertising ID one at a time; the labeled block lets the
                        // opt-out paths jump past the rest of the fetch while still reaching
                        // generateDeviceId below.
                        synchronized (initializer) {
                            fetchAdId:
                            {
                                logger = initializer.config.c();
                                accountId = initializer.config.a;
                                logger.getClass();
                                Logger2.debug("fetchGoogleAdID() called!");
                                // No lookup is made when an ad ID is already known; adIdFetched is
                                // set before the attempt, so a failed or opted-out lookup is not
                                // retried by this code.
                                if (initializer.getGoogleAdId() == null && !initializer.adIdFetched) {
                                    try {
                                        initializer.adIdFetched = true;
                                        // Look up the Advertising ID through reflection
                                        Object adInfo = AdvertisingIdClient.class.getMethod("getAdvertisingIdInfo", Context.class).invoke(null, initializer.context);
                                        // The limit flag and later the ID are read by reflection
                                        // on the returned info object; any reflection failure,
                                        // such as a missing method, lands in the catch below.
                                        Boolean limited = (Boolean) adInfo.getClass().getMethod("isLimitAdTrackingEnabled").invoke(adInfo);
                                        synchronized (initializer.adIdLock) {
                                            // A null limit flag counts as not limited; when
                                            // limited, the ID itself is never read and the jump
                                            // leaves googleAdId unset.
                                            initializer.limitAdTracking = limited != null && limited.booleanValue();
                                            logger = initializer.config.c();
                                            accountId = initializer.config.a;
                                            String message = "limitAdTracking = " + initializer.limitAdTracking;
                                            logger.getClass();
                                            Logger2.debug(message);
                                            if (initializer.limitAdTracking) {
                                                logger = initializer.config.c();
                                                accountId = initializer.config.a;
                                                logger.getClass();
                                                Logger2.info("Device user has opted out of sharing Advertising ID, falling back to random UUID for CleverTap ID generation");
                                                break fetchAdId;
                                            }
                                        }
                                        fetchedId = (String) adInfo.getClass().getMethod("getId").invoke(adInfo);
                                    } catch (Throwable th) {
                                        // Method.invoke wraps exceptions from the invoked method
                                        // in an InvocationTargetException, so the cause is
                                        // appended to the log when present; the failure is only
                                        // logged and ID generation still proceeds.
                                        if (th.getCause() != null) {
                                            logger = initializer.config.c();
                                            accountId = initializer.config.a;
                                            String message = "Failed to get Advertising ID: " + th.toString() + th.getCause().toString();
                                            logger.getClass();
                                            Logger2.debug(message);
                                        } else {
                                            logger = initializer.config.c();
                                            accountId = initializer.config.a;
                                            String message = "Failed to get Advertising ID: " + th.toString();
                                            logger.getClass();
                                            Logger2.debug(message);
                                        }
                                    }
                                    // Only IDs longer than two characters after trimming are
                                    // stored; an ID containing eight consecutive zeros is handled
                                    // as an opt-out, as its log message says, and is not stored,
                                    // otherwise dashes are removed, so "ab-cd-ef" is stored as
                                    // "abcdef".
                                    if (fetchedId != null && fetchedId.trim().length() > 2) {
                                        synchronized (initializer.adIdLock) {
                                            if (fetchedId.contains("00000000")) {
                                                logger = initializer.config.c();
                                                accountId = initializer.config.a;
                                                logger.getClass();
                                                Logger2.info("Device user has opted out of sharing Advertising ID, falling back to random UUID for CleverTap ID generation");
                                                break fetchAdId;
                                            }
                                            initializer.googleAdId = fetchedId.replace("-", "");
                                        }
                                    }
                                    logger = initializer.config.c();
                                    accountId = initializer.config.a;
                                    logger.getClass();
                                    Logger2.debug("fetchGoogleAdID() done executing!");
                                }
                            }
                        }
                        // Runs after the lock is released, whether or not an advertising ID was
                        // stored.
                        deviceId = initializer.generateDeviceId();
                        logger = initializer.config.c();
                        accountId = initializer.config.a;
                        logger.getClass();
                        Logger2.debug("initDeviceID() done executing!");
                    }
                }
                return deviceId;
            }
            case 4:
                execute();
                return null;
            case 5:
                execute();
                return null;
            case 6:
                execute();
                return null;
            case 7:
                execute();
                return null;
            // Type 8 records the running thread's ID on the tracking task before calling the
            // wrapped Callable, whose result or exception passes straight through.
            case 8:
                ((ThreadTrackingTask) target).threadId = Thread.currentThread().getId();
                return ((Callable) argument).call();
            // Type 9 calls ensureInitialized and requireInitialized before using the client, then
            // returns the client's lookup for the app ID argument.
            case 9: {
                AnalyticsHolder analyticsHolder = (AnalyticsHolder) target;
                analyticsHolder.manager.ensureInitialized();
                AnalyticsClient analyticsClient = analyticsHolder.manager.client;
                AppMeasurementManager.requireInitialized(analyticsClient);
                String appId = (String) argument;

                return analyticsClient.lookup(appId);
            }
            case 10: {
                AppMeasurementManager appMeasurementManager = (AppMeasurementManager) target;
                zzq appData = (zzq) argument;
                String appId = appData.a;
                // The app ID goes through checkNotEmpty before consent is consulted.
                EnumEntriesFactory.checkNotEmpty(appId);
                ConsentSettings consentSettings = appMeasurementManager.getConsentSettings(appId);
                ConsentType consentType = ConsentType.ANALYTICS_STORAGE;
                // The app instance ID is read only when analytics storage consent is granted both
                // by the stored settings for this app ID and by the consent string in the
                // argument's v field; if either withholds it, a warning is logged and null is
                // returned.
                if (consentSettings.isGranted(consentType) && ConsentSettings.fromString(appData.v).isGranted(consentType)) {
                    fetchedId = appMeasurementManager.getAppInfo(appData).getAppInstanceId();
                } else {
                    appMeasurementManager.getLogger().warn.log("Analytics storage consent denied. Returning null app instance id");
                }
                return fetchedId;
            }
            case 11:
                execute();
                return null;
            // Type 12 returns the Task from runDataCollectionTask, whose behaviour depends on the
            // Boolean argument.
            case 12:
                return runDataCollectionTask();
            case 13:
                execute();
                return null;
            // Unlisted codes also go to runDataCollectionTask, where they fall to its default
            // branch and CrashlyticsReporter.handle.
            default:
                return runDataCollectionTask();
        }
    }
}
