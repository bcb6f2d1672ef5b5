/*
 * Stores the object key taken from a query's first row in result[0]; an empty cursor leaves
 * result[0] untouched.
 */
package com.vallelia.jio.jiosdk.database;

import android.database.Cursor;

class ObjectKeyFiller implements ISelectCommand {
	JioDBController dbController;
	String[] result;

	@Override
	public void fillData(Cursor aCursor) {
		if (aCursor.moveToFirst()) {
			result[0] = JioDBController.extractObjectsKey(dbController, aCursor);
		}
	}
}
