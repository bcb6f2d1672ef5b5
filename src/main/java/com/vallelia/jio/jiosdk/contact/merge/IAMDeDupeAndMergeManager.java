/*
 * Declares the duplicate-detection and merge operations: loading summaries and suggestions,
 * merging or discarding them singly or all at once, and building a merged contact. Results come
 * back asynchronously through a ResultReceiver or the nested callback, and implementers must also
 * clear their data on logout.
 */
package com.vallelia.jio.jiosdk.contact.merge;

import android.os.ResultReceiver;

import com.vallelia.jio.jiosdk.contact.Contact;
import com.vallelia.jio.jiosdk.contact.IClearDataOnLogout;
import com.vallelia.jio.jiosdk.system.ICallback;

import java.util.ArrayList;

public interface IAMDeDupeAndMergeManager extends IClearDataOnLogout {

	/**
	 * Callback used by summary loading and summary discard, told when contacts are merged or a
	 * suggestion is discarded.
	 */
	interface IDeDupeAndMergeCallback extends ICallback {
		void onContactsMerged();

		void onContactDiscard();
	}

	void getMergedContact(ResultReceiver handler, ArrayList<String> contactIds, String vCard);

	void loadMergeSuggestion(final ResultReceiver amMergeSuggestionResponseCallback, long mGuid);

	void mergeContactSuggestion(final ResultReceiver suggestionResponseCallback, ArrayList<String> contactIds, Contact contact);

	void loadDeDupeAndMergeContactSummary(IDeDupeAndMergeCallback mCallback);

	void mergeAllSuggestion(ResultReceiver suggestionResponseCallback);

	void discardAllSuggestion(final ResultReceiver suggestionResponseCallback);

	void discardMergeSummary(long contactId, IDeDupeAndMergeCallback mMergeSuggestionResponseCallback);
}
