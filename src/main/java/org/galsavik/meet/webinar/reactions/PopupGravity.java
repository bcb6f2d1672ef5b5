package org.galsavik.meet.webinar.reactions;

import org.jetbrains.annotations.NotNull;

import u8.d_2;

public enum PopupGravity {
	DEFAULT, PARENT_LEFT, PARENT_RIGHT, SCREEN_LEFT, SCREEN_RIGHT, CENTER;

	/**
	 * Built once at class load from values(), in declaration order.
	 */
	private static final if_.a_2 $ENTRIES = d_2.v(values());

	@NotNull
	public static if_.a_2 getEntries() {
		return $ENTRIES;
	}
}
