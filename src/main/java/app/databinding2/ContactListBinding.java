/*
 * Groups the views of a contact list screen, all handed in already found, among them three nested
 * bindings for included layouts; getRoot returns the first constructor argument.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ContactListBinding implements ViewBinding {
    public final Button button0;
    public final Button button1;
    public final ChatEditorBinding chatEditor;
    public final ConstraintLayout constraintLayout;
    public final ConstraintLayout emptyContainer;
    public final ImageView imageView;
    /**
     * include, chatEditor and warningLayout hold binding objects of other types rather than plain
     * views.
     */
    public final TypedViewBinding include;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView scanStatusTextView;
    public final ConstraintLayout root;
    public final ChatLayoutBinding warningLayout;

    /**
     * Argument order differs from field order: the first ConstraintLayout becomes root, the second
     * constraintLayout and the third emptyContainer, so swapping two same-typed arguments still
     * compiles but binds the wrong views. Nothing is checked for null.
     */
    public ContactListBinding(ConstraintLayout constraintLayout, Button button, Button button2, ChatEditorBinding chatEditorBinding, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ImageView imageView, TypedViewBinding typedViewBinding, ProgressBar progressBar, RecyclerView recyclerView, TextView textView, ChatLayoutBinding chatLayoutBinding) {
        this.root = constraintLayout;
        this.button0 = button;
        this.button1 = button2;
        this.chatEditor = chatEditorBinding;
        this.constraintLayout = constraintLayout2;
        this.emptyContainer = constraintLayout3;
        this.imageView = imageView;
        this.include = typedViewBinding;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.scanStatusTextView = textView;
        this.warningLayout = chatLayoutBinding;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
