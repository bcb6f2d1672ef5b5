/*
 * Holds the body and subject of an invitation mail as plain mutable fields, which Gson fills from
 * the JSON keys body and mailSubject named in the SerializedName annotations.
 */
package org.galsavik.meet.updateversion.model;

import com.google.gson.annotations.SerializedName;

public class InviteModel {

    @SerializedName("body")
    private String body;

    @SerializedName("mailSubject")
    private String mailSubject;

    public String getBody() {
        return body;
    }

    public String getMailSubject() {
        return mailSubject;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setMailSubject(String mailSubject) {
        this.mailSubject = mailSubject;
    }
}
