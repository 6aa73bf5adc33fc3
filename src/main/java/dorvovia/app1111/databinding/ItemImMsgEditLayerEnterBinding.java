/*
 * Wraps the item_im_msg_edit_layer_enter layout, holding its ConstraintLayout root and nine child
 * views as fields so callers reach them without their own lookups. Both inflate overloads funnel
 * into bind, which finds each child by id and hands them to the private constructor, so a binding
 * can only exist once every listed view was found. If any id is absent, bind stops at the first
 * gap and throws a NullPointerException naming that id, so a layout edit that drops or renames one
 * of these views fails on first inflation rather than later on field use.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

/**
 * 自定義訊息編輯   輸入訊息
 */
public final class ItemImMsgEditLayerEnterBinding implements ViewBinding {
    /**
     * Root of the inflated layout; the same object getRoot returns and the one bind casts to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText editTextInput;

    @NonNull
    public final ImageView imageDelete;

    @NonNull
    public final ImageView imageEditText;

    @NonNull
    public final ConstraintLayout layoutDefault;

    @NonNull
    public final ConstraintLayout layoutTextInput;

    @NonNull
    public final View line;

    @NonNull
    public final TextView tvCountText;

    @NonNull
    public final TextView tvErrorText;

    @NonNull
    public final TextView tvItemMsg;

    /**
     * Private so instances come only through bind, which has already checked every argument
     * against null as the annotations claim.
     */
    private ItemImMsgEditLayerEnterBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText editTextInput, @NonNull ImageView imageDelete,
            @NonNull ImageView imageEditText, @NonNull ConstraintLayout layoutDefault,
            @NonNull ConstraintLayout layoutTextInput, @NonNull View line,
            @NonNull TextView tvCountText, @NonNull TextView tvErrorText,
            @NonNull TextView tvItemMsg) {
        this.rootView = rootView;
        this.editTextInput = editTextInput;
        this.imageDelete = imageDelete;
        this.imageEditText = imageEditText;
        this.layoutDefault = layoutDefault;
        this.layoutTextInput = layoutTextInput;
        this.line = line;
        this.tvCountText = tvCountText;
        this.tvErrorText = tvErrorText;
        this.tvItemMsg = tvItemMsg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImMsgEditLayerEnterBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for building the layout without a parent: inflates with a null parent and never
        // attaches.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImMsgEditLayerEnterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false here even when attaching, so the parent only supplies layout parameters for
        // the root and the attach step is done separately below.
        View root = inflater.inflate(R.layout.item_im_msg_edit_layer_enter, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImMsgEditLayerEnterBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each block sets id before its lookup so that, on a break, id still holds the view that
        // was not found.
        missingId: {
            id = R.id.edit_text_input;
            EditText editTextInput = ViewBindings.findChildViewById(rootView, id);
            // Lookups run in the fixed order below; the first null jumps past the return to the
            // error path, and later ids are never checked.
            if (editTextInput == null) {
                break missingId;
            }

            id = R.id.image_delete;
            ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
            if (imageDelete == null) {
                break missingId;
            }

            id = R.id.image_edit_text;
            ImageView imageEditText = ViewBindings.findChildViewById(rootView, id);
            if (imageEditText == null) {
                break missingId;
            }

            id = R.id.layout_default;
            ConstraintLayout layoutDefault = ViewBindings.findChildViewById(rootView, id);
            if (layoutDefault == null) {
                break missingId;
            }

            id = R.id.layout_text_input;
            ConstraintLayout layoutTextInput = ViewBindings.findChildViewById(rootView, id);
            if (layoutTextInput == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tv_count_text;
            TextView tvCountText = ViewBindings.findChildViewById(rootView, id);
            if (tvCountText == null) {
                break missingId;
            }

            id = R.id.tv_error_text;
            TextView tvErrorText = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorText == null) {
                break missingId;
            }

            id = R.id.tv_item_msg;
            TextView tvItemMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvItemMsg == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; a root that is not a ConstraintLayout
            // fails this cast with ClassCastException.
            return new ItemImMsgEditLayerEnterBinding((ConstraintLayout) rootView, editTextInput,
                    imageDelete, imageEditText, layoutDefault, layoutTextInput, line, tvCountText,
                    tvErrorText, tvItemMsg);
        }
        // Turns the numeric id into its full resource name, for example a missing tv_error_text
        // view gives a name of the form package:id/tv_error_text, which becomes the message suffix
        // below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
