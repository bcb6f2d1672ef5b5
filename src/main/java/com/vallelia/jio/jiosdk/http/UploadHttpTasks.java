/*
 * Uploads a local file to the server over HttpURLConnection in one of two ways. The chunked way
 * first POSTs JSON metadata to get a transaction id and a byte offset, then PUTs byte ranges read
 * from the file at given offsets. The single way POSTs one multipart body holding a metadata part
 * and a file part, reporting progress as bytes are written. All requests share one connection
 * field, which setPauseResumeUploads disconnects and clears; the error helpers read the status,
 * headers and error body from that same field, so they must run before the next request replaces
 * it. Default headers are copied without Accept-Language, meeting headers are added in the
 * IS_LORLANIA_SDK_BUILD build for non-board files, and the pinned SSLContext is applied to https
 * URLs when it loaded.
 */
package com.vallelia.jio.jiosdk.http;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.volley.VolleyError;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.vallelia.jio.jiosdk.BuildConfig;
import com.vallelia.jio.jiosdk.JioDriveAPI;
import com.vallelia.jio.jiosdk.UserInformation.LoginPrefManager;
import com.vallelia.jio.jiosdk.contact.AppUrls;
import com.vallelia.jio.jiosdk.encryption.EncryptionManager;
import com.vallelia.jio.jiosdk.http.result.FileUploadChunkResult;
import com.vallelia.jio.jiosdk.http.result.FileUploadMetadataResult;
import com.vallelia.jio.jiosdk.system.ISdkEventInterface.UploadDataPacket;
import com.vallelia.jio.jiosdk.util.DeviceUtils;
import com.vallelia.jio.jiosdk.util.HttpUtil;
import com.vallelia.jio.jiosdk.util.JioLog;
import com.vallelia.jio.jiosdk.util.JioUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.NetworkResponse;

import com.android.volley.Response;

public class UploadHttpTasks implements IUploadHttpTasks {


    /**
     * The same boundary goes into the Content-Type header and into every part delimiter that
     * uploadMultipart writes, so the two must stay equal.
     */
    private static final String MULTIPART_BOUNDARY = "*****";
    private Context context;

    /**
     * Overwritten with the caller's value by callFileChunkInitiate and uploadFileSingle, and set
     * by setPauseResumeUploads; uploadFileChunk and uploadMultipart read it again while a transfer
     * is running.
     */
    public boolean pauseUploads;
    /**
     * Milliseconds; only uploadFileChunk and uploadMultipart apply these, while the initiate
     * request keeps the connection defaults.
     */
    private int connectTimeout = 180000; //3mins
    private int readTimeout = 180000; //3mins
    /**
     * Stays null if initCertificate throws, in which case https requests use the connection's
     * default socket factory.
     */
    private SSLContext sslContext;

    public UploadHttpTasks(Context context) {
        super();
        this.context = context;
        pauseUploads = false;
        try {
            // A certificate failure is only printed, so the object is still built and works
            // without pinning.
            sslContext = JioUtils.initCertificate(context);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns a new zero-filled array of exactly numBytes; a negative count throws
     * NegativeArraySizeException.
     */
    public byte[] allocateBuffer(int numBytes) {
        return new byte[numBytes];
    }

    @Override
    public FileUploadMetadataResult callFileChunkInitiate(UploadDataPacket uploadDataPacket, String lorlaNiaID,
                                                          boolean typePogo,
                                                          boolean isCoverPic,
                                                          Boolean pauseUploads) {

        // When the caller passes true, null is returned before any network work, so null means
        // either paused or failed.
        this.pauseUploads = pauseUploads;
        if (this.pauseUploads) {
            return null;
        }
        try {
            URL url;
            String requestURL;
            String excludeFolder = uploadDataPacket.mParentKey;
            String metadataContent = null;
            requestURL = AppUrls.getInstance(context).getUploadChunkInitiateUrl(uploadDataPacket.isAutoUpload(), uploadDataPacket.getIsBoardOnly());
            // buildMetadataJson falls back to "{}" if building the JSON throws, so the request is
            // still sent.
            metadataContent = buildMetadataJson(uploadDataPacket, excludeFolder, uploadDataPacket.isAutoUpload(),
                    uploadDataPacket.mHash, isCoverPic);

            url = new URL(requestURL);
            // The connection field is shared, so any connection left over from an earlier request
            // is closed first.
            if (this.connection != null) {
                this.connection.disconnect();
            }
            this.connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            this.connection.setRequestMethod("POST");
            this.connection.setDoInput(true);
            this.connection.setDoOutput(true);
            Map<String, String> headers = HttpUtil.getDefaultHeader(context);

            // Check if isLorlaNiaSDKBuild & if it is board file i.e mIsBoardFile
            if (BuildConfig.IS_LORLANIA_SDK_BUILD && !uploadDataPacket.mIsBoardfile) {
                addMeetingHeaders(headers, lorlaNiaID, uploadDataPacket.mJioMeetingId);
            }
            // Accept-Language is never copied; Content-Type from the defaults is kept here because
            // this request sets none of its own.
            Iterator<Map.Entry<String, String>> it = headers.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> v = it.next();
                if (!(v.getKey().equalsIgnoreCase("Accept-Language")))
                    this.connection.setRequestProperty(v.getKey(), v.getValue());
            }

            // The cast relies on an https URL yielding an HttpsURLConnection.
            if ((sslContext != null) && ("https".equals(url.getProtocol()))) {
                ((HttpsURLConnection) this.connection).setSSLSocketFactory(sslContext.getSocketFactory());
            }

            // Opening the output stream connects; getResponseCode below finishes the request and
            // reads the status.
            DataOutputStream dos = new DataOutputStream(this.connection.getOutputStream());
            dos.write(metadataContent.getBytes());

            FileUploadMetadataResult resultObj = new FileUploadMetadataResult();
            String error = null;
            JSONObject data = null;
            if (this.connection != null) {
                int sCode = this.connection.getResponseCode();
                // These statuses produce a result that carries volleyNetworkError and
                // jioTejException but no uploadID; every other status goes to the default branch.
                switch (sCode) {

                    case 404:
                    case 412:
                    case 400:
                    case 401:
                    case 429:
                    case 500:
                        // error is still null here, so readErrorBody reads the connection's error
                        // stream.
                        error = readErrorBody(error, sCode);
                        // Must run before the connection changes, because createVolleyError copies
                        // X-Offset and X-Retry-After from it.
                        resultObj.volleyNetworkError = createVolleyError(sCode, error);
                        resultObj.jioTejException = HttpUtil.getJioServerException(context, resultObj.volleyNetworkError,
                                AppUrls.getInstance(context).getUploadChunkInitiateUrl(uploadDataPacket.isAutoUpload(), uploadDataPacket.getIsBoardOnly()));
                        return resultObj;
                    default:
                        if (this.connection.getInputStream() != null) {
                            String rMessage = readResponseBody(null);
                            // On 200 the result gets transactionId, expiryDate and offset (0 when
                            // absent); on 201 it gets the whole response object as fileInfo and no
                            // uploadID.
                            if (sCode == 200) {
                                data = new JSONObject(rMessage);
                                resultObj.uploadID = data.optString("transactionId");
                                resultObj.expiryDate = data.optInt("expiryDate");
                                resultObj.byteOffset = data.optLong("offset");
                            } else if (sCode == 201) {
                                data = new JSONObject(rMessage);
                                resultObj.fileInfo = data;
                            } else {
                                // Any other status, such as 302, lands in the IOException handler
                                // below and the method returns null.
                                throw new IOException();
                            }
                            return resultObj;
                        }
                }

            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (ProtocolException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (EOFException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (AssertionError e) {
            e.printStackTrace();
        } catch (Exception exc) {

        } catch (Error exc1) {

        }
        // Every caught exception or error falls through to here.
        return null;
    }

    @Override
    public void setPauseResumeUploads(boolean pauseResumeUploads) {
        try {
            // Setting true disconnects the request in flight, so a blocked read or write in
            // another call fails; uploadFileChunk then reports RETRY_UPLOAD through
            // handleChunkError, and uploadMultipart's loop stops on the null connection.
            this.pauseUploads = pauseResumeUploads;
            if (pauseResumeUploads && this.connection != null) {
                this.connection.disconnect();
                this.connection = null;
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Sends one byte range, starting at byteOffSet, with a PUT to the chunk URL built from
     * uploadId. Returns a result with isPaused if paused before starting, null if the pause flag
     * is set once the body is written, and otherwise a result whose error is null on success;
     * exceptions are folded into the result by handleChunkError.
     */
    @Override
    public FileUploadChunkResult uploadFileChunk(String uploadId, UploadDataPacket uploadDataPacket, String lorlaNiaID,
                                                 String fileHash,
                                                 String jioMeetingId, Long byteOffSet, long bytesCountToWrite, Long fileSize, boolean useCompression) throws AssertionError {
        FileUploadChunkResult result = new FileUploadChunkResult();
        try {
            URL url;
            String requestURL;

            File uploadFile = new File(uploadDataPacket.getPathForUpload());
            // The missing-file check comes before the pause check, so a missing file yields error
            // "fileDoesNotExit" through handleChunkError rather than a paused result.
            if (!uploadFile.exists()) {
                throw new IOException("fileDoesNotExit");
            } else if (this.pauseUploads) {
                result.isPaused = true;
                return result;
            }
            // The URL template is passed through String.format with uploadId as its only argument.
            requestURL = String.format(AppUrls.getInstance(context).getUploadChunkUrl(uploadDataPacket.isAutoUpload(), uploadDataPacket.getIsBoardOnly()), uploadId);
            url = new URL(requestURL);
            this.connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            this.connection.setRequestMethod("PUT");
            this.connection.setDoInput(true);
            this.connection.setDoOutput(true);
            this.connection.setReadTimeout(this.readTimeout);
            this.connection.setConnectTimeout(this.connectTimeout);
            this.connection.setRequestProperty("Content-Type", "application/octet-stream");
            Map<String, String> headers = HttpUtil.getDefaultHeader(context);

            if (BuildConfig.IS_LORLANIA_SDK_BUILD && !uploadDataPacket.mIsBoardfile) {
                addMeetingHeaders(headers, lorlaNiaID, uploadDataPacket.mJioMeetingId);
            }

            Iterator<Map.Entry<String, String>> it = headers.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> v = it.next();
                // Content-Type from the defaults is skipped so the octet-stream type set above is
                // kept.
                if (!(v.getKey().equalsIgnoreCase("Content-Type")) && !(v.getKey().equalsIgnoreCase("Accept-Language")))
                    this.connection.setRequestProperty(v.getKey(), v.getValue());
            }
            // With useCompression, X-Offset, Content-MD5 and X-Chunk-Size are all left out.
            if (!useCompression) {
                this.connection.setRequestProperty("X-Offset", byteOffSet + "");
            }

            if ((sslContext != null) && ("https".equals(url.getProtocol()))) {
                ((HttpsURLConnection) this.connection).setSSLSocketFactory(sslContext.getSocketFactory());
            }

            int bufferSize;
            // The chunk is capped at the bytes left in the file. For example, with fileSize 10000
            // and offset 8000, a request for 5000 bytes gives a 2000-byte buffer and a request for
            // 1500 gives 1500.
            if (bytesCountToWrite <= (fileSize - byteOffSet)) {
                bufferSize = (int) bytesCountToWrite;
            } else {
                long chunkSize = fileSize - byteOffSet;
                bufferSize = (int) chunkSize;
            }
            byte[] readBuffer = allocateBuffer(bufferSize);
            RandomAccessFile raf = new RandomAccessFile(uploadFile, "r");
            try {
                raf.seek(byteOffSet);
                // One read fills the buffer from the offset; the whole buffer length is what gets
                // hashed, declared and sent.
                raf.read(readBuffer);
            } finally {
                raf.close();
            }

            if (!useCompression) {
                // The hash and size describe exactly the bytes written below.
                this.connection.setRequestProperty("Content-MD5", JioUtils.getHashForBytes(readBuffer));
                this.connection.setRequestProperty("X-Chunk-Size", readBuffer.length + "");
            }
            // The bytes read are sent either way; only the headers above depend on useCompression.
            DataOutputStream dos = new DataOutputStream(this.connection.getOutputStream());
            dos.write(readBuffer);
            int sCode;

            String error;
            // Because this starts at -1, the ternary below always takes the response's offset
            // field, which is 0 when absent; on an error status it stays -1.
            result.byteOffset = -1L;

            // If the pause flag turned true while the body was written, no response is read and
            // null is returned, unlike the isPaused result at the top.
            if (this.connection != null && !this.pauseUploads) {
                sCode = this.connection.getResponseCode();
                result.error = null;
                if ((sCode == 200) || (sCode == 201)) {
                    String rMessage = null;
                    rMessage = readResponseBody(rMessage);
                    JSONObject data = null;
                    data = new JSONObject(rMessage);
                    // Storage figures reach updateUserStorageSpace only when both fields are
                    // present.
                    if (data.has("allocatedSpace") && data.has("usedSpace")) {
                        Long allocatedSpace = data.has("allocatedSpace") ? data.getLong("allocatedSpace") : 0;
                        Long useUpToNow = data.has("usedSpace") ? data.getLong("usedSpace") : 0;
                        JioDriveAPI.updateUserStorageSpace(context, useUpToNow, allocatedSpace);
                    }
                    result.uploadID = data.optString("transactionId");
                    result.expiryDate = data.optInt("expiryDate");
                    result.byteOffset = (result.byteOffset > 0) ? result.byteOffset : data.optLong("offset");
                    // doResume is true on 200 and false on 201.
                    result.doResume = sCode == 200;
                    result.totalBytes = fileSize;
                    result.responseObject = data;
                    // data is the same object as responseObject, so the stored response also
                    // carries the hash.
                    data.put("hash", fileHash);
                } else {
                    // The error result keeps the status, the body, X-Offset and X-Retry-After
                    // inside volleyNetworkError.
                    error = readErrorBody(null, sCode);
                    result.volleyNetworkError = createVolleyError(sCode, error);
                    result.error = error;
                }

            } else {
                return null;
            }
        } catch (EOFException exp) {
            result = handleChunkError(result, exp);
        } catch (Exception exc) {
            result = handleChunkError(result, exc);
        } catch (AssertionError error) {
            // An AssertionError is recorded only by its message; isPaused is left unchanged.
            result.error = error.getMessage();
            readErrorBody(null, 0);
        } finally {
            // The connection is disconnected on every path but the field is not cleared.
            HttpURLConnection conn = this.connection;
            if (conn != null) {
                conn.disconnect();
            }
        }

        return result;
    }

    @NonNull
    private FileUploadChunkResult handleChunkError(FileUploadChunkResult result, Exception ex) {
        if (pauseUploads
                || (ex != null && ex.getMessage() != null &&
                (ex.getMessage().contains("Unable to resolve host")
                        || ex.getMessage().contains("method not allowed")))) {
            setPauseResumeUploads(true);
            result.isPaused = true;
            result.error = "RETRY_UPLOAD";
        } else if (ex != null) {
            result.error = ex.getMessage();
        }
        readErrorBody(null, 0);
        return result;
    }


    /**
     * Delivers every outcome through the listeners rather than a return value; when skipped by the
     * pause check, neither listener is called.
     */
    @Override
    public void uploadFileSingle(UploadDataPacket uploadDataPacket, String excludeFolder,
                                 String jioMeetingId, Response.Listener response, Response.ErrorListener error,
                                 IHttpManager.MultipartProgressListener progressListener,
                                 boolean isAutoUpload, String hash, boolean isCoverPic,
                                 boolean pauseUploads) {
        this.pauseUploads = pauseUploads;
        // Proceeds unless paused and not a cover picture, so cover pictures upload even while
        // paused.
        if (!(this.pauseUploads & !isCoverPic)) {
            String metadataContent = null;
            metadataContent = buildMetadataJson(uploadDataPacket, excludeFolder, isAutoUpload, hash, isCoverPic);
            File uploadFile = new File(uploadDataPacket.getPathForUpload());
            try {
                // A missing file is reported to the success listener as the text "File not found";
                // null and "RETRY_UPLOAD" from uploadMultipart also go to onResponse.
                String fileResponse = "File not found";
                if (uploadFile.exists()) {
                    fileResponse = uploadMultipart(uploadDataPacket, metadataContent, jioMeetingId, progressListener, isCoverPic);
                }
                response.onResponse(fileResponse);
            } catch (Exception ex) {
                // uploadMultipart turns its own failures into VolleyError, so the synthetic 500
                // with body "Error" covers exceptions from elsewhere in the try, such as one
                // thrown by the response listener.
                if (ex instanceof VolleyError) {
                    error.onErrorResponse((VolleyError) ex);
                } else {
                    NetworkResponse networkResponse = new NetworkResponse(500, "Error".getBytes(),
                            new HashMap<String, String>(), false, 0);
                    error.onErrorResponse(new VolleyError(networkResponse));
                }
            }
        }
    }

    /**
     * Each request replaces this field, and the error helpers, pause handling and finally blocks
     * all act on whichever connection is current.
     */
    private HttpURLConnection connection = null;

    /**
     * Callers pass their own id second and the packet's mJioMeetingId third. Headers are added
     * only when both are non-empty: X-Request-Hash is generated from both ids, the decrypted
     * session token read from prefs ("" when unset) and a millisecond timestamp, and that same
     * timestamp is sent as X-Current-Timestamp. If anything throws, it is logged and X-Meeting-Id
     * may already be in the map.
     */
    private void addMeetingHeaders(Map<String, String> headers, String jioMeetingId, String mJioMeetingId) {
        try {
            if (!TextUtils.isEmpty(mJioMeetingId) && !TextUtils.isEmpty(jioMeetingId)) {
                headers.put("X-Meeting-Id", mJioMeetingId);
                String decryptedString = EncryptionManager.decryptString(context, LoginPrefManager.getInstance(context)
                        .getString("LORLANIA_DECRYPT_SESSION_TOKEN",
                                ""));
                String time = String.valueOf(System.currentTimeMillis());
                headers.put("X-Request-Hash",   /*Request hash*/HttpUtil.generateHashValue(jioMeetingId,
                        mJioMeetingId,/*meeting id*/decryptedString,/*token*/time));
                headers.put("X-Current-Timestamp",  /*current time stamp*/time + "");

            }
        } catch (Exception ex) {
            JioLog.d("X_REQUEST_HASH token failure", "X_REQUEST_HASH error" + ex.getMessage() + ex.getCause());
            ex.printStackTrace();
        }

    }

    /**
     * Reads headers from the current connection, so the connection must be non-null. A null error
     * gives an empty body.
     * X-Retry-After defaults to "0"; X-Offset is copied only when present.
     */
    @NonNull
    public VolleyError createVolleyError(int sCode, String error) {
        Map<String, String> headers = new HashMap<>();
        if (this.connection.getHeaderField("X-Offset") != null) {
            headers.put("X-Offset", this.connection.getHeaderField("X-Offset"));
        }
        if (this.connection.getHeaderField("X-Retry-After") != null) {
            headers.put("X-Retry-After", this.connection.getHeaderField("X-Retry-After"));
        } else {
            headers.put("X-Retry-After", "0");
        }
        NetworkResponse networkResponse = new NetworkResponse(sCode, error != null ? error.getBytes() : new byte[0], headers, false, 0);
        return new VolleyError(networkResponse);
    }

    /**
     * Returns the given error unchanged unless it is null and the status is 200 or less or above
     * 299, e.g. 0 from handleChunkError, 200 itself or 404; 201 to 299 are skipped. Lines are
     * joined with no separator. A null error stream makes the InputStreamReader constructor throw,
     * which is caught, and the result is then null.
     */
    private String readErrorBody(String error, int sCode) {
        try {
            if (this.connection != null) {
                if ((sCode <= 200) || (sCode > 299)) {
                    StringBuffer buffer = new StringBuffer();
                    if (error == null) {
                        BufferedReader reader = new BufferedReader(new InputStreamReader((this.connection.getErrorStream())));
                        String output = "";
                        while ((output = reader.readLine()) != null) {
                            buffer.append(output);
                        }
                        error = buffer.toString();
                        reader.close();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return error;
    }

    /**
     * name, fileCreatedDate and sourceFolder come from mAbsolutePath, while size and any computed
     * hash come from getPathForUpload. The placement keys are exclusive: isAutoUpload for auto
     * uploads; otherwise boardKey (and isBoardCoverPic) for board files; otherwise isProfilePic
     * for a cover picture, or folderKey outside the IS_LORLANIA_SDK_BUILD build. Any exception,
     * for example a null parent when mAbsolutePath has no directory, yields "{}".
     */
    private String buildMetadataJson(UploadDataPacket uploadDataPacket, String excludeFolder, boolean isAutoUpload, String hash, boolean isCoverPic) {
        String metadataContent;
        JSONObject obj;
        obj = new JSONObject();
        File absFile = new File(uploadDataPacket.mAbsolutePath);
        File uploadFile = new File(uploadDataPacket.getPathForUpload());
        try {
            obj.put("name", absFile.getName());
            obj.put("size", uploadFile.length());
            obj.put("fileCreatedDate", JioUtils.getFileCreatedDate(absFile, uploadDataPacket.mAbsolutePath));

            if (hash == null || hash.isEmpty()) {
                obj.put("hash", JioUtils.getHashForFile(uploadFile, context));
            } else {
                obj.put("hash", hash);
            }

            obj.put("description", "");
            String parentFolder = absFile.getParentFile().getAbsolutePath();
            obj.put("sourceFolder", parentFolder);
            if (isAutoUpload) {
                obj.put("isAutoUpload", isAutoUpload);
            } else {
                if (uploadDataPacket.mIsBoardfile) {
                    obj.put("boardKey", excludeFolder + "");
                    if (isCoverPic)
                        obj.put("isBoardCoverPic", true);
                } else {
                    if (isCoverPic) {
                        obj.put("isProfilePic", true);
                    } else if (!BuildConfig.IS_LORLANIA_SDK_BUILD) {
                        obj.put("folderKey", excludeFolder + "");
                    }
                }
            }
            obj.put("hidden", false);
            metadataContent = obj.toString();
        } catch (Exception exc) {
            exc.printStackTrace();
            metadataContent = "{}";
        }
        return metadataContent;
    }

    /**
     * Writes a boundary, the JSON metadata part, a boundary, the file part header, the file bytes,
     * a CRLF and the closing boundary, counting bytes against the file length for progress. Only
     * 201 counts as success and returns the body's last line; a pause returns "RETRY_UPLOAD", a
     * missing file or pause before the start returns null, and every failure is thrown as
     * VolleyError.
     */
    private String uploadMultipart(UploadDataPacket uploadDataPacket, String metadataContent,
                                   String jioMeetingId,
                                   IHttpManager.MultipartProgressListener progressListener, boolean isCoverPic) throws VolleyError {
        int serverResponseCode = 0;
        String serverResponseMessage = null;
        String error = "";
        File uploadFile = new File(uploadDataPacket.getPathForUpload());
        File absFile = new File(uploadDataPacket.mAbsolutePath);
        // & binds tighter than ||, so this returns null for a missing file, or for a pause when
        // the file is not a cover picture.
        if (!uploadFile.exists() || this.pauseUploads & !isCoverPic) {
            try {
                if (this.connection != null) {
                    this.connection.disconnect();
                }
            } catch (Exception e) {
                //ignore
            }
            return null;
        }
        String lineEnd = "\r\n";
        String twoHyphens = "--";
        int bytesRead, bytesAvailable, bufferSize;
        byte[] buffer;
        byte[] temp;
        FileInputStream fileInputStream = null;
        IHttpManager.CountingOutputStream output;
        VolleyError responseError;
        try {
            String fileName = absFile.getName();
            String requestURL;
            requestURL = AppUrls.getInstance(context).getUploadSingleFileUrl(uploadDataPacket.isAutoUpload(), uploadDataPacket.getIsBoardOnly());
            // Reads are capped at getIdealByteArraySize(1024), and chunked streaming keeps
            // HttpURLConnection from buffering the whole body in memory.
            int maxByteArraySize = DeviceUtils.getIdealByteArraySize(1024);
            fileInputStream = new FileInputStream(uploadFile);
            URL url = new URL(requestURL);
            this.connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            this.connection.setDoInput(true);
            this.connection.setDoOutput(true);
            this.connection.setUseCaches(false);
            this.connection.setChunkedStreamingMode(1024);
            this.connection.setReadTimeout(this.readTimeout);
            this.connection.setConnectTimeout(connectTimeout);
            this.connection.setRequestMethod("POST");
            this.connection.setRequestProperty("Connection", "Keep-Alive");
            this.connection.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + MULTIPART_BOUNDARY);
            Map<String, String> headers = HttpUtil.getDefaultHeader(context);
            if (BuildConfig.IS_LORLANIA_SDK_BUILD && !uploadDataPacket.mIsBoardfile) {
                addMeetingHeaders(headers, jioMeetingId, uploadDataPacket.mJioMeetingId);
            }

            Iterator<Map.Entry<String, String>> it = headers.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> v = it.next();
                if (!(v.getKey().equalsIgnoreCase("Content-Type")) && !(v.getKey().equalsIgnoreCase("Accept-Language")))
                    this.connection.setRequestProperty(v.getKey(), v.getValue());
            }

            if ((sslContext != null) && ("https".equals(url.getProtocol()))) {
                ((HttpsURLConnection) this.connection).setSSLSocketFactory(sslContext.getSocketFactory());
            }

            String content, content2;
            content = "";
            content += twoHyphens + MULTIPART_BOUNDARY + lineEnd;
            content += "Content-Disposition: form-data; name=\"media_metadata\";filename=\"media_metadata\"" + lineEnd;
            content += "Content-Type: application/json; charset=utf-8" + lineEnd;
            content += lineEnd;
            content += metadataContent + lineEnd;
            content += twoHyphens + MULTIPART_BOUNDARY + lineEnd;

            content2 = "Content-Disposition: form-data; name=" + "\"" + fileName + "\"" + ";filename=" + "\"" + fileName + "\"" + lineEnd;
            content2 += "Content-Type: application/octet-stream" + lineEnd;
            content2 += lineEnd;
            output = new IHttpManager.CountingOutputStream(this.connection.getOutputStream(), uploadFile.length(), progressListener);
            IHttpManager.CountingOutputStream.writeBytes(content + content2, output);

            // Each read size is min(available(), cap); if available() is 0 at the start, the
            // buffer is empty, read returns 0 and the loop is skipped.
            bytesAvailable = fileInputStream.available();
            bufferSize = Math.min(bytesAvailable, maxByteArraySize);
            buffer = allocateBuffer(bufferSize);
            temp = buffer;
            bytesRead = fileInputStream.read(buffer, 0, bufferSize);
            while (bytesRead > 0) {
                // A null connection here is what setPauseResumeUploads(true) leaves behind, so a
                // pause from another call ends the loop.
                if (this.pauseUploads && !isCoverPic && this.connection == null) {
                    fileInputStream.close();
                    output.close();
                    break;
                }
                output.write(temp, 0, bufferSize);
                bytesAvailable = fileInputStream.available();
                bufferSize = Math.min(bytesAvailable, maxByteArraySize);
                bytesRead = fileInputStream.read(buffer, 0, bufferSize);

            }

            // A pause returns without reading a response; the finally block still closes the file
            // and disconnects.
            if ((this.pauseUploads && !isCoverPic)) {
                return "RETRY_UPLOAD";
            }
            // A connection cleared while writing leaves code 0 and no error, so the method returns
            // null.
            if (this.connection == null) {
                serverResponseMessage = null;
                serverResponseCode = 0;
                responseError = null;
            } else {
                // The closing delimiter is the boundary with two hyphens on each side, followed by
                // CRLF.
                IHttpManager.CountingOutputStream.writeBytes(lineEnd, output);
                IHttpManager.CountingOutputStream.writeBytes(twoHyphens + MULTIPART_BOUNDARY + twoHyphens + lineEnd, output);
                output.close();
                serverResponseCode = this.connection.getResponseCode();
                serverResponseMessage = this.connection.getResponseMessage();
                if (serverResponseCode == 201 && this.connection != null && this.connection.getInputStream() != null) {
                    serverResponseMessage = readResponseBody(serverResponseMessage);
                    responseError = null;
                } else {
                    error = readErrorBody(null, serverResponseCode); // Read the error body sent by the server
                    if (error == null) {
                        error = "";
                    }
                    Map<String, String> errorHeaders = new HashMap<>();
                    // As in createVolleyError, X-Retry-After defaults to "0", but X-Offset is not
                    // copied here.
                    if (this.connection.getHeaderField("X-Retry-After") != null) {
                        errorHeaders.put("X-Retry-After", this.connection.getHeaderField("X-Retry-After"));
                    } else {
                        errorHeaders.put("X-Retry-After", "0");
                    }
                    NetworkResponse errResponse = new NetworkResponse(serverResponseCode, error.getBytes(), errorHeaders, false, 0);
                    responseError = new VolleyError(errResponse);
                }
                this.connection.disconnect();

            }

            fileInputStream.close();
            output.close();

            if ((serverResponseCode != 201) && ((this.connection != null) && (responseError != null))) {
                throw responseError;
            }

        } catch (Exception | Error ex) {
            NetworkResponse errResponse = new NetworkResponse(serverResponseCode, error.getBytes(), null, false, 0);
            setPauseResumeUploads(false);
            throw new VolleyError(errResponse);
        } finally {
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                if (this.connection != null) {
                    this.connection.disconnect();
                }
            } catch (Exception exe) {
                //ignore
            }
        }
        return serverResponseMessage;
    }

    /**
     * Returns only the last line of the body, or the given value if the body is empty, so callers
     * that parse JSON expect a single-line body.
     */
    private String readResponseBody(String serverResponseMessage) throws IOException {
        String inputLine;
        BufferedReader reader;
        reader = new BufferedReader(new InputStreamReader(this.connection.getInputStream()));
        while ((inputLine = reader.readLine()) != null) {
            serverResponseMessage = inputLine;
        }
        reader.close();
        return serverResponseMessage;
    }


}
