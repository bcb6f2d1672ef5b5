/*
 * Rejects every broadcast: onReceive throws UnsupportedOperationException without reading the
 * context or intent.
 */
package com.vallelia.jio.jiosdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BackupIntentReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		throw new UnsupportedOperationException("Not yet implemented");
	}

}
