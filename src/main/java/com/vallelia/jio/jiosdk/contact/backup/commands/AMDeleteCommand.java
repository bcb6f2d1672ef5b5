/*
 * Builds the JSON payload for deleting a contact on the server. The contact is keyed by server
 * GUID and version, and the device contact id is optional.
 */
package com.vallelia.jio.jiosdk.contact.backup.commands;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This command handles creating command data for AMDelete operation
 */
public class AMDeleteCommand extends AbstractBaseCommand {
	/**
	 * Starts as an empty string, so "serGuid" is still present if setServerGuid is never called.
	 */
	private String serverGuid = "";
	private long serverContactVersion;
	private boolean includeNativeContactId = true;

	public long getServerContactVersion() {
		return serverContactVersion;
	}

	public String getServerGuid() {
		return serverGuid;
	}

	/**
	 * Despite its name, this sets the flag. Passing false leaves "dguid" out of the payload.
	 */
	public void isIncludeNativeContactId(boolean bValue) {
		includeNativeContactId = bValue;
	}


	public void setServerContactVersion(long serverContactVersion) {
		this.serverContactVersion = serverContactVersion;
	}

	public void setServerGuid(String serverGuid) {
		this.serverGuid = serverGuid;
	}

	@Override
	public JSONObject convertToJSON() throws JSONException {
		JSONObject jObject = new JSONObject();
		jObject.put("serGuid", getServerGuid());
		jObject.put("versionNo", getServerContactVersion());
		if (includeNativeContactId) {
			// Here dguid is written as a number, whereas the add, update and profile commands
			// write it as a string.
			jObject.put("dguid", getNativeContactId());
		}
		jObject.put("operation", getOperation());
		jObject.put("conSrcName", getAccountName());
		jObject.put("conSrcType", getAccountType());
		return jObject;
	}

}
