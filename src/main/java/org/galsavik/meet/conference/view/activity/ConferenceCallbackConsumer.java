package org.galsavik.meet.conference.view.activity;

import kotlin.jvm.functions.Function1;

import app.functional.ValueConsumer;

/**
 * Routes each accepted value, together with the stored callback, to one of several
 * JioConferenceActivity handlers chosen by classId.
 */
public final class ConferenceCallbackConsumer implements ValueConsumer {
    public final int classId;
    public final Function1 callback;

    public ConferenceCallbackConsumer(Function1 function1, int i) {
        this.classId = i;
        this.callback = function1;
    }

    @Override // app.functional.ValueConsumer
    public final void accept(Object obj) {
        int i = this.classId;
        Function1 function1 = this.callback;
        // Only ids 0 to 5 have their own case. Every other id, including negatives, falls through
        // to the default handler, so a new id needs its own case first.
        switch (i) {
            case 0:
                JioConferenceActivity.subscribeLoginStateChanged$lambda$99$lambda$98$lambda$97(obj, function1);
                return;
            case 1:
                JioConferenceActivity.initializeJioConferenceAudioActivity$lambda$99$lambda$9(obj, function1);
                return;
            case 2:
                JioConferenceActivity.initializeJioConferenceAudioActivity$lambda$99$lambda$91(obj, function1);
                return;
            case 3:
                JioConferenceActivity.initializeJioConferenceAudioActivity$lambda$99$lambda$90(obj, function1);
                return;
            case 4:
                JioConferenceActivity.initializeJioConferenceAudioActivity$lambda$99$lambda$89(obj, function1);
                return;
            case 5:
                JioConferenceActivity.initializeJioConferenceAudioActivity$lambda$99$lambda$8(obj, function1);
                return;
            default:
                JioConferenceActivity.initializeJioConferenceAudioActivity$lambda$99(obj, function1);
                return;
        }
    }
}
