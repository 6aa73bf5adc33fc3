/*
 * Wraps the custom_resume_edittext layout so callers reach its children through typed fields
 * instead of repeated lookups. Either inflate method builds the view tree from the layout resource
 * and passes its root to bind, which finds each required child by id and hands all of them to the
 * private constructor. bind checks the children in a fixed order and stops at the first one that
 * is absent, throwing a NullPointerException that names it. The root must be a RelativeLayout,
 * since bind casts it before building the binding, and getRoot returns it for placing on screen.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class CustomResumeEdittextBinding implements ViewBinding {
    /**
     * The view that was passed to bind, exposed only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText customItemEdittext;

    @NonNull
    public final EditText customItemEdittextEn;

    @NonNull
    public final EditText customItemEdittextMail;

    @NonNull
    public final RelativeLayout customItemLayout;

    /**
     * Held as a plain View, so a child of any view type with this id satisfies the lookup.
     */
    @NonNull
    public final View customItemLineView;

    @NonNull
    public final RelativeLayout customItemSetLayout;

    @NonNull
    public final TextView customItemText;

    @NonNull
    public final TextView customItemTitle;

    @NonNull
    public final LinearLayout customTitle;

    @NonNull
    public final TextView errText;

    @NonNull
    public final TextView getBindCode;

    @NonNull
    public final ImageView titleImg;

    /**
     * Only bind calls this constructor, and bind checks every child for null first, so each field
     * of an existing binding is non-null.
     */
    private CustomResumeEdittextBinding(@NonNull RelativeLayout rootView,
            @NonNull EditText customItemEdittext, @NonNull EditText customItemEdittextEn,
            @NonNull EditText customItemEdittextMail, @NonNull RelativeLayout customItemLayout,
            @NonNull View customItemLineView, @NonNull RelativeLayout customItemSetLayout,
            @NonNull TextView customItemText, @NonNull TextView customItemTitle,
            @NonNull LinearLayout customTitle, @NonNull TextView errText,
            @NonNull TextView getBindCode, @NonNull ImageView titleImg) {
        this.rootView = rootView;
        this.customItemEdittext = customItemEdittext;
        this.customItemEdittextEn = customItemEdittextEn;
        this.customItemEdittextMail = customItemEdittextMail;
        this.customItemLayout = customItemLayout;
        this.customItemLineView = customItemLineView;
        this.customItemSetLayout = customItemSetLayout;
        this.customItemText = customItemText;
        this.customItemTitle = customItemTitle;
        this.customTitle = customTitle;
        this.errText = errText;
        this.getBindCode = getBindCode;
        this.titleImg = titleImg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomResumeEdittextBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attaching, so the root's XML layout parameters have no parent to
        // be resolved against until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomResumeEdittextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false, so the parent only supplies layout parameters here;
        // attaching is done separately below, and the root itself is what comes back.
        View root = inflater.inflate(R.layout.custom_resume_edittext, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must not be null, because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomResumeEdittextBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is reported below.
        int id;
        // Each lookup sets id before searching, so when a break leaves the block, id still holds
        // the view that failed; for example, if err_text is the only one absent, the first nine
        // lookups succeed and id equals R.id.err_text on exit.
        missingId: {
            id = R.id.custom_item_edittext;
            // Searches the descendants of rootView for the id and yields null when none matches,
            // which is what each check below tests for.
            EditText customItemEdittext = ViewBindings.findChildViewById(rootView, id);
            if (customItemEdittext == null) {
                break missingId;
            }

            id = R.id.custom_item_edittext_en;
            EditText customItemEdittextEn = ViewBindings.findChildViewById(rootView, id);
            if (customItemEdittextEn == null) {
                break missingId;
            }

            id = R.id.custom_item_edittext_mail;
            EditText customItemEdittextMail = ViewBindings.findChildViewById(rootView, id);
            if (customItemEdittextMail == null) {
                break missingId;
            }

            id = R.id.custom_item_layout;
            RelativeLayout customItemLayout = ViewBindings.findChildViewById(rootView, id);
            if (customItemLayout == null) {
                break missingId;
            }

            id = R.id.custom_item_lineView;
            View customItemLineView = ViewBindings.findChildViewById(rootView, id);
            if (customItemLineView == null) {
                break missingId;
            }

            id = R.id.custom_item_setLayout;
            RelativeLayout customItemSetLayout = ViewBindings.findChildViewById(rootView, id);
            if (customItemSetLayout == null) {
                break missingId;
            }

            id = R.id.custom_item_text;
            TextView customItemText = ViewBindings.findChildViewById(rootView, id);
            if (customItemText == null) {
                break missingId;
            }

            id = R.id.custom_item_title;
            TextView customItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (customItemTitle == null) {
                break missingId;
            }

            id = R.id.custom_title;
            LinearLayout customTitle = ViewBindings.findChildViewById(rootView, id);
            if (customTitle == null) {
                break missingId;
            }

            id = R.id.err_text;
            TextView errText = ViewBindings.findChildViewById(rootView, id);
            if (errText == null) {
                break missingId;
            }

            id = R.id.get_bind_code;
            TextView getBindCode = ViewBindings.findChildViewById(rootView, id);
            if (getBindCode == null) {
                break missingId;
            }

            id = R.id.title_img;
            ImageView titleImg = ViewBindings.findChildViewById(rootView, id);
            if (titleImg == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeed; the cast throws ClassCastException if
            // the layout's root is not a RelativeLayout.
            return new CustomResumeEdittextBinding((RelativeLayout) rootView, customItemEdittext,
                    customItemEdittextEn, customItemEdittextMail, customItemLayout,
                    customItemLineView, customItemSetLayout, customItemText, customItemTitle,
                    customTitle, errText, getBindCode, titleImg);
        }
        // Turns the numeric id into its resource name, for example
        // "dorvovia.app1111:id/err_text", so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as an exception rather than a null binding, so callers never
        // receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
