/*
 * A logout callback with empty onSuccess and onFault; a subclass overrides whichever of the two it
 * needs.
 */
package com.vallelia.jio.jiosdk.system;

import com.vallelia.jio.jiosdk.exception.JioTejException;

public class ILogoutListener implements ICallback {
  public void onSuccess() {
  }

  @Override
  public void onFault(JioTejException exception) {
  }
}
