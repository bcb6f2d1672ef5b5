/*
 * Contract for fetching home screen card data for a product type and message id, reported through
 * a ResultReceiver; the nested callback receives the card JSON.
 */
package com.vallelia.jio.jiosdk.reactnative;

import android.os.ResultReceiver;

import com.vallelia.jio.jiosdk.exception.JioTejException;
import com.vallelia.jio.jiosdk.system.ICallback;

import org.json.JSONObject;

public interface IHomeScreenManager {
    void fetchHomeCardData(String productType, int messageId, ResultReceiver receiver) throws JioTejException;

    interface IHomeScreenCallback extends ICallback {
        void homeCardResponse(JSONObject jsonObject);
    }
}
