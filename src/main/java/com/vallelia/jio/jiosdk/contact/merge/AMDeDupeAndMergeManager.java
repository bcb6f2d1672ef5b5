/*
 * Runs the server side of duplicate-contact detection and merging. Each public operation builds an
 * optional JSON or plain-text body and passes it, with a RequestType and a newly built
 * IResponseCallback, to httpManager.amikoAsyncOperations; the callback later turns the
 * NetworkResponse into a result. Callers receive that result through either an
 * IDeDupeAndMergeCallback or a ResultReceiver. On the receiver paths 12345 (100 for merge
 * suggestions) means success and 400 means failure, usually with a JioTejException under
 * "de_dupe_exception". Only the summary load writes to the database, through dbController, and
 * merged or suggested contacts are rebuilt from vCard text with JCardParser. Exceptions thrown
 * while starting a request are caught and reported through the same channel the caller gave.
 */
package com.vallelia.jio.jiosdk.contact.merge;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.ResultReceiver;
import android.provider.ContactsContract.CommonDataKinds.Event;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.vallelia.jio.jiosdk.amiko.AmikoHttpManager;
import com.vallelia.jio.jiosdk.contact.AMDBConstant;
import com.vallelia.jio.jiosdk.contact.AMUtils;
import com.vallelia.jio.jiosdk.contact.AmRequestBuilder;
import com.vallelia.jio.jiosdk.contact.Contact;
import com.vallelia.jio.jiosdk.contact.EventData;
import com.vallelia.jio.jiosdk.contact.RequestType;
import com.vallelia.jio.jiosdk.contact.parser.JCardParser;
import com.vallelia.jio.jiosdk.database.IDBController;
import com.vallelia.jio.jiosdk.exception.JioServerException;
import com.vallelia.jio.jiosdk.exception.JioTejException;
import com.vallelia.jio.jiosdk.http.IHttpManager;
import com.vallelia.jio.jiosdk.util.HttpUtil;
import com.vallelia.jio.jiosdk.util.JioLog;
import com.vallelia.jio.jiosdk.util.ParserUtil;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.NetworkResponse;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
/**
 * Keeps no per-request state in fields: every operation builds its own callback, which captures
 * only that call's receiver or callback.
 */
public class AMDeDupeAndMergeManager implements IAMDeDupeAndMergeManager {

    /**
     * Log tag for the response and error logs below.
     */
    public static final String TAG = AMDeDupeAndMergeManager.class.getSimpleName();
    /**
     * Message of the local exception sent for most failures that carry no server fault, including
     * start-up, network and parse errors, not only database writes.
     */
    public static final String COMMON_ERROR = "Error while adding data to db";
    /**
     * Used only by loadDupeSummaryCallback, which inserts the parsed summaries.
     */
    private final IDBController dbController;
    private final IHttpManager httpManager;
    /**
     * Used to look up the device account for a merged contact and to build merge-contact requests.
     */
    private Context context;

    public AMDeDupeAndMergeManager(Context context, IDBController controller, IHttpManager httpManager) {
        this.context = context;
        this.dbController = controller;
        this.httpManager = httpManager;
    }

    /**
     * Reads success from msg.arg1 rather than the response's statusCode. A 200 calls
     * onContactDiscard and any other value reports COMMON_ERROR, without checking the body for a
     * server error key.
     */
    @NonNull public AmikoHttpManager.IResponseCallback discardResponseCallback(IDeDupeAndMergeCallback callback) {
        return new AmikoHttpManager.IResponseCallback() {

            @Override public void onResponse(Message msg) {
                NetworkResponse serverResponse = (NetworkResponse) msg.obj;
                if (msg.arg1 == HttpURLConnection.HTTP_OK) {
                    String response = new String(serverResponse.data);
                    callback.onContactDiscard();
                } else {
                    callback.onFault(HttpUtil.getJioLocalException(COMMON_ERROR));
                }
            }

            @Override public void onFault(JioTejException fault) {
                callback.onFault(fault);
            }
        };
    }

    /**
     * Treats any non-null response as a merged contact, whatever its status: parseContact rebuilds
     * the Contact, which is sent as 12345 under "merged_contact". A null response or a JSON
     * failure sends 400 with a null bundle, so on these paths the receiver gets no exception
     * object.
     */
    @NonNull public AmikoHttpManager.IResponseCallback mergedContactCallback(final ResultReceiver resultReceiver) {
        return new AmikoHttpManager.IResponseCallback() {

            @Override public void onResponse(Message msg) {

                try {

                    NetworkResponse serverResponse = (NetworkResponse) msg.obj;
                    if (serverResponse != null) {

                        // Parsing runs inside the callback, and a JSONException from it is caught
                        // below and sent as 400.
                        Contact contact = parseContact(serverResponse);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("merged_contact", contact);
                        resultReceiver.send(12345, bundle);
                    } else {
                        resultReceiver.send(400, null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    resultReceiver.send(400, null);
                }
            }

            // Server or transport faults pass through unchanged under the shared
            // "de_dupe_exception" key.
            @Override public void onFault(JioTejException fault) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("de_dupe_exception", fault);
                resultReceiver.send(400, bundle);
            }
        };
    }

    /**
     * Status comes from serverResponse.statusCode. A non-200 reply sends 400 with the server's
     * fault when its body is JSON with an "error" key, otherwise 400 with COMMON_ERROR.
     */
    @NonNull public AmikoHttpManager.IResponseCallback discardAllCallback(final ResultReceiver resultReceiver) {
        return new AmikoHttpManager.IResponseCallback() {

            @Override public void onResponse(Message msg) {
                NetworkResponse serverResponse = (NetworkResponse) msg.obj;
                if (serverResponse != null) {

                    if (serverResponse.statusCode == HttpURLConnection.HTTP_OK) {
                        resultReceiver.send(12345, null);
                    } else {
                        try {
                            String response = new String(serverResponse.data);
                            JSONObject jsonResponse = new JSONObject(response);
                            if (jsonResponse.has("error")) {
                                JioTejException fault = ParserUtil.parseErrorResponse(jsonResponse);
                                Bundle bundle = buildExceptionBundle(fault);
                                resultReceiver.send(400, bundle);
                            } else {
                                resultReceiver.send(400, buildExceptionBundle(HttpUtil.getJioLocalException(COMMON_ERROR)));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            resultReceiver.send(400, buildExceptionBundle(HttpUtil.getJioLocalException(COMMON_ERROR)));
                        }
                    }
                } else {
                    // A missing response object is handled like an unparsable reply.
                    Bundle bundle = buildExceptionBundle(HttpUtil.getJioLocalException(COMMON_ERROR));
                    resultReceiver.send(400, bundle);
                }
            }

            @Override public void onFault(JioTejException fault) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("de_dupe_exception", fault);
                resultReceiver.send(400, bundle);
            }
        };
    }

    /**
     * Sends no body, so the request type alone names the action. Start-up failures send 400 with
     * COMMON_ERROR, the same result discardAllCallback sends for unexpected replies.
     */
    @Override public void discardAllSuggestion(ResultReceiver resultReceiver) {
        try {
            httpManager.amikoAsyncOperations(RequestType.DISCARD_ALL_MERGE_SUGGESTION, null, discardAllCallback(resultReceiver));
        } catch (IOException e) {
            e.printStackTrace();
            Bundle bundle = buildExceptionBundle(HttpUtil.getJioLocalException(COMMON_ERROR));
            resultReceiver.send(400, bundle);
        } catch (JSONException e) {
            e.printStackTrace();
            Bundle bundle = buildExceptionBundle(HttpUtil.getJioLocalException(COMMON_ERROR));
            resultReceiver.send(400, bundle);
        } catch (JioServerException e) {
            e.printStackTrace();
            Bundle bundle = buildExceptionBundle(HttpUtil.getJioLocalException(COMMON_ERROR));
            resultReceiver.send(400, bundle);
        }
    }

    /**
     * buildDiscardRequest wraps the id as {"dupid":<id>} before the request starts, and
     * discardResponseCallback handles the reply.
     */
    @Override public void discardMergeSummary(long deDupeId, IDeDupeAndMergeCallback callback) {
        String request = buildDiscardRequest(deDupeId);
        try {
            httpManager.amikoAsyncOperations(RequestType.DISCARD_MERGE_SUMMARY, request, discardResponseCallback(callback));
        } catch (IOException e) {
            e.printStackTrace();
            callback.onFault(null);
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onFault(null);
        } catch (JioServerException e) {
            e.printStackTrace();
            callback.onFault(null);
        }
    }

    /**
     * Same rules as discardAllCallback.
     */
    @NonNull public AmikoHttpManager.IResponseCallback mergeAllCallback(final ResultReceiver resultReceiver) {
        return new AmikoHttpManager.IResponseCallback() {

            @Override public void onResponse(Message msg) {
                NetworkResponse serverResponse = (NetworkResponse) msg.obj;
                if (serverResponse != null) {
                    if (serverResponse.statusCode == HttpURLConnection.HTTP_OK) {
                        resultReceiver.send(12345, null);
                    } else {
                        try {
                            String response = new String(serverResponse.data);
                            JSONObject jsonResponse = new JSONObject(response);
                            if (jsonResponse.has("error")) {
                                JioTejException fault = ParserUtil.parseErrorResponse(jsonResponse);
                                Bundle bundle = buildExceptionBundle(fault);
                                resultReceiver.send(400, bundle);
                            } else {
                                resultReceiver.send(400, buildExceptionBundle(HttpUtil.getJioLocalException(COMMON_ERROR)));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            resultReceiver.send(400, buildExceptionBundle(HttpUtil.getJioLocalException(COMMON_ERROR)));
                        }
                    }
                } else {
                    Bundle bundle = buildExceptionBundle(HttpUtil.getJioLocalException(COMMON_ERROR));
                    resultReceiver.send(400, bundle);
                }
            }

            @Override public void onFault(JioTejException fault) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("de_dupe_exception", fault);
                resultReceiver.send(400, bundle);
            }
        };
    }

    /**
     * Exceptions from building or starting the request are printed and sent to the receiver as
     * 400 with COMMON_ERROR.
     */
    @Override public void getMergedContact(ResultReceiver resultReceiver, ArrayList<String> contactIds, String masterId) {
        try {
            // Building the body can throw JSONException, so it sits inside the try and is reported
            // like a failed start.
            String request = buildMasterRequest(contactIds, masterId);
            httpManager.amikoAsyncOperations(RequestType.GET_MERGED_CONTACT, request, mergedContactCallback(resultReceiver));
        } catch (JSONException e) {
            e.printStackTrace();
            resultReceiver.send(400, buildExceptionBundle(HttpUtil.getJioLocalException(COMMON_ERROR)));
        } catch (JioServerException e) {
            e.printStackTrace();
            resultReceiver.send(400, buildExceptionBundle(HttpUtil.getJioLocalException(COMMON_ERROR)));
        } catch (IOException e) {
            e.printStackTrace();
            resultReceiver.send(400, buildExceptionBundle(HttpUtil.getJioLocalException(COMMON_ERROR)));
        }
    }

    /**
     * Starts the summary fetch with no body. loadDupeSummaryCallback parses the reply, stores it,
     * and only then notifies callback; start-up exceptions reach callback.onFault as COMMON_ERROR.
     */
    @Override public void loadDeDupeAndMergeContactSummary(final IDeDupeAndMergeCallback callback) {

        try {
            httpManager.amikoAsyncOperations(RequestType.GET_DE_DUPE_AND_MERGE_CONTACTS, null, loadDupeSummaryCallback(callback));
        } catch (IOException e) {
            e.printStackTrace();
            callback.onFault(HttpUtil.getJioLocalException(COMMON_ERROR));
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onFault(HttpUtil.getJioLocalException(COMMON_ERROR));
        } catch (JioServerException e) {
            e.printStackTrace();
            callback.onFault(HttpUtil.getJioLocalException(COMMON_ERROR));
        }
    }

    /**
     * Wraps a fault under "de_dupe_exception", the same key the inline onFault handlers use.
     */
    private Bundle buildExceptionBundle(JioTejException tejException) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("de_dupe_exception", tejException);
        return bundle;
    }

    /**
     * The body is just the decimal dupe id, e.g. "42". Unlike the other receiver methods, start-up
     * errors put the exception message as a string under "am_intent_string_key1", not a fault
     * under "de_dupe_exception". A null receiver is tolerated.
     */
    @Override public void loadMergeSuggestion(final ResultReceiver resultReceiver, long dupeId) {

        try {
            httpManager.amikoAsyncOperations(RequestType.GET_DE_DUPE_MERGE_SUGGESTION, String.valueOf(dupeId), loadMergeSuggestionCallback(resultReceiver));
        } catch (IOException e) {
            e.printStackTrace();
            if (null != resultReceiver) {
                Bundle bundle = new Bundle();
                bundle.putString("am_intent_string_key1", e.getMessage());
                resultReceiver.send(400, bundle);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (null != resultReceiver) {
                Bundle bundle = new Bundle();
                bundle.putString("am_intent_string_key1", e.getMessage());
                resultReceiver.send(400, bundle);
            }
        } catch (JioServerException e) {
            e.printStackTrace();
            if (null != resultReceiver) {
                Bundle bundle = new Bundle();
                bundle.putString("am_intent_string_key1", e.getMessage());
                resultReceiver.send(400, bundle);
            }
        }
    }

    /**
     * Mirrors discardAllSuggestion with MERGE_ALL_SUGGESTION; mergeAllCallback handles the reply
     * with the same status rules.
     */
    @Override public void mergeAllSuggestion(final ResultReceiver resultReceiver) {
        try {
            httpManager.amikoAsyncOperations(RequestType.MERGE_ALL_SUGGESTION, null, mergeAllCallback(resultReceiver));
        } catch (IOException e) {
            e.printStackTrace();
            Bundle bundle = buildExceptionBundle(HttpUtil.getJioLocalException(COMMON_ERROR));
            resultReceiver.send(400, bundle);
        } catch (JSONException e) {
            e.printStackTrace();
            Bundle bundle = buildExceptionBundle(HttpUtil.getJioLocalException(COMMON_ERROR));
            resultReceiver.send(400, bundle);
        } catch (JioServerException e) {
            e.printStackTrace();
            Bundle bundle = buildExceptionBundle(HttpUtil.getJioLocalException(COMMON_ERROR));
            resultReceiver.send(400, bundle);
        }
    }

    /**
     * As in getMergedContact, start-up exceptions are printed and sent as 400 with COMMON_ERROR.
     */
    @Override public void mergeContactSuggestion(ResultReceiver resultReceiver, ArrayList<String> contactIds, Contact contact) {

        try {
            // AmRequestBuilder produces the body from the duplicate ids and the chosen merged
            // contact.
            String request = buildMergeContactRequest(contactIds, contact);
            httpManager.amikoAsyncOperations(RequestType.MERGE_CONTACT, request, mergeContactCallback(resultReceiver));
        } catch (JSONException e) {
            e.printStackTrace();
            resultReceiver.send(400, buildExceptionBundle(HttpUtil.getJioLocalException(COMMON_ERROR)));
        } catch (JioServerException e) {
            e.printStackTrace();
            resultReceiver.send(400, buildExceptionBundle(HttpUtil.getJioLocalException(COMMON_ERROR)));
        } catch (IOException e) {
            e.printStackTrace();
            resultReceiver.send(400, buildExceptionBundle(HttpUtil.getJioLocalException(COMMON_ERROR)));
        }
    }

    /**
     * Every onResponse counts as success (12345), whatever the status. msg.obj must be a non-null
     * NetworkResponse, because its data is read unconditionally.
     */
    @NonNull public AmikoHttpManager.IResponseCallback mergeContactCallback(final ResultReceiver resultReceiver) {
        return new AmikoHttpManager.IResponseCallback() {

            @Override public void onResponse(Message msg) {
                NetworkResponse serverResponse = (NetworkResponse) msg.obj;
                String response = new String(serverResponse.data);
                // The body is only logged, and nothing from it reaches the receiver.
                JioLog.d(TAG, "Response::" + response);
                resultReceiver.send(12345, null);
            }

            @Override
            public void onFault(JioTejException fault) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("de_dupe_exception", fault);
                resultReceiver.send(400, bundle);
            }
        };
    }

    /**
     * Rebuilds a Contact from the reply's "vcard" field, copies the first birthday event into the
     * birthday field, and attaches the source account and photo URL. optString yields "" for
     * absent keys, so a missing vcard reaches the parser as an empty string and a missing imageUrl
     * sets an empty photo URL. A body that is not a JSON object throws JSONException to the
     * caller.
     */
    private Contact parseContact(NetworkResponse serverResponse) throws JSONException {
        String response = new String(serverResponse.data);
        JSONObject jsonObject = new JSONObject(response);
        JCardParser parser = new JCardParser();
        Contact contact = (Contact) parser.parseDataSource(jsonObject.optString("vcard"));
        setBirthdayFromEvents(contact);

        String accountName = jsonObject.optString("conSrcName");
        String accountType = jsonObject.optString("conSrcType");
        String imageURL = jsonObject.optString("imageUrl");

        // If no device account matches the server's source name and type, both account name and
        // type fall back to the phone-account value, so both fields are set on either branch.
        Account account = AMUtils.getAccountofId(context, accountName, accountType);
        if (null != account) {
            contact.setAccountName(account.name);
            contact.setAccountType(account.type);
        } else {
            contact.setAccountName("vnd.sec.contact.phone");
            contact.setAccountType("vnd.sec.contact.phone");
        }
        contact.setPhotoURL(imageURL);
        return contact;
    }

    /**
     * Reads the status from msg.arg1. A 200 reply is parsed into summaries, and a non-empty list
     * is inserted into the database before the callback is told anything; a failed insert is
     * reported as COMMON_ERROR. Any other status reports COMMON_ERROR.
     */
    @NonNull public AmikoHttpManager.IResponseCallback loadDupeSummaryCallback(IDeDupeAndMergeCallback callback) {
        return new AmikoHttpManager.IResponseCallback() {

            @Override public void onResponse(Message msg) {
                NetworkResponse serverResponse = (NetworkResponse) msg.obj;
                if (msg.arg1 == HttpURLConnection.HTTP_OK) {
                    String response = new String(serverResponse.data);
                    final CopyOnWriteArrayList<DupeSummaryModel> deList = parseDupeSummaries(response);
                    // Null and empty lists both fall through. Null means the body could not be
                    // read as summaries; empty means it had no match arrays or empty ones. For
                    // example a body with only an "error" key has neither match key, so it parses
                    // to an empty list and is then reported from that key below.
                    if (null != deList && deList.size() > 0) {
                        // The whole list goes in one call, so the callback sees a single success
                        // or failure for all rows.
                        boolean isDbSuccess = dbController.amExecuteQuery(AMDBConstant.DatabaseOperationType.INSERT_INTO_DEDUPE, deList);
                        if (isDbSuccess) {
                            callback.onContactsMerged();
                        } else {
                            callback.onFault(HttpUtil.getJioLocalException(COMMON_ERROR));
                        }
                    } else {
                        // A JSON body with an "error" key produces that fault. An empty but valid
                        // summary counts as success, and unparsable text gives COMMON_ERROR.
                        try {
                            JSONObject jsonResponse = new JSONObject(response);
                            if (jsonResponse.has("error")) {
                                callback.onFault(ParserUtil.parseErrorResponse(jsonResponse));
                            } else if (null != deList) {
                                callback.onContactsMerged();
                            } else {
                                callback.onFault(HttpUtil.getJioLocalException(COMMON_ERROR));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onFault(HttpUtil.getJioLocalException(COMMON_ERROR));
                        }
                    }
                } else {
                    callback.onFault(HttpUtil.getJioLocalException(COMMON_ERROR));
                }
            }

            @Override public void onFault(JioTejException fault) {

                callback.onFault(fault);
            }
        };
    }

    /**
     * Does not check the status: every reply body goes to parseDuplicateContacts. Success sends
     * 100 with the suggestion list under "am_intent_string_key1", and a parse failure sends 400
     * with the string "Parsing Error" under the same key. With a null receiver nothing is parsed
     * or sent.
     */
    @NonNull public AmikoHttpManager.IResponseCallback loadMergeSuggestionCallback(final ResultReceiver resultReceiver) {
        return new AmikoHttpManager.IResponseCallback() {

            @Override public void onResponse(Message msg) {

                ArrayList<DuplicateContactModel> suggestionList = null;
                NetworkResponse serverResponse = (NetworkResponse) msg.obj;
                if (null != resultReceiver) {

                    try {
                        String response = new String(serverResponse.data);
                        suggestionList = parseDuplicateContacts(response);
                    } catch (JSONException e) {
                        Bundle bundle = new Bundle();
                        bundle.putString("am_intent_string_key1", "Parsing Error");
                        resultReceiver.send(400, bundle);
                        return;
                    }
                    // This send runs only after a successful parse.
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("am_intent_string_key1", suggestionList);
                    resultReceiver.send(100, bundle);

                }
            }

            @Override public void onFault(JioTejException fault) {
                if (null != resultReceiver) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("de_dupe_exception", fault);
                    resultReceiver.send(400, bundle);
                }
                JioLog.d(TAG, "MergeResponse:: ERROR");
            }
        };
    }

    /**
     * For id 42 this yields {"dupid":42}, with the id as a JSON number. A JSONException is only
     * printed, which would leave the empty object {}.
     */
    private String buildDiscardRequest(long deDupeId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("dupid", deDupeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * For contactIds ["7","9"] and gUid "3" the body holds "masterId":"3" and
     * "dupContIds":["7","9"], with the ids in list order. contactIds must be non-null; an empty
     * list gives an empty array.
     */
    private String buildMasterRequest(ArrayList<String> contactIds, String gUid) throws JSONException {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("masterId", gUid);
        JSONArray jsonArray = new JSONArray();
        for (String contactId : contactIds) {
            jsonArray.put(contactId);
        }
        jsonObject.put("dupContIds", jsonArray);

        return jsonObject.toString();
    }

    private String buildMergeContactRequest(ArrayList<String> contactIds, Contact contact) throws JSONException {
        AmRequestBuilder requestBuilder = new AmRequestBuilder(context);
        return requestBuilder.prepareMergeContactRequest(contactIds, contact);
    }

    /**
     * Decodes the reply with Gson into MergeSuggestion. Gson parse failures, and a missing object
     * or list at any level, become JSONException, so the callback's single catch covers them. Each
     * entry's vCard is parsed into a Contact, then its vCard text is cleared, so the model carries
     * only the parsed form. The Gson-built list is returned after these changes.
     */
    private ArrayList<DuplicateContactModel> parseDuplicateContacts(String response) throws JSONException {

        Gson decoder = new Gson();
        MergeSuggestion mergeSuggestion;
        try {
            mergeSuggestion = decoder.fromJson(response, MergeSuggestion.class);
        } catch (JsonParseException e) {
            throw new JSONException(e.getMessage());
        }
        if (null == mergeSuggestion || null == mergeSuggestion.duplicateContact
                || null == mergeSuggestion.duplicateContact.duplicateContactList) {
            throw new JSONException("Missing duplicate contact list");
        }
        ArrayList<DuplicateContactModel> duplicateContactList = mergeSuggestion.duplicateContact.duplicateContactList;

        JCardParser parser = new JCardParser();
        int size = duplicateContactList.size();
        for (int j = 0; j < size; j++) {
            DuplicateContactModel duplicateContactModel = duplicateContactList.get(j);
            // The parser result is cast to Contact, and the vCard text comes from the Gson-decoded
            // model.
            Contact contact = (Contact) parser.parseDataSource(duplicateContactModel.getVcard());
            duplicateContactModel.setContact(contact);
            duplicateContactModel.setVcard("");
            duplicateContactList.remove(j);
            duplicateContactList.add(j, duplicateContactModel);
        }
        return duplicateContactList;
    }

    /**
     * Only the first birthday event counts, and a blank one sets an empty birthday. With no events
     * the contact's birthday is left unchanged.
     */
    private void setBirthdayFromEvents(Contact contact) {

        final List<EventData> eventDataList = contact.getEventList();

        if (!AMUtils.isEmpty(eventDataList)) {
            int size = eventDataList.size();

            for (int i = 0; i < size; i++) {
                EventData event = eventDataList.get(i);
                if (event.getType() == Event.TYPE_BIRTHDAY) {
                    contact.setBirthday(TextUtils.isEmpty(event.getData()) ? "" : event.getData());
                    break;
                }
            }
        }
    }

    /**
     * Reads both match arrays into one list: complete matches first with isCompleteMatch 1, then
     * partial matches with 0. Returns an empty list when neither key is present. Returns null when
     * a JSON access fails, which discards entries already read. guid must be a decimal string that
     * fits a long, and duplicateCount must be an int.
     */
    private CopyOnWriteArrayList<DupeSummaryModel> parseDupeSummaries(String response) {
        CopyOnWriteArrayList<DupeSummaryModel> deSummaryList = new CopyOnWriteArrayList<>();
        try {
            JSONObject jsonResponse = new JSONObject(response);
            if (jsonResponse.has("completeMatchContacts")) {
                JSONArray completeArray = jsonResponse.getJSONArray("completeMatchContacts");
                int count = null != completeArray ? completeArray.length() : 0;
                for (int i = 0; i < count; i++) {
                    DupeSummaryModel model = new DupeSummaryModel();
                    JSONObject jsonObject = completeArray.getJSONObject(i);
                    // guid arrives as a string but is stored as a long id, e.g. "1024" becomes
                    // 1024.
                    model.setDupeUniqueId(Long.parseLong(jsonObject.getString("guid")));
                    model.setNoOfDuplicates(jsonObject.getInt("duplicateCount"));
                    model.setPhotoURL(jsonObject.optString("imageUrl"));
                    String firstName = jsonObject.optString("firstName");
                    model.setFirstName(firstName);
                    String lastName = jsonObject.optString("lastName");
                    model.setLastName(lastName);
                    // Once both groups share one list, this flag is what tells them apart; the
                    // partial block below stores 0.
                    model.setIsCompleteMatch(1);
                    model.setContactId(jsonObject.optString("contactId"));
                    model.setDuplicateIds(jsonObject.optString("duplicateIds"));
                    // Initials are taken from the optString values, which are "" when a name is
                    // absent.
                    setPlaceHolderText(model, firstName, lastName);
                    deSummaryList.add(model);
                }
            }
            if (jsonResponse.has("partialMatchContacts")) {
                JSONArray completeArray = jsonResponse.getJSONArray("partialMatchContacts");
                int count = null != completeArray ? completeArray.length() : 0;
                for (int i = 0; i < count; i++) {
                    DupeSummaryModel model = new DupeSummaryModel();
                    JSONObject jsonObject = completeArray.getJSONObject(i);
                    model.setDupeUniqueId(Long.parseLong(jsonObject.getString("guid")));
                    model.setNoOfDuplicates(jsonObject.getInt("duplicateCount"));
                    model.setPhotoURL(jsonObject.optString("imageUrl"));
                    String firstName = jsonObject.optString("firstName");
                    model.setFirstName(firstName);
                    String lastName = jsonObject.optString("lastName");
                    model.setLastName(lastName);
                    model.setIsCompleteMatch(0);
                    model.setContactId(jsonObject.optString("contactId"));
                    model.setDuplicateIds(jsonObject.optString("duplicateIds"));
                    setPlaceHolderText(model, firstName, lastName);
                    deSummaryList.add(model);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            deSummaryList = null;
        }
        return deSummaryList;
    }

    @Override public void clearDataOnLogout() {

    }

    // Placeholder is built from the initials of the first and last name.
    private void setPlaceHolderText(DupeSummaryModel dupeSummaryModel, String firstName, String lastName) {
        StringBuilder builder = new StringBuilder();
        // For "Ann" and "Lee" the builder ends as "AL"; for "Ann" and "" it is "A"; two empty
        // names give "".
        builder.append(!isNullOrEmpty(firstName) ? (Object) firstName.charAt(0) : "");
        builder.append(!isNullOrEmpty(lastName) ? (Object) lastName.charAt(0) : "");
        if (!TextUtils.isEmpty(builder)) {
            dupeSummaryModel.setPlaceHolderText(builder.toString());
        } else {
            dupeSummaryModel.setPlaceHolderText("");
        }
    }

    private boolean isNullOrEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
