/*
 * Fetches a shared link's details through the HTTP manager, parses them into a list and hands that
 * list to the caller's ResultReceiver, all in one synchronous call. If the fetch or the parse
 * throws, the exception propagates and nothing is sent.
 */
package com.vallelia.jio.jiosdk.share;

import android.content.Context;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.vallelia.jio.jiosdk.database.IDBController;
import com.vallelia.jio.jiosdk.exception.JioTejException;
import com.vallelia.jio.jiosdk.http.IHttpManager;
import com.vallelia.jio.jiosdk.util.ParserUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class JioShareLinkManager implements IShareLinkManager {

    private final Context context;
    private final IHttpManager httpManager;
    private final IDBController dbController;

    public JioShareLinkManager(final Context context,
                               final IHttpManager httpManager,
                               final IDBController dbController) {
        this.context = context;
        this.httpManager = httpManager;
        this.dbController = dbController;
    }

    @Override
    public void getSharedLinkDetails(String linkId, String token,boolean isFirstScreenCall, ResultReceiver callBack)
            throws JioTejException, JSONException {

        JSONObject object= httpManager.fetchSharedLinkDetails(linkId,isFirstScreenCall,token);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("SHARED_LINK_DETAILS",ParserUtil.parseShareDetailResponse(object,linkId));
        // The receiver must match both result code 45678 and the SHARED_LINK_DETAILS key to read
        // the list; a null callBack fails only after the network fetch has already run.
        callBack.send(45678,bundle);
    }
}
