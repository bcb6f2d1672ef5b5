package app.databinding;

import com.galsavik.meet.lite.R;

import java.util.HashMap;

import helpers.LayoutRegistrar;

public abstract class LayoutFileMap
{
    /**
     * Capacity 14 matches the fourteen layout keys registered below, so the map should not need to
     * grow.
     */
    public static final HashMap layoutFiles = new HashMap(14);

    static {
        // Keys are layout paths with a "_0" suffix; values are layout resource ids.
        LayoutRegistrar.addPair(R.layout.contact_row_item1, layoutFiles, "layout/contact_row_item1_0", R.layout.dialog_contact_invite, "layout/dialog_contact_invite_0");
        LayoutRegistrar.addPair(R.layout.driving_mode, layoutFiles, "layout/driving_mode_0", R.layout.fragment_mycontacts, "layout/fragment_mycontacts_0");
        Integer layout2;
        layout2 = R.layout.fragment_upcoming_meetings_new;
        // Three configuration-qualified keys (sw600dp, default, sw720dp) all map to the same
        // layout id.
        layoutFiles.put("layout-sw600dp/fragment_upcoming_meetings_new_0", layout2);
        layoutFiles.put("layout/fragment_upcoming_meetings_new_0", layout2);
        layoutFiles.put("layout-sw720dp/fragment_upcoming_meetings_new_0", layout2);
        LayoutRegistrar.addPair(R.layout.header_navigation_drawer, layoutFiles, "layout/header_navigation_drawer_0", R.layout.item_contact_new, "layout/item_contact_new_0");
        LayoutRegistrar.addPair(R.layout.item_dial_out_room, layoutFiles, "layout/item_dial_out_room_0", R.layout.item_invite_participant, "layout/item_invite_participant_0");
        LayoutRegistrar.addPair(R.layout.list_participant_header, layoutFiles, "layout/list_participant_header_0", R.layout.past_meetings_list_view, "layout/past_meetings_list_view_0");
        layoutFiles.put("layout/vcroom_row_item_0", R.layout.vcroom_row_item);
    }
}
