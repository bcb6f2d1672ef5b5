package com.vallelia.jio.jiosdk.contact.cab;

import android.os.Message;
import android.os.ResultReceiver;

import com.vallelia.jio.jiosdk.contact.IClearDataOnLogout;
import com.vallelia.jio.jiosdk.detector.ContactNetworkUtil;
import com.vallelia.jio.jiosdk.exception.JioTejException;
import com.vallelia.jio.jiosdk.system.ICallback;

public interface IAMCabManager extends IClearDataOnLogout {

  /**
   * Start cab data downloading.
   *
   * @param receiver the result receiver
   */
  void startCabDataDownloading(ResultReceiver receiver);

  /**
   * Delete all contacts.
   *
   * @param receiver the result receiver
   */
  void deleteAllContacts(ResultReceiver receiver);

  /**
   * Delete cab data.
   */
  void deleteCabData();

  /**
   * Handle network change.
   *
   * @param con_status the con status
   */
  void handleNetworkChange(ContactNetworkUtil.CONN_STATUS_ENUM con_status);

  /**
   * Both callbacks do nothing, so success and fault results are dropped unless a subclass
   * overrides them.
   */
  class Implementor implements ICABDataDownloadCallback {

    @Override
    public void onSuccess(Message message) {

    }

    @Override
    public void onFault(JioTejException exception) {

    }
  }

  /**
   * Only adds onSuccess; onFault comes from ICallback, as the override in Implementor shows.
   */
  interface ICABDataDownloadCallback extends ICallback {

    void onSuccess(Message message);
  }
}
