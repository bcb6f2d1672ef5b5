/*
 * Adapts a Function1 callback to the ValueConsumer interface, using a fixed integer selector to
 * choose which static JioConferenceActivity method receives each value. accept() passes the
 * incoming value and the stored callback together to that method, so this class adds the routing
 * only. Selectors 0 to 5 have named targets, and any other value goes to
 * initializeJioConferenceAudioActivity$lambda$99.
 */
package org.galsavik.meet.conference.view.activity;

import kotlin.jvm.functions.Function1;

import app.functional.ValueConsumer;

public final class ConferenceCallbackConsumer implements ValueConsumer {
    public final int classId;
    public final Function1 callback;

    /**
     * The callback is the first argument and the selector the second.
     */
    public ConferenceCallbackConsumer(Function1 callback, int classId) {
        this.classId = classId;
        this.callback = callback;
    }

    @Override // app.functional.ValueConsumer
    public final void accept(Object value) {
        int classId = this.classId;
        Function1 callback = this.callback;
        // Every branch passes the value first and the callback second, and returns at once.
        switch (classId) {
            case 0:
                JioConferenceActivity.subscribeLoginStateChanged$lambda$99$lambda$98$lambda$97(value, callback);
                return;
            case 1:
                JioConferenceActivity.initializeJioConferenceAudioActivity$lambda$99$lambda$9(value, callback);
                return;
            case 2:
                JioConferenceActivity.initializeJioConferenceAudioActivity$lambda$99$lambda$91(value, callback);
                return;
            case 3:
                JioConferenceActivity.initializeJioConferenceAudioActivity$lambda$99$lambda$90(value, callback);
                return;
            case 4:
                JioConferenceActivity.initializeJioConferenceAudioActivity$lambda$99$lambda$89(value, callback);
                return;
            case 5:
                JioConferenceActivity.initializeJioConferenceAudioActivity$lambda$99$lambda$8(value, callback);
                return;
            // Used for negative selectors and for 6 or more.
            default:
                JioConferenceActivity.initializeJioConferenceAudioActivity$lambda$99(value, callback);
                return;
        }
    }
}
