/*
 * Extends android ResultReceiver so that a caller can attach a plain callback which gets each
 * result code and data bundle, delivered through the Handler passed to the constructor. A result
 * that arrives while no callback is set is dropped.
 */
package com.vallelia.jio.jiosdk.receiver;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

/**
 * Receiver to retrieve the result after an operation in the service is completed
 */

@SuppressLint("ParcelCreator")
public class JioResultReceiver extends ResultReceiver {
    /** The receiver. */
    private Receiver receiver;
    /** The Constant JIOSERVICE_RESULT_IS_NOT_LOGGED_IN. */
    public static final int JIOSERVICE_RESULT_IS_NOT_LOGGED_IN = 5002;
    /** The Constant JIOSERVICE_RESULT_IS_LOGGED_IN. */
    public static final int JIOSERVICE_RESULT_IS_LOGGED_IN = 5001;


    public static int RESULT_LOCAL = 100001;
    public static int RESULT_SERVER = 100002;
    public static int RESULT_FAULT = 100003;

    public JioResultReceiver(Handler handler) {
        super(handler);

    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        if (receiver != null) {
            receiver.onReceiveResult(resultCode, resultData);
        }
    }

    public interface Receiver {
        void onReceiveResult(int resultCode, Bundle resultData);
    }

    public Receiver getReceiver() {
        return receiver;
    }

    /**
     * May be replaced or cleared at any time; onReceiveResult reads the field when each result
     * arrives.
     */
    public void setReceiver(Receiver receiver) {
        this.receiver = receiver;
    }
}
