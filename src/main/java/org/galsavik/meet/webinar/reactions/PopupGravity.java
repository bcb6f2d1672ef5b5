/*
 * Six placement constants, plus a typed Kotlin EnumEntries list that is created once from values()
 * when the class loads and is shared through getEntries.
 */
package org.galsavik.meet.webinar.reactions;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PopupGravity {
	DEFAULT, PARENT_LEFT, PARENT_RIGHT, SCREEN_LEFT, SCREEN_RIGHT, CENTER;

	private static final EnumEntries<PopupGravity> $ENTRIES = EnumEntriesKt.enumEntries(values());

	@NotNull
	public static EnumEntries<PopupGravity> getEntries() {
		return $ENTRIES;
	}
}
