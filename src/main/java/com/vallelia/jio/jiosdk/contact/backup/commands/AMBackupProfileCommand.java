/*
 * Builds the JSON payload for backing up a profile image: device contact id, server GUID, version,
 * image hash and image data. Unlike the add and update commands, it uses none of the account,
 * operation or vCard fields of the base class.
 */
package com.vallelia.jio.jiosdk.contact.backup.commands;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This command handles creating command data for AMBackupProfile operation
 */
public class AMBackupProfileCommand extends AbstractBaseCommand {

	private String imageBinary;
	private String serverGUID;
	private long version;
	private String imageHash;

	public String getImageBinary() {
		return imageBinary;
	}

	public String getImageHash() {
		return imageHash;
	}

	public String getServerGUID() {
		return serverGUID;
	}

	public long getVersion() {
		return version;
	}

	public void setImageBinary(String imageBinary) {
		this.imageBinary = imageBinary;
	}

	public void setImageHash(String imageHash) {
		this.imageHash = imageHash;
	}

	public void setServerGUID(String serverGUID) {
		this.serverGUID = serverGUID;
	}

	public void setVersion(long version) {
		this.version = version;
	}

	@Override
	public JSONObject convertToJSON() throws JSONException {
		JSONObject jObject = new JSONObject();
		// The native id is sent as a string, so 42 becomes "42".
		jObject.put("dguid", String.valueOf(getNativeContactId()));
		jObject.put("serGuid", getServerGUID());
		jObject.put("versionNo", getVersion());
		jObject.put("imghash", getImageHash());
		// The image data is held and sent as a String, exactly as it was set.
		jObject.put("imgbinary", getImageBinary());
		return jObject;
	}


}
