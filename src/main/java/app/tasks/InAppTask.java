/*
 * Builds a notification payload from a Bundle and sends it, with the path chosen by type. Type 0
 * parses the in-app JSON, converts image interstitials through ProfileManager.buildImageInApp,
 * wraps the result under inapp_notifs and sends it with the owner's sender. Any other type wraps
 * the inbox JSON under inbox_notifs with a seconds-based _id and sends it through a new
 * InboxRequest. Every failure is caught and logged, so callers never see an exception.
 */
package app.tasks;

import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

import inbox.InboxRequest;
import logging.Logger2;

public final class InAppTask implements Callable<Void> {

    public final int type;
    public final ProfileManager owner;
    public final Bundle extras;

    public InAppTask(ProfileManager owner, Bundle extras, int type) {
        this.type = type;
        this.owner = owner;
        this.extras = extras;
    }

    public void run() {
        switch (type) {
            case 0:
                try {
                    String _type = extras.getString("wzrk_inapp_type");
                    String _inapp = extras.getString("wzrk_inapp");
                    // A missing or malformed payload throws here and goes to the catch, so nothing
                    // is sent.
                    JSONObject inapp = new JSONObject(_inapp);
                    JSONArray array = new JSONArray();
                    if ("image-interstitial".equals(_type)) {
                        array.put(ProfileManager.buildImageInApp(owner, inapp));
                    } else {
                        array.put(inapp);
                    }
                    JSONObject request = new JSONObject();
                    request.put("inapp_notifs", array);
                    owner.sender.send(request, null, owner.settings);
                } catch (Throwable t) {
                   Logger2.error();
                   Log.e("InAppTask", "Failed to send in-app payload, type " + extras.getString("wzrk_inapp_type"), t);
                }
                return;
            default:
                try {
                    extras.getString("wzrk_inbox");
                    Logger2.debug();
                    JSONObject request = new JSONObject();
                    JSONArray array = new JSONArray();
                    request.put("inbox_notifs", array);
                    JSONObject _inboxMessage = new JSONObject(extras.getString("wzrk_inbox"));
                    // Current time in whole seconds; for example 1700000000123 ms becomes
                    // "1700000000".
                    String id = String.valueOf(System.currentTimeMillis() / 1000);
                    _inboxMessage.put("_id", id);
                    array.put(_inboxMessage);
                    // The request carries the owner's account, device and session ids and its
                    // config.
                    InboxRequest r = new InboxRequest(owner.accountId, owner.deviceId, owner.sessionId, owner.config);
                    r.send(request, null, owner.settings);
                } catch (Throwable t) {
                   Logger2.error();
                }
        }
    }

    @Override
    public Void call() {
        // Both branches call the same run(), which does the type switch, and both return null.
        switch (type) {
            case 0:
                run();
                return null;
            default:
                run();
                return null;
        }
    }
}
