/*
 * Holds an error body read by Gson, whose @SerializedName tags map the JSON keys code, messages,
 * id and link onto private fields. Messages can also be added by hand, which creates or adopts the
 * list when it is still null.
 */
package com.vallelia.jio.jiosdk.contact;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ErrorMessage {

    @SerializedName("code")
    private String code;

    @SerializedName("messages")
    private List<String> messages;

    @SerializedName("id")
    private String id;

    @SerializedName("link")
    private String link;

    /**
     * Inserts at index 0, so the newest message comes first: with [a], setError("b") gives [b, a].
     */
    public void setError(String error) {
        if (messages == null) {
            messages = new ArrayList<>();

            messages.add(0, error);
        } else {

            messages.add(0, error);

        }
    }

    /**
     * With no list yet, the caller's list is kept itself, not copied; otherwise the batch is
     * appended at the end.
     */
    public void setErrors(List<String> errors) {

        if (messages == null) {

            messages = errors;

        } else {

            messages.addAll(errors);

        }
    }

    public String getCode() {
        return code;
    }

    public List<String> getErrorMessages() {
        return messages;
    }

    public String getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setErrorMessages(List<String> messages) {
        this.messages = messages;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
