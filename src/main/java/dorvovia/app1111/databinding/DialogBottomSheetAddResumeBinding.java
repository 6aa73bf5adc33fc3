/*
 * Binds the dialog_bottom_sheet_add_resume layout, whose ConstraintLayout root holds a content
 * container, back and cancel icons, a title and four included sub-layouts. bind resolves each id
 * in order. For each include it finds the top view and then calls that layout's own bind, so the
 * result carries a nested binding object rather than a raw View. Any missing view stops the
 * process with an exception, so a returned instance has every field filled.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class DialogBottomSheetAddResumeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgCancel;

  /**
   * Binding of an included layout, built from the view found under R.id.layoutAddResume; the views
   * inside that include are reached through it.
   */
  @NonNull
  public final LayoutSelectAddResumeMethodBinding layoutAddResume;

  @NonNull
  public final LayoutCopyResumeBinding layoutCopyResume;

  @NonNull
  public final LayoutAiPdfImportResumeBinding layoutPdfImport;

  @NonNull
  public final LayoutVoiceCreateResumeBinding layoutVoiceCreateResume;

  @NonNull
  public final TextView tvTitle;

  private DialogBottomSheetAddResumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgCancel,
      @NonNull LayoutSelectAddResumeMethodBinding layoutAddResume,
      @NonNull LayoutCopyResumeBinding layoutCopyResume,
      @NonNull LayoutAiPdfImportResumeBinding layoutPdfImport,
      @NonNull LayoutVoiceCreateResumeBinding layoutVoiceCreateResume, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.imgBack = imgBack;
    this.imgCancel = imgCancel;
    this.layoutAddResume = layoutAddResume;
    this.layoutCopyResume = layoutCopyResume;
    this.layoutPdfImport = layoutPdfImport;
    this.layoutVoiceCreateResume = layoutVoiceCreateResume;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetAddResumeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the tree stands alone until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetAddResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, the parent only supplies LayoutParams here; attachment happens afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_add_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetAddResumeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgCancel;
      AppCompatImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.layoutAddResume;
      // Found as a plain View because only the bind call below needs it, and that call works from
      // the view itself.
      View layoutAddResume = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddResume == null) {
        break missingId;
      }
      // The nested bind runs before the next id is checked, so if it throws, layoutCopyResume,
      // layoutPdfImport, layoutVoiceCreateResume and tvTitle are never looked up.
      LayoutSelectAddResumeMethodBinding binding_layoutAddResume = LayoutSelectAddResumeMethodBinding.bind(layoutAddResume);

      id = R.id.layoutCopyResume;
      View layoutCopyResume = ViewBindings.findChildViewById(rootView, id);
      if (layoutCopyResume == null) {
        break missingId;
      }
      LayoutCopyResumeBinding binding_layoutCopyResume = LayoutCopyResumeBinding.bind(layoutCopyResume);

      id = R.id.layoutPdfImport;
      View layoutPdfImport = ViewBindings.findChildViewById(rootView, id);
      if (layoutPdfImport == null) {
        break missingId;
      }
      LayoutAiPdfImportResumeBinding binding_layoutPdfImport = LayoutAiPdfImportResumeBinding.bind(layoutPdfImport);

      id = R.id.layoutVoiceCreateResume;
      View layoutVoiceCreateResume = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoiceCreateResume == null) {
        break missingId;
      }
      LayoutVoiceCreateResumeBinding binding_layoutVoiceCreateResume = LayoutVoiceCreateResumeBinding.bind(layoutVoiceCreateResume);

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Takes the four nested bindings, not the found include views, alongside the directly found
      // views; the cast throws ClassCastException if the top view is not a ConstraintLayout.
      return new DialogBottomSheetAddResumeBinding((ConstraintLayout) rootView, clContent, imgBack,
          imgCancel, binding_layoutAddResume, binding_layoutCopyResume, binding_layoutPdfImport,
          binding_layoutVoiceCreateResume, tvTitle);
    }
    // With imgBack missing, the break leaves id at R.id.imgBack, so the message ends with its full
    // resource name in package:id/imgBack form, and ids checked later are not examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
