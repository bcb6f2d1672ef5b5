/*
 * Keeps the most recently saved favourites response in memory and answers lookups from it.
 * saveFavourites replaces the cached response, and getFavourites returns it wrapped in
 * Result.Success. The two type-keyed lookups search its vcs, groups or contacts list for a
 * matching id. With nothing stored, those lookups report false or an empty string.
 */
package org.galsavik.meet.favourites.data.source.local;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.NotImplementedError;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.contacts.model.GroupListModel;
import org.galsavik.meet.contacts.model.LocalSyncContacts;
import org.galsavik.meet.contacts.model.VideoConferenceRoomModel;
import org.galsavik.meet.dashboard.view.activity.model.GetAllFavouritesModelResponse;
import org.galsavik.meet.dashboard.view.activity.model.ModifyFavouriteModelResponse;
import org.galsavik.meet.favourites.data.source.FavoritesDataSource;
import org.galsavik.meet.favourites.model.FavouritesRequestModel;
import org.galsavik.meet.favourites.model.FavouritesResponseModel;
import org.galsavik.meet.network.data.Result;

@StabilityInferred(parameters = 0)
public final class FavouritesLocalDataSource implements FavoritesDataSource {
   public static final int $stable = 8;
   /**
    * Single cached response read by every lookup here. It is null until saveFavourites stores a
    * value and becomes null again if saveFavourites is passed null.
    */
   @Nullable
   private GetAllFavouritesModelResponse getAllFavouritesModelResponse;

   /**
    * Resolves at once to the shared Result.Loading instance and leaves the cached response as it
    * is.
    */
   @Override
   @NotNull
   public Object addToFavourites(@NotNull String id, @NotNull FavouritesRequestModel requestModel,
         @NotNull Continuation<? super Result<? extends ModifyFavouriteModelResponse>> continuation) {
      return Result.Loading.INSTANCE;
   }

   /**
    * Behaves like addToFavourites: it returns the shared Loading instance and leaves the cache
    * unchanged.
    */
   @Override
   @NotNull
   public Object removeFromFavourites(@NotNull String id, @NotNull FavouritesRequestModel requestModel,
         @NotNull Continuation<? super Result<? extends ModifyFavouriteModelResponse>> continuation) {
      return Result.Loading.INSTANCE;
   }

   @Override
   @NotNull
   public Object isFavourite(@NotNull String id, @NotNull Continuation<? super Result<FavouritesResponseModel>> continuation) {
      throw new NotImplementedError("An operation is not implemented: Not yet implemented");
   }

   /**
    * Reports whether the cached response holds an item of the given type with a matching id,
    * scanning that type's list and stopping at the first hit. For example, type "GROUP" with id
    * "g7" gives true only if some group's getId equals "g7". An unknown type, no cached response
    * or a null list gives false.
    */
   @Override
   @NotNull
   public Object isPresentInFavourite(@NotNull String id, @NotNull String type, @NotNull Continuation<? super Boolean> continuation) {
      // 2733, 68091487 and 1669509120 are the hash codes of "VC", "GROUP" and "CONTACT"
      switch (type.hashCode()) {
         case 2733: {
            // Different strings can share a hash code, so equals confirms the type before any list
            // is searched. A string that merely collides returns false.
            if (!type.equals("VC")) {
               return Boolean.FALSE;
            }

            VideoConferenceRoomModel videoConferenceRoomModel = null;
            GetAllFavouritesModelResponse response = this.getAllFavouritesModelResponse;
            if (response != null) {
               Iterable vcs = response.getVcs();
               if (vcs != null) {
                  for (Object item : vcs) {
                     // Intrinsics.areEqual handles null, so an item with a null id simply fails to
                     // match instead of throwing.
                     if (Intrinsics.areEqual(((VideoConferenceRoomModel) item).getId(), id)) {
                        videoConferenceRoomModel = (VideoConferenceRoomModel) item;
                        break;
                     }
                  }
               }
            }

            return videoConferenceRoomModel != null;
         }
         case 68091487: {
            if (!type.equals("GROUP")) {
               return Boolean.FALSE;
            }

            GroupListModel groupListModel = null;
            GetAllFavouritesModelResponse response = this.getAllFavouritesModelResponse;
            if (response != null) {
               Iterable groups = response.getGroups();
               if (groups != null) {
                  for (Object item : groups) {
                     if (Intrinsics.areEqual(((GroupListModel) item).getId(), id)) {
                        groupListModel = (GroupListModel) item;
                        break;
                     }
                  }
               }
            }

            return groupListModel != null;
         }
         case 1669509120: {
            if (!type.equals("CONTACT")) {
               return Boolean.FALSE;
            }

            LocalSyncContacts localSyncContacts = null;
            GetAllFavouritesModelResponse response = this.getAllFavouritesModelResponse;
            if (response != null) {
               Iterable contacts = response.getContacts();
               if (contacts != null) {
                  for (Object item : contacts) {
                     // Contacts are matched on getUserId, while vcs and groups are matched on
                     // getId, so for type "CONTACT" the id must be a user id.
                     if (Intrinsics.areEqual(((LocalSyncContacts) item).getUserId(), id)) {
                        localSyncContacts = (LocalSyncContacts) item;
                        break;
                     }
                  }
               }
            }

            return localSyncContacts != null;
         }
         default:
            return Boolean.FALSE;
      }
   }

   /**
    * Uses the same type switch and first-match search as isPresentInFavourite but returns the
    * found item's fav_id. For example, type "VC" with id "r1" returns the fav_id of the first vc
    * whose getId is "r1". No match, no cached response, a null list or an unrecognised type all
    * give an empty string.
    */
   @Override
   @NotNull
   public Object getFavouritesID(@NotNull String id, @NotNull String type, @NotNull Continuation<? super String> continuation) {
      // 2733, 68091487 and 1669509120 are the hash codes of "VC", "GROUP" and "CONTACT"
      switch (type.hashCode()) {
         case 2733:
            if (type.equals("VC")) {
               VideoConferenceRoomModel videoConferenceRoomModel = null;
               GetAllFavouritesModelResponse response = this.getAllFavouritesModelResponse;
               if (response != null) {
                  Iterable vcs = response.getVcs();
                  if (vcs != null) {
                     for (Object item : vcs) {
                        if (Intrinsics.areEqual(((VideoConferenceRoomModel) item).getId(), id)) {
                           videoConferenceRoomModel = (VideoConferenceRoomModel) item;
                           break;
                        }
                     }
                     // This check is reached only when the list is non-null. A loop that ends
                     // without a match falls through to the empty-string return below.
                     if (videoConferenceRoomModel != null) {
                        return videoConferenceRoomModel.getFav_id();
                     }
                  }
               }

               return "";
            }
            // A hash match on a different string breaks out of the switch to the shared
            // empty-string return instead of searching any list.
            break;
         case 68091487:
            if (type.equals("GROUP")) {
               GroupListModel groupListModel = null;
               GetAllFavouritesModelResponse response = this.getAllFavouritesModelResponse;
               if (response != null) {
                  Iterable groups = response.getGroups();
                  if (groups != null) {
                     for (Object item : groups) {
                        if (Intrinsics.areEqual(((GroupListModel) item).getId(), id)) {
                           groupListModel = (GroupListModel) item;
                           break;
                        }
                     }
                     if (groupListModel != null) {
                        return groupListModel.getFav_id();
                     }
                  }
               }

               return "";
            }
            break;
         case 1669509120:
            if (type.equals("CONTACT")) {
               LocalSyncContacts localSyncContacts = null;
               GetAllFavouritesModelResponse response = this.getAllFavouritesModelResponse;
               if (response != null) {
                  Iterable contacts = response.getContacts();
                  if (contacts != null) {
                     for (Object item : contacts) {
                        if (Intrinsics.areEqual(((LocalSyncContacts) item).getUserId(), id)) {
                           localSyncContacts = (LocalSyncContacts) item;
                           break;
                        }
                     }
                     if (localSyncContacts != null) {
                        return localSyncContacts.getFav_id();
                     }
                  }
               }

               return "";
            }
      }

      // The switch has no default label, so unrecognised types and hash collisions all end here.
      return "";
   }

   /**
    * Wraps the current cache in Result.Success without filtering, so before any saveFavourites
    * call the success carries null.
    */
   @Override
   @NotNull
   public Object getFavourites(@Nullable String type, @NotNull Continuation<? super Result<GetAllFavouritesModelResponse>> continuation) {
      return new Result.Success<>(this.getAllFavouritesModelResponse);
   }

   /**
    * Replaces the whole cached response rather than merging into it, so later lookups see only the
    * lists in the newest response.
    */
   @Override
   @NotNull
   public Object saveFavourites(@Nullable GetAllFavouritesModelResponse getAllFavouritesModelResponse, @NotNull Continuation<? super Unit> continuation) {
      this.getAllFavouritesModelResponse = getAllFavouritesModelResponse;
      return Unit.INSTANCE;
   }
}
