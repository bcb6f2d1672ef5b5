package org.galsavik.meet.updateversion.model;

import sa.b;

/**
 * Both fields stay null until set; nothing here gives them defaults.
 */
public class InviteModel {

    @b("body")
    private String body;

    @b("mailSubject")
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
