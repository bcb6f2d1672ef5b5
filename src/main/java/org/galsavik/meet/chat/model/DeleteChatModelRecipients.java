/*
 * Gson model of a message update request on a thread. It carries an action, a journal id, a thread
 * id and the ids of the messages to update, under the JSON keys shown.
 */
package org.galsavik.meet.chat.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DeleteChatModelRecipients {
    @SerializedName("action")
    private String action;
    @SerializedName("journalId")
    private String journalId;
    @SerializedName("messageIdsToBeUpdated")
    private List<String> messageIds;
    @SerializedName("threadId")
    private String threadId;

    /**
     * Returns a fresh copy, so callers cannot change the stored list. Throws NullPointerException
     * if no list was set or deserialized.
     */
    public List<String> getMessageIds() {
        return new ArrayList<>(this.messageIds);
    }

    public void setMessageIds(List<String> list) {
        // Stores a copy of the given list, so later changes by the caller do not reach this
        // object. A null argument throws NullPointerException.
        this.messageIds = new ArrayList<>(list);
    }

    public String getAction() {
        return this.action;
    }

    public String getJournalId() {
        return this.journalId;
    }

    public String getThreadId() {
        return this.threadId;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setJournalId(String journalId) {
        this.journalId = journalId;
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }
}
