/*
 * Shows favourite contacts as rows in a RecyclerView list and reports a tapped contact to the
 * click callback supplied at construction. For each row, onBindViewHolder chooses a display name:
 * the name from the device contacts when the phone number is found there, otherwise a name built
 * from the contact's first and last name. Under the name it shows the email, or the phone number
 * when the email is empty. It then shows either a remote profile photo or an initials badge.
 * ListItemCallback compares contacts by equality, so any change to a contact is treated as a
 * different item.
 */
package org.galsavik.meet.conference.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import app.databinding2.ContactRowItemBinding;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.common.extensions.Extensions;
import org.galsavik.meet.common.extensions.ImageView_ExtensionKt;
import org.galsavik.meet.common.utilities.HelperUtility;
import org.galsavik.meet.contacts.utils.ContactsUtility;
import org.galsavik.meet.network.models.ProfilePicMetaData;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.search.models.Contact;

@StabilityInferred(parameters = 0)
public final class FavouriteListAdapter extends ListAdapter<Contact, FavouriteListAdapter.ViewHolder> {
   public static final int $stable = 8;
   @NotNull
   private final Context activityContext;
   @NotNull
   private final SearchListAdapter.ISearchItemClicked iSearchItemClicked;
   @NotNull
   private final SharedPreferencesManager sharedPreferencesManager;

   /**
    * The three dependencies are checked for null and kept for every later bind; the Context is
    * used both for device contact lookups and for the locale used to upper-case initials.
    */
   public FavouriteListAdapter(@NotNull Context activityContext, @NotNull SearchListAdapter.ISearchItemClicked iSearchItemClicked, @NotNull SharedPreferencesManager sharedPreferencesManager) {
      super(new FavouriteListAdapter.ListItemCallback());
      Intrinsics.checkNotNullParameter(activityContext, "activityContext");
      Intrinsics.checkNotNullParameter(iSearchItemClicked, "iSearchItemClicked");
      Intrinsics.checkNotNullParameter(sharedPreferencesManager, "sharedPreferencesManager");
      this.activityContext = activityContext;
      this.iSearchItemClicked = iSearchItemClicked;
      this.sharedPreferencesManager = sharedPreferencesManager;
   }

   /**
    * Runs when a row is tapped. preventDoubleClick is applied to the tapped view before the
    * callback is invoked, and the callback receives the Contact that was captured when the row was
    * bound.
    */
   private static final void onBindViewHolder$lambda$1$lambda$0(FavouriteListAdapter this$0, Contact contact, View view) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Extensions.preventDoubleClick(view);
      this$0.iSearchItemClicked.onItemClicked(contact);
   }

   @Override
   @NotNull
   public FavouriteListAdapter.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // Inflates the row layout with the parent's context so the row uses the parent's theme; the
      // binding is kept in the holder so binding later needs no view lookups.
      ContactRowItemBinding binding = ContactRowItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
      return new FavouriteListAdapter.ViewHolder(binding);
   }

   @Override
   @RequiresApi(
      api = 23
   )
   public void onBindViewHolder(@NotNull FavouriteListAdapter.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // Every row in this list reuses the same contact layout in favourite mode: the favourite
      // button is shown, the selection checkbox is hidden, and the invite text is hidden at the
      // end of the method.
      Contact contact = this.getItem(position);
      ContactRowItemBinding binding = holder.getBinding();
      ImageButton favouriteButton = binding.imageButton;
      Intrinsics.checkNotNullExpressionValue(favouriteButton, "buttonFavourite");
      Extensions.visible(favouriteButton);
      CheckBox selectionCheckBox = binding.checkBox;
      Intrinsics.checkNotNullExpressionValue(selectionCheckBox, "checkContactSelection");
      Extensions.gone(selectionCheckBox);
      // Prefers the name saved on the device when the phone number matches a device contact;
      // otherwise the name comes from the contact's own first and last name fields.
      if (ContactsUtility.INSTANCE.contactExists(this.activityContext, contact.getPhoneNo())) {
         binding.userText.setText(ContactsUtility.INSTANCE.getContactName(this.activityContext, contact.getPhoneNo()));
      } else {
         binding.userText.setText(HelperUtility.getFullNameOfLocalSyncContact(contact.getName(), contact.getLName(), this.activityContext));
      }

      // Chooses the secondary line. For example, a contact with email "" and phone number "555"
      // shows "555"; a contact with any non-empty email shows that email instead.
      if (contact.getEmail().length() > 0) {
         binding.nameText.setText(contact.getEmail());
      } else {
         binding.nameText.setText(contact.getPhoneNo());
      }

      String baseUrl;
      String initials;
      boolean hasProfilePhoto;
      ShapeableImageView imageProfile;
      TextView textPerson;
      // Sets hasProfilePhoto to true only when a profile image object exists and its file path is
      // non-null and non-empty. A missing image object or an empty path falls through and sets it
      // to false.
      checkPhoto: {
         if (contact.getProfileImage() != null) {
            ProfilePicMetaData profilePic = contact.getProfileImage();
            Intrinsics.checkNotNull(profilePic);
            CharSequence filePath = profilePic.getFilePath();
            if (filePath != null && filePath.length() > 0) {
               hasProfilePhoto = true;
               break checkPhoto;
            }
         }

         hasProfilePhoto = false;
      }

      if (hasProfilePhoto) {
         imageProfile = binding.imageView;
         Intrinsics.checkNotNullExpressionValue(imageProfile, "imageProfile");
         StringBuilder urlBuilder = new StringBuilder();
         ProfilePicMetaData profileData = contact.getProfileImage();
         Intrinsics.checkNotNull(profileData);
         baseUrl = profileData.getBaseurl();
         profileData = contact.getProfileImage();
         Intrinsics.checkNotNull(profileData);
         // The photo URL joins the image's base URL and path with nothing in between, so base "B"
         // and path "P" give "BP". The file path above only decides whether a photo exists; it is
         // not part of the URL.
         String photoUrl = urlBuilder.append(baseUrl).append(profileData.getPath()).toString();
         textPerson = binding.phoneText;
         Intrinsics.checkNotNullExpressionValue(textPerson, "textPeople");
         // The initials text view and the full name go to loadPhoto together with the photo URL.
         ImageView_ExtensionKt.loadPhoto(imageProfile, photoUrl, textPerson, HelperUtility.getFullNameOfLocalSyncContact(contact.getName(), contact.getLName(), this.activityContext), this.sharedPreferencesManager);
      } else {
         // With no photo, the image view is made invisible, not gone, so it still takes up its
         // space and the initials badge covers the same spot.
         imageProfile = binding.imageView;
         Intrinsics.checkNotNullExpressionValue(imageProfile, "imageProfile");
         Extensions.invisible(imageProfile);
         textPerson = binding.phoneText;
         Intrinsics.checkNotNullExpressionValue(textPerson, "textPeople");
         Extensions.visible(textPerson);
         String fullName = HelperUtility.getFullNameOfLocalSyncContact(contact.getName(), contact.getLName(), this.activityContext);
         // Upper-cases the initials with the context's current locale so letters follow that
         // locale's case rules.
         initials = HelperUtility.getFirstLastCharName(fullName).toUpperCase(Extensions.getCurrentLocale(this.activityContext));
         Intrinsics.checkNotNullExpressionValue(initials, "toUpperCase(...)");
         textPerson.setText(initials);
         HelperUtility.INSTANCE.setTextInOval(this.activityContext, textPerson, fullName);
      }

      TextView inviteText = binding.peopleNameText;
      Intrinsics.checkNotNullExpressionValue(inviteText, "textInvite");
      Extensions.gone(inviteText);
      // Each bind replaces the row's listener, so a recycled row always reports the contact it
      // currently shows.
      holder.itemView.setOnClickListener(view -> onBindViewHolder$lambda$1$lambda$0(this, contact, view));
   }

   @StabilityInferred(
      parameters = 1
   )
   public static final class ListItemCallback extends DiffUtil.ItemCallback<Contact> {
      /**
       * Both checks use equality. Any change to a contact therefore makes DiffUtil treat the row
       * as removed and inserted, not updated in place.
       */
      public static final int $stable = 0;

      @Override
      public boolean areItemsTheSame(@NotNull Contact oldItem, @NotNull Contact newItem) {
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         return Intrinsics.areEqual(oldItem, newItem);
      }

      @Override
      public boolean areContentsTheSame(@NotNull Contact oldItem, @NotNull Contact newItem) {
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         return Intrinsics.areEqual(oldItem, newItem);
      }
   }

   /**
    * Holds the row binding. The binding's root becomes itemView, which carries the click
    * listener.
    */
   @StabilityInferred(
      parameters = 0
   )
   public static final class ViewHolder extends RecyclerView.ViewHolder {
      public static final int $stable = 8;
      @NotNull
      private final ContactRowItemBinding binding;

      public ViewHolder(@NotNull ContactRowItemBinding binding) {
         super(binding.root);
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.binding = binding;
      }

      @NotNull
      public final ContactRowItemBinding getBinding() {
         return this.binding;
      }
   }
}
