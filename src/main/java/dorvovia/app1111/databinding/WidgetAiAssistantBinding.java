/*
 * Binds a layout whose root is a DraggableViewGroup and exposes two CircleImageView children and a
 * TextView as fields. bind looks up each child by id in the order imgAssistant, imgNotifyCount,
 * tvAssistant. It throws a NullPointerException naming the first one that is missing, so a
 * half-filled binding is never built. The inflate overloads create the tree from the
 * widget_ai_assistant layout and then call bind.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.widget.CircleImageView;
import dorvovia.app1111.core_lib.widget.DraggableViewGroup;

public final class WidgetAiAssistantBinding implements ViewBinding {

    @NonNull
    public final CircleImageView imgAssistant;

    @NonNull
    public final CircleImageView imgNotifyCount;

    @NonNull
    private final DraggableViewGroup rootView;

    @NonNull
    public final TextView tvAssistant;

    @NonNull
    public static WidgetAiAssistantBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each failed lookup breaks here with id holding that lookup's id. For example, if
        // imgNotifyCount is missing, imgAssistant was already found, the message names
        // imgNotifyCount, and tvAssistant is never searched.
        missingId: {
            id = R.id.imgAssistant;
            CircleImageView imgAssistant = ViewBindings.findChildViewById(rootView, id);
            if (imgAssistant == null) {
                break missingId;
            }

            id = R.id.imgNotifyCount;
            CircleImageView imgNotifyCount = ViewBindings.findChildViewById(rootView, id);
            if (imgNotifyCount == null) {
                break missingId;
            }

            id = R.id.tvAssistant;
            TextView tvAssistant = ViewBindings.findChildViewById(rootView, id);
            if (tvAssistant == null) {
                break missingId;
            }

            // The root cast throws ClassCastException when the view passed in is not a
            // DraggableViewGroup.
            return new WidgetAiAssistantBinding((DraggableViewGroup) rootView, imgAssistant,
                imgNotifyCount, tvAssistant);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WidgetAiAssistantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetAiAssistantBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params suited to
        // parent. The view is added afterwards only on request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.widget_ai_assistant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public DraggableViewGroup getRoot() {
        // Returns the same DraggableViewGroup that bind received.
        return rootView;
    }

    private WidgetAiAssistantBinding(@NonNull DraggableViewGroup rootView,
        @NonNull CircleImageView imgAssistant, @NonNull CircleImageView imgNotifyCount,
        @NonNull TextView tvAssistant) {
        this.rootView = rootView;
        this.imgAssistant = imgAssistant;
        this.imgNotifyCount = imgNotifyCount;
        this.tvAssistant = tvAssistant;
    }
}
