/*
 * Hands out IReferralManager instances from a single shared factory. Every ReferralFactoryType,
 * including the default branch, currently yields a JioReferralManager built from the given
 * context, HTTP manager and database controller.
 */
package com.vallelia.jio.jiosdk.referral;

import android.content.Context;

import com.vallelia.jio.jiosdk.database.IDBController;
import com.vallelia.jio.jiosdk.http.IHttpManager;

public class ReferralFactory {
    /**
     * The instance is created eagerly when the class loads, so getInstance never returns null.
     */
    private static ReferralFactory instance = new ReferralFactory();
    private ReferralFactory(){}

	public static synchronized ReferralFactory getInstance() {
        return instance;
    }

    public IReferralManager getReferralManager(Context context, IHttpManager httpManager, IDBController databaseManager, ReferralFactoryType referralFactoryType) {
        IReferralManager referralManager = null;
        // Switching on a null referralFactoryType throws NullPointerException before any case is
        // reached.
        switch (referralFactoryType)
        {
            case TYPE_NATIVE:
                referralManager = new JioReferralManager(context,httpManager,databaseManager);
            break;
            case TYPE_POGO:
                referralManager = new JioReferralManager(context,httpManager,databaseManager);
            break;
            default:
                referralManager = new JioReferralManager(context,httpManager,databaseManager);
        }
        return referralManager;
    }

    public enum ReferralFactoryType {
        TYPE_NATIVE,
        TYPE_POGO;
    }
}
