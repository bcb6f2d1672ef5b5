/*
 * Maps each file category to a short display-name string resource; PDF, DOCX, PPT and XLSX all
 * share the same document label.
 */
package com.vallelia.jio.jiosdk.system;

import android.content.Context;

import androidx.annotation.StringRes;

import com.vallelia.jio.jiosdk.R;

public enum FileType {
	PDF(R.string.file_type_doc),
	APPLICATION(R.string.file_type_application),
	IMAGE(R.string.file_type_image),
	DOCX(R.string.file_type_doc),
	PPT(R.string.file_type_doc),
	XLSX(R.string.file_type_doc),
	MP3(R.string.file_type_audio),
	FOLDER(R.string.file_type_folder),
	VIDEO(R.string.file_type_video),
	GENERIC(R.string.file_type_generic),
	TEXT(R.string.file_type_plain_text),
	LINK(R.string.file_type_link),
	OFFLINE(R.string.file_type_offline);

	@StringRes
	private final int mShortNameResId;

	FileType(final int shortNameResId) {
		mShortNameResId = shortNameResId;
	}

	/**
	 * The resource is looked up through the given context on each call, so the label follows that
	 * context's current locale.
	 */
	public CharSequence getShortName(final Context context) {
		return context.getResources().getString(mShortNameResId);
	}
}
