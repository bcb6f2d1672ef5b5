/*
 * Receives a promotions URL string on success, or onFault with a JioTejException.
 */
package com.vallelia.jio.jiosdk.system;

public interface IPromotionsUrlRequest extends ICallback {
    public void onSuccess(String promotionsUrl);
}
