/*
 * Gson-mapped container for a duplicate summary reply: a list of complete matches and a list of
 * partial matches, each entry a DupContact, plus the app account id. A list stays null when its
 * key is absent from the decoded JSON. The getAccoutId and setAccoutId pair reads and writes
 * appAccountId, and the class can be serialized as a whole.
 */
package com.vallelia.jio.jiosdk.contact.merge;

import com.vallelia.jio.jiosdk.contact.BaseModel;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DupContactSummary extends BaseModel implements Serializable {

    @SerializedName("partialMatchContacts")
    private List<DupContact> partialMatchContacts;

    @SerializedName("appAccountId")
    private String appAccountId;

    @SerializedName("completeMatchContacts")
    private List<DupContact> completeMatchContacts;

    public String getAccoutId() {
        return appAccountId;
    }

    public List<DupContact> getCompleteMatchContacts() {
        return completeMatchContacts;
    }

    public List<DupContact> getPartialMatchContacts() {
        return partialMatchContacts;
    }

    public void setAccoutId(String accoutId) {
        this.appAccountId = accoutId;
    }

    public void setCompleteMatchContacts(List<DupContact> completeMatchContacts) {
        this.completeMatchContacts = completeMatchContacts;
    }

    public void setPartialMatchContacts(List<DupContact> partialMatchContacts) {
        this.partialMatchContacts = partialMatchContacts;
    }
}
