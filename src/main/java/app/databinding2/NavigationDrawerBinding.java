/*
 * Binds the navigation drawer layout through the data binding library. The public constructor has
 * mapBindings collect the layout's views into a 30-slot array, using viewIdMap to place views by
 * id, and the private constructor passes chosen slots to BaseDrawerBinding. The only bound value
 * is the version text, written when executeBindings finds the single dirty bit set; invalidateAll
 * sets that bit and asks for a rebind, and the constructor calls it so the first pass fills the
 * text.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.galsavik.meet.lite.R;

public final class NavigationDrawerBinding extends BaseDrawerBinding {
    /**
     * Maps view ids to array slots 2 through 29; slots 0 and 1 have no entry here, and the
     * constructor reads slot 0 as the NestedScrollView root.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Bit 1 means the version text must be rebound; every read and write of this field happens
     * under the instance lock.
     */
    public long dirtyFlags;

    public NavigationDrawerBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings fills an array of 30 slots, indices 0 to 29, from the view tree; no included
        // layouts are passed.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 30, null, viewIdMap));
    }

    private NavigationDrawerBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot order does not follow the superclass parameter order: the second argument is slot
        // 28, buttonSignOut, and the last is slot 4, userProfileRing. Changing an id's slot in
        // viewIdMap means changing the matching cast here.
        super(dataBindingComponent, view, (TextView) bindings[13], (Button) bindings[28], (View) bindings[29], (View) bindings[27], (View) bindings[16], (View) bindings[23], (View) bindings[19], (View) bindings[21], (View) bindings[25], (ShapeableImageView) bindings[6], (ProgressBar) bindings[15], (TextView) bindings[26], (TextView) bindings[22], (TextView) bindings[18], (TextView) bindings[20], (TextView) bindings[24], (CardView) bindings[12], (LinearLayout) bindings[11], (TextView) bindings[14], (TextView) bindings[10], (TextView) bindings[1], (TextView) bindings[9], (AppCompatTextView) bindings[5], (TextView) bindings[8], (ImageView) bindings[4]);
        // -1 marks every bit dirty until invalidateAll below replaces it with 1.
        this.dirtyFlags = -1;
        ((NestedScrollView) bindings[0]).setTag(null);
        this.versionText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.leftGuideline, 2);
        sparseIntArray.put(R.id.leftGuideline2, 3);
        sparseIntArray.put(R.id.userProfileRing, 4);
        sparseIntArray.put(R.id.textProfileImage, 5);
        sparseIntArray.put(R.id.imageProfilePicture, 6);
        sparseIntArray.put(R.id.profileGuideline, 7);
        sparseIntArray.put(R.id.textUserName, 8);
        sparseIntArray.put(R.id.textEmail, 9);
        sparseIntArray.put(R.id.textAccountType, 10);
        sparseIntArray.put(R.id.planInfo, 11);
        sparseIntArray.put(R.id.planBadge, 12);
        sparseIntArray.put(R.id.badgeContent, 13);
        sparseIntArray.put(R.id.planInfoText, 14);
        sparseIntArray.put(R.id.linearProgressBar, 15);
        sparseIntArray.put(R.id.headerDivider, 16);
        sparseIntArray.put(R.id.navigationItemLayout, 17);
        sparseIntArray.put(R.id.navigationItemOnlineStatus, 18);
        sparseIntArray.put(R.id.headerDividerOnlineStatusAndSettings, 19);
        sparseIntArray.put(R.id.navigationItemSettings, 20);
        sparseIntArray.put(R.id.headerDividerSettingsAndHelp, 21);
        sparseIntArray.put(R.id.navigationItemHelp, 22);
        sparseIntArray.put(R.id.headerDividerHelpAndWhatsNew, 23);
        sparseIntArray.put(R.id.navigationItemWhatsNew, 24);
        sparseIntArray.put(R.id.headerDividerWhatsNewAndAbout, 25);
        sparseIntArray.put(R.id.navigationItemAbout, 26);
        sparseIntArray.put(R.id.dividerSignOutTop, 27);
        sparseIntArray.put(R.id.buttonSignOut, 28);
        sparseIntArray.put(R.id.dividerSignOutBottom, 29);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are copied and zeroed under the lock, so an invalidateAll arriving during the text
        // update sets the bit again and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 1 is the only one tested; the text is the app_version string resource formatted with
        // a fixed argument, so the result depends on no variable.
        if ((dirtyFlags & 1) != 0) {
            TextView textView = this.versionText;
            TextViewBindingAdapter.setText(textView, textView.getResources().getString(R.string.app_version, new Object[]{"4.26.3.2"}));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts every variable id and stores nothing; onFieldChange likewise reports no change.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
