/*
 * Binds an interview date row whose RelativeLayout root also serves as the mainItem field, with
 * one TextView child, date_text. bind looks up only that child and reuses the root for mainItem,
 * so getRoot and mainItem return the same object.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class InterviewDateItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final RelativeLayout mainItem;

    private InterviewDateItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView dateText,
            @NonNull RelativeLayout mainItem) {
        this.rootView = rootView;
        this.dateText = dateText;
        this.mainItem = mainItem;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InterviewDateItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InterviewDateItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching keeps its layout params; attachToParent
        // true requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.interview_date_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InterviewDateItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID kept for the error message.
        int id;
        missingId: {
            id = R.id.date_text;
            // A null result leaves id at date_text, which the code below turns into the error
            // message.
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            // mainItem comes from casting rootView, not from an ID lookup, so it can never be
            // reported as missing; a root that is not a RelativeLayout throws ClassCastException
            // instead.
            RelativeLayout mainItem = (RelativeLayout) rootView;

            return new InterviewDateItemBinding((RelativeLayout) rootView, dateText, mainItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
