/*
 * Binds a list of ParticipantCallModel rows, each showing a name, an avatar or initials circle,
 * and a label that reads either call-again or calling. Tapping the label does nothing but show a
 * lock message when the stored preferences report a locked room. Otherwise it switches the row to
 * the calling state and builds a JSON envelope. The envelope's data comes from
 * WebSocketExtension.callAgainData, plus the map's users array for that member and the member name
 * as title, and is handed to the ICallAgainParticipantListener. updateCallAgainData swaps the
 * listener, list and map in place, and click lambdas read the map and listener at click time.
 */
package org.galsavik.meet.conference.view.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import com.galsavik.meet.lite.R;

import java.util.HashMap;
import java.util.List;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.common.extensions.Extensions;
import org.galsavik.meet.common.extensions.ImageView_ExtensionKt;
import org.galsavik.meet.common.extensions.ViewExtensionsKt;
import org.galsavik.meet.common.utilities.HelperUtility;
import org.galsavik.meet.conference.model.ParticipantCallModel;
import org.galsavik.meet.conference.persenter.intractor.ICallAgainParticipantListener;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.socket.socketutils.WebSocketExtension;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@StabilityInferred(parameters = 0)
public final class ParticipantOtherUserAdapter extends RecyclerView.Adapter<ParticipantOtherUserAdapter.MyViewHolder> {
    public static final int $stable = 8;

    @Nullable
    private Context context;

    @Nullable
    private List<ParticipantCallModel> nameList;
    @NotNull
    private ICallAgainParticipantListener mCallListener;

    /**
     * Keyed by member user id; the array stored under an id is sent as the users field when that
     * member is called again. A missing id gives null, and JSONObject.put with a null value
     * removes the key, so no users field is sent.
     */
    @Nullable
    private HashMap<String, JSONArray> mAgainCallHashMap;


    @Nullable
    private String mRoomId, mRoomUrl, mRoomKey;

    @NotNull
    private SharedPreferencesManager mPref;

    public ParticipantOtherUserAdapter(@NotNull SharedPreferencesManager pref, @NotNull ICallAgainParticipantListener clickListener,
                                       @NotNull Context context, @Nullable List<ParticipantCallModel> user,
                                       @Nullable HashMap<String, JSONArray> map, @NotNull String roomUrl,
                                       @NotNull String roomKey, @NotNull String roomId) {
        super();
        mCallListener = clickListener;
        this.context = context;
        this.nameList = user;
        mAgainCallHashMap = map;
        mRoomId = roomId;
        mRoomUrl = roomUrl;
        mRoomKey = roomKey;
        mPref = pref;
    }

    @Override
    public int getItemCount() {
        List<ParticipantCallModel> list = this.nameList;
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing on
        // size().
        return list != null ? list.size() : 0;
    }

    @NotNull
    @Override
    public MyViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_participant_other_user, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NotNull MyViewHolder holder, final int position) {
        // When data or its name or user id is null, the name and id fall back to empty strings and
        // the rest of the bind still runs on those defaults.
        final ParticipantCallModel data = nameList != null ? nameList.get(position) : null;
        final String memberName = data != null && data.getName() != null ? data.getName() : "";
        final String memberUserId = data != null && data.getUserId() != null ? data.getUserId() : "";
        holder.getParticipantOtherUserText().setText(memberName);
        // Holders are recycled, so the placeholder is set first; a row with no profile URL then
        // never keeps a previous row's picture.
        holder.getParticipantOtherUserImageView().setImageResource(R.drawable.ic_participants_placeholder);
        String profilePicUrl = null;
        String userId;
        // Glide is tried only when the model has a user id and HelperUtility returns a profile
        // picture URL for it; the circle text view and the name are passed along with the URL.
        if (data != null && (userId = data.getUserId()) != null)
            if ((profilePicUrl = HelperUtility.INSTANCE.getProfilePicOfUser(context, userId, mPref)) != null)
                ImageView_ExtensionKt.loadThumbNailWithGlide(holder.getParticipantOtherUserImageView(), profilePicUrl, holder.getParticipantOtherUserCircleText(), memberName, mPref);
        // The label's visibility test uses a case-sensitive prefix check, so an id starting with
        // "GU-" still shows it, while a null model or null user id hides it.
        TextView callAgainText = holder.getParticipantCallAgainText();

        // Guest users ("gu-" ids) cannot be called again
        ViewExtensionsKt.setVisibility(callAgainText, data != null && (userId = data.getUserId()) != null
                && !StringsKt.startsWith(userId, "gu-", false));
        // isCallAgain is compared with Boolean.TRUE, so a null flag counts as false and the row
        // shows the calling state. The content description is the label text joined to the name
        // with no separator; with a null context StringBuilder appends the text "null" before the
        // name, so the result reads "null" followed by the name.
        if (data != null && Boolean.TRUE.equals(data.isCallAgain())) {
            holder.getParticipantCallAgainText().setText(R.string.host_call_again);
            holder.getParticipantCallAgainText().setBackgroundResource(R.drawable.bg_update_later);
            View parentView = holder.getParent();
            StringBuilder sb = new StringBuilder();
            Context context = this.context;
            parentView.setContentDescription(sb.append(context != null ? context.getString(R.string.host_call_again) : null).append(memberName).toString());
        } else {
            holder.getParticipantCallAgainText().setText(R.string.calling_text);
            holder.getParticipantCallAgainText().setBackgroundResource(R.drawable.bg_calling);
            View parentView = holder.getParent();
            StringBuilder sb = new StringBuilder();
            Context context = this.context;
            parentView.setContentDescription(sb.append(context != null ? context.getString(R.string.calling_text) : null).append(memberName).toString());
        }
        // The initials oval is drawn only on API 23 or later and only when a context is held.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Context context = this.context;
            if (context != null)
                HelperUtility.INSTANCE.setTextInOval(context, holder.getParticipantOtherUserCircleText(), memberName);
        }
        // These finals are what the click lambda captures, so a tap sends the name and user id
        // from this bind, not from a later one.
        final String calleeName = memberName, calleeUserId = memberUserId;
        final ParticipantOtherUserAdapter participantOtherUserAdapter = this;
        final ParticipantCallModel participantCallModel = data;
        holder.getParticipantCallAgainText()
                .setOnClickListener(view -> {
                    try {
                        // With a locked room the method returns before touching the label, so it
                        // keeps its current text and nothing is sent.
                        if (participantOtherUserAdapter.mPref.getGetLockRoom()) {
                            mCallListener.showMeetingLockMessage();
                            return;
                        }

                        // The label changes to the calling text and background before the request
                        // is built. This content description uses Extensions.getStringByLocale,
                        // unlike the bind path, which uses context.getString.
                        holder.getParticipantCallAgainText().setText(R.string.calling_text);
                        View parentView = holder.getParent();
                        StringBuilder description = new StringBuilder();
                        Context context = participantOtherUserAdapter.context;
                        parentView.setContentDescription(description.append(context != null ? Extensions.getStringByLocale(context, R.string.calling_text) : null).append(calleeName).toString());

                        holder.getParticipantCallAgainText().setBackgroundResource(R.drawable.bg_calling);
                        // When callAgainData returns null, users and title are skipped, and
                        // put("data", null) below removes the key, so the envelope then carries
                        // only the event field.
                        JSONObject callObjects = WebSocketExtension.callAgainData(participantOtherUserAdapter.context, participantOtherUserAdapter.mPref);
                        if (callObjects != null)
                            callObjects.put("users", participantOtherUserAdapter.mAgainCallHashMap.get(calleeUserId));
                        if (callObjects != null)
                            callObjects.put("title", calleeName);

                        // The resulting shape is {"event":"call","data":{...fields from
                        // callAgainData, "users":[...], "title":name}}.
                        JSONObject finalObjects = new JSONObject();
                        finalObjects.put("event", "call");
                        finalObjects.put("data", callObjects);
                        // The listener gets the envelope, the member name, and the model's user
                        // id, or an empty string when the model or id is null.
                        mCallListener.callAgainParticipant(finalObjects, calleeName,
                                participantCallModel != null && participantCallModel.getUserId() != null ? participantCallModel.getUserId() : "");
                    } catch (JSONException e) {
                        // JSONException is checked and the lambda cannot declare it, so it is
                        // rethrown unchanged through sneakyThrow; the throw keyword is only there
                        // for flow analysis, as sneakyThrow never returns normally.
                        throw sneakyThrow(e);
                    }
                });
    }

    /**
     * Replaces the listener, list and map without calling any notify method, so rows show the new
     * list only after the caller notifies the adapter or rows rebind. Lambdas bound earlier
     * already use the new map and listener, because they read both fields at click time.
     */
    public final void updateCallAgainData(@NotNull ICallAgainParticipantListener callListener,
                                          @NotNull List<ParticipantCallModel> memberList,
                                          @NotNull HashMap<String, JSONArray> map) {
        mCallListener = callListener;
        nameList = memberList;
        mAgainCallHashMap = map;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the unchecked cast lets any
        // throwable escape undeclared.
        throw (T) thrown;
    }


    /**
     * Finds each of the row's views once by id in the constructor. parent is the item layout whose
     * content description the adapter rewrites on every bind and every call-again tap.
     */
    public final class MyViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        private TextView participantOtherUserText;
        @NotNull
        private TextView participantCallAgainText;
        @NotNull
        private TextView participantOtherUserCircleText;
        @NotNull
        private ImageView participantOtherUserImageView;

        private View parent;

        public final View getParent() {
            return this.parent;
        }

        public final void setParent(View parent) {
            this.parent = parent;
        }


        @NotNull
        public final TextView getParticipantOtherUserText() {
            return participantOtherUserText;
        }

        public final void setParticipantOtherUserText(@NotNull TextView textView) {
            participantOtherUserText = textView;
        }

        @NotNull
        public final TextView getParticipantCallAgainText() {
            return participantCallAgainText;
        }

        public final void setParticipantCallAgainText(@NotNull TextView textView) {
            participantCallAgainText = textView;
        }

        @NotNull
        public final TextView getParticipantOtherUserCircleText() {
            return this.participantOtherUserCircleText;
        }

        public final void setParticipantOtherUserCircleText(@NotNull TextView textView) {
            this.participantOtherUserCircleText = textView;
        }

        public MyViewHolder(@NotNull View itemView) {
            super(itemView);
            participantOtherUserText = (TextView) itemView.findViewById(R.id.participantOtherUserNameText);
            participantCallAgainText = (TextView) itemView.findViewById(R.id.callAgainText);
            participantOtherUserCircleText = (TextView) itemView.findViewById(R.id.participantOtherUserCircleText);
            participantOtherUserImageView = (ImageView) itemView.findViewById(R.id.participantOtherUserImageView);
            parent = itemView.findViewById(R.id.cl_itemLayout);
        }

        @NotNull
        public final ImageView getParticipantOtherUserImageView() {
            return participantOtherUserImageView;
        }

        public final void setParticipantOtherUserImageView(@NotNull ImageView imageView) {
            participantOtherUserImageView = imageView;
        }
    }
}
