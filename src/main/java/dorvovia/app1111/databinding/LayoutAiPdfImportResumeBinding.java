/*
 * Wraps the PDF resume import screen: a title, a hint, file name text, three images, a nested
 * file-selector ConstraintLayout, a barrier, and confirm and reselect buttons. inflate builds the
 * layout and passes its root to bind. bind can also attach to a root that was inflated elsewhere.
 * bind requires all ten children and throws, naming the first missing id, before any binding
 * exists. Callers then reach each view through the public final fields.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import dorvovia.app1111.R;

/**
 * ViewBinding wrapper for `layout_ai_pdf_import_resume.xml` layout.
 * Provides null-safe access to the underlying ViewGroup and ViewGroup children.
 */
public final class LayoutAiPdfImportResumeBinding implements ViewBinding {
    /**
     * This is returned by getRoot and is the view passed to bind, cast to ConstraintLayout.
     * clFileSelector is a separate nested ConstraintLayout found by id.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A Barrier is a layout helper view, but it is still looked up by id, so a layout without
     * brTitle makes bind throw just like a missing button would.
     */
    @NonNull
    public final Barrier brTitle;

    @NonNull
    public final MaterialButton btnConfirmImportPdf;

    @NonNull
    public final MaterialButton btnReSelect;

    @NonNull
    public final ConstraintLayout clFileSelector;

    @NonNull
    public final AppCompatImageView imgFile;

    @NonNull
    public final AppCompatImageView imgShiny;

    @NonNull
    public final AppCompatImageView imgTutorial;

    @NonNull
    public final TextView tvFileName;

    @NonNull
    public final TextView tvPdfImportHint;

    @NonNull
    public final TextView tvPdfImportTitle;

    @NonNull
    public static LayoutAiPdfImportResumeBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the screen is inflated detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAiPdfImportResumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach set to false so the parent supplies layout params,
        // and the add is left to the explicit addView call. parent must be non-null whenever
        // attachToParent is true, or that call dereferences null.
        View root = inflater.inflate(R.layout.layout_ai_pdf_import_resume, parent, false);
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

    private LayoutAiPdfImportResumeBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier brTitle, @NonNull MaterialButton btnConfirmImportPdf, @NonNull MaterialButton btnReSelect, @NonNull ConstraintLayout clFileSelector, @NonNull AppCompatImageView imgFile, @NonNull AppCompatImageView imgShiny, @NonNull AppCompatImageView imgTutorial, @NonNull TextView tvFileName, @NonNull TextView tvPdfImportHint, @NonNull TextView tvPdfImportTitle) {
        this.rootView = rootView;
        this.brTitle = brTitle;
        this.btnConfirmImportPdf = btnConfirmImportPdf;
        this.btnReSelect = btnReSelect;
        this.clFileSelector = clFileSelector;
        this.imgFile = imgFile;
        this.imgShiny = imgShiny;
        this.imgTutorial = imgTutorial;
        this.tvFileName = tvFileName;
        this.tvPdfImportHint = tvPdfImportHint;
        this.tvPdfImportTitle = tvPdfImportTitle;
    }

    @NonNull
    public static LayoutAiPdfImportResumeBinding bind(@NonNull View view) {
        int id;
        // Lookups follow a fixed order from brTitle to tvPdfImportTitle, and id keeps the last one
        // tried. So if both imgShiny and tvFileName are absent, the message names imgShiny,
        // because it comes first in the order.
        missingId:
        {
            id = R.id.brTitle;
            Barrier brTitle = ViewBindings.findChildViewById(view, id);
            if (brTitle == null) { break missingId; }

            id = R.id.btnConfirmImportPdf;
            MaterialButton btnConfirmImportPdf = ViewBindings.findChildViewById(view, id);
            if (btnConfirmImportPdf == null) { break missingId; }

            id = R.id.btnReSelect;
            MaterialButton btnReSelect = ViewBindings.findChildViewById(view, id);
            if (btnReSelect == null) { break missingId; }

            id = R.id.clFileSelector;
            ConstraintLayout clFileSelector = ViewBindings.findChildViewById(view, id);
            if (clFileSelector == null) { break missingId; }

            id = R.id.imgFile;
            AppCompatImageView imgFile = ViewBindings.findChildViewById(view, id);
            if (imgFile == null) { break missingId; }

            id = R.id.imgShiny;
            AppCompatImageView imgShiny = ViewBindings.findChildViewById(view, id);
            if (imgShiny == null) { break missingId; }

            id = R.id.imgTutorial;
            AppCompatImageView imgTutorial = ViewBindings.findChildViewById(view, id);
            if (imgTutorial == null) { break missingId; }

            id = R.id.tvFileName;
            TextView tvFileName = ViewBindings.findChildViewById(view, id);
            if (tvFileName == null) { break missingId; }

            id = R.id.tvPdfImportHint;
            TextView tvPdfImportHint = ViewBindings.findChildViewById(view, id);
            if (tvPdfImportHint == null) { break missingId; }

            id = R.id.tvPdfImportTitle;
            TextView tvPdfImportTitle = ViewBindings.findChildViewById(view, id);
            if (tvPdfImportTitle == null) { break missingId; }

            // The cast to ConstraintLayout happens only after all ten children are found. A root
            // of another type fails with ClassCastException only when no child is missing;
            // otherwise the missing-view error is thrown first.
            return new LayoutAiPdfImportResumeBinding((ConstraintLayout) view, brTitle, btnConfirmImportPdf, btnReSelect, clFileSelector, imgFile, imgShiny, imgTutorial, tvFileName, tvPdfImportHint, tvPdfImportTitle);
        }
        // Turns the failing id into its package:type/entry name so the message identifies the
        // view, for example ending in id/btnReSelect.
        String missingIdName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
