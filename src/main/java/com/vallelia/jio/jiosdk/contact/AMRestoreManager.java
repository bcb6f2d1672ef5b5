/*
 * Runs a staged restore of backed-up contacts into the device address book, reporting each step to
 * a ResultReceiver as integer codes and saving the stage id and percentage through
 * AMUtils.updateRestoreState. startContactRestore runs RestoreTask, which checks battery and
 * network and then requests a page. Each response with a next key is parsed and stored by
 * PostNetworkExecution, and sendRestoreProgress then requests the following page, so paging goes
 * on until a response has no next key. That final response leads to image downloads through Glide
 * and then resumeRestore, which caches native contact ids, copies the stored contacts through the
 * copy manager and, in CleanUpAsyncTask, deletes the native contacts queued for deletion and
 * reports success to the server. Checkpoints, totals and the chosen snapshot live in AMPreferences
 * keys that clearRestoreState wipes, and a stage id of Integer.MIN_VALUE or the rollback_state
 * flag stops work between steps.
 */
package com.vallelia.jio.jiosdk.contact;

import android.Manifest;
import android.accounts.Account;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.ResultReceiver;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.vallelia.jio.jiosdk.amiko.AmikoHttpManager;
import com.vallelia.jio.jiosdk.amiko.RestoreProcessBean;
import com.vallelia.jio.jiosdk.contact.backup.ServiceHandler;
import com.vallelia.jio.jiosdk.contact.cab.ContactResponseModel;
import com.vallelia.jio.jiosdk.contact.parser.JCardParser;
import com.vallelia.jio.jiosdk.contact.restore.Device;
import com.vallelia.jio.jiosdk.contact.restore.RestoreContactSummaryResponse;
import com.vallelia.jio.jiosdk.contact.restore.RestoreQueryManager;
import com.vallelia.jio.jiosdk.contact.restore.RestoreSummary;
import com.vallelia.jio.jiosdk.database.AmikoDataBaseContract;
import com.vallelia.jio.jiosdk.database.IDBController;
import com.vallelia.jio.jiosdk.detector.ContactNetworkUtil;
import com.vallelia.jio.jiosdk.exception.JioServerException;
import com.vallelia.jio.jiosdk.exception.JioTejException;
import com.vallelia.jio.jiosdk.http.IHttpManager;
import com.vallelia.jio.jiosdk.receiver.JioResultReceiver;
import com.vallelia.jio.jiosdk.system.IBaseUploadListener;
import com.vallelia.jio.jiosdk.system.ISdkEventInterface;
import com.vallelia.jio.jiosdk.system.JioFile;
import com.vallelia.jio.jiosdk.system.SdkEvents;
import com.vallelia.jio.jiosdk.util.BatteryInfo;
import com.vallelia.jio.jiosdk.util.GlideApp;
import com.vallelia.jio.jiosdk.util.JioLog;
import com.vallelia.jio.jiosdk.util.JioUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.NetworkResponse;

import com.google.gson.Gson;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * The fields below are shared by several AsyncTasks, the main-thread Glide and Volley callbacks
 * and the copy manager's receiver. Only the listener list is guarded by a lock, and only when a
 * listener is added or removed.
 */
public class AMRestoreManager implements IAMRestoreManager {
    private final String logTag = AMRestoreManager.class.getSimpleName();
    /**
     * Holds at most one running restore entry task; startContactRestore cancels the previous one
     * before replacing it.
     */
    private RestoreTask restoreTask;
    /**
     * An anonymous Handler with no overrides, bound to the main looper, so JioResultReceiver
     * results from the copy manager arrive on the main thread.
     */
    Handler handler;
    private final Context context;
    /**
     * Set by RestoreTask from the receiver given to startContactRestore. finishRestore,
     * resumeRestore, handleNetworkChange and sendBundle fall back to it, so it is null until a
     * restore has been started.
     */
    private ResultReceiver receiver;
    /**
     * The page-processing task now running; every new page, cancellation or state clear cancels it
     * first.
     */
    private PostNetworkExecution postNetworkTask = null;
    /**
     * Set from breakOnError by cancelContactRestore. While it is true, PostNetworkExecution and
     * processContactPage return false, and a false result ends the page loop.
     */
    private boolean cancelled;
    /**
     * The last page parsed in the restore callback, passed to PostNetworkExecution as its JSON
     * text.
     */
    private JSONObject restoreJson = null;
    /**
     * Mirrors the last value given to setRestoreInProgress, which also broadcasts it to listeners.
     */
    private boolean inProgress = false;
    /**
     * Token from AMUtils.startSampling, handed back to stopSampling when the page response or a
     * request error arrives.
     */
    private boolean sampling;
    private ArrayList<ISdkEventInterface.SdkEventListner> listeners;
    /**
     * Copied from preferences when a restore starts; it is the argument of every RESTORE page
     * request.
     */
    private String snapshotId = null;
    private String accountId = null;
    /**
     * Holds one batch of contacts for the copy manager. copyRestoredContacts refills it for each
     * batch and clearRestoreState empties it.
     */
    private HashMap<String, Contact> contactsMap = new HashMap<>();
    private final IDBController dbController;
    private final IHttpManager httpManager;
    private final IAMCopyManager copyManager;

    public AMRestoreManager(Context context, IDBController dbController, IHttpManager httpManager, IAMCopyManager copyManager) {
        // The subclass body is empty, so this is a plain main-looper Handler.
        handler = new Handler(Looper.getMainLooper()) {
        };
        this.context = context;
        this.dbController = dbController;
        this.httpManager = httpManager;
        this.copyManager = copyManager;
        this.listeners = new ArrayList<>();
    }

    @Override
    public void addQueueListener(ISdkEventInterface.SdkEventListner listner) {
        // Keeps at most one listener per concrete class, matched by simple class name. With [A1,
        // B1], adding A2 gives [B1, A2]: the old instance is dropped and the new one goes to the
        // end. A null listener is ignored.
        int index = -1;
        if (listeners != null && listner != null) {
            for (int i = 0; i < listeners.size(); i++) {
                ISdkEventInterface.SdkEventListner sdkEventListner = listeners.get(i);
                if (sdkEventListner != null && sdkEventListner.getClass()
                        .getSimpleName()
                        .equals(listner.getClass().getSimpleName())) {
                    index = i;
                    break;
                }
            }
        }
        // The scan above runs outside the lock; only the add or replace is done under it.
        if (listner != null && listeners != null) {
            synchronized (listeners) {
                if (index == -1) {
                    listeners.add(listner);
                } else {
                    listeners.remove(index);
                    listeners.add(listner);
                }
            }

        }
    }

    @Override
    public void addUploadQueueListener(IBaseUploadListener ibaseuploadlistener) {
        // used for upload only
    }

    @Override
    public void removeUploadQueueListener(IBaseUploadListener ibaseuploadlistener) {
        // used for upload only
    }

    @Override
    public void removeQueueListener(ISdkEventInterface.SdkEventListner listner) {
        // Removal uses equals, unlike the class-name match used when adding.
        synchronized (listeners) {
            listeners.remove(listner);
        }
    }

    @Override
    public void batteryLevelChanged(int level) {
        // Passes the level on to every listener through broadcastImplInfo, tagged with the code
        // 222 under the first key.
        Bundle bundle = new Bundle();
        bundle.putInt("am_intent_string_key1", 222);
        bundle.putInt("am_intent_string_key2", level);
        broadcastImplInfo(bundle);
    }

    @Override
    public void onPublishBatteryStatus(BatteryInfo batteryInfo) {
        /**
         * place holder
         */
    }

    @Override
    public void startContactRestore(ResultReceiver receiver) {
        // Only one RestoreTask runs at a time. cancel(true) interrupts the old task's thread but
        // does not undo preferences it has already written.
        if (restoreTask != null) {
            restoreTask.cancel(true);
            restoreTask = null;
        }
        (restoreTask = new RestoreTask(receiver)).executeOnExecutor(AMAsyncTask.CACHED_THREAD_EXECUTOR);
    }

    public class RestoreTask extends AMAsyncTask<Void, Void, Void> {

        ResultReceiver receiver;

        private RestoreTask(ResultReceiver receiver) {
            this.receiver = receiver;
        }

        /**
         * Runs the entry checks on a cached-pool thread and starts the first page request. Every
         * outcome is reported through the receiver, and nothing is done in onPostExecute.
         */
        @Override
        public Void doInBackground(Void... voids) {
            // Stores the receiver in the outer field so later stages that take no receiver
            // argument can still report to this caller.
            AMRestoreManager.this.receiver = receiver;
            // The saved progress marker is read before any check, because the battery branch below
            // rewrites it.
            int processId = AMPreferences.getInt(context, "is_restore_is_in_progress");
            //Check if battery level is sufficient
            if (!AMPreferences.getBoolean(context, "force_restore_battery")) {
                if (!ServiceHandler.isBatterySufficient(context)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("am_intent_string_key1", 28);
                    receiver.send(22, bundle);
                    // Only a restore already marked 20 is re-marked 28 on low battery; any other
                    // saved value is left as it is.
                    if (processId == 20) {
                        AMPreferences.putInt(context, "is_restore_is_in_progress", 28);
                    }
                    return null;
                }
            }

            // Fails with code 8001 before any state is written, so an offline start leaves the
            // preferences unchanged.
            if (!NetworkStateUtil.isNetworkConnected(context)) {
                receiver.send(8001, null);
                return null;
            }
            // From here on the restore counts as started: the flag is broadcast, the marker 20 is
            // saved and code 19 is sent.
            setRestoreInProgress(true);

            AMPreferences.putInt(context, "is_restore_is_in_progress", 20);
            receiver.send(19, null);
            // The snapshot and account must already be in preferences; the page requests and the
            // native-id caching read these copies.
            AMRestoreManager.this.snapshotId = AMPreferences.getString(context, "selected_snapshot");
            AMRestoreManager.this.accountId = AMPreferences.getString(context, "restore_selected_account_id");

            // The total is expected to be in preferences before the start. A count of 0 or less
            // only sends 1011 and issues no request.
            int count = AMPreferences.getInt(context, "restore_total_count");

            if (count > 0) {
                // Starts the page stage at 1001 with 0 percent, measured against the saved total.
                AMUtils.updateRestoreState(context, count, "0", 1001);
                receiver.send(7, null);
                startRestoreRequest(receiver);
            } else {
                receiver.send(1011, null);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
        }
    }

    private void retryRestore(ResultReceiver receiver) {
        // Requests the next page. It is reached from sendRestoreProgress after each page is
        // stored, which closes the page loop.
        startRestoreRequest(this.receiver);
    }

    private void startRestoreRequest(ResultReceiver receiver) {
        // Only errors thrown while the request is being sent are caught here. Server and network
        // failures arrive later through onFault of the callback.
        try {
            sampling = AMUtils.startSampling();
            httpManager.amikoAsyncOperations(RequestType.RESTORE, snapshotId
                    , createRestoreCallback(receiver));
        } catch (IOException | JSONException | JioServerException e) {
            e.printStackTrace();
            // A failure while sending ends the restore: sampling stops, code 24 goes out and all
            // saved restore state is cleared.
            AMUtils.stopSampling(sampling);
            receiver.send(24, null);
            clearRestoreState();
            setRestoreInProgress(false);
        }
    }

    /**
     * Handles each RESTORE page response on the callback's thread and decides whether to store
     * another page, download images or move on to copying.
     */
    public AmikoHttpManager.IResponseCallback createRestoreCallback(ResultReceiver receiver) {
        return new AmikoHttpManager.IResponseCallback() {
            @Override
            public void onResponse(Message msg) {
                AMUtils.stopSampling(sampling);
                // A stage id of Integer.MIN_VALUE is treated here, and in the later stages, as no
                // active restore. The flag is dropped and the response is ignored.
                if (AMUtils.getRestoreState(context).processId == Integer.MIN_VALUE) {
                    setRestoreInProgress(false);
                    return;
                }

                NetworkResponse serverResponse = (NetworkResponse) msg.obj;
                // A message without a NetworkResponse is dropped with no code sent and the
                // in-progress flag left as it was.
                if (serverResponse == null) {
                    return;
                }
                int statusCode = msg.arg1;
                // Any status other than 200 clears the restore silently; the receiver gets no
                // code.
                if (statusCode != 200) {
                    clearRestoreState();
                    setRestoreInProgress(false);
                    return;
                }
                try {
                    // The body bytes are decoded with the platform default charset.
                    String response = new String(serverResponse.data);
                    restoreJson = new JSONObject(response);
                    // A next key means more pages follow. Its URL is saved and this page is stored
                    // in the background; a response without next ends paging.
                    if (restoreJson.has("next")) {
                        String nextUrl = restoreJson.getString("next");
                        AMPreferences.putString(context, "restore_next_page_url", nextUrl);
                        executePostNetwork(receiver);
                    } else {
                        // No further step is taken when the restore status reads 17.
                        int wStatus = ServiceHandler.getRestoreStatus(context);

                        if (wStatus != 17) {
                            ArrayList<String> restoreImageUrl = dbController.amGetRestoreImageUrlList();
                            // With 40 pending image URLs, the stage becomes 1002 with total 40 and
                            // percentage formatPercentage(40, 0) = 0.
                            if (restoreImageUrl != null && restoreImageUrl.size() > 0) {
                                String percentage = formatPercentage(restoreImageUrl.size(), 0.0);
                                AMUtils.updateRestoreState(context, restoreImageUrl.size(), percentage,
                                        1002);
                                receiver.send(7, null);
                                downloadImages(receiver, restoreImageUrl);
                            } else {
                                // A rollback that started during paging stops here, before the
                                // copy stages.
                                if (AMPreferences.getBoolean(context, "rollback_state")) {
                                    return;
                                }
                                runRestoreTask();
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A body that is not valid JSON ends the restore with code 24 and clears its
                    // state.
                    receiver.send(24, null);
                    clearRestoreState();
                    setRestoreInProgress(false);
                }
            }

            @Override
            public void onFault(JioTejException jce) {
                // A cleared restore ignores the fault as well.
                if (AMUtils.getRestoreState(context).processId == Integer.MIN_VALUE) {
                    setRestoreInProgress(false);
                    return;
                }
                // Only when the device is still online is the fault final: code 24 carries the
                // exception and the state is cleared.
                if (NetworkStateUtil.isNetworkConnected(context)) {
                    AMUtils.stopSampling(sampling);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("restore_exception", jce);
                    receiver.send(24, bundle);
                    clearRestoreState();
                    setRestoreInProgress(false);
                } else {
                    // When offline, only code 22 with 29 is sent. Restore state and the
                    // in-progress flag are kept, and sampling is not stopped in this branch.
                    Bundle bundle = new Bundle();
                    bundle.putInt("am_intent_string_key1", 29);
                    receiver.send(22, bundle);
                }
            }
        };
    }

    /**
     * Queues one Glide load per URL. Success and failure both end in onImageDownloaded, so every
     * URL is counted once whatever the result, and the last one to finish starts the copy stages.
     */
    private void downloadImages(@NonNull final ResultReceiver receiver, ArrayList<String> restoreImageUrl) {
        if (AMPreferences.getBoolean(context, "rollback_state")) {
            return;
        }
        for (final String url : restoreImageUrl) {
            // Checked before queuing each load. Loads already queued still call back, and
            // onImageDownloaded checks again.
            if (AMUtils.getRestoreState(context).processId == Integer.MIN_VALUE) {
                setRestoreInProgress(false);
                return;
            }
            RequestOptions options = new RequestOptions();
            // DiskCacheStrategy.ALL keeps both the fetched data and the decoded image in Glide's
            // disk cache.
            options.diskCacheStrategy(DiskCacheStrategy.ALL);
            String baseUrl = JioUtils.getBaseUrl(url);
            String imageUrl = url;
            // When the URL has a base part, it is cut off so the path can be joined to the app's
            // download base. If that fails, the full URL is kept.
            if (!baseUrl.isEmpty()) {
                try {
                    imageUrl = JioUtils.removeBaseUrl(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            }
            GlideApp.with(context)
                    .setDefaultRequestOptions(options)
                    .load(AMUtils.getGlideURL(AppUrls.getInstance(context).getBaseDownloadUrl() + imageUrl, context))
                    .into(new CustomTarget() {
                        @Override
                        public void onLoadStarted(Drawable placeholder) {

                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            // A failed image still counts as done, so one bad URL cannot hold back
                            // the copy stages.
                            onImageDownloaded(url, receiver);
                        }

                        // This is a helper, not a Glide override; onResourceReady casts the
                        // resource to Drawable and calls it.
                        public void onImageLoaded(Drawable resource
                                , Transition transition) {
                            onImageDownloaded(url, receiver);

                        }

                        @Override
                        public void onResourceReady(Object resource
                                , Transition transition) {
                            onImageLoaded((Drawable) resource, transition);

                        }
                    });
        }
    }

    /**
     * Called from Glide's target callbacks on the main thread, once per URL. It marks the URL
     * done, recomputes progress and starts the copy stages once no URL is left pending.
     */
    public void onImageDownloaded(String url, ResultReceiver receiver) {
        if (AMPreferences.getBoolean(context, "rollback_state")) {
            return;
        }
        if (AMUtils.getRestoreState(context).processId == Integer.MIN_VALUE) {
            setRestoreInProgress(false);
            return;
        }
        dbController.amUpdateContactImgDownloadStatus(true, url);
        // The pending count comes from the database after this URL is marked, so the last image
        // reads 0.
        int contactImageUrlAvailable = dbController.amGetRestoreImageUrlListSize();
        int contactsAvailable = AMPreferences.getInt(context, "total_count");
        // Progress is measured against total_count, not the number of images. With total 200 and
        // 150 URLs still pending, formatPercentage(200, 50) gives 25.
        String percentage = formatPercentage(contactsAvailable, contactsAvailable - contactImageUrlAvailable);
        AMUtils.updateRestoreState(context, contactsAvailable, percentage,
                1002);
        updateCounter++;
        // progress is reported once every ten images
        if (updateCounter == 10) {
            receiver.send(7, null);
            updateCounter = 0;
        }
        // Reaching zero pending URLs starts resumeRestore on a background task.
        if (contactImageUrlAvailable == 0) {
            runRestoreTask();
        }
    }

    private void executePostNetwork(ResultReceiver receiver) {
        // A previous page task is cancelled so that only one page is being stored at a time.
        if (postNetworkTask != null) {
            postNetworkTask.cancel(true);
            postNetworkTask = null;
        }
        postNetworkTask = new PostNetworkExecution();
        // The JSON is passed as text and parsed again by Gson in processContactPage. With no
        // parsed page, no task is run.
        if (restoreJson != null) {
            postNetworkTask.execute(restoreJson.toString(), receiver);
        }
    }

    private void runRestoreTask() {
        // Leaves the calling thread, which may be the main thread, before the long copy stages
        // begin.
        createRestoreTask().execute();
    }

    @NonNull
    public AMAsyncTask<Void, Void, Void> createRestoreTask() {
        return new AMAsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                resumeRestore();
                return null;
            }
        };
    }

    /**
     * Ends the current restore by cancelling page storage, turning off the copy state, deleting
     * restore preferences and dropping the stored restore contacts and the raw-contact mapping
     * table.
     */
    public void clearRestoreState() {
        if (postNetworkTask != null) {
            if (!postNetworkTask.isCancelled()) {
                postNetworkTask.cancel(true);
            }
        }
        contactsMap.clear();
        copyManager.setCopyState(false);
        AMPreferences.remove(context, "is_restore_is_in_progress");
        AMPreferences.remove(context, "restore_current");
        AMPreferences.remove(context, "restore_progress_count");
        AMPreferences.remove(context, "restore_total_count");
        AMPreferences.remove(context, "image_restore_started");
        AMPreferences.remove(context, "restore_next_page_url");
        AMPreferences.remove(context, "am_restore_battery_key");
        AMPreferences.remove(context, "force_restore_battery");
        AMPreferences.remove(context, "rollback_state");
        AMPreferences.remove(context, "process_id");
        AMPreferences.remove(context, "copy_start_from");
        // The snapshot and account survive unless the success call was already made. This keeps
        // them after an offline finish so handleNetworkChange can report success later, and it
        // must be read before the key is removed just below.
        if (AMPreferences.getBoolean(context, "is_restore_api_hit")) {
            AMPreferences.remove(context, "selected_snapshot");
            AMPreferences.remove(context, "restore_selected_account_id");
        }
        AMPreferences.remove(context, "is_restore_api_hit");
        AMPreferences.remove(context, "percentage");
        AMPreferences.remove(context, "total_count");
        AMPreferences.remove(context, "caching_ids_start_from");
        AMPreferences.remove(context, "restore_caching_id_completed");
        AMUtils.setContactSavingState(false);
        dbController.deleteRestoreContacts();
        RestoreQueryManager.getInstance().dropRestoreRawContactMappingTable(context);
    }

    @Override
    public void clearDataOnLogout() {
        clearRestoreState();
        // Unlike clearRestoreState, the chosen snapshot and account are removed here whatever
        // is_restore_api_hit held.
        AMPreferences.remove(context, "selected_snapshot");
        AMPreferences.remove(context, "restore_selected_account_id");
        AMPreferences.remove(context, "is_restore_api_hit");
        AMPreferences.remove(context, "percentage");
        AMPreferences.remove(context, "total_count");
        AMPreferences.remove(context, "process_id");
        setRestoreInProgress(false);
    }

    @Override
    public void getContactSnapshotList(IAMRestoreManager.IRestoreCallback callback) {
        // The result reaches the callback asynchronously. A failure while sending calls onFault
        // with null, so callers must accept a null exception.
        try {
            httpManager.amikoAsyncOperations(RequestType.GET_CONTACT_SNAPSHOT_DATA
                    , null, getAmikoHttpManagerResponseCallback(callback));
        } catch (IOException | JSONException | JioServerException e) {
            callback.onFault(null);
        }
    }

    public AmikoHttpManager.IResponseCallback getAmikoHttpManagerResponseCallback(IAMRestoreManager.IRestoreCallback callback) {
        return new AmikoHttpManager.IResponseCallback() {
            @Override
            public void onResponse(Message msg) {
                // parseSummaryResponse returns null for an empty message or bad JSON, and that
                // null is passed to the callback unchanged.
                RestoreContactSummaryResponse restoreContactSummary = parseSummaryResponse(msg);
                callback.onContactSnapshotDataReceived(restoreContactSummary);
            }

            @Override
            public void onFault(JioTejException jce) {
                callback.onFault(jce);
            }
        };
    }

    @Override
    public void cancelContactRestore(Bundle bundle, ResultReceiver receiver, boolean breakOnError) {
        // With breakOnError false the flag is cleared, so page storage is not held back by this
        // call.
        cancelled = breakOnError;
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                // Runs on AsyncTask's serial executor. When breakOnError was true, the caller's
                // bundle gets show_dialog 1012 and is sent a second time, so the bundle must be
                // non-null in that case.
                cancelRestoreProcess(bundle, receiver);
                if (cancelled) {
                    bundle.putInt("show_dialog", 1012);
                    sendBundle(bundle, receiver);
                    cancelled = false;
                }
                return null;
            }
        }.execute();
    }


    /**
     * Undoes the current stage as far as it got, chosen by the saved stage id, then clears all
     * restore state and sends the caller's bundle with code 7. The selection is removed first, so
     * clearRestoreState cannot keep it.
     */
    public void cancelRestoreProcess(Bundle bundle, ResultReceiver receiver) {
        AMPreferences.remove(context, "selected_snapshot");
        AMPreferences.remove(context, "restore_selected_account_id");
        int progressCount = 0;
        RestoreProcessBean restoreBean = AMUtils.getRestoreState(context);

        // Page storage is stopped before cleanup so no new contacts are inserted while the tables
        // are being removed.
        if (postNetworkTask != null) {
            if (!postNetworkTask.isCancelled()) {
                postNetworkTask.cancel(true);
            }
        }
        switch (restoreBean.processId) {
            case 1001:
            case 1002:
                dbController.amDropTable("restore_deleted_contacts");
                // During paging or image download, the 0 and 100 percent updates are only reported
                // when a rollback was requested, for example after a disconnect.
                boolean isRollBack = AMPreferences.getBoolean(context, "rollback_state");
                progressCount = dbController.amGetRestoreProcessedContacts();
                if (isRollBack) {
                    String percentage = "0";
                    int process = AMPreferences.getInt(context, "process_id");
                    AMUtils.updateRestoreState(context, progressCount, percentage, process);
                    sendBundle(null, receiver);
                }
                // The mapping deletion runs on its own background task through DeleteMappingTask.
                deleteRestoreContactsMapping();
                if (isRollBack) {
                    String percentage = "100";
                    AMUtils.updateRestoreState(context, progressCount, percentage, AMPreferences.getInt(context, "process_id"));
                    sendBundle(null, receiver);
                }
                break;
            // During native-id caching, the cached-id table is dropped and progress is reported as
            // 0 and then 100.
            case 1003:
                progressCount = dbController.amGetRestoreProcessedContacts();
                String percentage = "0";
                AMUtils.updateRestoreState(context, progressCount, percentage, AMPreferences.getInt(context, "process_id"));
                sendBundle(null, receiver);
                deleteRestoreContactsMapping();
                dbController.amDropTable("restore_deleted_contacts");
                percentage = "100";
                AMUtils.updateRestoreState(context, progressCount, percentage, AMPreferences.getInt(context, "process_id"));
                sendBundle(null, receiver);
                break;
            // During copying, the copy manager is stopped first. The contacts already copied are
            // then rolled back with progress, and the stage ends as 1009 at 100 percent.
            case 1004:
                copyManager.abortCopy();
                progressCount = dbController.amGetRestoreProcessedContacts();
                rollBackRestore(progressCount, receiver);
                deleteRestoreContactsMapping();
                dbController.amDropTable("restore_deleted_contacts");
                percentage = "100";
                AMUtils.updateRestoreState(context, progressCount, percentage, 1009);
                sendBundle(null, receiver);
                break;
            // Any other stage, including Integer.MIN_VALUE, only gets the common cleanup below.
            default:
                break;
        }
        clearRestoreState();
        AMPreferences.remove(context, "is_restore_api_hit");
        AMPreferences.remove(context, "percentage");
        AMPreferences.remove(context, "total_count");
        AMPreferences.remove(context, "process_id");
        sendBundle(bundle, receiver);
    }

    /**
     * Reports 0 percent, waits until AMUtils no longer reports a contact save, then calls
     * performRollBack until it returns 0, reporting the running share of progressCount.
     */
    public void rollBackRestore(int progressCount, ResultReceiver receiver) {
        String percentage = "0";
        AMUtils.updateRestoreState(context, progressCount, percentage, AMPreferences.getInt(context, "process_id"));
        sendBundle(null, receiver);
        // wait until no contact is being saved
        while (AMUtils.getContactSavingState()) {

        }
        // Each call returns how many contacts it undid. With progressCount 100 and calls returning
        // 40, 40, 20 and 0, the reports are 40, 80 and 100.
        int wrappedInt = dbController.performRollBack();
        int processedContact = wrappedInt;
        while (wrappedInt > 0) {
            percentage = formatPercentage(progressCount, processedContact);
            // The formatted text is parsed back and rendered with Double.toString, so an integral
            // value gets a trailing .0.
            AMUtils.updateRestoreState(context, progressCount, String.valueOf(Double.parseDouble(percentage)), AMPreferences.getInt(context, "process_id"));
            sendBundle(null, receiver);
            wrappedInt = dbController.performRollBack();
            processedContact = processedContact + wrappedInt;
        }
    }

    /**
     * Runs on the main thread after a page is stored. It reports stage 1001 progress from the
     * database count and then asks for the next page, which makes the page loop.
     */
    public void sendRestoreProgress(ResultReceiver receiver) {
        if (AMUtils.getRestoreState(context).processId == Integer.MIN_VALUE) {
            setRestoreInProgress(false);
            return;
        }
        //fetch and send to receiver
        int processed = dbController.amGetRestoreProcessedContacts();
        AMPreferences.putInt(context, "restore_progress_count", processed);
        String percentage = formatPercentage(AMPreferences.getInt(context, "total_count"),
                processed);
        AMUtils.updateRestoreState(context, AMPreferences.getInt(context,
                "total_count"), percentage, 1001);
        receiver.send(7, null);
        retryRestore(receiver);
    }

    /**
     * Stores one page of contacts off the main thread. Its result decides whether the page loop
     * goes on.
     */
    public class PostNetworkExecution extends AsyncTask<Object, String, Boolean> {
        ResultReceiver receiver;

        public PostNetworkExecution() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Boolean doInBackground(Object... objects) {
            // The arguments must be the page JSON text followed by the ResultReceiver, in that
            // order.
            String response = (String) objects[0];
            receiver = (ResultReceiver) objects[1];
            // A cancellation flag set before this task runs skips the page, and the false result
            // ends paging.
            if (cancelled) {
                return false;
            }
            return processContactPage(receiver, response);
        }

        @Override
        protected void onPostExecute(Boolean isSuccess) {
            super.onPostExecute(isSuccess);
            // Only a stored page leads to the next request. A task stopped with cancel(true) gets
            // onCancelled instead, so it never reaches this point.
            if (isSuccess) {
                sendRestoreProgress(receiver);
            }
        }
    }

    /**
     * Stores a page and records a resume point. A page with no contacts returns true and stores
     * nothing, so paging still goes on.
     */
    public boolean processContactPage(ResultReceiver receiver, String response) {
        boolean isSuccess = true;
        ContactResponseModel contactResponseModel = parseContactResponse(response);
        int count = contactResponseModel.getCabContacts().size();
        if (count > 0) {
            try {
                // Checked once more right before writing, since cancellation may arrive while the
                // page is being parsed.
                if (cancelled) {
                    return false;
                }
                saveContacts(contactResponseModel.getCabContacts());
            } catch (IllegalArgumentException | SQLiteException | IllegalStateException | JSONException iae) {
                // A database or state error sends code 24 and returns false, so paging stops
                // without clearing the restore state.
                isSuccess = false;
                receiver.send(24, null);
            }
        }
        if (isSuccess && count > 0) {
            // The lastUpdatedOn of the last contact in the page is saved as restore_current.
            AMPreferences.putString(context, "restore_current", ((CABContact) contactResponseModel.getCabContacts().get(count - 1)).getLastUpdatedOn());
        }
        return isSuccess;
    }

    /**
     * A contact whose jCard cannot be parsed is skipped and the rest go on. Any other error stops
     * the remaining contacts of the page and reaches the caller.
     */
    private void saveContacts(List<CABContact> listContacts) throws SQLiteException, IllegalStateException, IllegalArgumentException, JSONException {
        for (CABContact restoreContact : listContacts) {
            try {
                restoreContact.setContact((Contact) new JCardParser().parseDataSource(restoreContact.getJcard()));
                restoreContact.setRequestType(AMDBConstant.RequestType.RESTORE);
                dbController.amExecuteQuery(AMDBConstant.DatabaseOperationType.INSERT_INTO_CONTACTS_DB, restoreContact);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Turns the snapshot-list response into Gson objects, converting each summary's last backup
     * time to the local time zone. Devices with no name take their appdeviceid as the name.
     */
    public RestoreContactSummaryResponse parseSummaryResponse(Message msg) {
        if (msg == null) {
            return null;
        }
        NetworkResponse serverResponse = (NetworkResponse) msg.obj;
        if (serverResponse == null) {
            return null;
        }
        String response = new String(serverResponse.data);
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(response);
            RestoreContactSummaryResponse restoreContactSummaryResponse = (RestoreContactSummaryResponse) new Gson().fromJson(
                    jsonObject.toString(), RestoreContactSummaryResponse.class);
            ArrayList<RestoreSummary> listRestoreSummary = restoreContactSummaryResponse.getRestoreSummary();
            for (int restoreSummaryIndex = 0, sizeSummaryResponse = listRestoreSummary.size(); restoreSummaryIndex < sizeSummaryResponse; restoreSummaryIndex++) {
                RestoreSummary summaryObj = listRestoreSummary.get(restoreSummaryIndex);
                ArrayList<Device> devices = summaryObj.getDevices();
                try {
                    // When the time cannot be parsed, the server value is kept.
                    String deviceDateTime = AMUtils.convertTimeToLocalTimeZone(summaryObj.getLastBackupTime(), null);
                    summaryObj.setLastBackupTime(deviceDateTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                for (int i = 0, sizeDevice = devices.size(); i < sizeDevice; i++) {
                    Device device = devices.get(i);
                    if (isBlank(device.getDeviceName())) {
                        device.setDeviceName(device.getAppdeviceid());
                    }
                    // Each device is changed in place and put back at the same index, so the order
                    // of the list stays the same.
                    devices.remove(i);
                    devices.add(i, device);
                }
                listRestoreSummary.remove(restoreSummaryIndex);
                summaryObj.setDevices(devices);
                listRestoreSummary.add(restoreSummaryIndex, summaryObj);
            }
            return restoreContactSummaryResponse;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Only null or empty counts as blank; a string of spaces keeps its name.
     */
    private boolean isBlank(String value) {
        return value == null || value.length() == 0;
    }

    private ContactResponseModel parseContactResponse(String serverResponse) {
        ContactResponseModel response;
        // Gson fills the model straight from the text; malformed JSON throws Gson's unchecked
        // JsonSyntaxException.
        response = (ContactResponseModel) new Gson().fromJson(serverResponse, ContactResponseModel.class);
        return response;
    }

    @Override
    public void onInitSyncCompleted() {
        /**
         * intitial sync completed no need to implement here.
         */
    }

    @Override
    public void onSyncCompleted() {
        /**
         * incremental sync completed no need to implement here.
         */
    }

    @Override
    public void handleNetworkChange(ContactNetworkUtil.CONN_STATUS_ENUM type) {

        // The saved progress marker is read before the switch.
        int status = AMPreferences.getInt(context, "is_restore_is_in_progress");
        switch (type) {
            case TYPE_CONNECTED:
                // On reconnect, a restore that finished offline still has its snapshot and account
                // saved with is_restore_api_hit unset, so success and the restore time are sent
                // now. The receiver field may be null here.
                if (AMPreferences.getString(context, "selected_snapshot") != null
                        && !AMPreferences.getBoolean(context, "is_restore_api_hit")
                        && AMPreferences.getString(context, "restore_selected_account_id") != null) {
                    notifyRestoreSuccess(receiver);
                    updateRestoreTime(receiver);
                }
                // A saved marker of 29 makes every listener get code 111 with true.
                if (status == 29) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("am_intent_string_key1", 111);
                    bundle.putBoolean("am_boolean_intent_key2", true);
                    broadcastImplInfo(bundle);
                }
                break;
            case TYPE_DISCONNECTED:
                // Losing the network during paging or image download starts a rollback and a
                // cancellation with dialog 1246. In later stages the work goes on offline.
                int process = AMUtils.getRestoreState(context).processId;
                switch (process) {
                    case 1001:
                    case 1002:
                        AMPreferences.putBoolean(context, "rollback_state", true);
                        Bundle bundle = new Bundle();
                        bundle.putInt("show_dialog", 1246);
                        cancelContactRestore(bundle, receiver, false);

                        break;
                }

                break;
            default:
                break;

        }
    }

    @Override
    public void initiateGetRestoreTime(ResultReceiver receiver, boolean fromCancel) {
        // A failure while sending is routed to the same fault handling as a server error.
        try {
            httpManager.amikoAsyncOperations(RequestType.GET_RESTORE_TIME
                    , null, getAmikoHttpResponseCallback(receiver, fromCancel));
        } catch (IOException | JSONException | JioServerException e) {
            getAmikoHttpResponseCallback(receiver, fromCancel).onFault(null);
        }
    }

    /**
     * Handles the restore-time response. When the request started from the cancel dialog path, the
     * listeners are told with code 4 on both success and fault.
     */
    public AmikoHttpManager.IResponseCallback getAmikoHttpResponseCallback(ResultReceiver resultReceiver,
                                                          boolean isFromCancelRestoreDialogBox) {
        return new AmikoHttpManager.IResponseCallback() {
            @Override
            public void onResponse(Message msg) {
                int statusCode = msg.arg1;
                // Any status other than 200 returns without sending 27 and without telling the
                // listeners, even on the cancel path.
                if (statusCode != 200) {
                    return;
                }
                try {
                    String data = new String(((NetworkResponse) msg.obj).data);
                    // A body that cannot be read as JSON is ignored, and code 27 is still sent.
                    saveRestoreTimestamp(data);
                } catch (JSONException e) {
                }
                if (resultReceiver != null)
                    resultReceiver.send(27, null);
                if (isFromCancelRestoreDialogBox) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("am_intent_string_key1", 4);
                    // The listener list is walked without taking its lock.
                    for (ISdkEventInterface.SdkEventListner listner : listeners) {
                        listner.onContactRestoreHandleEvent(bundle);
                    }

                }
            }

            @Override
            public void onFault(JioTejException jce) {
                if (isFromCancelRestoreDialogBox) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("am_intent_string_key1", 4);
                    for (ISdkEventInterface.SdkEventListner listner : listeners) {
                        listner.onContactRestoreHandleEvent(bundle);
                    }

                }
            }
        };
    }

    /**
     * Saves the server's timestamp field in local time as last_restore_time. If the value cannot
     * be parsed it is saved as received, and a missing field throws JSONException.
     */
    private void saveRestoreTimestamp(String response) throws JSONException {
        JSONObject jsonObject = new JSONObject(response);
        String timeStamp = jsonObject.getString("timestamp");
        try {
            timeStamp = AMUtils.convertTimeToLocalTimeZone(timeStamp, null);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        AMPreferences.putString(context, "last_restore_time", timeStamp);
    }

    @Override
    public void performRestoreSuccess() {
        // Reports success with no receiver and without a later restore-time fetch.
        sendRestoreSuccess((ResultReceiver) null, false);
    }


    private void notifyRestoreSuccess(ResultReceiver receiver) {
        // Reports success and afterwards fetches the restore time on the cancel-dialog path, which
        // tells listeners with code 4.
        sendRestoreSuccess(receiver, true);
    }

    /**
     * Asks the server to update the restore time; on 200 it fetches the new time without telling
     * listeners. Every failure is ignored.
     */
    private void updateRestoreTime(ResultReceiver receiver) {
        try {
            httpManager.amikoAsyncOperations(RequestType.UPDATE_RESTORE_TIME
                    , null, new AmikoHttpManager.IResponseCallback() {
                        @Override
                        public void onResponse(Message msg) {
                            int statusCode = msg.arg1;
                            if (statusCode == 200) {
                                initiateGetRestoreTime(receiver, false);
                            }
                        }

                        @Override
                        public void onFault(JioTejException jce) {
                        }
                    });
        } catch (IOException | JSONException | JioServerException e) {
        }
    }

    @Override
    public void deleteRestoreContactsMapping() {
        // A previous deletion task is cancelled so that only the newest one runs.
        if (mappingTask != null) {
            mappingTask.cancel(true);
            mappingTask = null;
        }
        (mappingTask = new DeleteMappingTask()).executeOnExecutor(AMAsyncTask.CACHED_THREAD_EXECUTOR);
    }

    private DeleteMappingTask mappingTask = null;

    public class DeleteMappingTask extends AMAsyncTask<Void, Void, Void> {

        private DeleteMappingTask() {
        }

        @Override
        public Void doInBackground(Void... voids) {
            // Deletes the restore-contact mapping rows on a cached-pool thread.
            dbController.amDeleteRestoreContactsMapping();
            return null;
        }
    }

    /**
     * Counts image completions since the last progress send in onImageDownloaded, and is reset
     * each time it reaches 10.
     */
    private int updateCounter = 0;


    public class CleanUpAsyncTask extends AMAsyncTask<Void, Void, Void> {

        public CleanUpAsyncTask() {

        }

        /**
         * Started by copyRestoredContacts once copying has finished; it runs finishRestore off the
         * main thread.
         */
        @Override
        public Void doInBackground(Void... voids) {
            finishRestore();
            return null;
        }

    }

    /**
     * Last stage: deletes the native contacts queued for deletion and reports success, then clears
     * state, updates the restore time and deletes the restore mapping. It uses the receiver field,
     * so RestoreTask must have set it.
     */
    public void finishRestore() {
        deleteNativeContacts(receiver);
        AMUtils.updateRestoreState(context, 0, "0", 1006);
        receiver.send(7, null);
        if (NetworkStateUtil.isNetworkConnected(context)) {
            // The api-hit flag is written before clearRestoreState, which reads it to decide
            // whether the selection survives. sendRestoreSuccess reads the selection before that
            // clear, so the request still carries it.
            AMPreferences.putBoolean(context, "is_restore_api_hit", true);
            notifyRestoreSuccess(receiver);
        } else {
            // Offline, the stage becomes 1007 at once and the selection is kept for
            // handleNetworkChange to report later.
            AMPreferences.putBoolean(context, "is_restore_api_hit", false);
            AMUtils.updateRestoreState(context, 0, "0", 1007);
            receiver.send(7, null);
        }
        clearRestoreState();
        updateRestoreTime(receiver);
        dbController.deleteRestoreMapping();
    }

    /**
     * Works in doubles so integer inputs are not truncated. A total of 0 gives 0 and not a
     * division error; total 200 with 50 processed gives 25 before AMUtils.formatDecimal formats
     * it.
     */
    private String formatPercentage(double total, double processed) {
        double percentage = 0;
        if (total != 0) {
            percentage = ((processed / total) * 100);
        }
        return AMUtils.formatDecimal(percentage);
    }

    /**
     * Deletes native contacts in batches until a call deletes none, reporting stage 1005 as (total
     * minus remaining) over total.
     */
    private void deleteNativeContacts(ResultReceiver receiver) {
        int count;
        // When the saved process_id is already 1005, the saved total_count is used instead of
        // counting again in the database.
        if (AMPreferences.getInt(context, "process_id") == 1005) {
            count = AMPreferences.getInt(context, "total_count");
        } else {
            count = dbController.amGetNativeContactsCountToDelete();
        }
        // The saved percentage is shown only if stage 1005 was already under way; otherwise it
        // starts at 0.
        String percentage = getProcessPercentage(1005);
        AMUtils.updateRestoreState(context, count, percentage,
                1005);
        receiver.send(7, null);
        int contacts = dbController.amDeleteNativeContactsByLuid();
        while (contacts > 0) {
            count = AMPreferences.getInt(context, "total_count");
            // With a total of 300 and 120 left to delete, formatPercentage(300, 180) gives 60.
            int wLeft = dbController.amGetNativeContactsCountToDelete();
            double wProcessed = count - wLeft;
            percentage = formatPercentage(Double.parseDouble(String.valueOf(count)), wProcessed);
            AMUtils.updateRestoreState(context, count, percentage,
                    1005);
            receiver.send(7, null);
            contacts = dbController.amDeleteNativeContactsByLuid();
        }
        percentage = "100";
        AMUtils.updateRestoreState(context, count, percentage,
                1005);
        receiver.send(7, null);
    }

    /**
     * Copies native contact ids into the restore-deleted-contacts table in batches, starting from
     * the saved caching_ids_start_from checkpoint. Each further batch is a recursive call, and
     * every level reports 100 percent as it returns.
     */
    private void cacheNativeContactIds(final ResultReceiver receiver) {
        System.currentTimeMillis();
        if (AMPreferences.getBoolean(context, "rollback_state")) {
            return;
        }
        // Without WRITE_CONTACTS the restore is rolled back and cancelled with dialog 1245 instead
        // of caching.
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            try {
                String percentage = getProcessPercentage(1003);
                int toCache = dbController.amGetNABCount();
                // The native contact count is saved as total_count, and later stages measure
                // progress against it.
                AMPreferences.putInt(context, "total_count", toCache);
                AMUtils.updateRestoreState(context, toCache, percentage, 1003);
                this.receiver.send(7, null);
                int cachingIdStartFrom = AMPreferences.getInt(context, "caching_ids_start_from", 0);
                Account account = AMUtils.getAccountofId(context, accountId);
                int cachedIdsCount = dbController.amCopyNativeContactsIds(cachingIdStartFrom, account);
                JioLog.d(logTag, "Caching Id Count::-->>" + cachedIdsCount);
                if (cachedIdsCount > 0) {
                    double lastCachId = 0;
                    // The sort-order text also carries a LIMIT, so only the row with the largest
                    // contact_id is returned; it becomes the next checkpoint.
                    Cursor cursor = context.getContentResolver().query(AmikoDataBaseContract.RestoreDeletedContacts.getContentURI(), null,
                            null, null, "contact_id Desc Limit 1");
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            lastCachId = cursor.getInt(cursor.getColumnIndex("contact_id"));
                            cursor.close();
                            toCache = dbController.amGetNABCount();
                            Cursor cursor1 = context.getContentResolver().
                                    query(AmikoDataBaseContract.RestoreDeletedContacts.
                                            getContentURI(), null, null, null, null);
                            if (cursor1 != null) {
                                int countRowIds = cursor1.getCount();
                                // Progress is the number of cached rows over the native count.
                                // With 1000 native contacts and 250 rows cached, it is 25.
                                percentage = formatPercentage(toCache, countRowIds);
                                cursor1.close();
                            } else
                                percentage = "0";
                            AMUtils.updateRestoreState(context, toCache, percentage, 1003);
                            this.receiver.send(7, null);
                            // The checkpoint is saved before recursing, so a restart resumes
                            // caching from it.
                            AMPreferences.putInt(context, "caching_ids_start_from", (int) lastCachId);
                            cacheNativeContactIds(receiver);
                        } else {
                            cursor.close();
                        }
                    }
                }
                // Reports 100 percent against the saved total, whatever the batches reached.
                toCache = AMPreferences.getInt(context, "total_count");
                AMUtils.updateRestoreState(context, toCache, "100", 1003);
                this.receiver.send(7, null);
            } catch (Exception e) {
            }
        } else {
            AMPreferences.putBoolean(context, "rollback_state", true);
            Bundle bundle = new Bundle();
            bundle.putInt("show_dialog", 1245);
            cancelContactRestore(bundle, this.receiver, false);
        }
        // Marked done in every path that passed the rollback check, including a caught exception
        // or a missing permission, so resumeRestore will not cache again.
        AMPreferences.putBoolean(context, "restore_caching_id_completed", true);
    }

    /**
     * Copies the stored contacts to the device in batches through the copy manager, reading the
     * copy_start_from checkpoint again before each batch. It then commits the raw-contact mapping
     * and starts the final cleanup.
     */
    private void copyRestoredContacts(final ResultReceiver receiver) {
        RestoreQueryManager.getInstance().
                createRestoreRawContactMappingTable(context);
        setRestoreInProgress(true);
        // The total counts every stored row and is written under both total keys used by later
        // progress reports.
        int count = dbController.amGetCountOfRestoreListForCopy(0L, "_id");
        AMPreferences.putInt(context, "total_count", count);
        AMPreferences.putInt(context, "restore_total_count", count);
        String percentage = getProcessPercentage(1004);
        AMUtils.updateRestoreState(context, AMPreferences.getInt(context, "restore_total_count"),
                percentage, 1004);
        receiver.send(7, null);
        try {
            long copyStartFrom = AMPreferences.getLong(context, "copy_start_from", 0L);
            // A one-element array lets the anonymous receiver below change the count, since Java
            // captures only effectively final locals.
            final long[] remainingCount = {dbController.amGetCountOfRestoreListForCopy(copyStartFrom, "global_unique_id")};
            // The rollback flag is checked on each pass, so a denied permission or a cancellation
            // ends the loop at the next check.
            while (remainingCount[0] > 0 && !AMPreferences.getBoolean(context, "rollback_state")) {
                if (ContextCompat.checkSelfPermission(context,
                        Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                    contactsMap.clear();
                    contactsMap.putAll(dbController.amGetRestoreListForCopy(copyStartFrom));
                    ArrayList<Contact> deletedContactsId = new ArrayList<>();
                    copyManager.copyContact(contactsMap, deletedContactsId, false,
                            new JioResultReceiver(handler) {
                                @Override
                                public void onReceiveResult(int resultCode, Bundle resultData) {
                                    switch (resultCode) {
                                        case 1008:
                                            // Code 1008 from the copy manager zeroes the remaining
                                            // count, and code 10006 is passed on as 24. Both
                                            // arrive through the main-thread handler.
                                            remainingCount[0] = 0;
                                            break;
                                        case 7:
                                            if (AMRestoreManager.this.receiver != null) {
                                                AMRestoreManager.this.receiver.send(7, null);
                                            }

                                            break;
                                        case 10006:
                                            receiver.send(24, null);
                                            break;
                                    }
                                }
                            }, 1, true);
                    // The checkpoint is read again from preferences after each batch, and the
                    // remaining count is recomputed from it.
                    copyStartFrom = AMPreferences.getLong(context, "copy_start_from", 0L);
                    remainingCount[0] = dbController.amGetCountOfRestoreListForCopy(copyStartFrom
                            , "global_unique_id");
                    JioLog.d(logTag, "Count::" + remainingCount[0]);
                } else {
                    AMPreferences.putBoolean(context, "rollback_state", true);
                    Bundle bundle = new Bundle();
                    bundle.putInt("show_dialog", 1245);
                    cancelContactRestore(bundle, this.receiver, false);
                }
            }
            // copy completed
            if (!AMPreferences.getBoolean(context, "rollback_state")) {
                if (AMUtils.getRestoreState(context).processId == Integer.MIN_VALUE) {
                    return;
                }
                RestoreQueryManager.getInstance().
                        performTransactionOnRawContactMapping(context);
                new CleanUpAsyncTask().execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
            receiver.send(24, null);
            clearRestoreState();
            setRestoreInProgress(false);
        }
    }

    /**
     * Lets a resumed stage report from where it stopped. If the saved stage is 1004 at 45,
     * copyRestoredContacts starts at 45; if it is any other stage, the new stage starts at 0.
     */
    private String getProcessPercentage(int processId) {
        RestoreProcessBean restoreBean = AMUtils.getRestoreState(context);
        if (restoreBean.processId == processId)
            return restoreBean.percentage;
        return "0";
    }

    /**
     * Runs the caching and copying stages on a background thread. If nothing was stored it sends
     * 1011 and clears, and it skips caching that already finished.
     */
    public void resumeRestore() {
        int processedCount = dbController.amGetRestoreProcessedContacts();
        if (processedCount == 0) {
            receiver.send(1011, null);
            clearRestoreState();
        } else {
            if (!AMPreferences.getBoolean(context, "restore_caching_id_completed")
                    && !AMPreferences.getBoolean(context, "rollback_state")) {
                cacheNativeContactIds(receiver);
            }
            // Checked again after caching, since a missing permission there sets the rollback
            // flag.
            if (!AMPreferences.getBoolean(context, "rollback_state")) {
                copyRestoredContacts(receiver);
            }
        }
    }

    /**
     * Sends the restore-success call only when both the snapshot and the account are saved. The
     * body is the snapshot JSON with the account's name and type added, or the raw snapshot text
     * if that cannot be built.
     */
    private void sendRestoreSuccess(final ResultReceiver receiver, boolean fromBroadcast) {
        String snapshotId = AMPreferences.getString(context, "selected_snapshot");
        String selectedAccount = AMPreferences.getString(context, "restore_selected_account_id");
        if (snapshotId == null || selectedAccount == null) {
            return;
        }
        String json = buildRestoreJson(snapshotId, selectedAccount);
        if (TextUtils.isEmpty(json)) {
            json = snapshotId;
        }
        try {
            httpManager.amikoAsyncOperations(RequestType.RESTORE_SUCCESS
                    , json, createSuccessCallback(receiver, fromBroadcast));
        } catch (IOException | JioServerException | JSONException e) {
            e.printStackTrace();
        }
    }

    private String buildRestoreJson(String snapshotId, String selectedAccount) {
        String accountDetails = null;
        Account account = (Account) AMUtils.getAccountsMap(context).get(selectedAccount);
        try {
            // The saved snapshot value must be JSON object text; otherwise this returns null and
            // the caller sends the raw value.
            JSONObject jsonObject = new JSONObject(snapshotId);

            if (account != null) {
                jsonObject.put("conSrcName", account.name);
                jsonObject.put("conSrcType", account.type);
            } else {
                // When the saved account id is not among the device accounts, a fixed name and
                // type pair is sent instead.
                jsonObject.put("conSrcName", "vnd.sec.contact.phone");
                jsonObject.put("conSrcType", "vnd.sec.contact.phone");
            }
            accountDetails = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return accountDetails;
    }

    /**
     * Success and fault are handled alike: the stage becomes 1007, the flag is cleared and the
     * selection is removed. A failed success call is therefore not retried by handleNetworkChange.
     */
    public AmikoHttpManager.IResponseCallback createSuccessCallback(ResultReceiver receiver, boolean fromBroadcast) {
        return new AmikoHttpManager.IResponseCallback() {
            @Override
            public void onResponse(Message msg) {
                AMUtils.updateRestoreState(context, 0, "0", 1007);
                if (receiver != null)
                    receiver.send(7, null);
                setRestoreInProgress(false);
                AMPreferences.remove(context, "is_restore_api_hit");
                AMPreferences.remove(context, "selected_snapshot");
                AMPreferences.remove(context, "restore_selected_account_id");
                if (fromBroadcast)
                    initiateGetRestoreTime(receiver, true);
            }

            @Override
            public void onFault(JioTejException jce) {
                AMUtils.updateRestoreState(context, 0, "0", 1007);
                if (receiver != null)
                    receiver.send(7, null);
                setRestoreInProgress(false);
                AMPreferences.remove(context, "is_restore_api_hit");
                AMPreferences.remove(context, "selected_snapshot");
                AMPreferences.remove(context, "restore_selected_account_id");
                if (fromBroadcast)
                    initiateGetRestoreTime(receiver, true);
            }
        };
    }

    /**
     * Every change is broadcast to the listeners as code 104 with the new boolean.
     */
    private void setRestoreInProgress(boolean isInProgress) {
        inProgress = isInProgress;
        Bundle bundle = new Bundle();
        bundle.putInt("am_intent_string_key1", 104);
        bundle.putBoolean("am_intent_string_key2", isInProgress);
        broadcastStateInfo(bundle);
    }

    /**
     * Always sends code 7. A null receiver falls back to the field, and if both are null nothing
     * is sent; the bundle may be null.
     */
    private void sendBundle(Bundle bundle, ResultReceiver receiver) {
        ResultReceiver receiverNotNull;
        if (receiver == null)
            receiverNotNull = this.receiver;
        else
            receiverNotNull = receiver;
        if (receiverNotNull != null) {
            receiverNotNull.send(7, bundle);
        }
    }

    // implementation broadcast for getting restore info
    private void broadcastImplInfo(Bundle bundle) {
        // Each listener gets the bundle with 104 as the second argument; null entries are skipped
        // and no lock is taken.
        for (ISdkEventInterface.SdkEventListner listner : listeners) {
            if (listner != null) {
                listner.onBroadcastInfoImplAmiko(bundle, 104);
            }
        }
    }

    private void broadcastStateInfo(Bundle bundle) {
        // Used only by setRestoreInProgress to pass on the in-progress state.
        for (ISdkEventInterface.SdkEventListner listner : listeners) {
            if (listner != null) {
                listner.onBroadcastInfoStateAmiko(bundle);
            }
        }
    }

    /**
     * These interface callbacks for backup and restore events have empty bodies here, so such
     * events do nothing in this class.
     */
    @Override
    public void onMessageBackupEventReceived(Bundle bundle) {

    }

    @Override
    public void onContactBackupEventReceived(Bundle bundle) {

    }

    @Override
    public void onContactRestoreHandleEvent(Bundle bundle) {

    }

    /**
     * Place holder for upload...
     */
    @Override
    public void triggerUpload() {

    }

    /**
     * The upload-queue methods below have empty bodies; this class takes part only in restore.
     */
    @Override
    public void pushToQueue(String s, List<Uri> list, SdkEvents.UPLOAD_TO upload_to, int i, String bachypath) throws FileNotFoundException {

    }

    @Override
    public void sendUploadQueuedStatusToReceiver(List<ISdkEventInterface.UploadDataPacket> list, Exception e, List<JioFile> jioQueuedFileList) {

    }

    @Override
    public void sendUploadMetadataToReceiver(ISdkEventInterface.UploadDataPacket dataPacket, Long mExpectedUploadPercentage, Long time, SdkEvents.EventsStatus status, JioTejException error, JioFile jioFile, JSONObject jioMetaRsponse) {
    }

    @Override
    public void pauseUpload(boolean isPause, boolean removeAll) {

    }

    @Override
    public void resumeUpload(boolean isSwitch, ISdkEventInterface.UploadQueueRequestCallbackListener uploadCallBack) {

    }

    @Override
    public void cancelUpload(ISdkEventInterface.UploadQueueRequestCallbackListener uploadCallBack) {

    }

    @Override
    public void cancelUploadWithoutresume() {

    }

    @Override
    public void cancelSingleUpload(String requestId, String networkId, ISdkEventInterface.UploadQueueRequestCallbackListener uploadCallBack) {

    }

    @Override
    public void clearUpload() {

    }

    @Override
    public void forceFileRefresh() {

    }

    @Override
    public void setNetworkStatus(boolean isNetworkOn) {

    }

    @Override
    public void sendQueueToListener(ISdkEventInterface.UploadQueueRequestCallbackListener uploadCallBack) {

    }
}
