/*
 * Builds the contact-service HTTP calls (backup, restore, CAB paging, trash, merge and timestamp
 * requests) and sends them over one shared Volley RequestQueue. Asynchronous work enters through
 * makeAsyncRequest, which dispatches on RequestType to a private builder. Each builder resolves
 * its URL from UrlFactory, or from a stored paging URL in AMPreferences, and wraps it in an
 * AMJsonObjectRequest. That request's listener casts the result to a Message for
 * IResponseCallback.onResponse, and its error listener turns the VolleyError into a
 * JioTejException for onFault. Every async request passes through enqueueRequest. makeSyncRequest
 * instead blocks on a RequestFuture kept in backupFuture for up to 240 seconds and returns the
 * resulting Message.
 */
package com.vallelia.jio.jiosdk.amiko;

import android.content.Context;
import android.database.Cursor;
import android.os.Message;

import com.android.volley.AuthFailureError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.RequestFuture;
import com.vallelia.jio.jiosdk.UserInformation.IAuthentication;
import com.vallelia.jio.jiosdk.contact.AMJsonObjectRequest;
import com.vallelia.jio.jiosdk.contact.AMPreferences;
import com.vallelia.jio.jiosdk.contact.AMUtils;
import com.vallelia.jio.jiosdk.contact.RequestType;
import com.vallelia.jio.jiosdk.contact.UrlFactory;
import com.vallelia.jio.jiosdk.database.AmikoDataBaseContract;
import com.vallelia.jio.jiosdk.exception.JioServerException;
import com.vallelia.jio.jiosdk.exception.JioTejException;
import com.vallelia.jio.jiosdk.system.ICallback;
import com.vallelia.jio.jiosdk.util.HttpUtil;
import com.vallelia.jio.jiosdk.util.JioConstant;
import com.vallelia.jio.jiosdk.util.JioLog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import com.android.volley.RequestQueue;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.NetworkResponse;
import com.android.volley.DefaultRetryPolicy;

import unnamed.ComposeHelpers;

public class AmikoHttpManager {

    private static final String LOG_TAG = "AmikoHttpManager";
    /**
     * Shared by every request built here. enqueueRequest and requestDeleteAll check it for null
     * before use; the three synchronous senders call add on it directly.
     */
    private RequestQueue requestQueue;
    /**
     * Used for URL lookup, preferences, default headers, the content resolver and the log helpers.
     * The anonymous request classes read it through the static getContext accessor.
     */
    private Context context;
    /**
     * Replaced by each synchronous send, so it only ever refers to the most recent backup or
     * profile upload future. cancelBackupRequest reads it.
     */
    private RequestFuture backupFuture;

    public AmikoHttpManager(Context context, RequestQueue requestQueue, IAuthentication.IUserInformationManager userInformationManager) {
        this.context = context;
        this.requestQueue = requestQueue;
    }

    /**
     * onResponse receives the Message that the AMJsonObjectRequest listener delivers. Failures are
     * reported through onFault, inherited from ICallback, with a JioTejException built by
     * HttpUtil.getJioServerException.
     */
    public interface IResponseCallback extends ICallback {
        void onResponse(Message msg);
    }

    public void cancelBackupRequest() {
        if (backupFuture != null && !backupFuture.isDone()) {
            synchronized (backupFuture) {
            }
        }
    }

    /**
     * Fetches the trash listing with request code 0 and no body. The filter travels in the query
     * string built by buildTrashParams and buildUrl, so the result depends on the stored
     * trash_updated_date_time preference.
     */
    public void getTrashContact(final IResponseCallback callback) {
        ConcurrentHashMap<String, String> csMap = buildTrashParams();
        UrlFactory urlFactory = UrlFactory.getInstance();
        // buildUrl appends the two trash parameters after a "?". An example result is
        // trashUrl?Modified-Before=2020-01-01%2010:00&sort=-lastupdateon, and the two pairs may
        // come out in either order.
        final String getTrashContactUrl = buildUrl(urlFactory.getUrlClass(context).getTrashCanUrl(), csMap);
        // The success listener casts the delivered object to Message, so AMJsonObjectRequest must
        // deliver android.os.Message instances; any other type would fail the cast before the
        // callback runs.
        AMJsonObjectRequest getTrashContact = new AMJsonObjectRequest(0, getTrashContactUrl, null,
                new Response.Listener() {
                    public void onResponse(Object message) {
                        deliver((Message) message);
                    }

                    public void deliver(Message msg) {
                        callback.onResponse(msg);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                JioTejException trashException = HttpUtil.getJioServerException(getContext(AmikoHttpManager.this), error, getTrashContactUrl);
                callback.onFault(trashException);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = HttpUtil.getDefaultHeader(getContext(AmikoHttpManager.this));
                // Sends the chunk size in kilobytes as computed by chunkSizeKb. The restore
                // request sends half of this value.
                headers.put("X-Chunk-Size", getChunkSize(AmikoHttpManager.this));
                return headers;
            }
        };
        // enqueueRequest resets the retry policy and silently drops the request unless the default
        // headers carry both Authorization and X-User-Id. In that case neither onResponse nor
        // onFault is ever called.
        enqueueRequest(getTrashContact);
    }


    /**
     * Dispatches one RequestType to its asynchronous builder; the result arrives later on
     * mIResponseCallback. The url argument means different things per type. It is a request body
     * for restore, trash, copy, snapshot and merge posts, and a format argument for
     * GET_DE_DUPE_MERGE_SUGGESTION. It is ignored by GET_TRASH, EMPTY_TRASH, both backup-time
     * updates, GET_DE_DUPE_AND_MERGE_CONTACTS and DELETE_ALL_CONTACTS.
     */
    public void makeAsyncRequest(RequestType requestType, IResponseCallback mIResponseCallback, String url) throws JioServerException {
        JioLog.d(LOG_TAG, "Make Async Request");
        switch (requestType) {
            case RESTORE:
                requestRestore(url, mIResponseCallback);
                break;
            case GET_RESTORE_TIME:
                requestRestoreTime(url, mIResponseCallback);
                break;
            case CAB:
                requestCabPage(url, mIResponseCallback);
                break;
            case GET_TRASH:
                JioLog.d(LOG_TAG, "GET_TASH Request");
                getTrashContact(mIResponseCallback);
                break;
            case DELETE_TRASH_CONTACT:
                JioLog.d(LOG_TAG, "DELETE_TRASH_CONTACT Request");
                requestDeleteContactTrash(url, mIResponseCallback);
                break;
            case RESTORE_TRASH:
                JioLog.d(LOG_TAG, "RESTORE_TRASH Request");
                requestRestoreContactTrash(url, mIResponseCallback);
                break;
            case EMPTY_TRASH:
                JioLog.d(LOG_TAG, "EMPTY_TRASH Request");
                requestEmptyTrash(mIResponseCallback);
                break;
            case UPDATE_LAST_BACKUP_TIME_ACCOUNT:
                requestBackupTimeAccount(mIResponseCallback);
                break;
            case UPDATE_LAST_BACKUP_TIME_DEVICE:
                requestBackupTimeDevice(mIResponseCallback);
                break;
            case UPDATE_RESTORE_TIME:
                requestUpdateRestoreTime(url, mIResponseCallback);
                break;
            case GET_CONTACT_SNAPSHOT_DATA:
                requestContactSnapshotData(url, mIResponseCallback);
                break;
            case GET_DE_DUPE_AND_MERGE_CONTACTS:
                requestDeDupeAndMerge(mIResponseCallback);
                break;
            case UPDATE_COPY_CONTACT_MAPPING:
                requestUpdateCopyContactMapping(url, mIResponseCallback);
                break;
            case NATIVE_COPY_SUCCESS:
                requestNativeCopySuccess(url, mIResponseCallback);
                break;
            case GET_DE_DUPE_MERGE_SUGGESTION:
                // The merge builders take the callback first and the url second, the reverse of
                // the other builders, so the argument order here matters.
                requestMergeSuggestion(mIResponseCallback, url);
                break;
            case DISCARD_MERGE_SUMMARY:
                requestDiscardSuggestion(mIResponseCallback, url);
                break;
            case DISCARD_ALL_MERGE_SUGGESTION:
                requestDiscardAll(mIResponseCallback, url);
                break;
            case MERGE_ALL_SUGGESTION:
                requestMergeAll(mIResponseCallback, url);
                break;
            case MERGE_CONTACT:
                requestMergeContact(mIResponseCallback, url);
                break;
            case GET_MERGED_CONTACT:
                requestMergedContact(mIResponseCallback, url);
                break;
            case RESTORE_SUCCESS:
                requestRestoreSuccess(url, mIResponseCallback);
                break;
            case DELETE_ALL_CONTACTS:
                requestDeleteAll(mIResponseCallback);
                break;
            // Types not listed here, including the three synchronous backup types, start no
            // request, and the callback is never invoked.
            default:
                break;
        }
    }

    /**
     * Blocks the calling thread for up to 240 seconds while one backup-style request completes,
     * then returns its Message. On failure it returns a Message whose arg1 holds the HTTP status
     * when the server answered. Any other RequestType returns null without sending anything.
     */
    public Message makeSyncRequest(RequestType requestType, String url) throws JioServerException {
        JioLog.d(LOG_TAG, "Amiko Sync Request");
        Message msg = null;
        switch (requestType) {
            case CONTACT_BACKUP:
                msg = sendContactBackup(url);
                break;
            case PROFILE_PICTURE_BACKUP:
                msg = sendProfilePictureBackup(url);
                break;
            case PROFILE_PICTURE_CLEAR_BACKUP:
                msg = sendProfileClearBackup(url);
                break;
        }
        return msg;
    }

    /**
     * Reports a completed restore by sending the caller's payload as the body, with request code 2
     * and only the default headers.
     */
    private void requestRestoreSuccess(final String payload,
                                       final IResponseCallback mIResponseCallback) throws JioServerException {

        UrlFactory urlFactory = UrlFactory.getInstance();
        final String sRestoreSuccessUrl = urlFactory.getUrlClass(context).getRestoreSuccess();
        AMJsonObjectRequest req = new AMJsonObjectRequest(2, sRestoreSuccessUrl,
                payload, new Response.Listener() {
            public void onResponse(Object message) {
                deliver((Message) message);
            }

            public void deliver(Message msg) {
                mIResponseCallback.onResponse(msg);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Common error handling
                JioTejException ex = HttpUtil.getJioServerException(getContext(AmikoHttpManager.this), error, sRestoreSuccessUrl);
                mIResponseCallback.onFault(ex);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = HttpUtil.getDefaultHeader(
                        getContext(AmikoHttpManager.this));
                return headers;
            }
        };
        enqueueRequest(req);
    }

    /**
     * Sends a delete-all request with code 3, no body and the app version header. Before queueing,
     * it cancels any in-flight request tagged BACK_UP_REQUEST.
     */
    private void requestDeleteAll(final IResponseCallback mIResponseCallback) {

        UrlFactory urlFactory = UrlFactory.getInstance();
        final String sDeleteAllUrl = urlFactory.getUrlClass(context).getDeleteAll();
        AMJsonObjectRequest req = new AMJsonObjectRequest(3, sDeleteAllUrl, null,
                new Response.Listener() {
                    public void onResponse(Object message) {
                        deliver((Message) message);
                    }

                    public void deliver(Message msg) {

                        mIResponseCallback.onResponse(msg);

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Common error handling
                JioTejException ex = HttpUtil.getJioServerException(getContext(AmikoHttpManager.this), error, sDeleteAllUrl);
                mIResponseCallback.onFault(ex);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = HttpUtil.getDefaultHeader(
                        getContext(AmikoHttpManager.this));
                // HttpUtil.getDefaultHeader must return a mutable map, because the version entry
                // is put into it here.
                headers.put("X-App-Version", AMUtils.getAppVersion(getContext(AmikoHttpManager.this)));
                return headers;
            }
        };

        // Only sendContactBackup sets the BACK_UP_REQUEST tag, so this cancels contact backups but
        // not profile picture uploads. A cancelled Volley request delivers nothing, so a blocked
        // sendContactBackup then leaves through its timeout path with an empty Message.
        if (requestQueue != null) {
            requestQueue.cancelAll("BACK_UP_REQUEST");
        }
        enqueueRequest(req);
    }


    /**
     * Sends the caller's payload with request code 3 to the discard-all endpoint, using the
     * default headers only.
     */
    private void requestDiscardAll(final IResponseCallback mIResponseCallback,
                                   final String payload) {

        UrlFactory urlFactory = UrlFactory.getInstance();
        final String sDiscardAllUrl = urlFactory.getUrlClass(context).getDiscardAll();
        AMJsonObjectRequest req = new AMJsonObjectRequest(3, sDiscardAllUrl,
                payload, new Response.Listener() {
            public void onResponse(Object message) {
                deliver((Message) message);
            }

            public void deliver(Message msg) {
                mIResponseCallback.onResponse(msg);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Common error handling
                JioTejException ex = HttpUtil.getJioServerException(getContext(AmikoHttpManager.this), error, sDiscardAllUrl);
                mIResponseCallback.onFault(ex);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = HttpUtil.getDefaultHeader(
                        getContext(AmikoHttpManager.this));
                return headers;
            }
        };
        enqueueRequest(req);
    }

    /**
     * Sends the caller's payload with request code 2 to the merge-all endpoint and adds the app
     * version header to the defaults.
     */
    private void requestMergeAll(final IResponseCallback mIResponseCallback,
                                 final String payload) {

        UrlFactory urlFactory = UrlFactory.getInstance();
        final String sMergeAllUrl = urlFactory.getUrlClass(context).getMergeAll();
        AMJsonObjectRequest req = new AMJsonObjectRequest(2, sMergeAllUrl,
                payload, new Response.Listener() {
            public void onResponse(Object message) {
                deliver((Message) message);
            }

            public void deliver(Message msg) {
                mIResponseCallback.onResponse(msg);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Common error handling
                JioTejException ex = HttpUtil.getJioServerException(getContext(AmikoHttpManager.this), error, sMergeAllUrl);
                mIResponseCallback.onFault(ex);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = HttpUtil.getDefaultHeader(
                        getContext(AmikoHttpManager.this));
                headers.put("X-App-Version", AMUtils.getAppVersion(getContext(AmikoHttpManager.this)));
                return headers;
            }
        };
        enqueueRequest(req);
    }

    /**
     * Sends the caller's payload with request code 1 to the discard-suggestion endpoint, using
     * default headers only.
     */
    private void requestDiscardSuggestion(final IResponseCallback mIResponseCallback,
                                          final String payload) {

        UrlFactory urlFactory = UrlFactory.getInstance();
        final String sDiscardUrl = urlFactory.getUrlClass(context).getDiscardSuggestion();
        AMJsonObjectRequest req = new AMJsonObjectRequest(1, sDiscardUrl,
                payload, new Response.Listener() {
            public void onResponse(Object message) {
                deliver((Message) message);
            }

            public void deliver(Message msg) {
                mIResponseCallback.onResponse(msg);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Common error handling
                JioTejException ex = HttpUtil.getJioServerException(getContext(AmikoHttpManager.this), error, sDiscardUrl);
                mIResponseCallback.onFault(ex);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = HttpUtil.getDefaultHeader(
                        getContext(AmikoHttpManager.this));
                return headers;
            }
        };
        enqueueRequest(req);
    }

    /**
     * Sends the caller's payload with request code 1 to the merge-contact endpoint, using default
     * headers only.
     */
    private void requestMergeContact(final IResponseCallback mIResponseCallback,
                                     final String payload) {

        UrlFactory urlFactory = UrlFactory.getInstance();
        final String sMergeContactUrl = urlFactory.getUrlClass(context).getMergeContact();
        AMJsonObjectRequest req = new AMJsonObjectRequest(1, sMergeContactUrl,
                payload, new Response.Listener() {
            public void onResponse(Object message) {
                deliver((Message) message);
            }

            public void deliver(Message msg) {
                mIResponseCallback.onResponse(msg);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Common error handling
                JioTejException ex = HttpUtil.getJioServerException(getContext(AmikoHttpManager.this), error, sMergeContactUrl);
                mIResponseCallback.onFault(ex);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = HttpUtil.getDefaultHeader(
                        getContext(AmikoHttpManager.this));
                return headers;
            }
        };
        enqueueRequest(req);
    }

    /**
     * Sends the payload with request code 2 to the merged-contact endpoint and adds the app
     * version header.
     */
    private void requestMergedContact(final IResponseCallback mIResponseCallback,
                                      final String payload) {

        UrlFactory urlFactory = UrlFactory.getInstance();
        final String sMergedContactUrl = urlFactory.getUrlClass(context).getMergedContact();
        AMJsonObjectRequest req = new AMJsonObjectRequest(2, sMergedContactUrl,
                payload, new Response.Listener() {
            public void onResponse(Object message) {
                deliver((Message) message);
            }

            public void deliver(Message msg) {
                mIResponseCallback.onResponse(msg);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Common error handling
                JioTejException ex = HttpUtil.getJioServerException(getContext(AmikoHttpManager.this), error, sMergedContactUrl);
                mIResponseCallback.onFault(ex);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = HttpUtil.getDefaultHeader(
                        getContext(AmikoHttpManager.this));
                headers.put("X-App-Version", AMUtils.getAppVersion(getContext(AmikoHttpManager.this)));
                return headers;
            }
        };
        enqueueRequest(req);
    }

    /**
     * Fetches merge suggestions with request code 0 and no body. The payload is not sent as a
     * body; it is substituted into the URL template.
     */
    private void requestMergeSuggestion(final IResponseCallback mIResponseCallback,
                                        final String payload) {

        UrlFactory urlFactory = UrlFactory.getInstance();
        // String.format places the payload into the template's format specifier. For a template
        // ending in "?page=%s" and payload "3", the URL ends in "?page=3". If the template has no
        // specifier, the payload is silently dropped.
        final String sMergeSuggestionUrl = String.format(urlFactory.getUrlClass(context).getMergeSuggestion(), payload);
        AMJsonObjectRequest req = new AMJsonObjectRequest(0, sMergeSuggestionUrl,
                null, new Response.Listener() {
            public void onResponse(Object message) {
                deliver((Message) message);
            }

            public void deliver(Message msg) {
                mIResponseCallback.onResponse(msg);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Common error handling
                JioTejException ex = HttpUtil.getJioServerException(getContext(AmikoHttpManager.this), error, sMergeSuggestionUrl);
                mIResponseCallback.onFault(ex);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = HttpUtil.getDefaultHeader(
                        getContext(AmikoHttpManager.this));
                headers.put("X-App-Version", AMUtils.getAppVersion(getContext(AmikoHttpManager.this)));
                return headers;
            }
        };
        enqueueRequest(req);
    }

    /**
     * Despite the parameter name, url is the request body here. It is sent with code 2 to the
     * copied-to-native endpoint.
     */
    private void requestNativeCopySuccess(final String url, final IResponseCallback mIResponseCallback) {
        UrlFactory urlFactory = UrlFactory.getInstance();
        final String updateRestoreUrl = urlFactory.getUrlClass(context).getContactCopiedToNative();
        AMJsonObjectRequest req = new AMJsonObjectRequest(2, updateRestoreUrl, url,
                new Response.Listener() {
                    public void onResponse(Object message) {
                        deliver((Message) message);
                    }

                    public void deliver(Message msg) {
                        mIResponseCallback.onResponse(msg);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Common error handling
                        JioTejException ex = HttpUtil.getJioServerException(getContext(AmikoHttpManager.this), error, updateRestoreUrl);
                        mIResponseCallback.onFault(ex);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = HttpUtil.getDefaultHeader(getContext(AmikoHttpManager.this));
                return headers;
            }
        };
        enqueueRequest(req);
    }

    /**
     * The url parameter is the body, sent with code 2 to the copy-contact-mapping endpoint.
     */
    private void requestUpdateCopyContactMapping(final String url, final IResponseCallback mIResponseCallback) {
        UrlFactory urlFactory = UrlFactory.getInstance();
        final String updateRestoreUrl = urlFactory.getUrlClass(context).updateCopyContactMapping();
        AMJsonObjectRequest req = new AMJsonObjectRequest(2, updateRestoreUrl, url,
                new Response.Listener() {
                    public void onResponse(Object message) {
                        deliver((Message) message);
                    }

                    public void deliver(Message msg) {
                        mIResponseCallback.onResponse(msg);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Common error handling
                JioTejException ex = HttpUtil.getJioServerException(getContext(AmikoHttpManager.this), error, updateRestoreUrl);
                mIResponseCallback.onFault(ex);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = HttpUtil.getDefaultHeader(getContext(AmikoHttpManager.this));
                return headers;
            }
        };
        enqueueRequest(req);
    }

    /**
     * Requests the de-duplicate-and-merge resource with code 0, no body and default headers.
     */
    private void requestDeDupeAndMerge(final IResponseCallback mIResponseCallback) throws JioServerException {
        UrlFactory urlFactory = UrlFactory.getInstance();
        final String deDupeAndMergeUrl = urlFactory.getUrlClass(context).getDeDupeAndMergeUrl();

        AMJsonObjectRequest req = new AMJsonObjectRequest(0, deDupeAndMergeUrl,
                null, new Response.Listener() {
            public void onResponse(Object message) {
                deliver((Message) message);
            }

            public void deliver(Message msg) {
                mIResponseCallback.onResponse(msg);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Common error handling
                JioTejException ex = HttpUtil.getJioServerException(getContext(AmikoHttpManager.this), error, deDupeAndMergeUrl);
                mIResponseCallback.onFault(ex);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = HttpUtil.getDefaultHeader(
                        getContext(AmikoHttpManager.this));
                return headers;
            }
        };
        enqueueRequest(req);
    }

    /**
     * Uses request code 0 but still passes the caller's url argument as the body to the
     * snapshot-data endpoint.
     */
    private void requestContactSnapshotData(final String url, final IResponseCallback mIResponseCallback) throws JioServerException {
        UrlFactory urlFactory = UrlFactory.getInstance();
        final String updateRestoreUrl = urlFactory.getUrlClass(context).getContactSnapshotDataUrl();
        AMJsonObjectRequest req = new AMJsonObjectRequest(0, updateRestoreUrl, url,
                new Response.Listener() {
                    public void onResponse(Object message) {
                        deliver((Message) message);
                    }

                    public void deliver(Message msg) {
                        mIResponseCallback.onResponse(msg);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Common error handling
                JioTejException ex = HttpUtil.getJioServerException(getContext(AmikoHttpManager.this), error, updateRestoreUrl);
                mIResponseCallback.onFault(ex);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = HttpUtil.getDefaultHeader(getContext(AmikoHttpManager.this));
                return headers;
            }
        };
        enqueueRequest(req);
    }

    /**
     * Sends the caller's argument as the body with code 2 to the update-restore-time endpoint.
     */
    private void requestUpdateRestoreTime(final String url, final IResponseCallback mIResponseCallback) throws JioServerException {
        UrlFactory urlFactory = UrlFactory.getInstance();
        final String updateRestoreUrl = urlFactory.getUrlClass(context).getUpdateRestoreTimeUrl();
        AMJsonObjectRequest req = new AMJsonObjectRequest(2, updateRestoreUrl, url,
                new Response.Listener() {
                    public void onResponse(Object message) {
                        deliver((Message) message);
                    }

                    public void deliver(Message msg) {
                        mIResponseCallback.onResponse(msg);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Common error handling
                JioTejException ex = HttpUtil.getJioServerException(getContext(AmikoHttpManager.this), error, updateRestoreUrl);
                mIResponseCallback.onFault(ex);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = HttpUtil.getDefaultHeader(getContext(AmikoHttpManager.this));
                return headers;
            }
        };
        enqueueRequest(req);
    }

    /**
     * Fetches one restore page. The URL is the next-page URL saved in preferences under
     * restore_next_page_url, or the base restore URL when none is saved. The caller's argument is
     * sent as the body with code 2.
     */
    private void requestRestore(final String url, final IResponseCallback mIResponseCallback) throws JioServerException {
        UrlFactory urlFactory = UrlFactory.getInstance();
        final String restoreUrl = AMPreferences.getString(context, AMPreferences.getPrefFileName(), "restore_next_page_url", urlFactory.getUrlClass(context).getRestoreContactUrl());
        // Only spaces are escaped, each becoming %20; other characters in the stored URL are sent
        // as they are.
        final String restoreNextPageUrl = restoreUrl.replaceAll(" ", "%20");
        AMJsonObjectRequest req = new AMJsonObjectRequest(2, restoreNextPageUrl, url,
                new Response.Listener() {
                    public void onResponse(Object message) {
                        deliver((Message) message);
                    }

                    public void deliver(Message msg) {
                        mIResponseCallback.onResponse(msg);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Common error handling
                if (error != null) {
                    NetworkResponse networkResponse = error.networkResponse;
                    if (networkResponse != null) {
                        byte[] data = networkResponse.data;
                    }
                }
                // The base restore URL is rebuilt with the same space escaping so that it can be
                // compared exactly with the URL this request used.
                final String restoreUrl = UrlFactory.getInstance().getUrlClass(getContext(AmikoHttpManager.this)).getRestoreContactUrl().replaceAll(" ", "%20");
                JioTejException ex;
                // A failure on the first page, where the URL equals the base, is reported against
                // the real URL. A failure on any later stored page is reported under the fixed key
                // AMIKO_RESTORE_NEXT_CABURL instead.
                if (restoreNextPageUrl.equals(restoreUrl)) {
                    ex = HttpUtil.getJioServerException(getContext(AmikoHttpManager.this), error, restoreNextPageUrl);
                } else {
                    ex = HttpUtil.getJioServerException(getContext(AmikoHttpManager.this), error, "AMIKO_RESTORE_NEXT_CABURL");
                }
                mIResponseCallback.onFault(ex);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = HttpUtil.getDefaultHeader(getContext(AmikoHttpManager.this));
                // The If-Modified-Since value is whatever readRestoreCurrent returns, including
                // its default string when nothing is stored.
                headers.put("If-Modified-Since", getRestoreCurrent(AmikoHttpManager.this));
                // The restore chunk is half the normal chunk size, using integer division. If
                // chunkSizeKb returns "200", the header is "100"; "1" becomes "0".
                headers.put("X-Chunk-Size", String.valueOf(Integer.parseInt(getChunkSize(AmikoHttpManager.this)) / 2));
                return headers;
            }
        };
        enqueueRequest(req);
    }

    /**
     * Reads the restore time with request code 0, sending the caller's argument as the body to the
     * restore-time endpoint.
     */
    private void requestRestoreTime(final String url, final IResponseCallback mIResponseCallback) throws JioServerException {
        UrlFactory urlFactory = UrlFactory.getInstance();
        final String restoreUrl = urlFactory.getUrlClass(context).getRestoreTime();
        AMJsonObjectRequest req = new AMJsonObjectRequest(0, restoreUrl, url,
                new Response.Listener() {
                    public void onResponse(Object message) {
                        deliver((Message) message);
                    }

                    public void deliver(Message msg) {
                        mIResponseCallback.onResponse(msg);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Common error handling
                JioTejException ex = HttpUtil.getJioServerException(getContext(AmikoHttpManager.this), error, restoreUrl);
                mIResponseCallback.onFault(ex);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = HttpUtil.getDefaultHeader(getContext(AmikoHttpManager.this));
                return headers;
            }
        };
        enqueueRequest(req);
    }

    /**
     * Fetches one CAB page. The URL is the stored cab_next_page_url, or the base CAB URL when none
     * is stored, with spaces escaped. The caller's payload is sent as the body with code 0.
     */
    private void requestCabPage(final String payload,
                                final IResponseCallback mIResponseCallback) throws JioServerException {
        UrlFactory urlFactory = UrlFactory.getInstance();
        final String cabUrl = AMPreferences.getString(context, AMPreferences.getPrefFileName(), "cab_next_page_url", urlFactory.getUrlClass(context).getCABUrl());
        String cabPageUrl = cabUrl.replaceAll(" ", "%20");

        // This is the newest last_modified_time among locally cached CAB contacts, or 0 when there
        // are none or the query fails.
        long localMaxLatUpdate = queryLastCabUpdate();
        // The active-only filter is added when the server-side cab_last_update_on is newer than
        // the local copy. For example, a stored value of 1000 against a local 900 adds it, as does
        // any positive stored value while the local result is 0.
        if (AMPreferences.getLong(context, "cab_last_update_on") > localMaxLatUpdate) {
            cabPageUrl = ComposeHelpers.appendQuery(cabPageUrl, "&onlyActive=true");
        }
        // The anonymous listeners can only capture an effectively final variable, so the possibly
        // modified URL is copied into a final local here.
        final String cabNextPageUrl = cabPageUrl;
        // Appends a timestamped line holding the final URL to the CAB log, so each page fetch can
        // be matched with its response or error line below.
        AMUtils.saveCabLogs(context, AMUtils.getCurrentPrintableTimeStamp() + " CAB Next Page URL ::" + cabPageUrl);
        AMJsonObjectRequest cabGetReq = new AMJsonObjectRequest(0, cabNextPageUrl, payload,
                new Response.Listener() {
                    public void onResponse(Object message) {
                        deliver((Message) message);
                    }

                    public void deliver(Message msg) {
                        // This log line is written before the callback, so it appears even if the
                        // callback throws.
                        AMUtils.saveCabLogs(context, AMUtils.getCurrentPrintableTimeStamp() + " Response Received");
                        mIResponseCallback.onResponse(msg);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Common error handling
                AMUtils.saveCabLogs(context, AMUtils.getCurrentPrintableTimeStamp() + " Error Occured");
                // The exception carries the exact page URL, including any onlyActive suffix, so it
                // identifies which page failed.
                JioTejException ex = HttpUtil.getJioServerException(getContext(AmikoHttpManager.this), error, cabNextPageUrl);
                mIResponseCallback.onFault(ex);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = HttpUtil.getDefaultHeader(getContext(AmikoHttpManager.this));
                // CAB pages use the full chunk size, unlike restore pages, which use half.
                headers.put("X-Chunk-Size", getChunkSize(AmikoHttpManager.this));
                return headers;
            }
        };

        enqueueRequest(cabGetReq);

    }

    /**
     * Empties the trash with request code 2, no body and default headers.
     */
    private void requestEmptyTrash(final IResponseCallback mIResponseCallback) {
        UrlFactory urlFactory = UrlFactory.getInstance();
        final String emptyTrashUrl = urlFactory.getUrlClass(context).getEmptyTrashUrl();
        AMJsonObjectRequest emptyTrashReq = new AMJsonObjectRequest(2, emptyTrashUrl, null,
                new Response.Listener() {
                    public void onResponse(Object message) {
                        deliver((Message) message);
                    }

                    public void deliver(Message msg) {

                        mIResponseCallback.onResponse(msg);

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Common error handling
                JioTejException ex = HttpUtil.getJioServerException(getContext(AmikoHttpManager.this), error, emptyTrashUrl);
                mIResponseCallback.onFault(ex);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = HttpUtil.getDefaultHeader(getContext(AmikoHttpManager.this));
                return headers;
            }
        };
        enqueueRequest(emptyTrashReq);
    }

    /**
     * Updates the device's last backup time with request code 0, no body and default headers.
     */
    private void requestBackupTimeDevice(final IResponseCallback mIResponseCallback) {
        UrlFactory urlFactory = UrlFactory.getInstance();
        final String backupTimeDeviceUrl = urlFactory.getUrlClass(context).getBackupTimeDeviceUrl();
        AMJsonObjectRequest req = new AMJsonObjectRequest(0, backupTimeDeviceUrl,
                null, new Response.Listener() {
            public void onResponse(Object message) {
                deliver((Message) message);
            }

            public void deliver(Message msg) {
                mIResponseCallback.onResponse(msg);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Common error handling
                JioTejException ex = HttpUtil.getJioServerException(getContext(AmikoHttpManager.this), error, backupTimeDeviceUrl);
                mIResponseCallback.onFault(ex);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = HttpUtil.getDefaultHeader(getContext(AmikoHttpManager.this));
                return headers;
            }
        };
        enqueueRequest(req);
    }

    /**
     * Updates the account's last backup time with request code 0, no body and default headers.
     */
    private void requestBackupTimeAccount(final IResponseCallback mIResponseCallback) {
        UrlFactory urlFactory = UrlFactory.getInstance();
        final String backupTimeAccountUrl = urlFactory.getUrlClass(context).getBackupTimeAccountUrl();
        AMJsonObjectRequest req = new AMJsonObjectRequest(0, backupTimeAccountUrl,
                null, new Response.Listener() {
            public void onResponse(Object message) {
                deliver((Message) message);
            }

            public void deliver(Message msg) {
                mIResponseCallback.onResponse(msg);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Common error handling
                JioTejException ex = HttpUtil.getJioServerException(getContext(AmikoHttpManager.this), error, backupTimeAccountUrl);
                mIResponseCallback.onFault(ex);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = HttpUtil.getDefaultHeader(getContext(AmikoHttpManager.this));
                return headers;
            }
        };
        enqueueRequest(req);
    }

    /**
     * Sends the caller's payload with code 2 to the restore-from-trash endpoint.
     */
    private void requestRestoreContactTrash(final String payload, final IResponseCallback mIResponseCallback) {
        UrlFactory urlFactory = UrlFactory.getInstance();
        final String restoreContactTrashUrl = urlFactory.getUrlClass(context).getRestoreContactTrashUrl();
        AMJsonObjectRequest req = new AMJsonObjectRequest(2, restoreContactTrashUrl, payload,
                new Response.Listener() {
                    public void onResponse(Object message) {
                        deliver((Message) message);
                    }

                    public void deliver(Message msg) {
                        mIResponseCallback.onResponse(msg);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Common error handling
                JioTejException ex = HttpUtil.getJioServerException(getContext(AmikoHttpManager.this), error, restoreContactTrashUrl);
                mIResponseCallback.onFault(ex);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = HttpUtil.getDefaultHeader(getContext(AmikoHttpManager.this));
                return headers;
            }
        };
        enqueueRequest(req);
    }

    /**
     * Sends the caller's payload with code 2 to the delete-from-trash endpoint.
     */
    private void requestDeleteContactTrash(final String payload, final IResponseCallback mIResponseCallback) {
        UrlFactory urlFactory = UrlFactory.getInstance();
        final String deleteContactTrashUrl = urlFactory.getUrlClass(context).getDeleteContactTrashUrl();
        AMJsonObjectRequest req = new AMJsonObjectRequest(2, deleteContactTrashUrl, payload,
                new Response.Listener() {
                    public void onResponse(Object message) {
                        deliver((Message) message);
                    }

                    public void deliver(Message msg) {
                        mIResponseCallback.onResponse(msg);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Common error handling
                JioTejException ex = HttpUtil.getJioServerException(getContext(AmikoHttpManager.this), error, deleteContactTrashUrl);
                mIResponseCallback.onFault(ex);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = HttpUtil.getDefaultHeader(getContext(AmikoHttpManager.this));
                return headers;
            }
        };
        enqueueRequest(req);
    }

    /**
     * Returns the stored restore_current value, or the fixed default string when none is stored.
     * String.valueOf turns a null result into the text "null" rather than returning null.
     */
    private String readRestoreCurrent() {
        return String.valueOf(AMPreferences.getString(context, AMPreferences.getPrefFileName(), "restore_current", "1970-01-01 12:00:00.000000&onlyActive=true"));
    }

    /**
     * Returns the newest last_modified_time among CAB-cached contacts, or 0 when none is found.
     */
    private long queryLastCabUpdate() {
        // Starts at 0 so that an empty table, a null cursor or any query exception all yield 0,
        // which makes any positive stored CAB time count as newer.
        long localLastUpdte = 0;
        try {
            // The sort argument carries "DESC LIMIT 1", so at most one row comes back: the
            // greatest last_modified_time among rows with is_cab_cached=1.
            Cursor cursor = context.getContentResolver().query(
                    AmikoDataBaseContract.ContactInfo.getContentURI(),
                    new String[]{"last_modified_time"},
                    "is_cab_cached=1", null, "last_modified_time DESC LIMIT 1");

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // Column 0 is the only projected column, last_modified_time.
                    localLastUpdte = cursor.getLong(0);
                }
                cursor.close();
            }
        } catch (Exception e) {
        }
        // Every exception from the query is caught without logging, so a failure looks the same as
        // having no cached contacts.
        return localLastUpdte;
    }

    /**
     * Appends the map as a query string after "?". With a null or empty map, the URL is returned
     * unchanged and no "?" is added. Keys and values are appended as given, without encoding.
     * ConcurrentHashMap defines no iteration order, so parameter order can vary between runs.
     */
    private String buildUrl(String url, ConcurrentHashMap<String, String> csMap) {
        StringBuffer urlSB = new StringBuffer(url);
        if (csMap != null && csMap.size() > 0) {
            boolean isFirstParam = true;
            urlSB.append("?");
            // With the two entries from buildTrashParams, the first pair is written bare and the
            // second is preceded by "&", giving "?a=1&b=2".
            for (String key : csMap.keySet()) {
                if (!isFirstParam) {
                    urlSB.append("&");
                }
                isFirstParam = !isFirstParam;
                urlSB.append(key + "=" + csMap.get(key));
            }
        }
        return urlSB.toString();
    }

    /**
     * Builds the two trash query parameters: a Modified-Before cutoff and a descending sort on
     * lastupdateon.
     */
    private ConcurrentHashMap<String, String> buildTrashParams() {
        // If trash_updated_date_time was never stored, the cutoff defaults to the current time in
        // epoch milliseconds, written as digits.
        String modBefore = AMPreferences.getString(context, AMPreferences.getPrefFileName(), "trash_updated_date_time", String.valueOf(System.currentTimeMillis()));
        if (modBefore != null) {
            // Spaces in a stored date-time become %20 because buildUrl does no encoding of its
            // own. For example, "2020-01-01 10:00" becomes "2020-01-01%2010:00".
            modBefore = modBefore.replaceAll(" ", "%20");
        }
        /*Build query cs parameters starts*/
        ConcurrentHashMap<String, String> csMap = new ConcurrentHashMap<>();
        csMap.put("Modified-Before", String.valueOf(modBefore));
        // The leading minus in the sort value is sent literally.
        csMap.put("sort", "-lastupdateon");
        /*Build query cs parameters ends*/
        return csMap;
    }

    /**
     * Converts JioConstant.AM_CHUNK_SIZE from bytes to whole kilobytes with integer division. For
     * example, 204800 gives "200", and any value below 1024 gives "0".
     */
    private String chunkSizeKb() {
        return String.valueOf(JioConstant.AM_CHUNK_SIZE / 1024);
    }

    /**
     * Clears a profile picture by sending the payload with code 2 to the profile upload URL, then
     * waits synchronously for the result. It shares that URL with sendProfilePictureBackup, which
     * uses code 1 instead.
     */
    private Message sendProfileClearBackup(String payload) throws JioServerException {
        // A fresh future is created for each call and stored in the shared field, replacing the
        // previous one.
        backupFuture = RequestFuture.newFuture();
        AMUtils.saveCabLogs(context, AMUtils.getCurrentPrintableTimeStamp() + " Upload Profile Request :: " + payload);
        String profileUploadUrl = UrlFactory.getInstance().getUrlClass(context).getProfileUploadUrl();
        // The future acts as both the success and the error listener, so get() returns the
        // delivered Message or throws an ExecutionException that wraps the VolleyError.
        Request profileRequest = new AMJsonObjectRequest(2, profileUploadUrl, payload, backupFuture, backupFuture) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = HttpUtil.getDefaultHeader(getContext(AmikoHttpManager.this));
                AMUtils.saveBackupRequest(context, AMUtils.getCurrentPrintableTimeStamp() + " Upload Profile Header  :: " + headers.keySet().toString());
                return headers;
            }
        };
        // The timeout is 240 seconds with no retries; the multiplier has no effect when there are
        // no retries. The request is added straight to the queue rather than through
        // enqueueRequest, so this policy is kept and no Authorization check is made.
        profileRequest.setRetryPolicy(new DefaultRetryPolicy(240000, 0, 1f));
        profileRequest.setShouldCache(false);
        requestQueue.add(profileRequest);

        Message responseMessage;
        try {
            // The 240-second wait matches the request timeout.
            responseMessage = (Message) backupFuture.get(240, TimeUnit.SECONDS);
        } catch (ExecutionException | TimeoutException | InterruptedException e) {
            // Failures produce a new Message. If the cause is a VolleyError with a network
            // response, arg1 holds the HTTP status and obj holds the response. Timeouts,
            // interruptions and errors with no response leave arg1 at 0 and obj null.
            responseMessage = Message.obtain();
            VolleyError volleyError = (VolleyError) e.getCause();
            if (volleyError != null) {
                NetworkResponse networkResponse = volleyError.networkResponse;
                if (networkResponse != null) {
                    responseMessage.arg1 = networkResponse.statusCode;
                    responseMessage.obj = networkResponse;
                }
            }
        }
        return responseMessage;

    }

    /**
     * Uploads a profile picture by sending the payload with code 1 and waits up to 240 seconds.
     * Failure handling is the same as in sendProfileClearBackup. This request is not tagged, so
     * requestDeleteAll does not cancel it.
     */
    private Message sendProfilePictureBackup(String payload) throws JioServerException {
        backupFuture = RequestFuture.newFuture();
        AMUtils.saveCabLogs(context, AMUtils.getCurrentPrintableTimeStamp() + " Upload Profile Request :: " + payload);
        String profileUploadUrl = UrlFactory.getInstance().getUrlClass(context).getProfileUploadUrl();
        Request profileRequest = new AMJsonObjectRequest(1, profileUploadUrl, payload, backupFuture, backupFuture) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = HttpUtil.getDefaultHeader(getContext(AmikoHttpManager.this));
                AMUtils.saveBackupRequest(context, AMUtils.getCurrentPrintableTimeStamp() + " Upload Profile Header  :: " + headers.keySet().toString());
                return headers;
            }
        };
        profileRequest.setRetryPolicy(new DefaultRetryPolicy(240000, 0, 1f));
        profileRequest.setShouldCache(false);
        requestQueue.add(profileRequest);

        Message responseMessage;
        try {
            responseMessage = (Message) backupFuture.get(240, TimeUnit.SECONDS);
        } catch (ExecutionException | TimeoutException | InterruptedException e) {
            responseMessage = Message.obtain();
            VolleyError volleyError = (VolleyError) e.getCause();
            if (volleyError != null) {
                NetworkResponse networkResponse = volleyError.networkResponse;
                if (networkResponse != null) {
                    responseMessage.arg1 = networkResponse.statusCode;
                    responseMessage.obj = networkResponse;
                }
            }

        }
        return responseMessage;

    }

    /**
     * Sends one contact backup payload with code 1 to the backup URL and waits up to 240 seconds
     * for the Message. Both the payload and the header names are written to the backup log.
     */
    private Message sendContactBackup(String payload) throws JioServerException {
        backupFuture = RequestFuture.newFuture();
        AMUtils.saveBackupRequest(context, AMUtils.getCurrentPrintableTimeStamp() + " Backup Request :: " + payload);
        String backupUrl = UrlFactory.getInstance().getUrlClass(context).getBackupUrl();
        Request backUpReq = new AMJsonObjectRequest(1, backupUrl, payload, backupFuture, backupFuture) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = HttpUtil.getDefaultHeader(getContext(AmikoHttpManager.this));
                headers.put("X-App-Version", AMUtils.getAppVersion(getContext(AmikoHttpManager.this)));
                AMUtils.saveBackupRequest(context, AMUtils.getCurrentPrintableTimeStamp() + " Backup Header  :: " + headers.keySet().toString());
                return headers;
            }
        };
        backUpReq.setRetryPolicy(new DefaultRetryPolicy(240000, 0, 1f));
        backUpReq.setShouldCache(false);
        // This tag is what requestDeleteAll cancels through cancelAll, so changing it breaks that
        // link.
        backUpReq.setTag("BACK_UP_REQUEST");
        requestQueue.add(backUpReq);

        Message responseMessage;
        try {
            responseMessage = (Message) backupFuture.get(240, TimeUnit.SECONDS);
        } catch (ExecutionException | TimeoutException | InterruptedException e) {
            responseMessage = Message.obtain();
            VolleyError volleyError = (VolleyError) e.getCause();
            if (volleyError != null) {
                NetworkResponse networkResponse = volleyError.networkResponse;
                if (networkResponse != null) {
                    responseMessage.arg1 = networkResponse.statusCode;
                    responseMessage.obj = networkResponse;
                }
            }
        }
        return responseMessage;
    }

    /**
     * Static accessors such as this one let the anonymous request classes reach the private
     * instance state through an explicit AmikoHttpManager reference.
     */
    public static String getChunkSize(AmikoHttpManager amikoHttpManager) {
        return amikoHttpManager.chunkSizeKb();
    }

    public static String getRestoreCurrent(AmikoHttpManager amikoHttpManager) {
        return amikoHttpManager.readRestoreCurrent();
    }

    public static Context getContext(AmikoHttpManager amikoHttpManager) {
        return amikoHttpManager.context;
    }

    /**
     * Finishes and queues an asynchronous request. It overwrites any retry policy with a 30-second
     * timeout and no retries, and disables caching. A request goes in only when the queue exists
     * and its headers include both Authorization and X-User-Id.
     */
    public void enqueueRequest(Request request) {
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 2f));
        request.setShouldCache(false);
        try {
            // getHeaders runs twice here, and each run builds a new header map, including any
            // extra entries such as X-Chunk-Size. A request without both keys is discarded without
            // any callback.
            if (requestQueue != null && request.getHeaders().containsKey("Authorization") && request.getHeaders().containsKey("X-User-Id")) {
                requestQueue.add(request);
            }
        } catch (AuthFailureError e) {
            // If header building throws AuthFailureError, the stack trace is printed and the
            // request is not queued, so the caller hears nothing.
            e.printStackTrace();
        }
    }
}
