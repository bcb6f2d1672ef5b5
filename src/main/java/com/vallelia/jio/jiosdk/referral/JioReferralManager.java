/*
 * Runs the referral calls over IHttpManager, turns the JSON replies into a JioReferral or a
 * Bundle, and reports back through a ResultReceiver. Success is sent with code 45678. Failure is
 * sent with code 45679 and a JioTejException under "JIOSERVICE_EXCEPTION". Fetching also saves the
 * returned code into the stored user details through IDBController before replying.
 */
package com.vallelia.jio.jiosdk.referral;

import android.content.Context;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.vallelia.jio.jiosdk.R;
import com.vallelia.jio.jiosdk.database.IDBController;
import com.vallelia.jio.jiosdk.exception.JioTejException;
import com.vallelia.jio.jiosdk.http.IHttpManager;
import com.vallelia.jio.jiosdk.system.JioUser;
import com.vallelia.jio.jiosdk.util.JioUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JioReferralManager implements IReferralManager {
    private final IHttpManager      httpManager;
    private final Context           context;
    private final IDBController     dbController;

    public JioReferralManager(Context context, IHttpManager httpManager, IDBController dbController) {

        this.context = context;
        this.httpManager = httpManager;
        this.dbController = dbController;
    }

    /**
     * Turns the apply-code reply into a Bundle. "message" becomes referralMessage and "bonusQuota"
     * becomes referralquota. "error" is only checked when bonusQuota is absent, so a reply
     * carrying both counts as success. A reply with neither yields a bundle holding at most the
     * message. If "error" is present but "code" is missing, getString throws JSONException.
     */
    private Bundle parseBundle(String response) throws JSONException, JioTejException {
        Bundle b = new Bundle();
        JSONObject jObject = new JSONObject(response);
        if (jObject.has("message")) {
            b.putString("referralMessage", jObject.getString("message"));
        }
        if (jObject.has("bonusQuota")) {
            b.putLong("referralquota", jObject.getLong("bonusQuota"));
        } else if (jObject.has("error")) {
            JioTejException ex = new JioTejException();
            ex.setCode(jObject.getString("code"));
            ex.setDisplayError(jObject.getString("error"));
            throw ex;
        }
        return b;
    }

    @Override
    public void fetchReferralCode(ResultReceiver receiver) {
        try {
            JSONObject object = httpManager.fetchReferralCode();
            JioReferral referral = parseReferral(object);

            // The code is written into the locally stored user before the receiver is told. A
            // database failure therefore lands in the generic catch and is reported as a failure.
            JioUser user = JioUtils.fetchUserDetails(context);
            user.setReferralCode(referral.getReferralCode());
            dbController.updateUserDetailsData(user);

            Bundle bundle = new Bundle();
            bundle.putParcelable("INTENT_EXTRA_REFERRAL_CODE", referral);
            receiver.send(45678, bundle);
        } catch (JioTejException jioTejException) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("JIOSERVICE_EXCEPTION", jioTejException); // You can also send any Parcelable object you want.
            receiver.send(45679, bundle);
        } catch (JSONException e) {
            JioTejException jioTejException = new JioTejException();
            jioTejException.setError(e.toString());
            Bundle bundle = new Bundle();
            bundle.putSerializable("JIOSERVICE_EXCEPTION", jioTejException); // You can also send any Parcelable object you want.
            receiver.send(45679, bundle);
        } catch (Exception e) {
            JioTejException jioTejException = new JioTejException();
            jioTejException.setError(e.toString());
            jioTejException.setDisplayError(context.getString(R.string.local_error_message));
            Bundle bundle = new Bundle();
            bundle.putSerializable("JIOSERVICE_EXCEPTION", jioTejException); // You can also send any Parcelable object you want.
            receiver.send(45679, bundle);
        }

    }

    @Override
    public void validateReferralCode(String inviterPin, ResultReceiver receiver) {

        try {
            String pin = httpManager.applyReferralCode(inviterPin);

            if (receiver != null) {
                Bundle b = parseBundle(pin);
                receiver.send(45678, b);
            }
        } catch (JioTejException jioTejException) {
            if (receiver != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("JIOSERVICE_EXCEPTION", jioTejException); // You can also send any Parcelable object you want.
                receiver.send(45679, bundle);
            }
        } catch (JSONException e) {
            JioTejException jioTejException = new JioTejException();
            jioTejException.setError(e.toString());
            jioTejException.setDisplayError(context.getString(R.string.local_error_message));
            if (receiver != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("JIOSERVICE_EXCEPTION", jioTejException); // You can also send any Parcelable object you want.
                receiver.send(45679, bundle);
            }
        }

    }

    /**
     * Builds a JioReferral from the fetch reply. The three quota and flag keys are optional, but
     * referralCode is required, and getString throws JSONException when it is missing. The
     * service's "error"/"code" pair is only examined when inviteeQuota is absent.
     */
    private JioReferral parseReferral(JSONObject jO) throws JSONException, JioTejException {
        JioReferral referral = new JioReferral();

        try {
            if (jO.has("everConsumedReferral")) {
                referral.setEverConsumedReferral(jO.getBoolean("everConsumedReferral"));
            }

            if (jO.has("inviterQuota")) {
                referral.setInviterQuota(jO.getLong("inviterQuota"));
            }

            if (jO.has("inviteeQuota")) {
                referral.setInviteeQuota(jO.getLong("inviteeQuota"));
            } else if (jO.has("error")) {
                JioTejException ex = new JioTejException();
                ex.setCode(jO.getString("code"));
                ex.setDisplayError(jO.getString("error"));
                throw ex;
            }

            referral.setReferralCode(jO.getString("referralCode"));
        } catch (JioTejException ex) {
            throw ex;
        } catch (JSONException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new JSONException("No Json String");
        }
        return referral;
    }
}
