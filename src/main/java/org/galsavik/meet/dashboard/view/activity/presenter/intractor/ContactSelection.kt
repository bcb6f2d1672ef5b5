/*
 * Callback contract for reporting changes to a selected-item map per invite list type, plus a
 * cohost limit check and notice.
 */
package org.galsavik.meet.dashboard.view.activity.presenter.intractor

import java.util.LinkedHashMap

import org.galsavik.meet.planmeeting.util.InviteListType

interface ContactSelection {

    fun selectedAnyListChange(list: LinkedHashMap<String, Any>, listType: InviteListType = InviteListType.SEARCH)
    fun isCohostLimitExceed(): Boolean
    fun showCohostLimitToast()

}
