/*
 * Builds a JSON body from the id and PIN status, hands it to the HTTP manager synchronously, and
 * reports the outcome on the caller's ResultReceiver with code 45678 on success or 45679 on
 * failure.
 */
package com.vallelia.jio.jiosdk.stbpin;

import android.content.Context;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;

import com.vallelia.jio.jiosdk.R;
import com.vallelia.jio.jiosdk.exception.JioTejException;
import com.vallelia.jio.jiosdk.http.IHttpManager;
import com.vallelia.jio.jiosdk.util.JioLog;

import org.json.JSONObject;

public class JioStbPinManager implements IStbPinManager {

    private final Context context;
    private final IHttpManager httpManager;

    public JioStbPinManager(Context context, IHttpManager httpManager) {
        this.context = context;
        this.httpManager = httpManager;
    }

    @Override
    public void sendStbPinStatus(String jioId, String pinStatus,
                                 ResultReceiver resultReceiver) {
        try {
            JSONObject jsonObject = new JSONObject();
            // A null or empty id leaves out the "pin" key entirely, while pinStatus is always put,
            // and a null value there makes JSONObject drop that key.
            if (!TextUtils.isEmpty(jioId)) {
                jsonObject.put("pin", jioId);
            }
            jsonObject.put("pinStatus", pinStatus);
            httpManager.sendStbPinStatus(jsonObject);
            // Success is reported only after the HTTP call returns without throwing, and the
            // Bundle sent with it carries no data.
            Bundle result = new Bundle();
            resultReceiver.send(45678, result);
            JioLog.d("JioStbPinManager", "RESULT_OK");
        } catch (JioTejException e) {
            // SDK errors are forwarded unchanged under JIOSERVICE_EXCEPTION.
            Bundle result = new Bundle();
            result.putSerializable("JIOSERVICE_EXCEPTION", e);
            resultReceiver.send(45679, result);
        } catch (Exception e) {
            // Any other exception is wrapped in a new JioTejException holding its text as the
            // error and a localized generic display message, so receivers always get a
            // JioTejException on failure.
            JioTejException jioTejException = new JioTejException();
            jioTejException.setError(e.toString());
            jioTejException.setDisplayError(context.getString(R.string.local_error_message));
            Bundle bundle = new Bundle();
            bundle.putSerializable("JIOSERVICE_EXCEPTION", jioTejException);
            resultReceiver.send(45679, bundle);
        }
    }

}
