/*
 * Gson model of a page of conversation threads with a more-available flag and a total count. The
 * threads list is copied on every get and set, so a null list makes either call throw
 * NullPointerException.
 */
package org.galsavik.meet.chat.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetConservationsResponse {
    @SerializedName("threads")
    private List<Conversation> conversations;
    @SerializedName("moreAvailable")
    public boolean moreAvailable;
    @SerializedName("totalCount")
    public int totalCount;

    public List<Conversation> getConversations() {
        return new ArrayList<>(this.conversations);
    }

    public void setConversations(List<Conversation> list) {
        this.conversations = new ArrayList<>(list);
    }

    public void setMoreAvailable(boolean moreAvailable) {
        this.moreAvailable = moreAvailable;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
