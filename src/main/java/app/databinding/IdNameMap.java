/*
 * Sparse map from two binding ids to names: 0 is "_all" and 1 is "MeetingDetails".
 */
package app.databinding;

import android.util.SparseArray;

public abstract class IdNameMap
{
    public static final SparseArray idNames;
    
    static
    {
        idNames = new SparseArray(2);
        idNames.put(1, "MeetingDetails");
        idNames.put(0, "_all");
    }
}
