package org.galsavik.meet.dashboard.view.activity.model;

import sa.b;

/**
 * Holds the result of a favourite change. The status field is annotated "success" but typed
 * String, so callers read it as text, not a boolean.
 */
public class ModifyFavouriteModelResponse {
    @b("_id")
    private String favId;
    @b("resourceType")
    private String resourceType;
    @b("resourceId")
    private String resourceId;

    public String getFavId() { return favId; }
    public void setFavId(String favId) { this.favId = favId; }

    public String getResourceType() { return resourceType; }
    public void setResourceType(String resourceType) { this.resourceType = resourceType; }

    public String getResourceId() { return resourceId; }
    public void setResourceId(String resourceId) { this.resourceId = resourceId; }

    @b("userId")
    private String userId;

    @b("success")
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
