/*
 * Content observer that, on each change, reloads shared account information from
 * SharedSettingManager and passes it, together with the self-change flag, to the callback. The
 * handler given to the constructor decides which thread onChange runs on.
 */
package com.vallelia.jio.jiosdk.observer;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;

import com.vallelia.jio.jiosdk.autobackup.model.SharedAccountInformation;
import com.vallelia.jio.jiosdk.autobackup.publisher.ISharedAccountInfoCallback;
import com.vallelia.jio.jiosdk.settings.SharedSettingManager;

public class JioSharedAccountsContentObserver extends ContentObserver {
    Context context;
    ISharedAccountInfoCallback callback;
    public JioSharedAccountsContentObserver(Handler handler, Context context, ISharedAccountInfoCallback callback) {
        super(handler);
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onChange(boolean selfChange) {
        SharedAccountInformation information = SharedSettingManager.getInstance()
                .getSharedAccountInformation(context,false);
        // The callback must be non-null; it runs before the base onChange.
        callback.onUpdate(information, selfChange);
        super.onChange(selfChange);
    }
}
