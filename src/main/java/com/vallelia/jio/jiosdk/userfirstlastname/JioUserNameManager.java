/*
 * Sends a first and last name update through the HTTP manager and reports the outcome to a
 * ResultReceiver. Success sends code 45678 with an empty bundle. A failure sends 45679 with a
 * JioTejException stored under "JIOSERVICE_EXCEPTION".
 */
package com.vallelia.jio.jiosdk.userfirstlastname;

import android.content.Context;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.vallelia.jio.jiosdk.R;
import com.vallelia.jio.jiosdk.database.IDBController;
import com.vallelia.jio.jiosdk.exception.JioTejException;
import com.vallelia.jio.jiosdk.http.IHttpManager;

/**
 * This class implements {@link IUserNameManager}
 */
public class JioUserNameManager implements IUserNameManager {

    private final Context context;


    private final IHttpManager httpManager;
    private final IDBController dbController;

    public JioUserNameManager(Context context, IHttpManager httpManager, IDBController dbController) {
        this.context = context;
        this.httpManager = httpManager;
        this.dbController = dbController;

    }


    /**
     * When resultReceiver is null nothing is sent, and exceptions raised by the HTTP call are
     * caught rather than passed to the caller.
     */
    @Override
    public void updateFirstLastName(final String firstName, String lastName, final ResultReceiver resultReceiver) throws JioTejException {


        try {
            // Only the exact response string "204" counts as success. Any other value is
            // reported as a failure.
            String statusResponse = httpManager.updateFirstLastName(firstName, lastName);

            if(resultReceiver !=null && statusResponse.equals("204"))
            {
                resultReceiver.send(45678, new Bundle());
            }
            else if (resultReceiver != null)
            {
                JioTejException statusException = new JioTejException();
                statusException.setError(statusResponse);
                // Caught by the handler just below, so a non-success response reaches the receiver
                // as a 45679 result with no code set.
                throw statusException;
            }
        } catch (JioTejException e) {
            // Copies code and error into a new exception and adds the local display message.
            JioTejException pgException = new JioTejException();
            pgException.setCode(e.getCode());
            pgException.setError(e.getError());
            pgException.setDisplayError(context.getString(R.string.local_error_message));

            Bundle bundle = new Bundle();
            bundle.putSerializable("JIOSERVICE_EXCEPTION", pgException);
            if (resultReceiver != null) {
                resultReceiver.send(45679, bundle);
            }
        }catch (Exception e)
        {
            // Any other failure, such as a NullPointerException from a null response, is reported
            // with its toString as the error.
            JioTejException tejException = new JioTejException();
            tejException.setError(e.toString());
            tejException.setDisplayError(context.getString(R.string.local_error_message));

            Bundle bundle = new Bundle();
            bundle.putSerializable("JIOSERVICE_EXCEPTION", tejException);
            if (resultReceiver != null) {
                resultReceiver.send(45679, bundle);
            }

        }
    }
}
