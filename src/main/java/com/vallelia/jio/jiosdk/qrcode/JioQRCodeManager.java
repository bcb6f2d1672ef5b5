/*
 * Checks a QR code through the HTTP manager and reports the outcome to the given ResultReceiver.
 * Success is code 45678 with an empty Bundle, and failure is code 45679 with a JioTejException
 * stored under JIOSERVICE_EXCEPTION. Each failure carries the local error message as its display
 * text, and a null receiver means nothing is sent.
 */
package com.vallelia.jio.jiosdk.qrcode;

import android.content.Context;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.vallelia.jio.jiosdk.R;
import com.vallelia.jio.jiosdk.database.IDBController;
import com.vallelia.jio.jiosdk.exception.JioTejException;
import com.vallelia.jio.jiosdk.http.IHttpManager;

public class JioQRCodeManager implements IQRCodeManager {

    private final Context context;
    private final IHttpManager httpManager;
    private final IDBController dbController;

    public JioQRCodeManager(Context context, IHttpManager httpManager, IDBController dbController) {
        this.context = context;
        this.httpManager = httpManager;
        this.dbController = dbController;
    }

    @Override
    public void validateQRCode(String qrCode, String sessionKey, ResultReceiver receiver) throws JioTejException {
        try {
            // Only the exact response "204" counts as valid; any other string is reported as a
            // failure.
            String resIsValid = httpManager.validateQRCode(qrCode, sessionKey);
            // With a null receiver the response is not checked at all, so even a null response
            // passes silently.
            if (receiver != null && resIsValid.equals("204")) {
                receiver.send(45678, new Bundle());
            } else if (receiver != null) {
                JioTejException jioTejException = new JioTejException();
                jioTejException.setError(resIsValid);
                // Thrown so that the JioTejException catch below builds and sends the failure
                // bundle, with the server response as its error text.
                throw jioTejException;
            }
        } catch (JioTejException e) {
            // A fresh exception copies the code and error and adds the display message, so HTTP
            // manager errors and the non-204 case leave by the same path.
            JioTejException jioTejException = new JioTejException();
            jioTejException.setCode(e.getCode());
            jioTejException.setError(e.getError());
            jioTejException.setDisplayError(context.getString(R.string.local_error_message));
            Bundle bundle = new Bundle();
            bundle.putSerializable("JIOSERVICE_EXCEPTION", jioTejException);
            if (receiver != null) {
                receiver.send(45679, bundle);
            }
        } catch (Exception e) {
            // Any other exception is sent as a failure with its toString as the error text, such
            // as the NullPointerException from a null response when a receiver is given.
            JioTejException jioTejException = new JioTejException();
            jioTejException.setError(e.toString());
            jioTejException.setDisplayError(context.getString(R.string.local_error_message));
            Bundle bundle = new Bundle();
            bundle.putSerializable("JIOSERVICE_EXCEPTION", jioTejException);
            if (receiver != null) {
                receiver.send(45679, bundle);
            }
        }
    }


}
