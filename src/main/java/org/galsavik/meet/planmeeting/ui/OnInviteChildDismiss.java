package org.galsavik.meet.planmeeting.ui;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.Nullable;

/**
 * Callbacks that hand back invited-contact or co-host details as ordered maps, either of which may
 * be null.
 */
public interface OnInviteChildDismiss {

    public void getInviteContactDetails(@Nullable LinkedHashMap<String, Object> map);

    public void getAddedCohostDetails(@Nullable LinkedHashMap<String, Object> map);
}
