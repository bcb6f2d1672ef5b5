/*
 * Shows a bottom sheet with two text options, edit and delete, using a binding assembled by hand
 * in provideBinding. A tap on either option passes the matching StreamAction to onActionSelected
 * and then calls dismissWithDelay, in that order. StreamOptionClickListener uses the same
 * companion functions. If onActionSelected is never assigned, a tap only dismisses the sheet.
 */
package org.galsavik.meet.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.databinding2.DialogStreamOptionBinding
import com.galsavik.meet.lite.R
import org.galsavik.meet.common.extensions.dismissWithDelay
import org.galsavik.meet.common.util.ViewBindingBottomSheetDialogFragment

class StreamOptionDialogFragment :
    ViewBindingBottomSheetDialogFragment<DialogStreamOptionBinding>() {
    var onActionSelected: (StreamAction) -> Unit = {}

    override fun provideBinding(inflater: LayoutInflater): DialogStreamOptionBinding {
        // The view is inflated with a null parent, so the layout root's layout_ attributes are not
        // resolved against any container.
        val view = inflater.inflate(R.layout.dilaog_fagment_stream_option, null, false);
        // id of the view being looked up, reported if it is missing
        var id = R.id.optionDelete
        val optionDelete = ViewBindings.findChildViewById<TextView>(view, id)
        if (optionDelete != null) {
            id = R.id.optionEdit
            val optionEdit = ViewBindings.findChildViewById<TextView>(view, id)
            if (optionEdit != null) {
                // The layout root must be a ConstraintLayout; any other root type fails this cast
                // with a ClassCastException.
                return DialogStreamOptionBinding(view as ConstraintLayout, optionDelete, optionEdit)
            }
        }
        // This is reached when either lookup returns null, and id still holds the one that failed:
        // for example, it names optionEdit when only that view is missing.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.optionEdit.setOnClickListener { onEditClick(this, it) }
        binding.optionDelete.setOnClickListener { onDeleteClick(this, it) }
    }

    // The bodies of the two option lambdas; StreamOptionClickListener calls them too.
    companion object {
        @JvmStatic
        fun onEditClick(fragment: StreamOptionDialogFragment, view: View?) {

            // The action is reported before the dismiss call, so the listener runs while the
            // dialog is still attached.
            fragment.onActionSelected(StreamAction.EDIT)
            fragment.dismissWithDelay()
        }

        @JvmStatic
        fun onDeleteClick(fragment: StreamOptionDialogFragment, view: View?) {

            fragment.onActionSelected(StreamAction.DELETE)
            fragment.dismissWithDelay()
        }
    }
}
