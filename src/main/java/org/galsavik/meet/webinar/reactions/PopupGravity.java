package org.galsavik.meet.webinar.reactions;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import u8.d_2;

public enum PopupGravity {
	DEFAULT, PARENT_LEFT, PARENT_RIGHT, SCREEN_LEFT, SCREEN_RIGHT, CENTER;

	/**
	 * Built once at class load from values(), in declaration order.
	 */
	private static final EnumEntries<PopupGravity> $ENTRIES = d_2.v(values());

	@NotNull
	public static EnumEntries<PopupGravity> getEntries() {
		return $ENTRIES;
	}
}
