package com.vallelia.jio.jiosdk.contact;

/**
 * <h1>ContactTag</h1>
 * <b>@overview</b>
 * <p>This file provides basic constants using which contact json will be constructed </p>
 */
public enum ContactTag {

	ADD_TAG("add"),
	DELETE_TAG("delete"),
	/**
	 * The JSON string is "update", so matching on text must use getType, not the constant name.
	 */
	MODIFIED_TAG("update"),
	IGNORED_TAG("ignored"),
	PROFILE_BINARY_TAG("profile_binary");

	private final String tag;

	private ContactTag(String type) {
		this.tag = type;
	}

	public String getType() {
		return tag;
	}
}
