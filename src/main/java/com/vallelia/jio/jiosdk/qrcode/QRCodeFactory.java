/*
 * Holds one eagerly created factory instance and builds QR code managers from it. Each call to
 * getQRCodeManager creates a new JioQRCodeManager from the given context, HTTP manager and
 * database controller; every enum type, and the default branch, yields that same class.
 */
package com.vallelia.jio.jiosdk.qrcode;

import android.content.Context;

import com.vallelia.jio.jiosdk.database.IDBController;
import com.vallelia.jio.jiosdk.http.IHttpManager;

public class QRCodeFactory {

    private static QRCodeFactory instance = new QRCodeFactory();

    public enum QRCodeFactoryType {
        TYPE_NATIVE,
        TYPE_POGO
    }

    private QRCodeFactory() {
    }

    public static synchronized QRCodeFactory getInstance() {
        return instance;
    }

    public IQRCodeManager getQRCodeManager(Context context, IHttpManager httpManager, IDBController dbController, QRCodeFactoryType factoryType) {
        IQRCodeManager JioQRCodeManager;
        // A null factoryType throws NullPointerException at the switch instead of reaching the
        // default branch.
        switch (factoryType) {
            case TYPE_NATIVE:
                JioQRCodeManager = new JioQRCodeManager(context, httpManager, dbController);
                break;
            case TYPE_POGO:
                JioQRCodeManager = new JioQRCodeManager(context, httpManager, dbController);
                break;
            default:
                JioQRCodeManager = new JioQRCodeManager(context, httpManager, dbController);
                break;
        }
        return JioQRCodeManager;
    }

}
