/*
 * Runs one of many unrelated jobs on whatever thread or executor it is handed to, choosing the job
 * by the integer kind. The jobs include delivering network responses, filling a local profile from
 * storage, running a task and notifying its listeners, replaying lifecycle callbacks,
 * measurement-service work (default event parameters, event filtering and rewriting, user and
 * conditional properties, app instance id lookup), positioning and scrolling views, handling crash
 * logs, and sending socket packets. Each constructor stores an owner and two arguments, and run
 * casts them to the types the selected case expects. A caller must therefore pair each kind with
 * objects of matching types, or the cast fails with ClassCastException. Apart from case 19
 * reposting itself, no case calls another, and the only state they share is this instance's four
 * fields.
 */
package android.support.v4.media;

import android.app.job.JobParameters;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.android.volley.VolleyError;
import com.clevertap.android.sdk.CleverTapInstanceConfig;
import com.clevertap.android.sdk.customviews.CloseImageView;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.internal.measurement.a0_2;
import com.google.android.gms.internal.measurement.f0_2;
import com.google.android.gms.internal.measurement.f2_2;
import com.google.android.gms.internal.measurement.g2_2;
import com.google.android.gms.internal.measurement.j2_2;
import com.google.android.gms.internal.measurement.k2_2;
import com.google.android.gms.internal.measurement.w1_2;
import com.google.android.gms.internal.measurement.x_2;
import com.google.android.gms.internal.measurement.y_2;
import com.google.android.gms.internal.measurement.zzd;
import com.google.android.gms.measurement.internal.zzac;
import com.google.android.gms.measurement.internal.zzau;
import com.google.android.gms.measurement.internal.zzaw;
import com.google.android.gms.measurement.internal.zzli;
import com.google.android.gms.measurement.internal.zzq;
import com.google.android.material.appbar.AppBarLayout;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import analytics.AnalyticsClient;
import analytics.AnalyticsHolder;
import analytics.ConfigCache;
import analytics.ConsentType;
import analytics.EventConverter;
import analytics.EventNames;
import analytics.InstanceState;
import analytics.JobCallbacks;
import analytics.MeasurementLog;
import analytics.MeasurementService;
import analytics.MeasurementServiceApi;
import analytics.MeasurementUtils;
import analytics.Preferences;
import analytics.RecVbTooltipBinding;
import analytics.ReferrerReader;
import analytics.Scheduler;
import analytics.ServiceConnector;

import behavior.ScrollingBehavior;

import binder.BinderProxy;

import callbacks.ReportCallback;

import cancellation.Handle;
import cancellation.HandleSlot;

import checks.EnumEntriesFactory;

import common.Checks;

import db.ConfigStore;

import app.tasks2.MeasurementTask;

import engine.EventState;

import errors.ErrorReport;

import failures.TransportError;

import helpers.AppMeasurementManager;

import http.CallTask;

import ingestion.LogEntry;

import lifecycle.CallbackFragment;
import lifecycle.CallbackFragmentCompat;

import listeners.CrashListener;

import log.Logger2;

import logs.AttachmentLog;
import logs.ErrorLog;
import logs.HandledLog;

import loop.EventLoop;

import network.VolleyRequest;
import network.VolleyResponse;

import overlay.OverlayView;

import packets.Packet;

import queue.ReportQueue;

import referrer.ReferrerRequest;

import reports.Report;

import scheduling.Worker;

import slots.HandleSlots;

import socket.AckCallback;
import socket.SocketClient;

import store.LocalDataStore;

import task.ExecutorListener;
import task.ListenerEntry;
import task.TaskState;

import tasks.ProfileListener;

import threading.MainThread;

import transport.EngineSocket;

/**
 * Runnable whose work is chosen by {@code kind}; {@code owner}, {@code arg1} and {@code arg2}
 * hold the objects that the chosen task needs.
 */
public final class h_2 implements Runnable {

    /**
     * Read once at the start of run to select a case. Values 0 through 28 have their own case, and
     * any other value, negative ones included, falls through to the default upgrade-error branch.
     */
    public int kind;
    /**
     * Main target of the job, and its type depends on kind: LocalDataStore for 2 and 3, p_2 for 5,
     * AnalyticsHolder for 11 to 14, ServiceConnector for 15 to 17, JobParameters for 18. For kind
     * 1 it is an optional Runnable, and for kind 10 it is the parameter Bundle.
     */
    public final Object owner;
    /**
     * First argument, cast per case. For example, it is a Context for kind 2, a lock reference for
     * kind 15, and the socket itself for the default branch.
     */
    public final Object arg1;
    /**
     * Second argument, cast per case. For example, it is a profile id for kind 2, a Callable for
     * kind 5, the result receiver for kind 16, and the error array for the default branch.
     */
    public final Object arg2;

    /**
     * The parameter order (owner, arg1, kind, arg2) differs from the other general constructor
     * below, so callers must match the order to the constructor they pick.
     */
    public h_2(Object owner, Object arg1, int kind, Object arg2) {
        this.kind = kind;
        this.owner = owner;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * Reads the static debug flag of m_2 first. Only the debug path casts arg1 to ComponentName
     * and arg2 to IBinder, and the other path calls verify on the j_2 owner instead.
     */
    private void runServiceConnected() {
        boolean debug = m_2.debug;
        Object connection = this.owner;
        if (debug) {
            Objects.toString((ComponentName) this.arg1);
            Objects.toString((IBinder) this.arg2);
            Checks.check(((j_2) connection).host);
            throw null;
        }
        ((j_2) connection).verify();
        throw null;
    }

    /**
     * Delivers a finished Volley response to its request: arg1 is the request, arg2 the response,
     * and owner an optional Runnable to run afterwards.
     */
    private void deliverResponse() {
        VolleyRequest volleyRequest = (VolleyRequest) this.arg1;
        // A request cancelled before delivery is finished with the cancel marker and gets neither
        // result nor error. The owner Runnable is also skipped because of the early return.
        if (volleyRequest.isCanceled()) {
            volleyRequest.finish("canceled-at-delivery");
            return;
        }
        VolleyResponse volleyResponse = (VolleyResponse) this.arg2;
        VolleyError volleyError = volleyResponse.error;
        // The response carries either a result or an error. A null error means success, so the
        // result goes to the listener; otherwise only the error is delivered.
        if (volleyError == null) {
            volleyRequest.deliverResponse(volleyResponse.result);
        } else {
            volleyRequest.deliverError(volleyError);
        }
        // An intermediate response only adds a marker, so the request stays open for a later final
        // response; only a final response finishes the request with "done".
        if (volleyResponse.intermediate) {
            volleyRequest.addMarker("intermediate-response");
        } else {
            volleyRequest.finish("done");
        }
        // The follow-up Runnable runs after delivery and after the finish call, and only when one
        // was supplied.
        Runnable runnable = (Runnable) this.owner;
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * Loads the stored profile whose id is arg2 into the in-memory profile map of the
     * LocalDataStore owner, using arg1 as the Context for the store.
     */
    private void inflateLocalProfile() {
        LocalDataStore localDataStore = (LocalDataStore) this.owner;
        // The ConfigStore is created lazily on first use from the Context and the store's config.
        // Later calls reuse the same instance.
        if (localDataStore.configStore == null) {
            localDataStore.configStore = new ConfigStore((Context) this.arg1, localDataStore.config);
        }
        // Holding the profile map's monitor for the whole load means code that also locks this map
        // cannot see it half filled.
        synchronized (((LocalDataStore) this.owner).profile) {
            try {
                // A null result means nothing is stored for this id, and the map is then left
                // untouched.
                JSONObject storedProfile = ((LocalDataStore) this.owner).configStore.loadProfile((String) this.arg2);
                if (storedProfile != null) {
                    Iterator<String> keys = storedProfile.keys();
                    while (keys.hasNext()) {
                        try {
                            String key = keys.next();
                            Object value = storedProfile.get(key);
                            // Nested objects and arrays are copied into the map as they are. Only
                            // plain string values go through decryption.
                            if (value instanceof JSONObject) {
                                JSONObject jsonObject = storedProfile.getJSONObject(key);
                                ((LocalDataStore) this.owner).profile.put(key, jsonObject);
                            } else if (value instanceof JSONArray) {
                                JSONArray jsonArray = storedProfile.getJSONArray(key);
                                ((LocalDataStore) this.owner).profile.put(key, jsonArray);
                            } else {
                                if (value instanceof String) {
                                    // The key is passed along with the value to decrypt. A null
                                    // return keeps the stored string, so a value that is not
                                    // encrypted survives unchanged. For example, with {"Name": s,
                                    // "Age": 30}, Name becomes decrypt(s, "Name") if that is
                                    // non-null, and Age is copied as 30.
                                    String decrypted = ((LocalDataStore) this.owner).crypto.decrypt((String) value, key);
                                    if (decrypted != null) {
                                        value = decrypted;
                                    }
                                }
                                ((LocalDataStore) this.owner).profile.put(key, value);
                            }
                        } catch (JSONException ignored) {
                        }
                    }
                    Logger2.log("Local Data Store - Inflated local profile " + ((LocalDataStore) this.owner).profile.toString());
                }
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Runs one unit of LocalDataStore work: arg1 is a label used only in the log line, and arg2 is
     * the Runnable to execute.
     */
    private void runLocalDataStoreTask() {
        LocalDataStore localDataStore = (LocalDataStore) this.owner;
        // The id of the current thread is stored in a static field before the work starts, so it
        // reflects whichever thread ran the most recent task.
        LocalDataStore.executorThreadId = Thread.currentThread().getId();
        try {
            Logger2.log("Local Data Store Executor service: Starting task - " + (String) this.arg1);
            ((Runnable) this.arg2).run();
        } catch (Throwable ignored) {
            // Every Throwable from the work is caught and reported through the config's logger, so
            // it never propagates out of the executor's run call.
            localDataStore.config.c().logError();
        }
    }

    /**
     * Runs the Callable in arg2 for the task owner, then records the outcome and notifies each
     * matching listener through that listener's own executor.
     */
    private void runTask() {
        p_2 task = (p_2) this.owner;
        try {
            // The state becomes RUNNING before the call and moves to SUCCESS or FAILED afterwards.
            task.state = TaskState.RUNNING;
            Thread.currentThread().getName();
            CleverTapInstanceConfig cleverTapInstanceConfig = (CleverTapInstanceConfig) task.gmpAppId;
            if (cleverTapInstanceConfig != null) {
                cleverTapInstanceConfig.c().logVerbose();
            } else {
                Logger2.logDefault();
            }
            Object result = ((Callable) this.arg2).call();
            p_2 finishedTask = (p_2) this.owner;
            Thread.currentThread().getName();
            CleverTapInstanceConfig finishedConfig = (CleverTapInstanceConfig) finishedTask.gmpAppId;
            if (finishedConfig != null) {
                finishedConfig.c().logVerbose();
            } else {
                Logger2.logDefault();
            }
            p_2 succeededTask = (p_2) this.owner;
            // State and result are set before any success listener is scheduled, so a listener
            // reading the task sees the final outcome.
            succeededTask.state = TaskState.SUCCESS;
            succeededTask.result = result;
            for (ListenerEntry listenerEntry : (List<ListenerEntry>) succeededTask.successListeners) {
                Object value = succeededTask.result;
                ExecutorListener executorListener = (ExecutorListener) listenerEntry;
                int type = executorListener.type;
                Executor executor = executorListener.executor;
                // Listener type 0 is wrapped in an i_2 of kind 7, and every other type in an a_2
                // of kind 10. In both cases the result value is passed along.
                switch (type) {
                    case 0:
                        executor.execute(new i_2(7, executorListener, value));
                        break;
                    default:
                        executor.execute(new androidx.constraintlayout.motion.widget.a_2(10, executorListener, value));
                        break;
                }
            }
        } catch (Exception e) {
            // Only Exception lands here, so an Error thrown by the Callable leaves the state at
            // RUNNING and propagates.
            task.state = TaskState.FAILED;
            // Failure listeners receive the caught exception instead of a result, with the same
            // type-based wrapping as on success.
            for (ListenerEntry listenerEntry : (List<ListenerEntry>) task.failureListeners) {
                ExecutorListener executorListener = (ExecutorListener) listenerEntry;
                int type = executorListener.type;
                Executor executor = executorListener.executor;
                switch (type) {
                    case 0:
                        executor.execute(new i_2(7, executorListener, e));
                        break;
                    default:
                        executor.execute(new androidx.constraintlayout.motion.widget.a_2(10, executorListener, e));
                        break;
                }
            }
            Thread.currentThread().getName();
            CleverTapInstanceConfig failedConfig = (CleverTapInstanceConfig) task.gmpAppId;
            if (failedConfig != null) {
                failedConfig.c().logVerbose();
            } else {
                Logger2.logDefault();
            }
            e.printStackTrace();
        }
    }

    /**
     * Brings a LifecycleCallback (arg1) up to the current state of a CallbackFragment owner by
     * calling its steps in order.
     */
    private final void replayLifecycle() {
        int state = ((CallbackFragment) this.owner).state;
        Object callback = this.arg1;
        // The saved Bundle is looked up under the key in arg2. If the fragment has no saved state,
        // c receives null.
        if (state > 0) {
            LifecycleCallback lifecycleCallback = (LifecycleCallback) callback;
            Bundle bundle = ((CallbackFragment) this.owner).savedState;
            lifecycleCallback.c(bundle != null ? bundle.getBundle((String) this.arg2) : null);
        }
        // Each later step needs a higher state, so the calls form a prefix of the sequence. For
        // example, state 3 calls c, f and d, and state 1 calls only c.
        if (((CallbackFragment) this.owner).state >= 2) {
            ((LifecycleCallback) callback).f();
        }
        if (((CallbackFragment) this.owner).state >= 3) {
            ((LifecycleCallback) callback).d();
        }
        if (((CallbackFragment) this.owner).state >= 4) {
            ((LifecycleCallback) callback).g();
        }
        // At state 5 and above, nothing beyond getClass is invoked on the callback.
        if (((CallbackFragment) this.owner).state >= 5) {
            ((LifecycleCallback) callback).getClass();
        }
    }

    /**
     * Same replay as replayLifecycle but for a CallbackFragmentCompat owner: the state thresholds
     * and the use of arg2 as the saved-state key match.
     */
    private final void replayLifecycleCompat() {
        int state = ((CallbackFragmentCompat) this.owner).state;
        Object callback = this.arg1;
        if (state > 0) {
            LifecycleCallback lifecycleCallback = (LifecycleCallback) callback;
            Bundle bundle = ((CallbackFragmentCompat) this.owner).savedState;
            lifecycleCallback.c(bundle != null ? bundle.getBundle((String) this.arg2) : null);
        }
        if (((CallbackFragmentCompat) this.owner).state >= 2) {
            ((LifecycleCallback) callback).f();
        }
        if (((CallbackFragmentCompat) this.owner).state >= 3) {
            ((LifecycleCallback) callback).d();
        }
        if (((CallbackFragmentCompat) this.owner).state >= 4) {
            ((LifecycleCallback) callback).g();
        }
        if (((CallbackFragmentCompat) this.owner).state >= 5) {
            ((LifecycleCallback) callback).getClass();
        }
    }

    /**
     * Queries an install-referrer binder service (arg1) for the package named in the
     * ReferrerRequest owner, asserting that it runs on the measurement scheduler's thread.
     */
    private final void fetchInstallReferrer() {
        ReferrerRequest referrerRequest = (ReferrerRequest) this.owner;
        ReferrerReader referrerReader = (ReferrerReader) referrerRequest.reader;
        String packageName = (String) referrerRequest.packageName;
        a0_2 referrerService = (a0_2) this.arg1;
        RecVbTooltipBinding recVbTooltipBinding = referrerReader.host;
        Scheduler scheduler = recVbTooltipBinding.scheduler;
        // checkComponent guards the scheduler before use, and assertOnThread enforces the thread
        // requirement both before the query and again before the method's end.
        RecVbTooltipBinding.checkComponent(scheduler);
        scheduler.assertOnThread();
        Bundle bundle = new Bundle();
        // The request Bundle carries only the package name under "package_name".
        bundle.putString("package_name", packageName);
        try {
            BinderProxy binderProxy = (y_2) referrerService;
            Parcel request = binderProxy.obtainParcel();
            x_2.c(request, bundle);
            // Transaction code 1 sends the parcel holding the Bundle. The reply is read back as a
            // Bundle using Bundle.CREATOR and then recycled.
            Parcel reply = binderProxy.transact(1, request);
            Bundle response = (Bundle) x_2.a(reply, Bundle.CREATOR);
            reply.recycle();
            // A null reply Bundle is logged as an error and is not treated as an exception.
            if (response == null) {
                MeasurementLog logger = recVbTooltipBinding.logger;
                RecVbTooltipBinding.checkComponent(logger);
                logger.error.log("Install Referrer Service returned a null response");
            }
        } catch (Exception e) {
            MeasurementLog logger = recVbTooltipBinding.logger;
            RecVbTooltipBinding.checkComponent(logger);
            logger.error.log("Exception occurred while retrieving the Install Referrer", e.getMessage());
        }
        Scheduler finalScheduler = recVbTooltipBinding.scheduler;
        RecVbTooltipBinding.checkComponent(finalScheduler);
        finalScheduler.assertOnThread();
        throw new IllegalStateException("Unexpected call on client side");
    }

    /**
     * Validates default event parameters for an app, serializes them and stores them in the
     * default_event_params table. The Bundle is the owner, the AnalyticsHolder is arg1 and the app
     * id is arg2.
     */
    private final void saveDefaultEventParams() {
        AnalyticsHolder analyticsHolder = (AnalyticsHolder) this.arg1;
        String appId = (String) this.arg2;
        Bundle params = (Bundle) this.owner;
        AnalyticsClient analyticsClient = analyticsHolder.service.storage;
        MeasurementService.ensureInitialized(analyticsClient);
        // The worker-thread and initialization checks must pass before any database work happens.
        analyticsClient.checkWorkerThread();
        analyticsClient.checkInitialized();
        RecVbTooltipBinding recVbTooltipBinding = (RecVbTooltipBinding) analyticsClient.host;
        // The app id must be non-empty.
        EnumEntriesFactory.checkNotEmpty(appId);
        EnumEntriesFactory.checkNotEmpty("dep");
        TextUtils.isEmpty("");
        zzau eventParams;
        // Null or empty params still store a row, with an empty parameter set, so earlier defaults
        // for this app are overwritten by an empty set.
        if (params != null && !params.isEmpty()) {
            // Iterating over a copy lets the loop remove and replace entries without changing the
            // caller's Bundle.
            Bundle bundle = new Bundle(params);
            Iterator<String> iterator = bundle.keySet().iterator();
            while (iterator.hasNext()) {
                String name = iterator.next();
                // A null name is logged and dropped.
                if (name == null) {
                    MeasurementLog nameLogger = recVbTooltipBinding.logger;
                    RecVbTooltipBinding.checkComponent(nameLogger);
                    nameLogger.error.log("Param name can't be null");
                    iterator.remove();
                    continue;
                }
                MeasurementUtils utils = recVbTooltipBinding.utils;
                RecVbTooltipBinding.checkPresent(utils);
                // normalizeValue turns the raw value into an accepted one. A null result means the
                // value is not accepted, and the entry is logged and removed.
                Object value = utils.normalizeValue(bundle.get(name), name);
                if (value == null) {
                    MeasurementLog valueLogger = recVbTooltipBinding.logger;
                    RecVbTooltipBinding.checkComponent(valueLogger);
                    valueLogger.warn.log("Param value can't be null", recVbTooltipBinding.formatter.formatParam(name));
                    iterator.remove();
                    continue;
                }
                MeasurementUtils putUtils = recVbTooltipBinding.utils;
                RecVbTooltipBinding.checkPresent(putUtils);
                // Surviving entries are written back with their normalized value, replacing the
                // raw one.
                putUtils.putValue(bundle, name, value);
            }
            eventParams = new zzau(bundle);
        } else {
            eventParams = new zzau(new Bundle());
        }
        EventConverter converter = analyticsClient.service.converter;
        MeasurementService.ensureInitialized(converter);
        f2_2 paramsBuilder = g2_2.p();
        // The builder's c flag is checked first: if set, f runs and the flag is cleared before any
        // field is written.
        if (paramsBuilder.c) {
            paramsBuilder.f();
            paramsBuilder.c = false;
        }
        g2_2.A(0L, (g2_2) paramsBuilder.b);
        BaseBundle paramBundle = eventParams.a;
        // Each remaining key becomes one parameter entry. The converter sets its value by runtime
        // type, and the entry is appended to the parameter set.
        for (String key : paramBundle.keySet()) {
            j2_2 paramBuilder = k2_2.p();
            paramBuilder.h(key);
            Object value = paramBundle.get(key);
            // Null values cannot reach this point because the loop above removed them.
            EnumEntriesFactory.checkNotNull(value);
            converter.setValue(paramBuilder, value);
            paramsBuilder.i(paramBuilder);
        }
        // The built message is serialized to bytes, and the byte length is what the verbose line
        // reports as data size.
        byte[] data = ((g2_2) paramsBuilder.d()).b();
        MeasurementLog logger = ((RecVbTooltipBinding) analyticsClient.host).logger;
        RecVbTooltipBinding.checkComponent(logger);
        logger.verbose.log("Saving default event parameters, appId, data size", ((RecVbTooltipBinding) analyticsClient.host).formatter.formatAppId(appId), Integer.valueOf(data.length));
        ContentValues contentValues = new ContentValues();
        contentValues.put("app_id", appId);
        contentValues.put("parameters", data);
        try {
            // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row that collides with
            // an existing one replaces it. A return of -1 means the insert failed without
            // throwing.
            if (analyticsClient.getDatabase().insertWithOnConflict("default_event_params", null, contentValues, 5) == -1) {
                MeasurementLog errorLogger = ((RecVbTooltipBinding) analyticsClient.host).logger;
                RecVbTooltipBinding.checkComponent(errorLogger);
                errorLogger.error.log("Failed to insert default event parameters (got -1). appId", MeasurementLog.safeAppId(appId));
            }
        } catch (SQLiteException e) {
            MeasurementLog errorLogger = ((RecVbTooltipBinding) analyticsClient.host).logger;
            RecVbTooltipBinding.checkComponent(errorLogger);
            errorLogger.error.log("Error storing default event parameters. appId", MeasurementLog.safeAppId(appId), e);
        }
    }

    /**
     * Reads kind once and runs the matching case. Most cases delegate to the private methods
     * above; the rest are inline.
     */
    @Override
    public final void run() {
        AtomicReference failedReference;
        AtomicReference lockReference;
        int kind = this.kind;
        // Locals used by a single case: appInstanceId for 16, ack for 26 and evaluator for 12.
        String appInstanceId = null;
        AckCallback ack = null;
        f0_2 evaluator = null;
        switch (kind) {
            case 0:
                runServiceConnected();
                return;
            case 1:
                deliverResponse();
                return;
            case 2:
                inflateLocalProfile();
                return;
            case 3:
                runLocalDataStoreTask();
                return;
            case 4:
                // Places the close button on the top-right corner of the layout, centred on it by
                // shifting half the button's measured width on both axes. For example, width 40,
                // right 500 and top 100 give x 480 and y 80.
                CloseImageView closeImageView = (CloseImageView) this.arg1;
                // A measured width of 0, before layout has run, would put the button's top-left
                // corner exactly on the corner.
                int measuredWidth = closeImageView.getMeasuredWidth() / 2;
                RelativeLayout relativeLayout = (RelativeLayout) this.arg2;
                closeImageView.setX(relativeLayout.getRight() - measuredWidth);
                closeImageView.setY(relativeLayout.getTop() - measuredWidth);
                return;
            case 5:
                runTask();
                return;
            case 6:
                replayLifecycle();
                return;
            case 7:
                replayLifecycleCompat();
                return;
            case 8:
                // Decoding from disk is refused on the main thread with an IllegalStateException.
                if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                    throw new IllegalStateException("LoadBitmapFromDiskRunnable can't be executed in the main thread");
                }
                Object descriptorObject = this.arg2;
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) descriptorObject;
                // A null descriptor skips both the decode and the close.
                if (parcelFileDescriptor != null) {
                    try {
                        // An OutOfMemoryError from decoding is caught, so the descriptor is still
                        // closed afterwards.
                        BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor());
                    } catch (OutOfMemoryError ignored) {
                        "OOM while loading bitmap for uri: ".concat(String.valueOf((Uri) this.arg1));
                    }
                    // Close failures are ignored.
                    try {
                        ((ParcelFileDescriptor) descriptorObject).close();
                    } catch (IOException ignored) {
                    }
                }
                new CountDownLatch(1);
                Checks.check(this.owner);
                throw null;
            case 9:
                fetchInstallReferrer();
                return;
            case 10:
                saveDefaultEventParams();
                return;
            case 11:
                // Sets or removes a conditional user property once the service is ready. A null
                // value from c.j() selects removal.
                AnalyticsHolder conditionalHolder = (AnalyticsHolder) this.owner;
                conditionalHolder.service.ensureReady();
                if (((zzac) this.arg1).c.j() == null) {
                    conditionalHolder.service.removeConditionalProperty((zzac) this.arg1, (zzq) this.arg2);
                    return;
                } else {
                    conditionalHolder.service.setConditionalProperty((zzac) this.arg1, (zzq) this.arg2);
                    return;
                }
            case 12:
                // Filters referrer campaign events, optionally runs them through a per-app event
                // engine, and logs the resulting events.
                AnalyticsHolder eventHolder = (AnalyticsHolder) this.owner;
                zzaw event = (zzaw) this.arg1;
                // A "_cmp" event whose "_cis" parameter is "referrer broadcast" or "referrer API"
                // is renamed "_cmpx". Its params and remaining fields are kept, and the renamed
                // event continues down the same path.
                if ("_cmp".equals(event.a)) {
                    zzau eventParams = event.b;
                    if (eventParams != null) {
                        BaseBundle paramBundle = eventParams.a;
                        if (paramBundle.size() != 0) {
                            String source = paramBundle.getString("_cis");
                            if ("referrer broadcast".equals(source) || "referrer API".equals(source)) {
                                MeasurementLog filterLog = eventHolder.service.getLog();
                                filterLog.debug.log("Event has been filtered ", event.toString());
                                event = new zzaw("_cmpx", event.b, event.c, event.d);
                            }
                        }
                    }
                }
                String eventName = event.a;
                zzq appInfo = (zzq) this.arg2;
                MeasurementService service = eventHolder.service;
                ConfigCache configCache = service.configCache;
                EventConverter converter = service.converter;
                MeasurementService.ensureInitialized(configCache);
                String appId = appInfo.a;
                // The engine is consulted only if the app id is non-empty, a config exists for it
                // and its l() value is non-zero. Otherwise the event is logged unchanged.
                if (!TextUtils.isEmpty(appId)) {
                    w1_2 eesConfig = (w1_2) configCache.configs.get(appId);
                    if (eesConfig != null && eesConfig.l() != 0) {
                        service.getLog().verbose.log("EES config found for", appId);
                        ConfigCache engineCache = service.configCache;
                        MeasurementService.ensureInitialized(engineCache);
                        if (!TextUtils.isEmpty(appId)) {
                            evaluator = (f0_2) engineCache.engines.get(appId);
                        }
                        if (evaluator != null) {
                            try {
                                EventState state = evaluator.c;
                                MeasurementService.ensureInitialized(converter);
                                // Event params are turned into a map, and the name is translated
                                // from sourceNames to targetNames. If no mapping exists, the
                                // original name is used.
                                HashMap paramMap = converter.toMap(event.b.j(), true);
                                String mappedName = AppMeasurementManager.mapName(EventNames.sourceNames, eventName, EventNames.targetNames);
                                if (mappedName == null) {
                                    mappedName = eventName;
                                }
                                // A true result from b means the engine ran. If the engine's
                                // current event differs from the original, the edited event is
                                // logged; otherwise the incoming event is logged.
                                if (evaluator.b(new com.google.android.gms.internal.measurement.b(mappedName, event.d, paramMap))) {
                                    if (!((com.google.android.gms.internal.measurement.b) evaluator.c.current).equals((com.google.android.gms.internal.measurement.b) evaluator.c.original)) {
                                        service.getLog().verbose.log("EES edited event", eventName);
                                        MeasurementService.ensureInitialized(converter);
                                        eventHolder.logEvent(converter.toEvent((com.google.android.gms.internal.measurement.b) state.current), appInfo);
                                    } else {
                                        eventHolder.logEvent(event, appInfo);
                                    }
                                    // Events the engine created are logged after the main event,
                                    // each converted back and attached to the same app info.
                                    if (!((List) evaluator.c.created).isEmpty()) {
                                        for (com.google.android.gms.internal.measurement.b createdEvent : (List<com.google.android.gms.internal.measurement.b>) state.created) {
                                            service.getLog().verbose.log("EES logging created event", createdEvent.a);
                                            MeasurementService.ensureInitialized(converter);
                                            eventHolder.logEvent(converter.toEvent(createdEvent), appInfo);
                                        }
                                    }
                                } else {
                                    service.getLog().verbose.log("EES was not applied to event", eventName);
                                    eventHolder.logEvent(event, appInfo);
                                }
                            } catch (zzd ignored) {
                                service.getLog().error.log("EES error. appId, eventName", appInfo.b, eventName);
                                service.getLog().verbose.log("EES was not applied to event", eventName);
                                eventHolder.logEvent(event, appInfo);
                            }
                        } else {
                            service.getLog().verbose.log("EES not loaded for", appId);
                            eventHolder.logEvent(event, appInfo);
                        }
                    } else {
                        eventHolder.logEvent(event, appInfo);
                    }
                } else {
                    eventHolder.logEvent(event, appInfo);
                }
                return;
            case 13:
                // Logs an event for the app id in arg2 once the service is ready.
                AnalyticsHolder logHolder = (AnalyticsHolder) this.owner;
                logHolder.service.ensureReady();
                logHolder.service.logEventForApp((zzaw) this.arg1, (String) this.arg2);
                return;
            case 14:
                // Sets or removes a user property: a null value from j() means removal.
                AnalyticsHolder propertyHolder = (AnalyticsHolder) this.owner;
                propertyHolder.service.ensureReady();
                if (((zzli) this.arg1).j() == null) {
                    propertyHolder.service.removeUserProperty((zzli) this.arg1, (zzq) this.arg2);
                    return;
                } else {
                    propertyHolder.service.setUserProperty((zzli) this.arg1, (zzq) this.arg2);
                    return;
                }
            case 15:
                // Fetches the app instance id into the AtomicReference in arg1. Its monitor is
                // held for the whole case because notify needs it, and notify wakes a thread
                // waiting on that same reference.
                synchronized (((AtomicReference) this.arg1)) {
                    try {
                        try {
                            Preferences preferences = ((RecVbTooltipBinding) ((ServiceConnector) this.owner).host).preferences;
                            RecVbTooltipBinding.checkPresent(preferences);
                            // Without analytics storage consent, the id is not requested, and any
                            // cached id is cleared both in memory and in preferences.
                            if (preferences.getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                                ServiceConnector connector = (ServiceConnector) this.owner;
                                MeasurementServiceApi serviceApi = connector.service;
                                // With no connected service, the failure is logged and waiters are
                                // woken, while the reference keeps whatever it held before.
                                if (serviceApi == null) {
                                    MeasurementLog logger = ((RecVbTooltipBinding) connector.host).logger;
                                    RecVbTooltipBinding.checkComponent(logger);
                                    logger.error.log("Failed to get app instance id");
                                    ((AtomicReference) this.arg1).notify();
                                } else {
                                    EnumEntriesFactory.checkNotNull((zzq) this.arg2);
                                    ((AtomicReference) this.arg1).set(serviceApi.getAppInstanceId((zzq) this.arg2));
                                    String instanceId = (String) ((AtomicReference) this.arg1).get();
                                    // Only a non-null id is cached in instance state and
                                    // persisted, so a null result leaves the earlier cached value
                                    // in place.
                                    if (instanceId != null) {
                                        InstanceState instanceState = ((RecVbTooltipBinding) ((ServiceConnector) this.owner).host).instanceState;
                                        RecVbTooltipBinding.checkActive(instanceState);
                                        instanceState.appInstanceId.set(instanceId);
                                        Preferences storedPreferences = ((RecVbTooltipBinding) ((ServiceConnector) this.owner).host).preferences;
                                        RecVbTooltipBinding.checkPresent(storedPreferences);
                                        storedPreferences.instanceIdPref.store(instanceId);
                                    }
                                    ((ServiceConnector) this.owner).onServiceUsed();
                                    lockReference = (AtomicReference) this.arg1;
                                    lockReference.notify();
                                }
                            } else {
                                MeasurementLog logger = ((RecVbTooltipBinding) ((ServiceConnector) this.owner).host).logger;
                                RecVbTooltipBinding.checkComponent(logger);
                                logger.info.log("Analytics storage consent denied; will not get app instance id");
                                InstanceState instanceState = ((RecVbTooltipBinding) ((ServiceConnector) this.owner).host).instanceState;
                                RecVbTooltipBinding.checkActive(instanceState);
                                instanceState.appInstanceId.set(null);
                                Preferences storedPreferences = ((RecVbTooltipBinding) ((ServiceConnector) this.owner).host).preferences;
                                RecVbTooltipBinding.checkPresent(storedPreferences);
                                storedPreferences.instanceIdPref.store(null);
                                ((AtomicReference) this.arg1).set(null);
                                lockReference = (AtomicReference) this.arg1;
                                lockReference.notify();
                            }
                        } catch (RemoteException e) {
                            MeasurementLog logger = ((RecVbTooltipBinding) ((ServiceConnector) this.owner).host).logger;
                            RecVbTooltipBinding.checkComponent(logger);
                            logger.error.log("Failed to get app instance id", e);
                            lockReference = (AtomicReference) this.arg1;
                            lockReference.notify();
                        }
                    } catch (Throwable th) {
                        // On any other Throwable, waiters are notified before it is rethrown, so
                        // no waiter is left blocked by this job.
                        failedReference = (AtomicReference) this.arg1;
                        failedReference.notify();
                        throw th;
                    }
                }
                return;
            case 16:
                // Same id lookup as case 15, but the argument roles swap: arg1 is the app info and
                // arg2 the result receiver. The result is delivered by callback instead of through
                // a shared reference.
                Object resultReceiver = this.arg2;
                try {
                    try {
                        Preferences preferences = ((RecVbTooltipBinding) ((ServiceConnector) this.owner).host).preferences;
                        RecVbTooltipBinding.checkPresent(preferences);
                        if (preferences.getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                            ServiceConnector connector = (ServiceConnector) this.owner;
                            MeasurementServiceApi serviceApi = connector.service;
                            // A missing service, denied consent or a RemoteException all leave
                            // appInstanceId null, and that null is what gets delivered.
                            if (serviceApi == null) {
                                MeasurementLog logger = ((RecVbTooltipBinding) connector.host).logger;
                                RecVbTooltipBinding.checkComponent(logger);
                                logger.error.log("Failed to get app instance id");
                            } else {
                                EnumEntriesFactory.checkNotNull((zzq) this.arg1);
                                appInstanceId = serviceApi.getAppInstanceId((zzq) this.arg1);
                                if (appInstanceId != null) {
                                    InstanceState instanceState = ((RecVbTooltipBinding) ((ServiceConnector) this.owner).host).instanceState;
                                    RecVbTooltipBinding.checkActive(instanceState);
                                    instanceState.appInstanceId.set(appInstanceId);
                                    Preferences storedPreferences = ((RecVbTooltipBinding) ((ServiceConnector) this.owner).host).preferences;
                                    RecVbTooltipBinding.checkPresent(storedPreferences);
                                    storedPreferences.instanceIdPref.store(appInstanceId);
                                }
                                ((ServiceConnector) this.owner).onServiceUsed();
                            }
                        } else {
                            MeasurementLog logger = ((RecVbTooltipBinding) ((ServiceConnector) this.owner).host).logger;
                            RecVbTooltipBinding.checkComponent(logger);
                            logger.info.log("Analytics storage consent denied; will not get app instance id");
                            InstanceState instanceState = ((RecVbTooltipBinding) ((ServiceConnector) this.owner).host).instanceState;
                            RecVbTooltipBinding.checkActive(instanceState);
                            instanceState.appInstanceId.set(null);
                            Preferences storedPreferences = ((RecVbTooltipBinding) ((ServiceConnector) this.owner).host).preferences;
                            RecVbTooltipBinding.checkPresent(storedPreferences);
                            storedPreferences.instanceIdPref.store(null);
                        }
                    } catch (RemoteException e) {
                        MeasurementLog logger = ((RecVbTooltipBinding) ((ServiceConnector) this.owner).host).logger;
                        RecVbTooltipBinding.checkComponent(logger);
                        logger.error.log("Failed to get app instance id", e);
                    }
                } catch (Throwable th) {
                    // The receiver is answered even when an unexpected Throwable escapes, before
                    // that Throwable is rethrown.
                    MeasurementUtils utils = ((RecVbTooltipBinding) ((ServiceConnector) this.owner).host).utils;
                    RecVbTooltipBinding.checkPresent(utils);
                    utils.deliverString(appInstanceId, (com.google.android.gms.internal.measurement.k0_2) resultReceiver);
                    throw th;
                }
                // On normal completion, the id, or null, is delivered exactly here.
                MeasurementUtils resultUtils = ((RecVbTooltipBinding) ((ServiceConnector) this.owner).host).utils;
                RecVbTooltipBinding.checkPresent(resultUtils);
                resultUtils.deliverString(appInstanceId, (com.google.android.gms.internal.measurement.k0_2) resultReceiver);
                return;
            case 17:
                // Sends the default-parameters Bundle (arg2) with the app info (arg1) to the
                // connected service.
                ServiceConnector defaultsConnector = (ServiceConnector) this.owner;
                MeasurementServiceApi defaultsService = defaultsConnector.service;
                // Without a service the failure is only logged. Neither this path nor a
                // RemoteException retries.
                if (defaultsService == null) {
                    MeasurementLog logger = ((RecVbTooltipBinding) defaultsConnector.host).logger;
                    RecVbTooltipBinding.checkComponent(logger);
                    logger.error.log("Failed to send default event parameters to service");
                    return;
                }
                try {
                    EnumEntriesFactory.checkNotNull((zzq) this.arg1);
                    defaultsService.setDefaultEventParameters((Bundle) this.arg2, (zzq) this.arg1);
                    return;
                } catch (RemoteException e) {
                    MeasurementLog logger = ((RecVbTooltipBinding) defaultsConnector.host).logger;
                    RecVbTooltipBinding.checkComponent(logger);
                    logger.error.log("Failed to send default event parameters to service", e);
                    return;
                }
            case 18:
                // Reports the upload job as finished: arg1 holds the job callbacks, arg2 the log,
                // and the owner is the JobParameters.
                com.airbnb.lottie.c_2 jobHelper = (com.airbnb.lottie.c_2) this.arg1;
                MeasurementLog jobLog = (MeasurementLog) this.arg2;
                JobParameters jobParameters = (JobParameters) this.owner;
                jobLog.verbose.log("AppMeasurementJobService processed last upload request.");
                ((JobCallbacks) jobHelper.a).onJobFinished(jobParameters);
                return;
            case 19:
                // Advances one frame of a scroll animation. A null child or a null scroller ends
                // the animation at once.
                View child = (View) this.arg2;
                if (child != null) {
                    ScrollingBehavior scrollingBehavior = (ScrollingBehavior) this.owner;
                    if (scrollingBehavior.scroller != null) {
                        Object parent = this.arg1;
                        // While the scroller is still running, the offset is set to its current Y
                        // and this same Runnable is posted for the next animation frame, so it
                        // repeats until scrolling ends.
                        if (scrollingBehavior.scroller.computeScrollOffset()) {
                            scrollingBehavior.setOffset((CoordinatorLayout) parent, child, scrollingBehavior.scroller.getCurrY());
                            ViewCompat.postOnAnimation(child, this);
                        } else {
                            // After the scroller finishes, k runs on the behavior. If the layout's
                            // k flag is set, the result of h is passed through f and then to e.
                            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) parent;
                            AppBarLayout.BaseBehavior baseBehavior = (AppBarLayout.BaseBehavior) scrollingBehavior;
                            AppBarLayout appBarLayout = (AppBarLayout) child;
                            baseBehavior.k(coordinatorLayout, appBarLayout);
                            if (appBarLayout.k) {
                                appBarLayout.e(appBarLayout.f(AppBarLayout.BaseBehavior.h(coordinatorLayout)));
                            }
                        }
                    }
                }
                return;
            case 20:
                ((OverlayView) this.owner).attach((View) this.arg1, (FrameLayout) this.arg2);
                return;
            case 21:
                // Sends one report, resets the queue's counter to zero, then blocks this thread
                // for a computed pause so the next send on it is spaced out.
                ReportQueue reportQueue = (ReportQueue) this.owner;
                reportQueue.send((Report) this.arg1, (ProfileListener) this.arg2);
                ((AtomicInteger) reportQueue.counters.count).set(0);
                // The pause is min(3,600,000 ms, 60000 / ratePerMinute × base^exponent). For
                // example, a rate of 60 per minute, base 2 and exponent 3 give 1000 × 8 = 8000 ms.
                double baseDelay = 60000.0d / reportQueue.ratePerMinute;
                double exponent = reportQueue.exponent();
                double backoff = Math.pow(reportQueue.base, exponent);
                double delay = Math.min(3600000.0d, baseDelay * backoff);
                String.format(Locale.US, "%.2f", Double.valueOf(delay / 1000.0d));
                Log.isLoggable("FirebaseCrashlytics", 3);
                try {
                    // An interrupt ends the pause early, and the case returns normally.
                    Thread.sleep((long) delay);
                    return;
                } catch (InterruptedException ignored) {
                    return;
                }
            case 22:
                ((Runnable) this.arg1).run();
                ((Analytics) this.owner).p();
                return;
            case 23:
                // Only error logs produce a report: the report is built by r and handed to
                // ReportCallback on the main thread. Attachment and handled logs are ignored.
                LogEntry logEntry = (LogEntry) this.arg1;
                if (logEntry instanceof ErrorLog) {
                    ErrorLog errorLog = (ErrorLog) logEntry;
                    ErrorReport errorReport = ((Crashes) ((CrashListener) this.owner).crashes).r(errorLog);
                    MainThread.post(new ReportCallback(this, errorReport));
                } else if (!(logEntry instanceof AttachmentLog) && !(logEntry instanceof HandledLog)) {
                    logEntry.getClass();
                }
                return;
            case 24:
                ((CallTask) this.arg1).onRejected((RejectedExecutionException) this.arg2);
                return;
            case 25:
                // Schedules arg2 on the worker owner and stores the new handle in the slot (arg1)
                // through HandleSlots.replace.
                HandleSlot handleSlot = (HandleSlot) this.arg1;
                Handle handle = ((Worker) this.owner).schedule((Runnable) this.arg2);
                HandleSlots.replace(handleSlot, handle);
                return;
            case 26:
                // A trailing AckCallback is split off from the emit arguments. For example, ["a",
                // 5, ack] becomes ["a", 5] with ack kept separately. The length check guards
                // lastIndex, which is -1 for an empty array.
                Object[] args = (Object[]) this.arg1;
                int lastIndex = args.length - 1;
                if (args.length > 0 && (args[lastIndex] instanceof AckCallback)) {
                    Object[] trimmedArgs = new Object[lastIndex];
                    for (int i = 0; i < lastIndex; i++) {
                        trimmedArgs[i] = args[i];
                    }
                    ack = (AckCallback) args[lastIndex];
                    args = trimmedArgs;
                }
                SocketClient socketClient = (SocketClient) this.owner;
                String socketEvent = (String) this.arg2;
                // The event name in arg2, the trimmed arguments and the ack, or null if none was
                // split off, are posted to the event loop as one task.
                EventLoop.post(new MeasurementTask(socketClient, socketEvent, args, ack));
                return;
            case 27:
                // Sends a text "message" packet. The Runnable in arg2 is passed to sendPacket with
                // it.
                EngineSocket messageSocket = (EngineSocket) this.owner;
                messageSocket.sendPacket(new Packet("message", (String) this.arg1), (Runnable) this.arg2);
                return;
            case 28:
                // Same as case 27, but the payload is a byte array.
                EngineSocket binarySocket = (EngineSocket) this.owner;
                binarySocket.sendPacket(new Packet("message", (byte[]) this.arg1), (Runnable) this.arg2);
                return;
            default:
                // arg2 must hold at least one error. The first one is emitted as "upgradeError".
                EngineSocket upgradeSocket = (EngineSocket) this.arg1;
                TransportError[] transportErrors = (TransportError[]) this.arg2;
                upgradeSocket.emit("upgradeError", transportErrors[0]);
                return;
        }
    }

    /**
     * Parameter order differs from the first constructor: (arg1, arg2, owner, kind).
     */
    public h_2(Object arg1, Object arg2, Object owner, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.owner = owner;
    }

    /**
     * Fixes kind to 21 for the report-sending job, passing the queue as owner, the report as arg1
     * and the listener as arg2.
     */
    public h_2(ReportQueue reportQueue, Report report, ProfileListener profileListener) {
        this(reportQueue, report, 21, profileListener);
    }
}
