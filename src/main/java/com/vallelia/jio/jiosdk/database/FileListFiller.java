/*
 * Appends one JioFile per cursor row to files, converting each row through dbController; an empty
 * cursor leaves files unchanged.
 */
package com.vallelia.jio.jiosdk.database;

import android.database.Cursor;

import com.vallelia.jio.jiosdk.system.JioFile;

import java.util.ArrayList;

class FileListFiller implements ISelectCommand {
	ArrayList files;
	JioDBController dbController;

	@Override
	public void fillData(Cursor aCursor) {
		if (aCursor.moveToFirst()) {
			do {
				JioFile file = dbController.fillFileWithInfoFromCursor(aCursor);
				files.add(file);
			} while (aCursor.moveToNext());
		}
	}
}
