package com.vallelia.jio.jiosdk.share;

import android.os.ResultReceiver;

import com.vallelia.jio.jiosdk.exception.JioTejException;
import com.vallelia.jio.jiosdk.system.ICallback;
import com.vallelia.jio.jiosdk.system.JioFile;

import java.util.List;

import org.json.JSONException;

/**
 * Implementations send their result to a ResultReceiver rather than returning it.
 */
public interface IShareLinkManager {
    /**
     * Delivers parsed shared files, and may throw JioTejException while handling them.
     */
    interface IShareCallBack extends ICallback {
        void sharedFileList(List<JioFile> jioLinkDetailsList) throws JioTejException;
    }

    /**
     * Fetches the details of a shared link from the backend and delivers them
     * to the given receiver.
     *
     * @param linkId
     * @param token
     * @param isFirstScreenCall
     * @param callBack
     */
    void getSharedLinkDetails(String linkId,String token,boolean isFirstScreenCall, ResultReceiver callBack)
            throws JioTejException, JSONException;
}
