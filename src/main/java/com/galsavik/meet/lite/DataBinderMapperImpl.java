/*
 * Maps Android layout resources to their data-binding classes for the app module. The static table
 * turns a layout resource id into a local index from 1 to 12. getDataBinder(View) then checks the
 * root view's tag, which names the layout and its resource variant, and builds the matching
 * binding, either through the binding's own constructor or by collecting the views with
 * mapBindings first. getLayoutId and convertBrIdToString read the shared LayoutFileMap and
 * IdNameMap tables, and collectDependencies adds the library's base adapters mapper alongside this
 * one.
 */
package com.galsavik.meet.lite;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;

import app.databinding.IdNameMap;
import app.databinding.LayoutFileMap;

import app.databinding2.ParticipantListBinding;
import app.databinding2.ProfileDataBindingImpl;
import app.databinding2.PersonalMeetingIdBindingImpl;
import app.databinding2.DrivingModeBinding;
import app.databinding2.PersonalMeetingBinding;
import app.databinding2.VcRoomItemBinding;
import app.databinding2.SearchContactsBinding;
import app.databinding2.NavigationDrawerBinding;
import app.databinding2.ProfilePicItemBinding;
import app.databinding2.ContactsBinding;
import app.databinding2.DialOutRoomBinding;
import app.databinding2.MeetingDetailsBinding;
import app.databinding2.ParticipantItemBinding;
import app.databinding2.PersonalMeetingIdBindingAltImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout ids and values are the case labels used in getDataBinder.
     * SparseIntArray.get returns 0 for a missing key, which every lookup here treats as an unknown
     * layout.
     */
    public static final SparseIntArray layoutIdMap;

    static {
        // The capacity of 12 matches the twelve layouts put below; adding a layout needs both a
        // new entry here and a new case in getDataBinder.
        SparseIntArray sparseIntArray = new SparseIntArray(12);
        layoutIdMap = sparseIntArray;
        sparseIntArray.put(R.layout.contact_row_item1, 1);
        sparseIntArray.put(R.layout.dialog_contact_invite, 2);
        sparseIntArray.put(R.layout.driving_mode, 3);
        sparseIntArray.put(R.layout.fragment_mycontacts, 4);
        sparseIntArray.put(R.layout.fragment_upcoming_meetings_new, 5);
        sparseIntArray.put(R.layout.header_navigation_drawer, 6);
        sparseIntArray.put(R.layout.item_contact_new, 7);
        sparseIntArray.put(R.layout.item_dial_out_room, 8);
        sparseIntArray.put(R.layout.item_invite_participant, 9);
        sparseIntArray.put(R.layout.list_participant_header, 10);
        sparseIntArray.put(R.layout.past_meetings_list_view, 11);
        sparseIntArray.put(R.layout.vcroom_row_item, 12);
    }

    @Override // androidx.databinding.DataBinderMapper
    public final List<DataBinderMapper> collectDependencies() {
        // The base adapters mapper is the single dependency returned, so its bindings and ids are
        // looked up alongside this module's.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view,
            int layoutId) {
        // An id missing from the table gives 0, so the method returns null instead of throwing.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        // A bound layout's root carries a tag such as layout/driving_mode_0. A known layout whose
        // root has no tag skips the switch and reaches the RuntimeException at the end.
        Object tag = view.getTag();
        if (tag != null) {
            switch (localizedLayoutId) {
                case 1:
                    if ("layout/contact_row_item1_0".equals(tag)) {
                        // 14 is the number of binding slots; mapBindings fills each index with the
                        // view whose id maps there in viewIdMap, with the root at index 0. Only
                        // slots 0 and 9 are passed to the binding. The other casts just check that
                        // each slot holds the expected view type and throw ClassCastException if
                        // it does not.
                        Object[] bindings = MappedViews.mapBindings(dataBindingComponent, view, 14,
                                null, ParticipantItemBinding.viewIdMap);
                        Barrier barrier5 = (Barrier) bindings[5];
                        ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
                        ConstraintLayout constraintLayout9 = (ConstraintLayout) bindings[9];
                        ImageView imageView3 = (ImageView) bindings[3];
                        ImageView imageView1 = (ImageView) bindings[1];
                        ImageView imageView4 = (ImageView) bindings[4];
                        ConstraintLayout constraintLayout8 = (ConstraintLayout) bindings[8];
                        ImageView imageView12 = (ImageView) bindings[12];
                        TextView textView6 = (TextView) bindings[6];
                        CheckBox checkBox13 = (CheckBox) bindings[13];
                        TextView textView10 = (TextView) bindings[10];
                        ShapeableImageView shapeableImageView11 = (ShapeableImageView) bindings[11];
                        TextView textView2 = (TextView) bindings[2];
                        TextView textView7 = (TextView) bindings[7];
                        ParticipantItemBinding binding = new ParticipantItemBinding(dataBindingComponent,
                                view, constraintLayout0, constraintLayout9);
                        // -1L sets every bit of dirtyFlags, marking all binding expressions as
                        // changed before invalidateAll requests a rebind.
                        binding.dirtyFlags = -1L;
                        // The layout tag on the root is cleared once matched, and the binding is
                        // then stored under the dataBinding id, where DataBindingUtil looks it up
                        // for the view.
                        binding.primaryLayout.setTag(null);
                        view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    // A tag that names another layout or variant for a known id means the view
                    // does not match its layout, so this is an error rather than a null result.
                    throw new IllegalArgumentException(
                            
                                    "The tag for contact_row_item1 is invalid. Received: " + tag);
                case 2:
                    if ("layout/dialog_contact_invite_0".equals(tag)) {
                        // Twelve slots; ten of the cast views are passed to the constructor, while
                        // textView5 and cardView1 are only type-checked.
                        Object[] bindings = MappedViews.mapBindings(dataBindingComponent, view, 12,
                                null, SearchContactsBinding.viewIdMap);
                        ImageView imageView2 = (ImageView) bindings[2];
                        CardView cardView9 = (CardView) bindings[9];
                        CardView cardView10 = (CardView) bindings[10];
                        ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
                        ImageView imageView4 = (ImageView) bindings[4];
                        EditText editText3 = (EditText) bindings[3];
                        RecyclerView recyclerView8 = (RecyclerView) bindings[8];
                        RecyclerView recyclerView6 = (RecyclerView) bindings[6];
                        RecyclerView recyclerView7 = (RecyclerView) bindings[7];
                        TextView textView5 = (TextView) bindings[5];
                        TextView textView11 = (TextView) bindings[11];
                        CardView cardView1 = (CardView) bindings[1];
                        SearchContactsBinding binding = new SearchContactsBinding(dataBindingComponent,
                                view, imageView2, cardView9, cardView10, constraintLayout0, imageView4,
                                editText3, recyclerView8, recyclerView6, recyclerView7, textView11);
                        binding.dirtyFlags = -1L;
                        binding.contentLayout.setTag(null);
                        view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(
                            
                                    "The tag for dialog_contact_invite is invalid. Received: " + tag);
                case 3:
                    if ("layout/driving_mode_0".equals(tag)) {
                        Object[] bindings = MappedViews.mapBindings(dataBindingComponent, view, 12,
                                null, DrivingModeBinding.viewIdMap);
                        // Only the root at slot 0 reaches this binding; the other eleven casts
                        // only check slot types.
                        ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
                        TextView textView3 = (TextView) bindings[3];
                        ImageView imageView2 = (ImageView) bindings[2];
                        ImageView imageView11 = (ImageView) bindings[11];
                        ImageView imageView6 = (ImageView) bindings[6];
                        ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
                        ConstraintLayout constraintLayout5 = (ConstraintLayout) bindings[5];
                        TextView textView9 = (TextView) bindings[9];
                        TextView textView4 = (TextView) bindings[4];
                        TextView textView10 = (TextView) bindings[10];
                        TextView textView7 = (TextView) bindings[7];
                        TextView textView8 = (TextView) bindings[8];
                        DrivingModeBinding binding = new DrivingModeBinding(dataBindingComponent, view,
                                constraintLayout0);
                        binding.dirtyFlags = -1L;
                        binding.root.setTag(null);
                        view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(
                            
                                    "The tag for driving_mode is invalid. Received: " + tag);
                case 4:
                    if ("layout/fragment_mycontacts_0".equals(tag)) {
                        // Four slots, and all four are passed to the constructor, with the
                        // SwipeRefreshLayout at slot 0 as the root.
                        Object[] bindings = MappedViews.mapBindings(dataBindingComponent, view, 4,
                                null, ContactsBinding.viewIdMap);
                        ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
                        RecyclerView recyclerView3 = (RecyclerView) bindings[3];
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) bindings[2];
                        SwipeRefreshLayout swipeRefreshLayout0 = (SwipeRefreshLayout) bindings[0];
                        ContactsBinding binding = new ContactsBinding(dataBindingComponent, view,
                                constraintLayout1, recyclerView3, appCompatTextView2, swipeRefreshLayout0);
                        binding.dirtyFlags = -1L;
                        ((SwipeRefreshLayout) binding.obj).setTag(null);
                        view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(
                            
                                    "The tag for fragment_mycontacts is invalid. Received: " + tag);
                case 5:
                    // Three variants share one layout id, and the resource folder in the tag picks
                    // the binding class: sw600dp, the default folder or sw720dp. These
                    // constructors take only the view and the component.
                    if ("layout-sw600dp/fragment_upcoming_meetings_new_0".equals(tag)) {
                        return new PersonalMeetingIdBindingAltImpl(view, dataBindingComponent);
                    }
                    if ("layout/fragment_upcoming_meetings_new_0".equals(tag)) {
                        return new PersonalMeetingIdBindingImpl(view, dataBindingComponent);
                    }
                    if ("layout-sw720dp/fragment_upcoming_meetings_new_0".equals(tag)) {
                        return new PersonalMeetingBinding(view, dataBindingComponent);
                    }
                    throw new IllegalArgumentException(
                            "The tag for fragment_upcoming_meetings_new is invalid. Received: " + tag);
                case 6:
                    if ("layout/header_navigation_drawer_0".equals(tag)) {
                        // The binding is built from the view and the component alone; no slots are
                        // mapped here.
                        return new NavigationDrawerBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            
                                    "The tag for header_navigation_drawer is invalid. Received: " + tag);
                case 7:
                    if ("layout/item_contact_new_0".equals(tag)) {
                        // Six slots; slot 1, a ConstraintLayout, is type-checked but not passed to
                        // the constructor.
                        Object[] bindings = MappedViews.mapBindings(dataBindingComponent, view, 6,
                                null, ProfilePicItemBinding.viewIdMap);
                        ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
                        TextView textView2 = (TextView) bindings[2];
                        ShapeableImageView shapeableImageView3 = (ShapeableImageView) bindings[3];
                        ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
                        TextView textView5 = (TextView) bindings[5];
                        TextView textView4 = (TextView) bindings[4];
                        ProfilePicItemBinding binding = new ProfilePicItemBinding(dataBindingComponent,
                                view, constraintLayout0, textView2, shapeableImageView3, textView5,
                                textView4);
                        binding.dirtyFlags = -1L;
                        binding.profilePicLayout.setTag(null);
                        view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(
                            
                                    "The tag for item_contact_new is invalid. Received: " + tag);
                case 8:
                    if ("layout/item_dial_out_room_0".equals(tag)) {
                        return new DialOutRoomBinding(view, dataBindingComponent);
                    }
                    throw new IllegalArgumentException(
                            
                                    "The tag for item_dial_out_room is invalid. Received: " + tag);
                case 9:
                    if ("layout/item_invite_participant_0".equals(tag)) {
                        // Set up in the same way as item_contact_new, but with VIEW_IDS and
                        // pendingFlags in place of viewIdMap and dirtyFlags; slot 1 is checked but
                        // not passed.
                        Object[] bindings = MappedViews.mapBindings(dataBindingComponent, view, 6,
                                null, ProfileDataBindingImpl.VIEW_IDS);
                        ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
                        TextView textView2 = (TextView) bindings[2];
                        ShapeableImageView shapeableImageView3 = (ShapeableImageView) bindings[3];
                        ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
                        TextView textView5 = (TextView) bindings[5];
                        TextView textView4 = (TextView) bindings[4];
                        ProfileDataBindingImpl binding = new ProfileDataBindingImpl(dataBindingComponent,
                                view, constraintLayout0, textView2, shapeableImageView3, textView5,
                                textView4);
                        binding.pendingFlags = -1L;
                        binding.root.setTag(null);
                        view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(
                            "The tag for item_invite_participant is invalid. Received: " + tag);
                case 10:
                    if ("layout/list_participant_header_0".equals(tag)) {
                        return new ParticipantListBinding(view, dataBindingComponent);
                    }
                    throw new IllegalArgumentException(
                            "The tag for list_participant_header is invalid. Received: " + tag);
                case 11:
                    if ("layout/past_meetings_list_view_0".equals(tag)) {
                        return new MeetingDetailsBinding(view, dataBindingComponent);
                    }
                    throw new IllegalArgumentException(
                            "The tag for past_meetings_list_view is invalid. Received: " + tag);
                case 12:
                    if ("layout/vcroom_row_item_0".equals(tag)) {
                        // Ten slots; only the two text views, the checkbox and the root are passed
                        // on. The barrier and the five image views at slots 1, 2, 3, 7 and 8 are
                        // only type-checked.
                        Object[] bindings = MappedViews.mapBindings(dataBindingComponent, view, 10,
                                null, VcRoomItemBinding.viewIdMap);
                        Barrier barrier4 = (Barrier) bindings[4];
                        ImageView imageView2 = (ImageView) bindings[2];
                        ImageView imageView1 = (ImageView) bindings[1];
                        ImageView imageView3 = (ImageView) bindings[3];
                        ImageView imageView8 = (ImageView) bindings[8];
                        ImageView imageView7 = (ImageView) bindings[7];
                        TextView textView5 = (TextView) bindings[5];
                        TextView textView6 = (TextView) bindings[6];
                        CheckBox checkBox9 = (CheckBox) bindings[9];
                        ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
                        VcRoomItemBinding binding = new VcRoomItemBinding(dataBindingComponent, view,
                                textView5, textView6, checkBox9, constraintLayout0);
                        binding.dirtyFlags = -1L;
                        binding.root.setTag(null);
                        view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(
                            
                                    "The tag for vcroom_row_item is invalid. Received: " + tag);
                // Values outside 1 to 12 cannot come from the table above but would return null
                // here.
                default:
                    return null;
            }
        }
        // Only a known layout id gets this far, so a missing tag on a known layout is an error,
        // not a null result.
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public final String convertBrIdToString(int brId) {
        // Resolves a binding id to its name through IdNameMap.idNames.
        return (String) IdNameMap.idNames.get(brId);
    }

    @Override // androidx.databinding.DataBinderMapper
    public final int getLayoutId(String tag) {
        Integer layoutId;
        // A null tag, or a tag not in LayoutFileMap, gives 0, the same value that marks an unknown
        // layout in layoutIdMap.
        if (tag != null && (layoutId = (Integer) LayoutFileMap.layoutFiles.get(tag)) != null) {
            return layoutId.intValue();
        }
        return 0;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views,
            int layoutId) {
        // The array form serves layouts with several roots. A null or empty array or an unknown id
        // gives null, and an untagged first view throws. Any other input also gives null, since no
        // multi-root binding is built here.
        if (views == null || views.length == 0 || layoutIdMap.get(layoutId) <= 0) {
            return null;
        }
        if (views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * mapBindings is protected in ViewDataBinding; the views are found through this subclass, as a
     * generated binding's constructor finds them.
     */
    private abstract static class MappedViews extends ViewDataBinding {
        private MappedViews() {
            // The class is abstract with a private constructor, so it cannot be instantiated; the
            // super call only meets Java's rule that a subclass constructor must call a superclass
            // constructor.
            super((Object) null, null, 0);
        }

        public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
            // The returned array has numBindings slots, with null left wherever no view in the
            // tree carries the mapped id, so a cast of such a slot yields null rather than an
            // error.
            return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
        }
    }
}
