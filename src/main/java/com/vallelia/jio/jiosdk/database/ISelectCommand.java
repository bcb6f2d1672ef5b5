/*
 * Callback that receives a query's cursor, letting each implementer decide how rows become
 * results.
 */
package com.vallelia.jio.jiosdk.database;

import android.database.Cursor;

public interface ISelectCommand {
	void fillData(Cursor cursor);
}
