/*
 * A contract for the SDK's server calls, plus shared helpers for streaming upload bodies. Methods
 * come in two styles: ones that return a JSONObject, String, boolean or Message directly and may
 * throw JioTejException, and ones that report later through IHttpCallback, IHttpStringCallback,
 * other callback interfaces or a ResultReceiver. CountingOutputStream wraps an output stream,
 * encodes strings into bytes through ByteArrayBuffer and copies files, reporting each counted
 * write to a MultipartProgressListener. DummyHttpManager implements every method as a no-op.
 */
package com.vallelia.jio.jiosdk.http;

import android.os.Bundle;
import android.os.Message;
import android.os.ResultReceiver;

import androidx.annotation.NonNull;

import com.vallelia.jio.jiosdk.Notification.INotificationManager;
import com.vallelia.jio.jiosdk.Notification.JioNotificationManager;
import com.vallelia.jio.jiosdk.UserInformation.IUserInformation;
import com.vallelia.jio.jiosdk.amiko.AmikoHttpManager;
import com.vallelia.jio.jiosdk.contact.RequestType;
import com.vallelia.jio.jiosdk.device.IDeviceManager;
import com.vallelia.jio.jiosdk.exception.JioServerException;
import com.vallelia.jio.jiosdk.exception.JioTejException;
import com.vallelia.jio.jiosdk.sync.NewFileOperation;
import com.vallelia.jio.jiosdk.system.JioFile;
import com.vallelia.jio.jiosdk.system.JioUser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Interface to communicate using HTTP options.
 */
public interface IHttpManager {
    /**
     * Interface fields are implicitly public, static and final, so these are compile-time
     * constants shared by every implementation.
     */
    public final static int PAGE_LIMIT = 1000;
    public final static boolean pauseUploads = false;

    /**
     * A two-outcome callback: onResult receives an error string together with the JSON object, and
     * onFault receives a JioTejException.
     */
    public interface IHttpCallback {
        void onResult(String error, org.json.JSONObject jsonObject);

        void onFault(JioTejException e);
    }

    /**
     * The plain-string counterpart of IHttpCallback, taken by getAppVersionInfo.
     */
    public interface IHttpStringCallback {
        void onResult(String response);

        void onFault(JioTejException e);
    }

    /**
     * The two refreshToken overloads differ only in parameter types, so callers pick one by
     * argument list.
     */
    JSONObject refreshToken(int requestFor, String url, String refreshToken, JSONObject responseHeaders, String requstHeaders, String transactionId) throws JioTejException;

    JSONObject refreshToken(String userId, JSONObject jsonBody, String urlInfo, String callingMethod) throws JioTejException;

    /**
     * The async variant reports through responseCallback, while amikoSyncOperation hands back its
     * outcome as a Message.
     */
    void amikoAsyncOperations(RequestType requestType, String requestBody, AmikoHttpManager.IResponseCallback responseCallback) throws IOException, JSONException, JioServerException;

    Message amikoSyncOperation(RequestType requestType, String requestBody) throws IOException, JSONException, JioServerException;

    Message fetchAutoBackupSetting(AmikoHttpManager.IResponseCallback callback);

    void uploadDeviceContentInfo(HashMap<String, Long> foldersStatsInfo, ResultReceiver responseListener);

    JSONObject fetchMigrationStatus(Bundle bundle);

    void stopRequestQueue();

    void resumeRequestQueue();

    void cancelBackupRequest();

    void verifyOTP(String mobileNumber, String otp, String deviceID, JioUser.UserProfileCallback userProfileCallback);

    boolean validateOtpAndMapAccount(String mobileNumber, String otp) throws JioTejException;

    void verifyMobileNumber(String mobileNumber, String otp, JioUser.UserProfileCallback userProfileCallback);

    void verifyEmailAddress(String emailID, JioUser.UserProfileCallback callback);

    String updateFirstLastName(String firstName, String lastName) throws JioTejException;

    void updateUserProfile(String mobileNumber, String emailID, JioUser.UserProfileCallback userProfileCallback);

    JSONObject updateUserProfilePic(String path) throws JioServerException;

    void getAllFilesFromServer(String requestJsonBody, IHttpCallback iHttpCallback);

    void deleteFile(String requestJsonBody, IHttpCallback iHttpCallback);

    JSONObject pushBatchChangesToServer(List<NewFileOperation> fileOperations, String file) throws JSONException, JioTejException;

    void createFolder(String folderName, String artist, IHttpCallback iHttpCallback);

    boolean sendOtpForLogin(String method, String userId) throws JioTejException;

    boolean sendOtpForAccountRecovery(String emailId) throws JioTejException;

    JSONObject doDeltaSync(long lastModified, String requestIdentifier) throws JSONException, JioTejException;

    void clearAppData();

    void getAppVersionInfo(IHttpStringCallback jioSDKHttpCallback);

    void logout(ResultReceiver logOutReceiverListener, String jsonRequest, JioUser userObject, String requestType);

    /**
     * Takes a long positional list with several Strings and two booleans in a row, so swapped
     * arguments still compile; callers must follow this declared order.
     */
    JSONObject login(int requestFor, String url, String jsonRequest, String authKey, String code, JSONObject requestParams, String callFrom, boolean isRefreshToken, boolean mailPwEnable) throws JioTejException;

    JSONObject loginWithOtp(String loginWithOtp, String phoneOrVaset, String loginIdentity, JSONObject reponseJsonTmp, String url, boolean responseGet) throws JioTejException;

    JSONObject loginExternal(String jsonRequest, String transactionId, JSONObject responseHeaders) throws JioTejException;

    void registerDeviceDetails(IDeviceManager.onSaveSuccessResponse saveSuccessResponse) throws IOException;

    void getMetadataForObjectKey(String requestBody, IHttpCallback iHttpCallback);

    void uploadDeviceBackupSettings(HashMap<String, String> jsonRequestBodyHashMap, ResultReceiver responseListener);

    void getPublicLinkForFileIds(ArrayList<String> arrayList, String fileIds, String createOrGet, JioFile.IFilePublicLinkForFile publicLinkForFileIdsListner) throws IOException, JSONException;

    void getCardContents(ResultReceiver reequestJsobListner) throws JioTejException;

    JSONObject fetchHomeScreenCardData(String cardId, int contentCount) throws JioTejException;

    String applyReferralCode(String referralCode) throws JioTejException;

    JSONObject fetchReferralCode() throws JioTejException;

    String fetchDirectWebTrashUrl();

    String fetchDirectWebPromotionsUrl(String eventId);

    String recoverAccount(String recoverAccountId) throws JioTejException;

    void getAccountsForDevice(ResultReceiver responseListener) throws JioTejException;

    void remoteDeviceLogout(final ResultReceiver responseListener, String logout, String deviceId, String remoteDevice);

    String getPlaybackUrl(String accessToken, String deviceId, JioUser jioUser) throws IOException, JSONException, JioTejException;

    void updateRegistrationParams(String getUrl, INotificationManager.INotificationCallbacks notificationCallBack);

    void getNotifications(String canARefresh, String canLoadMoreForNotification, int fromOneIncForOne, INotificationManager.INotificationCallbacks notificationCallBack);

    void updateLastNotificationSeenTime(JSONObject body, final JioNotificationManager.INotificationUpdateCallBack callBack);

    void updateNotificationStatus(JSONObject jsonObject, INotificationManager.SimpleNotificationCallback callback);

    void getUserQuota(IUserInformation.IUserQuotaCallback callback);

    String sendStbPinStatus(JSONObject responseJson) throws JioTejException;

    String validateQRCode(String qrCode, String deviceId) throws JioTejException;

    JSONObject pushNotificationStatus(JSONObject data) throws JioTejException;

    String troubleLogin(String deviceId) throws JioTejException;
    JSONObject fetchSharedLinkDetails(String sharedUrl, boolean pageReload, String isMotionZoom) throws JioTejException;

    /**
     * The only method here whose async listener is a JioFile response interface taking three
     * String inputs; like the rest, the DummyHttpManager version never calls it.
     */
    void getDeleteObjectForMeeting(final String deleteAllFolderPath, String responseBody, String fileServiceApiUrl, final JioFile.IFileDeleteFileResponse deleteFileResponseListener) throws IOException, JSONException;
    JSONObject getAppLockPin() throws JioTejException;
    JSONObject ssoLogin(int requestFor, Bundle bundle, JSONObject requestJson);

    /**
     * Receives the cumulative byte count, the expected total and a whole-number percentage after
     * every counted write.
     */
    interface MultipartProgressListener {
        void transferred(long bytesTransferred, long totalBytes, int percentage);
    }

    /**
     * Nested classes in an interface are implicitly public and static, so this is used as
     * IHttpManager.CountingOutputStream without any implementation instance. Writes pass straight
     * through to the wrapped stream, and bytes are counted only while a listener is set.
     */
    class CountingOutputStream extends FilterOutputStream {
        private final MultipartProgressListener progressListener;
        /**
         * Holds the cumulative count across all writes and is never reset, so one instance tracks
         * one body.
         */
        private long bytesWritten;
        private long totalLength;

        /**
         * totalLength is the expected size of the whole body and serves as the divisor for the
         * percentage.
         */
        public CountingOutputStream(final OutputStream out, long totalLength,
                                    final MultipartProgressListener listener) {
            super(out);
            this.totalLength = totalLength;
            this.progressListener = listener;
            this.bytesWritten = 0;
        }

        /**
         * Encodes the string with charset and copies exactly the encoded bytes, from the buffer's
         * position for remaining() bytes, into a ByteArrayBuffer sized to fit them.
         */
        public static ByteArrayBuffer encode(final Charset charset,
                                             final String string) {
            final ByteBuffer encoded = charset.encode(CharBuffer.wrap(string));
            final ByteArrayBuffer bab = new ByteArrayBuffer(encoded.remaining());
            bab.append(encoded.array(), encoded.position(), encoded.remaining());
            return bab;
        }

        /**
         * Writes only the valid prefix of the backing array, so spare capacity is never sent.
         */
        public static void writeBytes(final ByteArrayBuffer b, final OutputStream out)
                throws IOException {
            out.write(b.buffer(), 0, b.length());
        }

        public static void writeBytes(final String s, final Charset charset,
                                      final OutputStream out) throws IOException {
            final ByteArrayBuffer b = encode(charset, s);
            writeBytes(b, out);
        }

        /**
         * Defaults to UTF-8; for example, "é" becomes the two bytes C3 A9.
         */
        public static void writeBytes(final String s, final OutputStream out)
                throws IOException {
            writeBytes(s, Charset.forName("UTF-8"), out);
        }

        /**
         * Copies the file in 1024-byte chunks until read returns -1. The input stream is closed in
         * finally even when a write fails, while out is left open for the caller.
         */
        public static void writeFile(final File file, final OutputStream out)
                throws IOException {
            final FileInputStream in = new FileInputStream(file);
            final byte[] tmp = new byte[1024];
            int l;
            try {
                while ((l = in.read(tmp)) != -1) {
                    out.write(tmp, 0, l);
                }
            } finally {
                in.close();
            }
        }

        // Counts written bytes and reports progress to the listener
        public void write(@NonNull byte[] buffer, int offset, int count)
                throws IOException {
            // Overriding this overload sends the whole chunk in one call. FilterOutputStream's
            // default would split it into single-byte writes, which write(int) would then count.
            // The inherited write(byte[]) routes here, so it is counted once.
            out.write(buffer, offset, count);
            if (this.progressListener != null) {
                // Multiplies before dividing, in long arithmetic. For example, 512 of 2048 bytes
                // gives 51200 / 2048 = 25.
                this.bytesWritten += count;
                this.progressListener.transferred(this.bytesWritten, this.totalLength,
                        (int) (this.bytesWritten * 100 / this.totalLength));
            }
        }

        /**
         * The single-byte path adds one to the count and reports progress the same way as the
         * array path.
         */
        public void write(int oneByte) throws IOException {
            out.write(oneByte);
            if (this.progressListener != null) {
                this.bytesWritten++;
                this.progressListener.transferred(this.bytesWritten, this.totalLength,
                        (int) (this.bytesWritten * 100 / this.totalLength));
            }
        }
    }
}
