/*
 * Holds a favourite-change reply that Gson maps from JSON keys into private string fields, each
 * read and written through plain getters and setters.
 */
package org.galsavik.meet.dashboard.view.activity.model;

import com.google.gson.annotations.SerializedName;

public class ModifyFavouriteModelResponse {
    /**
     * The JSON key "_id" fills favId, because Gson matches by the annotated name, so renaming the
     * Java field leaves the mapping unchanged.
     */
    @SerializedName("_id")
    private String favId;
    @SerializedName("resourceType")
    private String resourceType;
    @SerializedName("resourceId")
    private String resourceId;

    public String getFavId() { return favId; }
    public void setFavId(String favId) { this.favId = favId; }

    public String getResourceType() { return resourceType; }
    public void setResourceType(String resourceType) { this.resourceType = resourceType; }

    public String getResourceId() { return resourceId; }
    public void setResourceId(String resourceId) { this.resourceId = resourceId; }

    @SerializedName("userId")
    private String userId;

    /**
     * The "success" key lands in status as a String, so its value is kept as text and not as a
     * boolean.
     */
    @SerializedName("success")
    private String status;


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
