/*
 * Binds the bottom sheet dialog layout, giving typed access to its cancel image, the sheet
 * container, and the delete and rename rows. inflate creates the layout and forwards the root to
 * bind, or bind can be called on an existing root. bind requires all four children and throws,
 * naming the first one that is missing.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

/**
 * ViewBinding wrapper for `layout_bottom_sheet_dialog.xml` layout.
 * Provides null-safe access to the underlying ViewGroup and ViewGroup children.
 */
public final class LayoutBottomSheetDialogBinding implements ViewBinding {
    /**
     * This is returned by getRoot and is the view passed to bind, cast to CoordinatorLayout.
     * linearBottomSheet is a child found by id, not this root.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ImageView imgCancel;

    @NonNull
    public final LinearLayout linearBottomSheet;

    @NonNull
    public final LinearLayout linearDelete;

    @NonNull
    public final LinearLayout linearRename;

    @NonNull
    public static LayoutBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the dialog content is inflated detached and without container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The content is inflated unattached so the parent supplies layout params, then added by
        // hand. parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_bottom_sheet_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    private LayoutBottomSheetDialogBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView imgCancel, @NonNull LinearLayout linearBottomSheet, @NonNull LinearLayout linearDelete, @NonNull LinearLayout linearRename) {
        this.rootView = rootView;
        this.imgCancel = imgCancel;
        this.linearBottomSheet = linearBottomSheet;
        this.linearDelete = linearDelete;
        this.linearRename = linearRename;
    }

    @NonNull
    public static LayoutBottomSheetDialogBinding bind(@NonNull View view) {
        int id;
        // Lookups run in the order img_cancel, linear_bottom_sheet, linear_delete, linear_rename.
        // id keeps the last one tried, so a layout missing both delete and rename reports
        // linear_delete.
        missingId:
        {
            id = R.id.img_cancel;
            ImageView imgCancel = ViewBindings.findChildViewById(view, id);
            if (imgCancel == null) { break missingId; }

            id = R.id.linear_bottom_sheet;
            LinearLayout linearBottomSheet = ViewBindings.findChildViewById(view, id);
            if (linearBottomSheet == null) { break missingId; }

            id = R.id.linear_delete;
            LinearLayout linearDelete = ViewBindings.findChildViewById(view, id);
            if (linearDelete == null) { break missingId; }

            id = R.id.linear_rename;
            LinearLayout linearRename = ViewBindings.findChildViewById(view, id);
            if (linearRename == null) { break missingId; }

            // The root is cast to CoordinatorLayout only after all four children resolve. A root
            // of another type therefore raises ClassCastException only when no child is missing.
            return new LayoutBottomSheetDialogBinding((CoordinatorLayout) view, imgCancel, linearBottomSheet, linearDelete, linearRename);
        }
        String missingIdName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
