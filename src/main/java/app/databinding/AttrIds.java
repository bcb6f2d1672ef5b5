/*
 * Fixed array of seven attribute resource ids in a set order.
 */
package app.databinding;

import com.galsavik.meet.lite.R;

public abstract class AttrIds
{
    public static final int[] attrIds = new int[]{R.attr.alphabet, R.attr.bgSelectableItem, R.attr.ltr_rtl_flip, R.attr.menuIcon, R.attr.rtlBackgroundSrc, R.attr.rtlSrc, R.attr.src};
}
