/*
 * ICallback that also receives a successful response as a JSON string.
 */
package com.vallelia.jio.jiosdk.UserInformation;

import com.vallelia.jio.jiosdk.system.ICallback;

public interface IWebTrashUrlRequest extends ICallback {

    public void onSuccess(String jsonResponse);
}
