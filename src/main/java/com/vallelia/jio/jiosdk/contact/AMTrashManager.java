/*
 * Runs contact trash operations against the server: listing, deleting, restoring and emptying.
 * Each operation starts an async request through IHttpManager.amikoAsyncOperations, paired with a
 * callback adapter that turns the reply Message into ITrashContactCallback calls. Listing decodes
 * the JSON body with Gson and parses each contact's jCard. It then stores the last contact's
 * update time under TRASH_LAST_UPDATE_ON, or mirrors that value into TRASH_FINAL when the reply is
 * empty or not modified. Exceptions thrown while starting a request are reported as onFault(null),
 * so callbacks must accept a null exception.
 */
package com.vallelia.jio.jiosdk.contact;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.vallelia.jio.jiosdk.amiko.AmikoHttpManager;
import com.vallelia.jio.jiosdk.contact.parser.JCardParser;
import com.vallelia.jio.jiosdk.database.IDBController;
import com.vallelia.jio.jiosdk.exception.JioServerException;
import com.vallelia.jio.jiosdk.exception.JioTejException;
import com.vallelia.jio.jiosdk.http.IHttpManager;
import com.vallelia.jio.jiosdk.util.HttpUtil;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.NetworkResponse;

import com.google.gson.Gson;
public class AMTrashManager implements IAMTrashManager {

    private static final String          TAG = "AMTrashManager";
    private final Context                context;
    private final IDBController          dbController;
    private final IHttpManager           httpManager;

    public AMTrashManager(Context context, IDBController dbController, IHttpManager httpManager) {
        this.context = context;
        this.dbController = dbController;
        this.httpManager = httpManager;
    }

    @NonNull
    public AmikoHttpManager.IResponseCallback contactListCallback(ITrashContactCallback testCallback) {
        return new AmikoHttpManager.IResponseCallback() {
            @Override
            public void onFault(JioTejException e) {
                testCallback.onFault(e);
            }

            @Override
            public void onResponse(Message msg) {
                ArrayList<CABContact> response = AMTrashManager.this.parseTrashResponse(msg);
                testCallback.onContactList(response);
            }
        };
    }

    @NonNull
    public AmikoHttpManager.IResponseCallback successCallback(ITrashContactCallback testCallback) {
        return new AmikoHttpManager.IResponseCallback() {
            @Override
            public void onFault(JioTejException e) {
                testCallback.onFault(e);
            }

            @Override
            public void onResponse(Message msg) {
                if (HttpURLConnection.HTTP_OK == msg.arg1) {
                    testCallback.onSuccess();
                } else {
                    testCallback.onFault(HttpUtil.getJioLocalException("Unable to process request"));
                }
            }
        };
    }

    @NonNull
    public AmikoHttpManager.IResponseCallback emptyTrashCallback(ITrashContactCallback testCallback) {
        return new AmikoHttpManager.IResponseCallback() {
            @Override
            public void onFault(JioTejException e) {
                testCallback.onFault(e);
            }

            @Override
            public void onResponse(Message msg) {
                if (HttpURLConnection.HTTP_OK == msg.arg1) {
                    testCallback.onSuccess();
                } else {
                    testCallback.onFault(HttpUtil.getJioLocalException("Unable to process request"));
                }
            }
        };
    }

    @NonNull
    public AmikoHttpManager.IResponseCallback restoreCallback(ITrashContactCallback testCallback) {
        return new AmikoHttpManager.IResponseCallback() {
            @Override
            public void onFault(JioTejException e) {
                testCallback.onFault(e);
            }

            @Override
            public void onResponse(Message msg) {
                if (HttpURLConnection.HTTP_OK == msg.arg1) {
                    testCallback.onSuccess();
                } else {
                    testCallback.onFault(HttpUtil.getJioLocalException("Unable to process request"));
                }
            }
        };
    }

    @Override
    public void deleteTrashContact(ArrayList<String> contacts, ITrashContactCallback testCallback) {
        try {
            final String request = buildContactsJson("contacts", contacts);
            httpManager.amikoAsyncOperations(RequestType.DELETE_TRASH_CONTACT, request, successCallback(testCallback));
        } catch (IOException e) {
            e.printStackTrace();
            testCallback.onFault(null);
        } catch (JSONException e) {
            e.printStackTrace();
            testCallback.onFault(null);
        } catch (JioServerException e) {
            testCallback.onFault(null);
        }
    }

    @Override
    public void clearDataOnLogout() {

    }

    @Override
    public void emptyTrash(ITrashContactCallback testCallback) {
        try {
            final String request = null;
            // This request carries no body.
            httpManager.amikoAsyncOperations(RequestType.EMPTY_TRASH, request, emptyTrashCallback(testCallback));
        } catch (IOException | JSONException | JioServerException e) {
            testCallback.onFault(null);
        }
    }

    @Override
    public void getTrashContact(boolean isRefreshRequired, ITrashContactCallback testCallback) {
        if (isRefreshRequired) {
            // Dropping the stored timestamp changes later parsing: a not-modified reply then
            // writes nothing to TRASH_FINAL, and an empty reply writes DEFAULT_TIMESTAMP there.
            AMPreferences.remove(context, AMPreferenceConstants.TRASH_LAST_UPDATE_ON);
        }
        try {
            final String request = null;
            httpManager.amikoAsyncOperations(RequestType.GET_TRASH, request, contactListCallback(testCallback));
        } catch (IOException | JSONException | JioServerException e) {
            testCallback.onFault(null);
        }
    }

    @Override
    public void restoreTrashContact(ArrayList<String> contacts, ITrashContactCallback testCallback) {
        try {
            final String request = buildContactsJson("contacts", contacts);
            httpManager.amikoAsyncOperations(RequestType.RESTORE_TRASH, request, restoreCallback(testCallback));
        } catch (IOException | JSONException | JioServerException e) {
            testCallback.onFault(null);
        }
    }

    /**
     * Returns "" for a null or empty list, otherwise a JSON object with one array field named
     * arrayName holding the strings in list order.
     */
    private String buildContactsJson(String arrayName, ArrayList<String> contacts) {
        String request = "";
        if (contacts != null && contacts.size() > 0) {
            final JSONArray array = new JSONArray();
            for (final String contact : contacts) {
                array.put(contact);
            }
            final JSONObject object = new JSONObject();
            try {
                object.put(arrayName, array);
            } catch (JSONException ignored) {
            }
            request = object.toString();
        }
        return request;
    }

    private void saveLastUpdateOn(String lastUpdateOn) {
        // Null or empty values are skipped, so TRASH_FINAL keeps its previous value.
        if (!TextUtils.isEmpty(lastUpdateOn)) {
            AMPreferences.putString(context, AMPreferenceConstants.TRASH_FINAL, lastUpdateOn);
        }
    }

    /**
     * msg.obj must be a Volley NetworkResponse. A null obj returns an empty list with no
     * preference change.
     */
    public ArrayList<CABContact> parseTrashResponse(Message msg) {
        ArrayList<CABContact> contacts = new ArrayList<>();
        final NetworkResponse model = (NetworkResponse) msg.obj;

        if (model == null) {
            return contacts;
        }

        if (model.notModified) {
            // Reading with a null default means that when the key is absent, saveLastUpdateOn
            // skips the write.
            saveLastUpdateOn(AMPreferences.getString(context, AMPreferences.getPrefFileName(), AMPreferenceConstants.TRASH_LAST_UPDATE_ON, null));
            return contacts;
        }

        // Decodes the body with the platform default charset.
        final String response = new String(model.data);
        final AmJioContactResponseModel contactResponseModel = (AmJioContactResponseModel) new Gson().fromJson(response, AmJioContactResponseModel.class);
        // getCabContacts() must not return null, since isEmpty is called on it directly.
        if (contactResponseModel != null && !contactResponseModel.getCabContacts().isEmpty()) {
            final int contactSize = contactResponseModel.getCabContacts().size();
            for (final CABContact contact : contactResponseModel.getCabContacts()) {
                try {
                    final JCardParser cardParser = new JCardParser();
                    // A contact whose jCard fails to parse is still returned, just without a
                    // Contact attached.
                    final Contact location = (Contact) cardParser.parseDataSource(contact.getJcard());
                    contact.setContact(location);
                } catch (JSONException ignored) {
                }
            }
            int lastIndex = contactSize - 1;
            final CABContact lastContact = contactResponseModel.getCabContacts().get(lastIndex);
            // The last element's lastUpdatedOn becomes the stored timestamp. For a page [c1, c2,
            // c3], c3's value is saved.
            saveUpdatedDateTime(lastContact.getLastUpdatedOn());
            // Every non-empty reply needs a Content-Range header, because the split is called on
            // the looked-up value.
            parseContentRange(model.headers);
            contacts = (ArrayList<CABContact>) contactResponseModel.getCabContacts();
        } else {
            // For an empty contact list, the fallback is DEFAULT_TIMESTAMP, so TRASH_FINAL always
            // receives a non-empty value here.
            saveLastUpdateOn(AMPreferences.getString(context, AMPreferences.getPrefFileName(), AMPreferenceConstants.TRASH_LAST_UPDATE_ON, AMPreferenceConstants.DEFAULT_TIMESTAMP));
        }

        return contacts;
    }

    private void saveUpdatedDateTime(String date) {
        // Overwrites the key with no emptiness check, unlike saveLastUpdateOn.
        AMPreferences.putString(context, AMPreferenceConstants.TRASH_LAST_UPDATE_ON, date);
    }

    // Splits the Content-Range header; the result is not used.
    private void parseContentRange(Map<String, String> headers) {
        headers.get("Content-Range").split("/");
    }


}
