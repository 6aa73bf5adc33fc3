/*
 * Wraps a layout whose root is a ConstraintLayout holding one AIAssistantView, and gives typed
 * access to both. The inflate methods build the view tree from the layout resource and pass it to
 * bind. bind finds the child by id and throws a NullPointerException naming the id if it is
 * absent.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.UtilsView.widget.aiAssistant.AIAssistantView;

public final class WidgetAiAssistantAndMessageBinding implements ViewBinding {

    @NonNull
    public final AIAssistantView aiAssistantView;

    @NonNull
    public final ConstraintLayout itemRoot;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static WidgetAiAssistantAndMessageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A break out of this labeled block skips the return and lands on the error path, with id
        // still set to the lookup that failed.
        missingId: {
            id = R.id.aiAssistantView;
            AIAssistantView aiAssistantView = ViewBindings.findChildViewById(rootView, id);
            if (aiAssistantView == null) {
                break missingId;
            }

            // itemRoot and rootView end up as the same object. The cast throws ClassCastException
            // if the root is not a ConstraintLayout.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

            return new WidgetAiAssistantAndMessageBinding((ConstraintLayout) rootView,
                    aiAssistantView, constraintLayout);
        }
        // getResourceName turns the numeric id into its full resource name, so the message names
        // the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WidgetAiAssistantAndMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetAiAssistantAndMessageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from
        // parent without adding the view. attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.widget_ai_assistant_and_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private WidgetAiAssistantAndMessageBinding(@NonNull ConstraintLayout rootView,
        @NonNull AIAssistantView aiAssistantView, @NonNull ConstraintLayout itemRoot) {
        this.rootView = rootView;
        this.aiAssistantView = aiAssistantView;
        this.itemRoot = itemRoot;
    }
}
