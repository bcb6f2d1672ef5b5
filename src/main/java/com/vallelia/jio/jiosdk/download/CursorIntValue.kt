package com.vallelia.jio.jiosdk.download

import android.database.Cursor

/**
 * Kotlin form of CursorExtensionsKt.intValue: the int in the named column of the current row.
 */
fun Cursor.intValue(which: String): Int = CursorExtensionsKt.intValue(this, which)
