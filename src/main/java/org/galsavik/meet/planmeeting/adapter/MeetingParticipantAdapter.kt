/*
 * Shows a list of Participants rows in a RecyclerView and diffs updates by userId.
 * onCreateViewHolder inflates the row layout and looks up each child view by hand, failing with
 * the missing view's resource name. onBindViewHolder fills in the name, the host or co-host label,
 * the email or phone, the initials and the photo for each item. setDataAndListener supplies the
 * listener and the host and owner ids that bind and click handling read, so it must run before any
 * more-option button is tapped. The injected SharedPreferencesManager gates contact lookup and is
 * passed on to photo loading.
 */
package org.galsavik.meet.planmeeting.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import databinding.ItemMeetingParticipantBinding
import com.google.android.material.imageview.ShapeableImageView
import com.galsavik.meet.lite.R
import javax.inject.Inject
import org.galsavik.meet.common.extensions.Extensions.gone
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.Extensions.visible
import org.galsavik.meet.common.extensions.visible
import org.galsavik.meet.common.extensions.isGuestUser
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.extensions.convertDigitsToSpokenWords
import org.galsavik.meet.common.extensions.loadPhoto
import org.galsavik.meet.common.extensions.setOnSingleClickListener
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.contacts.utils.ContactsUtility
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.schedule.model.Participants

class MeetingParticipantAdapter @Inject constructor(
    private val sharedPreferencesManager: SharedPreferencesManager
) : ListAdapter<Participants, MeetingParticipantAdapter.ViewHolder>(ListItemCallback()) {

    /**
     * Reading this before setDataAndListener has run throws UninitializedPropertyAccessException,
     * which here happens on the first more-option click.
     */
    private lateinit var moreOptionListener: ParticipantOptionListener
    private var isMeetingEnded: Boolean = false
    private var isHost: Boolean = false
    /**
     * Each row's userId is compared with this value to pick the host label; until it is set, the
     * empty default matches only a userId that is itself empty.
     */
    private var hostId: String = ""
    /**
     * A row whose userId equals this value hides its more-option button.
     */
    private var ownerId: String = ""

    class ViewHolder(val binding: ItemMeetingParticipantBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ListItemCallback : DiffUtil.ItemCallback<Participants>() {
        override fun areItemsTheSame(oldItem: Participants, newItem: Participants): Boolean {
            // Identity is the userId alone, so two items whose userId is null count as the same
            // item.
            return oldItem.userId == newItem.userId
        }

        override fun areContentsTheSame(oldItem: Participants, newItem: Participants): Boolean {
            // isCoHost is compared on top of equals, so a change in co-host status alone still
            // counts as changed content even if equals ignores that field.
            return oldItem == newItem && oldItem.isCoHost == newItem.isCoHost
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_meeting_participant, parent, false)

        // Bind every required child view; report the first one that is missing
        var missingId = R.id.buttonMoreOption
        // missingId is set before each lookup, so when a lookup returns null the fall-through
        // reports that view; for example, a missing textUserEmail leaves missingId at
        // R.id.textUserEmail.
        val buttonMoreOption = ViewBindings.findChildViewById<ImageButton>(view, R.id.buttonMoreOption)
        if (buttonMoreOption != null) {
            missingId = R.id.imageBackground
            // imageBackground and parent are only checked for presence and are not passed into the
            // binding.
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.imageBackground) != null) {
                missingId = R.id.parent
                if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.parent) != null) {
                    missingId = R.id.profileImage
                    val profileImage = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.profileImage)
                    if (profileImage != null) {
                        missingId = R.id.textInitials
                        val textInitials = ViewBindings.findChildViewById<TextView>(view, R.id.textInitials)
                        if (textInitials != null) {
                            missingId = R.id.textUserEmail
                            val textUserEmail = ViewBindings.findChildViewById<TextView>(view, R.id.textUserEmail)
                            if (textUserEmail != null) {
                                missingId = R.id.textUserName
                                val textUserName = ViewBindings.findChildViewById<TextView>(view, R.id.textUserName)
                                if (textUserName != null) {
                                    missingId = R.id.textUserPostfix
                                    val textUserPostfix =
                                        ViewBindings.findChildViewById<TextView>(view, R.id.textUserPostfix)
                                    if (textUserPostfix != null) {
                                        // The cast throws ClassCastException if the inflated root
                                        // is not a LinearLayout.
                                        val binding = ItemMeetingParticipantBinding(
                                            view as LinearLayout,
                                            buttonMoreOption,
                                            profileImage,
                                            textInitials,
                                            textUserEmail,
                                            textUserName,
                                            textUserPostfix
                                        )
                                        return ViewHolder(binding)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup failed, and it turns the id into its resource name for the
        // exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = getItem(position)

        holder.binding.apply {

            // The device contact name is used only when the number exists in contacts and contact
            // access is granted; otherwise the local full name is built, with guest text replaced
            // for guest users.
            var temp = if(ContactsUtility.contactExists(root.context,data.phoneNo)&&sharedPreferencesManager.getGetAccessPhoneContact()){
                ContactsUtility.getContactName(root.context,data.phoneNo)
            }else {
                var tempName=       HelperUtility.getFullNameOfLocalSyncContact(data.name, data.lname, root.context)
                if (data.userId?.isGuestUser() == true) {
                    tempName =
                        HelperUtility.replaceGuestString(tempName, data.userId, root.context)
                }
                tempName
            }
            textUserName.text =temp

           // Worked out per row from hostId; this local value hides the isHost field.
           var isHost = hostId == data.userId

            // The host label takes precedence over co-host; both labels get a leading space so
            // they read as a suffix to the name.
            textUserPostfix.text = if (isHost) {
                " " + root.context.getString(R.string.participant_other_host_label)
            } else {
                if (data.isCoHost == true){
                    textUserPostfix.contentDescription = root.context.getString(R.string.cohost)
                    " " + root.context.getString(R.string.participant_co_host_label)
                }else {
                    ""
                }
            }

            // Shown only for non-guest users who are not the owner; when userId is null this block
            // is skipped and visibility is left unchanged.
            data.userId?.let {
                buttonMoreOption.apply {
                    if (ownerId != it && !it.isGuestUser()){
                        visible()
                    }else {
                        gone()
                    }
                }
            }

            // Email is preferred; the phone number is shown only when there is no valid email and
            // the user is not a guest. For example, an empty email with a valid phone gives " "
            // followed by the phone number.
            val participantInfo = StringBuilder()
            if (data.email.isValidAndNotEmpty()) {
                participantInfo.append(" ${data.email}")
            } else {
                data.userId?.let {
                    if (!it.isGuestUser()
                        && data.phoneNo.isValidAndNotEmpty()
                    ) {
                        participantInfo.append(" ${data.phoneNo}")
                    }
                }
            }

            textUserEmail.text = participantInfo.toString()
            // Cleared first so a recycled row does not keep the previous description; it is then
            // set to the spoken phone digits for any non-guest with a valid phone, even when the
            // email is the visible text.
            textUserEmail.contentDescription = null
            data.userId?.let {
                if (!it.isGuestUser() && data.phoneNo.isValidAndNotEmpty()) {
                    textUserEmail.contentDescription =
                        data.phoneNo.toString().convertDigitsToSpokenWords()
                }
            }
            // Initials come from the displayed name, so this must run after textUserName is set.
            val initial = HelperUtility.contactNameInitials(
                textUserName.text.toString(),
                root.context
            )
            textInitials.text = initial
            HelperUtility.setTextInOval(root.context, textInitials, textUserName.text.toString())
            if (data.imageMeta != null) {
                // The photo URL is the base URL followed by the path; loadPhoto also receives the
                // initials view and the name.
                val url =
                    data.imageMeta?.baseurl + data.imageMeta?.path
                profileImage.loadPhoto(url, textInitials, textUserName.text.toString(),sharedPreferencesManager)
            } else {
                // With no image metadata, the initials oval stands in for the photo.
                profileImage.gone()
                textInitials.visible()

            }

            // Re-attached on each bind so the click reports this row's current data.
            buttonMoreOption.setOnSingleClickListener {
                moreOptionListener.onMoreOptionClick(data)
            }

        }
    }

    /**
     * Only stores the values and does not refresh the list, so rows that are already bound keep
     * their old labels and button visibility until they are bound again.
     */
    fun setDataAndListener(
        moreOptionListener: ParticipantOptionListener,
        isMeetingEnded: Boolean = false,
        isHost: Boolean = true,
        hostId: String,
        ownerId: String
    ) {
        this.moreOptionListener = moreOptionListener
        this.isMeetingEnded = isMeetingEnded
        this.isHost = isHost
        this.hostId = hostId
        this.ownerId = ownerId
    }
}
