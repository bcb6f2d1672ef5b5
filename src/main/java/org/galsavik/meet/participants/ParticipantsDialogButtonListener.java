/*
 * Routes a dialog button press to one of three ParticipantsDialog confirmation handlers, picked by
 * the action id fixed at construction, so one listener class can serve several dialog buttons.
 */
package org.galsavik.meet.participants;

import android.content.DialogInterface;

public final class ParticipantsDialogButtonListener
  implements DialogInterface.OnClickListener {
  public ParticipantsDialogButtonListener(ParticipantsDialog dialog, int actionId) {
    this.actionId = actionId;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    // Id 0 goes to force-mute-all and 1 to mute-all; any other value, such as 2 or -1, falls to
    // the undo handler.
    switch (actionId) {
      case 0:
        ParticipantsDialog.onForceMuteAllConfirmed(dialog, dialogInterface, which);
        break;
      case 1:
        ParticipantsDialog.onMuteAllConfirmed(dialog, dialogInterface, which);
        break;
      default:
        ParticipantsDialog.onUndoForceMuteAllConfirmed(dialog, dialogInterface, which);
        break;
    }
  }

  public final int actionId;
  public final ParticipantsDialog dialog;
}
