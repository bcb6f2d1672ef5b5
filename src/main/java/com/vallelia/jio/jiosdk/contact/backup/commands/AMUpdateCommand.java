/*
 * Builds the JSON payload for updating an existing server contact. It carries both the server GUID
 * and the device id, together with the new vCard data, its hash, the operation and the account
 * source fields.
 */
package com.vallelia.jio.jiosdk.contact.backup.commands;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This command handles creating command data for AMUpdate operation
 */
public class AMUpdateCommand extends AbstractBaseCommand {
	private long serverVersion;
	private long contactVersion;
	private String serverGUID;

	public long getContactVersion() {
		return contactVersion;
	}

	public String getServerGUID() {
		return serverGUID;
	}

	public long getServerVersion() {
		return serverVersion;
	}

	public void setContactVersion(long contactVersion) {
		this.contactVersion = contactVersion;
	}

	public void setServerGUID(String serverGUID) {
		this.serverGUID = serverGUID;
	}

	public void setServerVersion(long serverVersion) {
		this.serverVersion = serverVersion;
	}

	@Override
	public JSONObject convertToJSON() throws JSONException {
		JSONObject jObject = new JSONObject();
		jObject.put("serGuid", getServerGUID());
		jObject.put("dguid", String.valueOf(getNativeContactId()));
		// jCardData must be set before conversion, because toString is called on it directly.
		jObject.put("vcard", getJCardData().toString());
		// "versionNo" is filled from serverVersion. The delete and profile commands fill the same
		// key from their own server version fields.
		jObject.put("versionNo", getServerVersion());
		jObject.put("operation", getOperation());
		jObject.put("conSrcName", getAccountName());
		jObject.put("conSrcType", getAccountType());
		jObject.put("vcHash", getVCardHash());
		return jObject;
	}

}
