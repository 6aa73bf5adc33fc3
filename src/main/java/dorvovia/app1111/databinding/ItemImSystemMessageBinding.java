/*
 * Wraps the item_im_system_message layout: a ConstraintLayout root holding a MaterialCardView, a
 * MarkdownView and a TextView. inflate produces the view tree and bind resolves the three children
 * by id in a fixed order, aborting with a NullPointerException that names the first missing id.
 * receiverLayout is the root itself rather than a looked-up child, so it always equals getRoot().
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import dorvovia.app1111.R;
import dorvovia.app1111.UtilsView.widget.markdown.MarkdownView;

public final class ItemImSystemMessageBinding implements ViewBinding {
    /**
     * Also handed out as receiverLayout; both fields point at one object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView cardMessage;

    @NonNull
    public final ConstraintLayout receiverLayout;

    @NonNull
    public final MarkdownView tvMsg;

    @NonNull
    public final TextView tvTime;

    private ItemImSystemMessageBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView cardMessage, @NonNull ConstraintLayout receiverLayout,
            @NonNull MarkdownView tvMsg, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.cardMessage = cardMessage;
        this.receiverLayout = receiverLayout;
        this.tvMsg = tvMsg;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflation: no layout params come from a parent and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false keeps the inflater from attaching; a true attachToParent adds root to parent
        // explicitly and needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_im_system_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImSystemMessageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // id is assigned before every lookup so the error path can report which view was
            // absent.
            id = R.id.cardMessage;
            MaterialCardView cardMessage = ViewBindings.findChildViewById(rootView, id);
            if (cardMessage == null) {
                break missingId;
            }

            // No lookup and no id change here: the root is the receiver layout, and a root that is
            // not a ConstraintLayout throws ClassCastException at this cast.
            ConstraintLayout receiverLayout = (ConstraintLayout) rootView;

            id = R.id.tvMsg;
            MarkdownView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            return new ItemImSystemMessageBinding((ConstraintLayout) rootView, cardMessage,
                    receiverLayout, tvMsg, tvTime);
        }
        // Only reached through a break; for a missing tvTime the message ends in a name of the
        // form package:id/tvTime.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
