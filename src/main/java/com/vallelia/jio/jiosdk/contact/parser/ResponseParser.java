/*
 * Applies contact-backup server responses to local state. parseResponse decodes the body as JSON
 * and branches on the HTTP status: success goes to saveResponse, a 400 may go to
 * handleBackupContacts, and a 429 records when the next request may be sent. Both saveResponse and
 * handleBackupContacts map each contact to ContactMetadata in the RequestMetadataStore, then write
 * the add/update list, the delete list and backup-mapping messages through IDBController in that
 * order, clearing the store and the shared pendingMessages afterwards. forceStopParsing sets a
 * flag the loops check, so a parse stopped before its database step skips that step.
 */
package com.vallelia.jio.jiosdk.contact.parser;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.Message;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.vallelia.jio.jiosdk.amiko.ContactBackupModel;
import com.vallelia.jio.jiosdk.contact.AMDBConstant;
import com.vallelia.jio.jiosdk.contact.AMPreferences;
import com.vallelia.jio.jiosdk.contact.BackupContact;
import com.vallelia.jio.jiosdk.contact.ContactMetadata;
import com.vallelia.jio.jiosdk.contact.ContactTag;
import com.vallelia.jio.jiosdk.contact.RequestMetadataStore;
import com.vallelia.jio.jiosdk.database.AmikoDataBaseContract;
import com.vallelia.jio.jiosdk.database.IDBController;
import com.vallelia.jio.jiosdk.exception.JioTejException;
import com.vallelia.jio.jiosdk.util.JioLog;
import com.vallelia.jio.jiosdk.util.ParserUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.NetworkResponse;

import com.google.gson.Gson;
public class ResponseParser {

	private static final String TAG = "ResponseParser";
	/**
	 * Messages queued for the backup-mapping insert; filled by saveResponse and addResultMessages
	 * and cleared in a finally block after each write attempt.
	 */
	private CopyOnWriteArrayList<Message> pendingMessages;
	/**
	 * Once forceStopParsing sets it, nothing here resets it, so every later saveResponse or
	 * handleBackupContacts call on this instance returns before writing.
	 */
	private boolean parsingStopped;

	public ResponseParser() {
		pendingMessages = new CopyOnWriteArrayList<>();
	}

	public void parseResponse(Context context, NetworkResponse serverResponse,
	                          RequestMetadataStore store, StringBuilder response, IDBController dbManager)
			throws JSONException, IOException, SQLiteException, IllegalStateException,
			IllegalArgumentException, JioTejException {
		// A null response returns with no exception and no change to the store or preferences.
		if (serverResponse == null) {
			return;
		}
		// The body is parsed as JSON before the status is checked, so a non-JSON body throws
		// JSONException whatever the status; the bytes are decoded with the platform default
		// charset.
		JSONObject jsonObject = new JSONObject(new String(serverResponse.data));
		switch (serverResponse.statusCode) {
			case 200:
			case 202:
				// A success body carrying a status key is skipped without saving anything; only
				// bodies without it are applied and reset the is_backup_request_sent flag.
				if (!jsonObject.has("status")) {
					saveResponse(jsonObject, store, response, dbManager, context);
					AMPreferences.putBoolean(context, "is_backup_request_sent", false);
				}
				break;
			case 400://bad request
                JioTejException jioTejException = ParserUtil.parseErrorResponse(jsonObject);
                // Code TEJAG0202 is rethrown as the parsed exception before the store is touched.
                if(!TextUtils.isEmpty(jioTejException.getCode()) && jioTejException.getCode().equals("TEJAG0202")){
                    throw jioTejException;
                }
                // TEJAB0401 counts as handled: the request's contacts are recorded as skipped and
                // no exception follows, while any other 400 code records them the same way and
                // then fails with the body as a JSONException.
                if ("TEJAB0401".equalsIgnoreCase(jioTejException
                        .getCode())) {
                    handleBackupContacts(store, dbManager);
                    AMPreferences.putBoolean(context, "is_backup_request_sent", false);
                } else {
                    JioLog.d(TAG, "There is Exception from server.");
                    handleBackupContacts(store, dbManager);
                    throw new JSONException(jsonObject.toString());
                }
                break;
            case 502:
            case 500:
                JioLog.d(TAG, "There is Exception While Response Parsing.");
                throw new JSONException(jsonObject.toString());
            case 429:
                // The retry delay comes from the X-Retry-After header in seconds, and a missing,
                // empty or zero value falls back to 300. For example, a header of 60 stores the
                // current time plus 60000 ms under contact_server_retry_time before the exception
                // is thrown with status 429; a non-numeric header makes parseInt throw
                // NumberFormatException instead.
                JioTejException exception = ParserUtil.parseErrorResponse(jsonObject);
                exception.setStatusCode(429);
                exception.setServerErrorResponse(serverResponse.headers.get("X-Retry-After"));
                String retyAfterTime = exception.getServerErrorResponse();
                int retry = TextUtils.isEmpty(retyAfterTime) ? 0 : Integer.parseInt(retyAfterTime);
                if(retry==0){
                    retry = 300;
                }
                JioLog.d("TestTag", "System.currentTimeMillis() :: " + System.currentTimeMillis()+ " retry :: " + retry);
                AMPreferences.putLong(context,"contact_server_retry_time",(System.currentTimeMillis() + retry*1000));
                throw exception;
            // Any other status, including other 4xx and 5xx codes, fails with the body as a
            // JSONException.
            default:
                throw new JSONException(jsonObject.toString());
        }
    }

	/**
	 * Rebuilds the contact list from the request that was sent, not from the response, and marks
	 * each contact's stored metadata as skipped with server version 1. Each dguid must parse as a
	 * long and must already have metadata in the store. Its messages, flagged with a local error,
	 * go into a local list, yet the shared pendingMessages is still cleared in the finally block
	 * along with the store.
	 */
	private void handleBackupContacts(RequestMetadataStore store, IDBController dbManager) {
		Message message;
		CopyOnWriteArrayList<Message> messages = new CopyOnWriteArrayList<>();
		Gson mapper = new Gson();
		ContactBackupModel basicValueResponse = (ContactBackupModel) mapper.fromJson(store.getCurrentRequest(), ContactBackupModel.class);
		List<BackupContact> basicValueList = basicValueResponse.getBackedUpContacts();
        for (BackupContact basicValue : basicValueList) {
            if (parsingStopped) break;
                message = createMessage(Long.parseLong(basicValue.getDguid()),
                        0, 1);
                ContactMetadata metadata = store
                        .getAddUpdateMetaData(basicValue.getDguid());
                metadata.setServerContactVersion(1L);
                metadata.setGlobalUniqueId("skip");
                // Metadata whose operation matches the delete tag, ignoring case, goes to the
                // delete list; anything else, including a null operation, goes to the add/update
                // list.
                if (ContactTag.DELETE_TAG.getType().equalsIgnoreCase(
                        metadata.getOperation())) {
                    store.addDelete(metadata);
                } else {
                    store.addUpdate(metadata);
                }
                messages.add(message);
            }
            // A stop during the loop returns here without writing and without clearing the store.
            if (parsingStopped) return;
            try {
                // Writes run in a fixed order: add/update, then delete, then the backup mapping;
                // an exception from any of them skips the rest and propagates once the finally
                // block has cleared state.
                dbManager.amExecuteQuery(AMDBConstant.DatabaseOperationType.INSERT_OR_REPLACE_CONTACTS,
                        store.getAddUpdateList());
                dbManager.amExecuteQuery(AMDBConstant.DatabaseOperationType.DELETE_CONTACTS,
                        store.getDeleteList());
                dbManager.amExecuteQuery(AMDBConstant.DatabaseOperationType.INSERT_INTO_BACKUP_MAPPING,
                        messages);
            } catch (IllegalArgumentException | SQLiteException | IllegalStateException e) {
                throw e;
            } finally {
                pendingMessages.clear();
                store.clear();
            }
        }

    /*parse response for profile binary upload */
	public ArrayList<ContactMetadata> parseProfileBinaryResponse(NetworkResponse serverResponse) throws JSONException {
		// Returns null for a null response, a status other than 200 or 202, or an empty contacts
		// array; otherwise returns a list, possibly empty, holding only the contacts whose code is
		// one of the five listed.
		if (serverResponse == null) return null;
		JSONObject jsonObject = new JSONObject(new String(serverResponse.data));
		ArrayList<ContactMetadata> metadataList = null;
        switch (serverResponse.statusCode) {
            case 200:
            case 202:
                //parse contact metadata
                JSONArray response = jsonObject.getJSONArray("contacts");
                int noOfContacts = response.length();
                if (noOfContacts > 0) {
                    metadataList = new ArrayList<>();
                    for (int i = 0; i < noOfContacts; i++) {
                        JSONObject contact = response.getJSONObject(i);
                        String code = contact.has("code")? contact.getString("code") : "";
                        if(code.equals("TEJAB0201")
                                || code.equals("TEJAB0202")
                                || code.equals("TEJAB0206")
                                || code.equals("TEJAB0423")
                                || code.equals("TEJAB0203")
                                ) {
                            ContactMetadata contactMetadata = new ContactMetadata();
                            // A missing serGuid becomes the string 0.
                            String globalId = contact.has("serGuid") ? contact.getString("serGuid") : 0+"";
                            contactMetadata.setGlobalUniqueId(globalId + "");
                            // The empty fallback does not parse, so each listed entry must carry a
                            // numeric dguid or Long.parseLong throws NumberFormatException.
                            String dguid = contact.has("dguid") ? contact.getString("dguid") : "";
                            contactMetadata.setNativeContactId(Long.parseLong(dguid));
                            String imageHash = contact.has("imghash") ? contact.getString("imghash") : "";
                            contactMetadata.setProfileBinaryHash(imageHash);
                            metadataList.add(contactMetadata);
                        }
                    }
                }

                break;
        }
        return metadataList;
    }

	/**
	 * Applies each entry of the contacts array to the store, then writes the results to the
	 * database. Returns false, without writing or clearing the store, if parsing was stopped, and
	 * true otherwise. Metadata missing from the store for a dguid is built fresh and filled from
	 * the contacts providers.
	 */
	public boolean saveResponse(JSONObject jsonObject, RequestMetadataStore store, StringBuilder response,
	                             IDBController dbManager, Context context) throws JSONException, IllegalArgumentException, SQLiteException,
			IllegalStateException {
		JSONArray jsonArray = jsonObject.getJSONArray("contacts");
        String dguid="0";
        int len=jsonArray.length();
        Message message;
        JSONObject subObject;
        for (int i = 0; i < len; i++) {
            if(parsingStopped) break;
            subObject = jsonArray.getJSONObject(i);
            // A missing serGuid becomes 0, which sends the entry down the failure branch.
            String guid = String.valueOf(subObject.has("serGuid") ? subObject.getString("serGuid") : 0);
            String code = subObject.optString("code");
            // An entry without dguid reuses the previous entry's value, starting from 0; for
            // example, an entry with dguid 5 followed by one with none both update contact 5.
            dguid = subObject.has("dguid") ? subObject.getString("dguid") : dguid;
            // Failure branch, taken for no usable guid or one of three server codes. The entry
            // must carry status and dguid itself, since getString throws JSONException when either
            // is missing.
            if (guid.equals("0") || TextUtils.isEmpty(guid) || code.equals("TEJAB016") || code.equals("TEJAB0419") || code.equals("TEJAB0402")) {
                response.append("\n");
                response.append(subObject.getString("status"));
                message = createMessage(Long.parseLong(subObject.getString("dguid")), 0, 1);
                ContactMetadata metadata = store.getAddUpdateMetaData(dguid);
                if (metadata == null) {
                    metadata = new ContactMetadata();
                    metadata.setNativeContactId(Long.parseLong(dguid));
                    populateContactMetadata(Long.parseLong(dguid), context, metadata);
                }
                // These three codes mark the contact as skipped with server version 1; a missing
                // guid with no such code instead stores the guid as 0 or empty and leaves the
                // version alone.
                if (code.equals("TEJAB0419") || code.equals("TEJAB0402") || code.equals("TEJAB016"))
                {
                    metadata.setGlobalUniqueId("skip");
                    metadata.setServerContactVersion(1L);
                } else {
                    metadata.setGlobalUniqueId(guid);
                }

                if (ContactTag.DELETE_TAG.getType().equals(metadata.getOperation())) {
                    store.addDelete(metadata);
                } else {
                    store.addUpdate(metadata);
                }
                pendingMessages.add(message);
            } else {
                // Success branch: versionNo is required, and getInt throws JSONException when it
                // is absent.
                int version = subObject.getInt("versionNo");
                ContactMetadata metadata = store.getAddUpdateMetaData(dguid);

                if (metadata == null) {
                    metadata = new ContactMetadata();
                    metadata.setNativeContactId(Long.parseLong(dguid));
                    populateContactMetadata(Long.parseLong(dguid), context, metadata);
                }
                metadata.setServerContactVersion(version);
                metadata.setGlobalUniqueId(guid);
                if (ContactTag.DELETE_TAG.getType()
                        .equals(metadata.getOperation())) {
                    store.addDelete(metadata);
                } else {
                    store.addUpdate(metadata);
                }
            }
        }
        if (parsingStopped) return false;
        // Adds an unflagged message for each metadata now in either store list, after any flagged
        // ones queued in the loop, so the mapping insert receives both kinds.
        addResultMessages(store.getAddUpdateList(), store.getDeleteList());
        try {
            dbManager.amExecuteQuery(AMDBConstant.DatabaseOperationType.INSERT_OR_REPLACE_CONTACTS, store.getAddUpdateList());
            dbManager.amExecuteQuery(AMDBConstant.DatabaseOperationType.DELETE_CONTACTS, store.getDeleteList());
            dbManager.amExecuteQuery(AMDBConstant.DatabaseOperationType.INSERT_INTO_BACKUP_MAPPING, pendingMessages);
        } catch (IllegalArgumentException | SQLiteException | IllegalStateException e) {
            throw e;
        } finally {
            pendingMessages.clear();
            store.clear();
        }
        return true;
    }

	/**
	 * Queues one message per metadata with both error flags set to 0, add/update entries first and
	 * deletes after them.
	 */
	private void addResultMessages(CopyOnWriteArrayList<ContactMetadata> addupdateList, CopyOnWriteArrayList<ContactMetadata> deleteList) {
		Message msg;
		for (ContactMetadata metadata : addupdateList) {
			msg = createMessage(metadata.getNativeContactId(), 0, 0);
			pendingMessages.add(msg);
		}
		for (ContactMetadata metadata : deleteList) {
			msg = createMessage(metadata.getNativeContactId(), 0, 0);
			pendingMessages.add(msg);
		}
	}

	/**
	 * Builds a pooled Message whose arg1 is the native contact id cast to int, keeping only its
	 * low 32 bits, with arg2 fixed at 1 and the two error flags in its Bundle.
	 */
	private Message createMessage(long mDguid, int flagServerError, int localDbError) {
		Message msg = Message.obtain();
		msg.arg1 = (int) mDguid; //Native Contact ID
		msg.arg2 = 1;
		Bundle data = new Bundle();
		data.putInt("is_server_error", flagServerError);
		data.putInt("is_local_error", localDbError);
		msg.setData(data);
		return msg;
	}

	/**
	 * Fills account type and name from the platform raw contacts row with this _id, then picks the
	 * operation from the app's own raw contacts table. No row there means add; a row there plus a
	 * deleted platform row means delete; otherwise modified. With no platform row, deleted counts
	 * as false, and a null cursor from the second query leaves the operation unset.
	 */
	private void populateContactMetadata(long contactId, Context context, ContactMetadata metadata) {
		String[] raw_local_projection = new String[]{"version", "account_name", "account_type", "deleted"};
		String selection = "_id=?";
		String[] selectionArgs = new String[]{String.valueOf(contactId)};
		Cursor phonesCursor = null;
		Cursor cursor = null;
		boolean isRowDeleted = false;
		try {
			phonesCursor = context.getContentResolver()
					.query(ContactsContract.RawContacts.CONTENT_URI, raw_local_projection, selection, selectionArgs, null);
			if (phonesCursor != null) {
				if (phonesCursor.moveToFirst()) {
					do {
						phonesCursor.getInt(phonesCursor.
								getColumnIndex("version"));
						String account_name = phonesCursor
								.getString(phonesCursor.getColumnIndex("account_name"));
						String account_type = phonesCursor.getString(phonesCursor
								.getColumnIndex("account_type"));
						int isDeleted = phonesCursor.getInt(phonesCursor.
								getColumnIndex("deleted"));
						// Only a value of exactly 1 counts as deleted.
						isRowDeleted = isDeleted == 1;
						metadata.setAccountType(account_type);
						metadata.setAccountName(account_name);
					} while (phonesCursor.moveToNext());
				}
			}
		} finally {
			if (phonesCursor != null) {
				phonesCursor.close();
			}
		}
		try {
			cursor = context.getContentResolver().query(AmikoDataBaseContract.RawContacts.getContentURI(), null, "native_contact_id=" + contactId, null, null);
			if (cursor != null) {
				if (cursor.getCount() == 0) {
					metadata.setOperation(ContactTag.ADD_TAG.getType());
				} else {
					if (isRowDeleted) {
						metadata.setOperation(ContactTag.DELETE_TAG.getType());
					} else {
						metadata.setOperation(ContactTag.MODIFIED_TAG.getType());
					}
				}
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * Only sets the flag; a parse already past its loop and final check still writes to the
	 * database.
	 */
	public void forceStopParsing() {
		this.parsingStopped = true;
	}

}
