/*
 * Result holder for an upload metadata call: upload ID, byte offset, file info and expiry, plus
 * any error body, SDK exception or Volley network error.
 */
package com.vallelia.jio.jiosdk.http.result;

import com.android.volley.VolleyError;
import com.vallelia.jio.jiosdk.exception.JioTejException;

import org.json.JSONObject;

public class FileUploadMetadataResult implements IResult {
    public String uploadID;
    public Long byteOffset;
    public JSONObject errorBody;
    public JioTejException jioTejException;
    public JSONObject fileInfo;
    public int expiryDate;
    public VolleyError volleyNetworkError;

    public int getExpiryDate() {

        return this.expiryDate;
    }

}
