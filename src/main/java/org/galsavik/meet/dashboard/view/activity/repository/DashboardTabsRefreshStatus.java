/*
 * Shares one set of LiveData channels across the dashboard, so one screen can post a change and
 * every observer of that field reacts. Callers reach the object through getInstance, which creates
 * it on first use. clearDashboardTabsInstance drops it, and the next getInstance then builds a
 * fresh object whose channels hold no values. Observers still attached to the old object do not
 * see posts made on the new one.
 */
package org.galsavik.meet.dashboard.view.activity.repository;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import org.galsavik.meet.conference.model.Questions;
import org.galsavik.meet.contacts.model.LocalSyncContacts;
import org.galsavik.meet.webinar.model.LikeStatus;

public class DashboardTabsRefreshStatus {

	/**
	 * Most channels carry Boolean flags used as refresh signals. The rest carry a payload: a like
	 * status, lists of thread or group ids, contacts, text, or a question.
	 */
	public final MutableLiveData<Boolean> callHistoryChangeMutableLiveData = new MutableLiveData<>();
	public final MutableLiveData<Boolean> chatHistoryChangeMutableLiveData = new MutableLiveData<>();
	public final MutableLiveData<Boolean> groupListChangeMutableLiveData = new MutableLiveData<>();
	public final MutableLiveData<Boolean> updateQnAMutableLiveData = new MutableLiveData<>();
	public final MutableLiveData<Boolean> updateCommentsMutableLiveData = new MutableLiveData<>();
	public final MutableLiveData<Boolean> upcomingMeetingListMutableLiveData = new MutableLiveData<>();
public final MutableLiveData<Boolean> accessPhoneContactsMutableLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> updateThumbnailMutableLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> accountDeletedMutableLiveData = new MutableLiveData<>();
    public final MutableLiveData<LikeStatus> updateLikeLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> enableQnA = new MutableLiveData<>();
    public final MutableLiveData<Boolean> enableComments = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<String>> setDeleteForThreadId = new MutableLiveData<>();
    public final MutableLiveData<Boolean> refreshOnPMISettingsUpdated = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<String>> activeGroupIdList = new MutableLiveData<>();
    public final MutableLiveData<Boolean> refreshFavouritesFromLocal = new MutableLiveData<>();
	public final MutableLiveData<List<LocalSyncContacts>> groupListUpdateMutableLiveData = new MutableLiveData<>();
	public final MutableLiveData<Boolean> isRecentAvailableMutableLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> chatFilesChangeMutableLiveData = new MutableLiveData<>();
	public final MutableLiveData<String> unReadChatCountMutableLiveData = new MutableLiveData<>();
	public final MutableLiveData<Questions> qnAMutableLiveData = new MutableLiveData<>();

	/**
	 * The private constructor leaves getInstance as the only way to obtain an object.
	 */
	private DashboardTabsRefreshStatus() {
	}

	private static DashboardTabsRefreshStatus dashboardTabsRefreshStatus;

	/**
	 * The first call, or the first call after a clear, builds the object. Later calls return the
	 * same one, so a post made by one caller reaches observers registered by another.
	 */
	public static DashboardTabsRefreshStatus getInstance() {
		if (dashboardTabsRefreshStatus == null)
			dashboardTabsRefreshStatus = new DashboardTabsRefreshStatus();
		return dashboardTabsRefreshStatus;
	}

	public static void clearDashboardTabsInstance() {
		dashboardTabsRefreshStatus = null;
	}
}
