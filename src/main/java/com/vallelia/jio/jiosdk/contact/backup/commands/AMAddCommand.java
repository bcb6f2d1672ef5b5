/*
 * Builds the JSON payload for adding one contact, using the shared fields from AbstractBaseCommand
 * plus an optional list of merged GUIDs. Callers fill the setters and then call convertToJSON. The
 * merged-GUID array is written only when the merge flag is set.
 */
package com.vallelia.jio.jiosdk.contact.backup.commands;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This command handles creating command data for AMAdd operation
 */
public class AMAddCommand extends AbstractBaseCommand {

	/**
	 * Entries are copied in order into the "mrgConts" array. The list must be non-null whenever
	 * mergeRequest is true, because buildGuidMergedArray loops over it directly.
	 */
	private ArrayList<String> guidMerged;
	private long contactVersion;
	/**
	 * Defaults to false, so the "mrgConts" key is absent unless setMergeRequest(true) is called.
	 */
	private boolean mergeRequest = false;

	public long getContactVersion() {
		return contactVersion;
	}

	public ArrayList<String> getGuidMerged() {
		return guidMerged;
	}

	public boolean isMergeRequest() {
		return mergeRequest;
	}

	public void setContactVersion(long contactVersion) {
		this.contactVersion = contactVersion;
	}

	public void setGuidMerged(ArrayList<String> guidMerged) {
		this.guidMerged = guidMerged;
	}

	public void setMergeRequest(boolean mergeRequest) {
		this.mergeRequest = mergeRequest;
	}

	private JSONArray buildGuidMergedArray() {
		JSONArray jArray = new JSONArray();
		for (String guidMerged : this.guidMerged) {
			jArray.put(guidMerged);
		}
		return jArray;
	}

	@Override
	public JSONObject convertToJSON() throws JSONException {
		JSONObject jObject = new JSONObject();
		// The native id is sent as a string, so 42 becomes "42".
		jObject.put("dguid", String.valueOf(getNativeContactId()));
		// jCardData must already be set, since toString is called on it directly. The array is
		// sent as one string, not as a nested JSON array.
		jObject.put("vcard", getJCardData().toString());
		jObject.put("operation", getOperation());
		jObject.put("conSrcName", getAccountName());
		jObject.put("conSrcType", getAccountType());
		jObject.put("vcHash", getVCardHash());
		// Only this command sends the image URL; the other command types leave this base field
		// out.
		jObject.put("imgUrl", getImageUrl());
		if (mergeRequest) {
			jObject.put("mrgConts", buildGuidMergedArray());
		}
		return jObject;
	}

}
