/*
 * Implements IAMDeDupeAndMergeManager with bodies that do nothing. No summary is loaded, no
 * suggestion is merged or discarded, and neither the callbacks nor the ResultReceivers passed in
 * are invoked. Callers waiting for a summary, a suggestion or a merged contact therefore never
 * receive one.
 */
package com.vallelia.jio.jiosdk.contact.backup.stubs;

import android.os.ResultReceiver;

import com.vallelia.jio.jiosdk.contact.Contact;
import com.vallelia.jio.jiosdk.contact.merge.IAMDeDupeAndMergeManager;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public final class DummyAMDeDupeAndMergeManager implements IAMDeDupeAndMergeManager {
    @Override
    public void loadDeDupeAndMergeContactSummary(@Nullable IDeDupeAndMergeCallback iDeDupeAndMergeCallback) {
    }

    /**
     * The summary id is ignored, and no summary is removed.
     */
    @Override
    public void discardMergeSummary(long summaryId, @Nullable IDeDupeAndMergeCallback iDeDupeAndMergeCallback) {
    }

    @Override
    public void loadMergeSuggestion(@Nullable ResultReceiver resultReceiver, long summaryId) {
    }

    @Override
    public void mergeAllSuggestion(@Nullable ResultReceiver resultReceiver) {
    }

    @Override
    public void discardAllSuggestion(@Nullable ResultReceiver resultReceiver) {
    }

    /**
     * No merged contact is produced, and the GUID list and string are not read.
     */
    @Override
    public void getMergedContact(@Nullable ResultReceiver resultReceiver, @Nullable ArrayList<String> guid,
        @Nullable String s) {
    }

    /**
     * The given contact is neither merged nor stored, and the receiver is not notified.
     */
    @Override
    public void mergeContactSuggestion(@Nullable ResultReceiver resultReceiver,
        @Nullable ArrayList<String> guidValue, @Nullable Contact contact) {

    }

    @Override
    public void clearDataOnLogout() {

    }
}
