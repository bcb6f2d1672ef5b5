package com.vallelia.jio.jiosdk.contact.backup.commands;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is responsible to create the request body object that carries the contact commands
 */
public class AMBodyCommand {
	private String actTransId;
	private String appAccId;
	private String deviceId;
	/**
	 * A new body says more data follows until setHasMore(false) is called.
	 */
	private boolean hasMore = true;
	private JSONArray contacts;
	private boolean firstRun;
	private int totalRecords;

	/**
	 * Returns JSONArray containing command objects
	 * @return JSON array containing the converted command objects
	 */
	private JSONArray getContactsArray() {
		// Created lazily, so callers always get an array, even before any command is added.
		if (null == contacts) {
			contacts = new JSONArray();
		}
		return contacts;
	}

	/**
	 * Add command to request body
	 * @param command command object which carries command data
     * @throws JSONException JSON exception
     */
	public void addCommand(AbstractBaseCommand command) throws JSONException {
		if (null == contacts) {
			contacts = new JSONArray();
		}
		// The command is serialised now, so it must be fully populated before this call.
		contacts.put(command.convertToJSON());
	}

	/**
	 * Convert body command request to JSON object
	 * @return JSONObject, or null when no command was added
	 * @throws JSONException
	 * @see JSONObject
	 */
	public JSONObject convertToJSONObject()throws JSONException{
		// Only actTranId, hasMore, totalRecords and contacts are written. appAccId, deviceId and
		// firstRun stay out of the body.
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("actTranId",getActTransId());
		jsonObject.put("hasMore",isHasMore());
		jsonObject.put("totalRecords",getTotalRecords());
		jsonObject.put("contacts", getContactsArray());
		// Null means there is nothing to send, so callers must check for it.
		if(getContactsArray().length()>0)
			return jsonObject;
		else
			return null;
	}

	/**
	 * Returns length of json array object in bytes
	 * @return length of JSONArray in bytes
	 */
	public long getDataBuffer() {
		// Counts only the contacts array text, in the platform default charset. After
		// convertToJSONObject on an empty body the array exists, so this returns 2 for "[]"
		// instead of 0.
		return (null == contacts) ? 0 : contacts.toString().getBytes().length;
	}

	public String getActTransId() {
		return actTransId;
	}

	public String getAppAccId() {
		return appAccId;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public int getTotalRecords() {
		return totalRecords;
	}

	public boolean isFirstRun() {
		return firstRun;
	}

	public boolean isHasMore() {
		return hasMore;
	}

	public void setActTransId(String actTransId) {
		this.actTransId = actTransId;
	}

	public void setAppAccId(String appAccId) {
		this.appAccId = appAccId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
	}

	public void setIsFirstRun(boolean firstRun) {
		this.firstRun = firstRun;
	}

	public void setTotalRecords(int totalRecords) {
		this.totalRecords = totalRecords;
	}

}
