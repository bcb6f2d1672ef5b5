/*
 * Implements IAMTrashManager with empty methods and no fields, so fetching, restoring, deleting
 * and emptying trashed contacts change nothing and never call the given ITrashContactCallback.
 */
package com.vallelia.jio.jiosdk.contact.backup.stubs;

import com.vallelia.jio.jiosdk.contact.IAMTrashManager;

import java.util.ArrayList;

public final class DummyTrashManager implements IAMTrashManager {

  @Override
  public void clearDataOnLogout() {

  }

  @Override
  public void getTrashContact(final boolean shouldShowNotification,
    final ITrashContactCallback iTrashContactCallback) {

  }

  /**
   * The selected IDs are never read, so an empty list behaves like any other.
   */
  @Override
  public void restoreTrashContact(final ArrayList<String> mSelectedContactId,
    final ITrashContactCallback iTrashContactCallback) {

  }

  @Override
  public void deleteTrashContact(final ArrayList<String> mSelectedContactId,
    final ITrashContactCallback iTrashContactCallback) {

  }

  @Override
  public void emptyTrash(final ITrashContactCallback iTrashContactCallback) {

  }
}
