/*
 * Lookup from layout-file keys to layout resource ids, filled once at class load with fourteen
 * entries. Each key is the resource folder, a slash, the layout name and a "_0" suffix, so
 * "layout/driving_mode_0" yields R.layout.driving_mode.
 */
package app.databinding;

import com.galsavik.meet.lite.R;

import java.util.HashMap;

public abstract class LayoutFileMap
{
    public static final HashMap layoutFiles = new HashMap(14);

    static {
        layoutFiles.put("layout/contact_row_item1_0", R.layout.contact_row_item1);
        layoutFiles.put("layout/dialog_contact_invite_0", R.layout.dialog_contact_invite);
        layoutFiles.put("layout/driving_mode_0", R.layout.driving_mode);
        layoutFiles.put("layout/fragment_mycontacts_0", R.layout.fragment_mycontacts);
        // Three keys, for the default, sw600dp and sw720dp folders, all map to the one
        // fragment_upcoming_meetings_new id, so each folder variant finds the same layout.
        Integer layout2;
        layout2 = R.layout.fragment_upcoming_meetings_new;
        layoutFiles.put("layout-sw600dp/fragment_upcoming_meetings_new_0", layout2);
        layoutFiles.put("layout/fragment_upcoming_meetings_new_0", layout2);
        layoutFiles.put("layout-sw720dp/fragment_upcoming_meetings_new_0", layout2);
        layoutFiles.put("layout/header_navigation_drawer_0", R.layout.header_navigation_drawer);
        layoutFiles.put("layout/item_contact_new_0", R.layout.item_contact_new);
        layoutFiles.put("layout/item_dial_out_room_0", R.layout.item_dial_out_room);
        layoutFiles.put("layout/item_invite_participant_0", R.layout.item_invite_participant);
        layoutFiles.put("layout/list_participant_header_0", R.layout.list_participant_header);
        layoutFiles.put("layout/past_meetings_list_view_0", R.layout.past_meetings_list_view);
        layoutFiles.put("layout/vcroom_row_item_0", R.layout.vcroom_row_item);
    }
}
