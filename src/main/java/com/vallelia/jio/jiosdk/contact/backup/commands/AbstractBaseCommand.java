/*
 * Holds the contact fields that all command types share and leaves serialization to subclasses
 * through convertToJSON. Each subclass chooses which of these fields go into its payload and under
 * which keys, so a setter here only matters if that subclass reads the field.
 * AMBodyCommand.addCommand collects each converted result into its request body.
 */
package com.vallelia.jio.jiosdk.contact.backup.commands;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This is the abstract class to create command data. It returns JSONObject of the data added in it
 */
public abstract class AbstractBaseCommand {
	/**
	 * Sent under "dguid": as a string by the add, update and profile commands, and as a number by
	 * the delete command.
	 */
	private long nativeContactId;
	private String accountType;
	private String accountName;
	/**
	 * The vCard content as a JSON array. The add and update commands send its string form under
	 * "vcard".
	 */
	private JSONArray jCardData;
	private String operation;
	private String vCardHash;
	private String fieldHash;
	private String imageUrl;

	/**
	 * Returns one JSON object per contact. AMBodyCommand.addCommand appends each one to its
	 * "contacts" array.
	 */
	public abstract JSONObject convertToJSON() throws JSONException;

	public String getAccountName() {
		return accountName;
	}

	public String getAccountType() {
		return accountType;
	}

	public String getFieldHash() {
		return fieldHash;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public JSONArray getJCardData() {
		return jCardData;
	}

	public long getNativeContactId() {
		return nativeContactId;
	}

	public String getOperation() {
		return operation;
	}

	public String getVCardHash() {
		return vCardHash;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	public void setFieldHash(String fieldHash) {
		this.fieldHash = fieldHash;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setJCardData(JSONArray jCardData) {
		this.jCardData = jCardData;
	}

	public void setNativeContactId(long nativeContactId) {
		this.nativeContactId = nativeContactId;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}

	public void setVCardHash(String hash) {
		vCardHash = hash;
	}

}
