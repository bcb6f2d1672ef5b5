/*
 * Lazily created single holder of one Boolean LiveData that signals a meetings refresh. Every
 * caller of getInstance shares this same channel, and the class offers no way to reset it.
 */
package org.galsavik.meet.dashboard.view.activity.repository;

import androidx.lifecycle.MutableLiveData;

public class MeetingsRepository {

    public final MutableLiveData<Boolean> refreshMeetingsMutableLiveData = new MutableLiveData<>();

    private MeetingsRepository() {
    }

    private static MeetingsRepository meetingsRepository;

    public static MeetingsRepository getInstance() {
        if (meetingsRepository == null)
            meetingsRepository = new MeetingsRepository();
        return meetingsRepository;
    }
}
