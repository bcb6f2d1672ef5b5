/*
 * A do-nothing implementation of IHttpManager. Every method has an empty body or returns null or
 * false, so no request is made, no callback or ResultReceiver is ever invoked, and none of the
 * declared exceptions is ever thrown. HttpFactory returns a new instance for TYPE_POGO and for any
 * type other than TYPE_VOLLEY. Code that waits on a callback reply gets none, and code that uses a
 * return value must accept null or false.
 */
package com.vallelia.jio.jiosdk.http;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.ResultReceiver;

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

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class DummyHttpManager implements IHttpManager {
    /**
     * The context is neither stored nor used. Instances hold no state, so separate instances
     * behave identically.
     */
    public DummyHttpManager(Context context) {
    }

    public void clearAppData() {
    }

    /**
     * Returns null without calling the callback.
     */
    public Message fetchAutoBackupSetting(AmikoHttpManager.IResponseCallback callback) {
        return null;
    }

    /**
     * The body is empty: responseCallback is never called and none of the declared exceptions is
     * thrown.
     */
    @Override
    public void amikoAsyncOperations(RequestType requestType, String requestBody, AmikoHttpManager.IResponseCallback responseCallback) throws IOException, JSONException, JioServerException {

    }

    /**
     * Returns null, so a caller reading fields of the Message must check for null first.
     */
    @Override
    public Message amikoSyncOperation(RequestType requestType, String requestBody) throws IOException, JSONException, JioServerException {
        return null;
    }

    /**
     * The map is not read, and resultReceiver receives nothing.
     */
    public void uploadDeviceContentInfo(HashMap<String, Long> hashMap, ResultReceiver resultReceiver) {
    }

    /**
     * Returns null whatever the bundle holds.
     */
    public JSONObject fetchMigrationStatus(Bundle bundle) {
        return null;
    }

    /**
     * The three queue-control methods are no-ops, so stop, resume and cancel may be called in any
     * order or repeatedly.
     */
    public void stopRequestQueue() {
    }

    public void resumeRequestQueue() {
    }

    public void cancelBackupRequest() {
    }

    /**
     * userProfileCallback is never invoked, either for success or for failure.
     */
    public void verifyOTP(String mobileNumber, String otp, String deviceID, JioUser.UserProfileCallback userProfileCallback) {
    }

    /**
     * Returns false for every input without checking it.
     */
    public boolean validateOtpAndMapAccount(String s, String s1) throws JioTejException {
        return false;
    }

    /**
     * The callback is not called, which matches verifyEmailAddress and updateUserProfile.
     */
    public void verifyMobileNumber(String mobileNumber, String otp, JioUser.UserProfileCallback userProfileCallback) {
    }

    public void verifyEmailAddress(String emailID, JioUser.UserProfileCallback callback) {
    }

    /**
     * Returns null in place of a server reply, so callers parsing the result must guard against
     * null.
     */
    public String updateFirstLastName(String firstName, String lastName) throws JioTejException {
        return null;
    }

    public void updateUserProfile(String mobileNumber, String emailID, JioUser.UserProfileCallback callback) {
    }

    /**
     * Returns null and does not read the path; the declared JioServerException is never thrown.
     */
    @Override
    public JSONObject updateUserProfilePic(String folderPath) throws JioServerException {
        return null;
    }

    /**
     * Neither onResult nor onFault of the callback is called, and the same holds for deleteFile
     * and createFolder.
     */
    public void getAllFilesFromServer(String folderPath, IHttpCallback callback) {

    }

    public void deleteFile(String folderPath, IHttpCallback callback) {

    }

    /**
     * Returns null and sends none of the given operations.
     */
    public JSONObject pushBatchChangesToServer(List<NewFileOperation> fileOperations, String file) throws JSONException, JioTejException {
        return null;
    }


    public void createFolder(String folderName, String artist, IHttpCallback iHttpCallback) {

    }

    /**
     * Returns false for every user and device, the same as sendOtpForAccountRecovery.
     */
    public boolean sendOtpForLogin(String user, String deviceId) {
        return false;
    }

    public boolean sendOtpForAccountRecovery(String emailId) {
        return false;
    }

    /**
     * Returns null for any timestamp or request identifier, so callers receive no delta data.
     */
    public JSONObject doDeltaSync(long lastModified, String requestIdentifier) {
        return null;
    }

    /**
     * The IHttpStringCallback receives neither a result nor a fault.
     */
    public void getAppVersionInfo(IHttpStringCallback jioSDKHttpCallback) {
    }

    /**
     * Nothing is sent to logOutReceiverListener, and userObject is left untouched.
     */
    public void logout(ResultReceiver logOutReceiverListener, String jsonRequest, JioUser userObject, String requestType) {
    }

    /**
     * Both refreshToken overloads return null and never throw.
     */
    public JSONObject refreshToken(String refreshToken, JSONObject requestJson, String deviceID, String clientGuid) throws JioTejException {
        return null;
    }

    @Override
    public JSONObject refreshToken(int requestFor, String url, String clientId, JSONObject requestJson, String deviceId, String refreshToken) {
        return null;
    }

    /**
     * Returns null regardless of loginType, the token flags or the headers.
     */
    public JSONObject login(int loginType, String userId, String jsonBody, String url, String responseHeaders, JSONObject requstHeaders, String transactionId, boolean isRefreshToken, boolean accessTokenValid) throws JioTejException {
        return null;
    }

    /**
     * loginWithOtp and loginExternal likewise return null.
     */
    @Override
    public JSONObject loginWithOtp(String s, String s1, String s2, JSONObject jsonObject, String s3, boolean b) {
        return null;
    }

    @Override
    public JSONObject loginExternal(String s, String s1, JSONObject jsonObject) throws JioTejException {
        return null;
    }

    /**
     * saveSuccessResponse is never called, and IOException is never thrown.
     */
    @Override
    public void registerDeviceDetails(IDeviceManager.onSaveSuccessResponse saveSuccessResponse) throws IOException {

    }

    public void getMetadataForObjectKey(String requestBody, IHttpCallback iHttpCallback) {
    }

    /**
     * The settings map is not read, and responseListener gets no result.
     */
    public void uploadDeviceBackupSettings(HashMap<String, String> jsonRequestBodyHashMap, ResultReceiver responseListener) {
    }

    /**
     * publicLinkForFileIdsListner is never called, and the list is not read.
     */
    public void getPublicLinkForFileIds(ArrayList<String> arrayList, String fileIds, String createOrGet, JioFile.IFilePublicLinkForFile publicLinkForFileIdsListner) throws IOException, JSONException {

    }

    public void getCardContents(ResultReceiver reequestJsobListner) throws JioTejException {
    }

    /**
     * Returns null for any card id and count.
     */
    public JSONObject fetchHomeScreenCardData(String cardId, int contentCount) throws JioTejException {
        return null;
    }

    /**
     * Returns null; no referral code is applied or fetched.
     */
    public String applyReferralCode(String referralCode) throws JioTejException {
        return null;
    }

    @Override
    public JSONObject fetchReferralCode() throws JioTejException {
        return null;
    }

    /**
     * Both web URL getters return null, not an empty string.
     */
    @Override
    public String fetchDirectWebTrashUrl() {
        return null;
    }

    @Override
    public String fetchDirectWebPromotionsUrl(String s) {
        return null;
    }

    public String recoverAccount(String userID) throws JioTejException {
        return null;
    }

    /**
     * getAccountsForDevice and remoteDeviceLogout send nothing to their ResultReceiver.
     */
    @Override
    public void getAccountsForDevice(ResultReceiver responseListener) throws JioTejException {
    }

    public void remoteDeviceLogout(final ResultReceiver responseListener, String logout, String deviceId, String remoteDevice) {
    }

    /**
     * Returns null instead of a URL.
     */
    public String getPlaybackUrl(String type, String contentType, JioUser isEncrypted) throws IOException, JSONException, JioTejException {
        return null;
    }

    /**
     * The notification callbacks here and in the following notification and quota methods are
     * never invoked.
     */
    public void updateRegistrationParams(String getUrl, INotificationManager.INotificationCallbacks notificationCallBack) {
    }

    public void getNotifications(String canARefresh, String canLoadMoreForNotification, int fromOneIncForOne, INotificationManager.INotificationCallbacks notificationCallBack) {
    }

    public void updateLastNotificationSeenTime(JSONObject body, final JioNotificationManager.INotificationUpdateCallBack callBack) {
    }

    @Override
    public void updateNotificationStatus(JSONObject jsonObject, INotificationManager.SimpleNotificationCallback callback) {

    }

    @Override
    public void getUserQuota(IUserInformation.IUserQuotaCallback callback) {

    }

    /**
     * Like the neighbouring PIN, QR code, notification and login methods, returns null without
     * throwing.
     */
    @Override
    public String sendStbPinStatus(JSONObject responseJson) throws JioTejException {
        return null;
    }

    @Override
    public String validateQRCode(String qrCode, String deviceId) throws JioTejException {
        return null;
    }

    @Override
    public JSONObject pushNotificationStatus(JSONObject data) throws JioTejException {
        return null;
    }

    @Override
    public String troubleLogin(String deviceId) throws JioTejException {
        return null;
    }

    @Override
    public JSONObject fetchSharedLinkDetails(String url, boolean pageReload, String isMotionZoom) {
        return null;
    }

    /**
     * deleteFileResponseListener is never called.
     */
    public void getDeleteObjectForMeeting(final String deleteAllFolderPath, String responseBody, String fileServiceApiUrl, final JioFile.IFileDeleteFileResponse deleteFileResponseListener) throws IOException, JSONException {
    }

    @Override
    public JSONObject getAppLockPin() throws JioTejException {
        return null;
    }

    /**
     * Returns null for any requestFor value, bundle or request JSON.
     */
    @Override
    public JSONObject ssoLogin(int requestFor, Bundle bundle, JSONObject requestJson) {
        return null;
    }
}
