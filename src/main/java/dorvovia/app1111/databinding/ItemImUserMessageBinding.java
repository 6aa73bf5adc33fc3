/*
 * Wraps the item_im_user_message layout, whose ConstraintLayout root holds nine views exposed as
 * fields: two nested ConstraintLayouts, two AppCompatImageViews, a Guideline, a MarkdownView and
 * three TextViews. Callers get an instance only from inflate or bind, and inflate builds the view
 * tree and always ends in bind. bind looks up the nine ids in declaration order and, if any is
 * absent, throws a NullPointerException naming the first missing one, so a binding never holds a
 * null field.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.UtilsView.widget.markdown.MarkdownView;

/**
 * 使用者訊息
 */
public final class ItemImUserMessageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clMsg;

    @NonNull
    public final ConstraintLayout clPhoneMessage;

    @NonNull
    public final AppCompatImageView imgPhoneIcon;

    /**
     * A Guideline is a view in the tree like the others, so it is found by id and must be present
     * for bind to succeed.
     */
    @NonNull
    public final Guideline limitGuideline;

    @NonNull
    public final AppCompatImageView tail;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final MarkdownView tvMsg;

    @NonNull
    public final TextView tvPhoneMessage;

    @NonNull
    public final TextView tvPhoneSubmessage;

    /**
     * Only bind calls this, after checking every argument against null.
     */
    private ItemImUserMessageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clMsg, @NonNull ConstraintLayout clPhoneMessage,
            @NonNull AppCompatImageView imgPhoneIcon, @NonNull Guideline limitGuideline,
            @NonNull AppCompatImageView tail, @NonNull TextView tvDate, @NonNull MarkdownView tvMsg,
            @NonNull TextView tvPhoneMessage, @NonNull TextView tvPhoneSubmessage) {
        this.rootView = rootView;
        this.clMsg = clMsg;
        this.clPhoneMessage = clPhoneMessage;
        this.imgPhoneIcon = imgPhoneIcon;
        this.limitGuideline = limitGuideline;
        this.tail = tail;
        this.tvDate = tvDate;
        this.tvMsg = tvMsg;
        this.tvPhoneMessage = tvPhoneMessage;
        this.tvPhoneSubmessage = tvPhoneSubmessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root that bind received and cast.
        return rootView;
    }

    @NonNull
    public static ItemImUserMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root then has no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImUserMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the parent only for layout params; the attach decision is made explicitly just
        // after.
        View root = inflater.inflate(R.layout.item_im_user_message, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImUserMessageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The labelled block lets any failed lookup jump straight to the error code after it,
        // skipping the constructor.
        missingId: {
            // id must be updated before each lookup, because the error message reads whatever id
            // holds at the break.
            id = R.id.clMsg;
            ConstraintLayout clMsg = ViewBindings.findChildViewById(rootView, id);
            if (clMsg == null) {
                break missingId;
            }

            id = R.id.clPhoneMessage;
            ConstraintLayout clPhoneMessage = ViewBindings.findChildViewById(rootView, id);
            if (clPhoneMessage == null) {
                break missingId;
            }

            id = R.id.imgPhoneIcon;
            AppCompatImageView imgPhoneIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgPhoneIcon == null) {
                break missingId;
            }

            id = R.id.limitGuideline;
            Guideline limitGuideline = ViewBindings.findChildViewById(rootView, id);
            if (limitGuideline == null) {
                break missingId;
            }

            id = R.id.tail;
            AppCompatImageView tail = ViewBindings.findChildViewById(rootView, id);
            if (tail == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            // tvMsg is typed as MarkdownView, so the view with this id must be that class or a
            // subclass, or the assignment throws ClassCastException.
            id = R.id.tvMsg;
            MarkdownView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            id = R.id.tvPhoneMessage;
            TextView tvPhoneMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneMessage == null) {
                break missingId;
            }

            id = R.id.tvPhoneSubmessage;
            TextView tvPhoneSubmessage = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneSubmessage == null) {
                break missingId;
            }

            // All nine checks passed; the root must be a ConstraintLayout or this cast throws.
            return new ItemImUserMessageBinding((ConstraintLayout) rootView, clMsg, clPhoneMessage,
                    imgPhoneIcon, limitGuideline, tail, tvDate, tvMsg, tvPhoneMessage,
                    tvPhoneSubmessage);
        }
        // For example, losing tvPhoneSubmessage from the layout gives "Missing required view with
        // ID: " followed by a name of the form package:id/tvPhoneSubmessage.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
