/*
 * Passes a query cursor, with dbController's context, to Util.cancelQueuedFiles, without moving
 * the cursor itself.
 */
package com.vallelia.jio.jiosdk.database;

import android.database.Cursor;

import com.vallelia.jio.jiosdk.autobackup.core.Util;

class QueuedFilesCanceller implements ISelectCommand {
	JioDBController dbController;
	
	@Override
	public void fillData(Cursor aCursor) {
		Util.cancelQueuedFiles(aCursor, JioDBController.getContext(dbController));
	}
}
