package org.galsavik.meet.participants;

import android.content.DialogInterface;

public final class ParticipantsDialogButtonListener
  implements DialogInterface.OnClickListener {
  public ParticipantsDialogButtonListener(ParticipantsDialog dialog, int actionId) {
    this.actionId = actionId;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    // Only 0 and 1 are matched. Any other actionId, including negative values, takes the
    // undo-force-mute path.
    switch (actionId) {
      case 0:
        ParticipantsDialog.onForceMuteAllConfirmed(dialog, dialogInterface, i);
        break;
      case 1:
        ParticipantsDialog.onMuteAllConfirmed(dialog, dialogInterface, i);
        break;
      default:
        ParticipantsDialog.onUndoForceMuteAllConfirmed(dialog, dialogInterface, i);
        break;
    }
  }

  public final int actionId;
  public final ParticipantsDialog dialog;
}
