package com.vallelia.jio.jiosdk.http;

import com.vallelia.jio.jiosdk.http.result.FileUploadChunkResult;
import com.vallelia.jio.jiosdk.http.result.FileUploadMetadataResult;
import com.vallelia.jio.jiosdk.system.ISdkEventInterface;

import com.android.volley.Response;


/**
 * This interface is exposed as interface for upload chunk task.
 *
 */
public interface IUploadHttpTasks {

	/**
	 * This method initiate the upload request call
	 *
	 * @param packet
	 * The upload packet
	 * @return metadata of initiate upload operation
	 */
	FileUploadMetadataResult callFileChunkInitiate(ISdkEventInterface.UploadDataPacket packet,
												   String sessionID,
												   boolean isBackUpOperation,
												   boolean forceToSimply, Boolean forceToMultipart);

	/**
	 * Method is used to perpare and make the request call for upload
	 * @param packet
	 *            UploadPacket which contains chunk related information
	 * @return result of upload chunk rest api call
	 */
	FileUploadChunkResult uploadFileChunk(String sessionID,
										  ISdkEventInterface.UploadDataPacket packet,
										  String chunkData,
										  String fileName,
										  String chunkSize,
										  Long fileSize,
										  long previousChunkSize,
										  Long totalChunkCount,
										  boolean isLastChunk) throws AssertionError;

	/**
	 * Method is used to make the request call to upload a single file
	 * @param requestPacket
	 * 			UploadPacket being used to upload the single file.
	 */
	void uploadFileSingle(ISdkEventInterface.UploadDataPacket requestPacket,
										   String parentID,
										   String callBackId,
										   Response.Listener uploadSource,
										   Response.ErrorListener
												   validationTask,
										   IHttpManager
												   .MultipartProgressListener
												   l, boolean isResumable,String eTag,
										    boolean isFileProcess,
										    boolean isUploadWorkManager);

	/**
	 * This method is used to resume and pause the upload operation
	 */
	void setPauseResumeUploads(boolean flag);
}
