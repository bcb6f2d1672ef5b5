/*
 * Fetches home screen card JSON from the HTTP manager and sends it as a string under
 * INTENT_EXTRA_HOME_CARD_RESPONSE with code 45678. Failures go out with code 45679 and a
 * JioTejException stored under JIOSERVICE_EXCEPTION.
 */
package com.vallelia.jio.jiosdk.reactnative;

import android.content.Context;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.vallelia.jio.jiosdk.R;
import com.vallelia.jio.jiosdk.exception.JioTejException;
import com.vallelia.jio.jiosdk.http.IHttpManager;

import org.json.JSONObject;

public class JioHomeScreenManager implements IHomeScreenManager {

    private final Context context;
    private final IHttpManager httpManager;

    public JioHomeScreenManager(Context context, IHttpManager httpManager) {
        this.context = context;
        this.httpManager = httpManager;
    }

    @Override
    public void fetchHomeCardData(String productType, int messageId, ResultReceiver receiver) throws JioTejException {
        try {
            JSONObject responseObject = httpManager.fetchHomeScreenCardData(productType, messageId);
            Bundle mBundle = new Bundle();
            mBundle.putString("INTENT_EXTRA_HOME_CARD_RESPONSE", responseObject.toString());
            // The receiver must not be null: send would throw inside the try, and the catch that
            // runs next would throw again on its own send.
            receiver.send(45678, mBundle);
        } catch (JioTejException e) {
            Bundle bundle = new Bundle();
            // An HTTP manager exception is forwarded unchanged. Other exceptions, including one
            // caused by a null response, are wrapped with the local display message.
            bundle.putSerializable("JIOSERVICE_EXCEPTION", e);
            receiver.send(45679, bundle);
        } catch (Exception e) {
            JioTejException jioTejException = new JioTejException();
            jioTejException.setError(e.toString());
            jioTejException.setDisplayError(context.getString(R.string.local_error_message));
            Bundle bundle = new Bundle();
            bundle.putSerializable("JIOSERVICE_EXCEPTION", jioTejException);
            receiver.send(45679, bundle);
        }
    }
}
