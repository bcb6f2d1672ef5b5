/*
 * Holds an account id and the list of RestoreSummary entries for that account, as plain data with
 * getters and setters.
 */
package com.vallelia.jio.jiosdk.contact.restore;

import com.vallelia.jio.jiosdk.contact.BaseModel;

import java.util.ArrayList;

public class RestoreContactSummaryResponse extends BaseModel {

    private String appAccountId;
    /**
     * Starts as an empty list, so a fresh response reports no summaries rather than null; the
     * getter hands back this same list, so callers' changes show here.
     */
    private ArrayList<RestoreSummary> restoreSummary = new ArrayList<>();

    /**
     * @return The appAccountId
     */
    public String getAppAccountId() {
        return appAccountId;
    }

    /**
     * @return The restore_summary
     */
    public ArrayList<RestoreSummary> getRestoreSummary() {
        return restoreSummary;
    }

    /**
     * @param appAccountId The appAccountId
     */
    public void setAppAccountId(String appAccountId) {
        this.appAccountId = appAccountId;
    }

    /**
     * @param restore_summary The restore_summary
     */
    public void setRestoreSummary(ArrayList<RestoreSummary> restore_summary) {
        this.restoreSummary = restore_summary;
    }
}
