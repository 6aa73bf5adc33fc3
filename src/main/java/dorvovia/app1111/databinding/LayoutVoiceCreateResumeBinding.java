/*
 * Binds a layout with a ConstraintLayout root and exposes nine children as final fields: a
 * Barrier, a MaterialButton, a nested ConstraintLayout, three images and three TextViews. Both
 * inflate overloads inflate R.layout.layout_voice_create_resume and delegate to bind. bind
 * resolves the children in declaration order and throws on the first missing ID. The private
 * constructor runs only after all nine were found, so no field is ever null.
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

public final class LayoutVoiceCreateResumeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that positions other views and draws nothing, yet bind
   * still requires it to be present like any visible child.
   */
  @NonNull
  public final Barrier brTitle;

  @NonNull
  public final MaterialButton btnConfirmVoiceCreate;

  /**
   * A ConstraintLayout nested inside the root. It is a separate object from rootView even though
   * both share a type.
   */
  @NonNull
  public final ConstraintLayout clRequestAudioPermission;

  @NonNull
  public final AppCompatImageView imgMicrophone;

  @NonNull
  public final AppCompatImageView imgShiny;

  @NonNull
  public final AppCompatImageView imgTutorial;

  @NonNull
  public final TextView tvRequestAudioPermission;

  @NonNull
  public final TextView tvVoiceCreateHint;

  @NonNull
  public final TextView tvVoiceCreateTitle;

  private LayoutVoiceCreateResumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier brTitle, @NonNull MaterialButton btnConfirmVoiceCreate,
      @NonNull ConstraintLayout clRequestAudioPermission, @NonNull AppCompatImageView imgMicrophone,
      @NonNull AppCompatImageView imgShiny, @NonNull AppCompatImageView imgTutorial,
      @NonNull TextView tvRequestAudioPermission, @NonNull TextView tvVoiceCreateHint,
      @NonNull TextView tvVoiceCreateTitle) {
    this.rootView = rootView;
    this.brTitle = brTitle;
    this.btnConfirmVoiceCreate = btnConfirmVoiceCreate;
    this.clRequestAudioPermission = clRequestAudioPermission;
    this.imgMicrophone = imgMicrophone;
    this.imgShiny = imgShiny;
    this.imgTutorial = imgTutorial;
    this.tvRequestAudioPermission = tvRequestAudioPermission;
    this.tvVoiceCreateHint = tvVoiceCreateHint;
    this.tvVoiceCreateTitle = tvVoiceCreateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVoiceCreateResumeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached, so its layout parameters are not taken
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVoiceCreateResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach the view. The parent only shapes layout parameters, and
    // attachment is done explicitly by addView when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_voice_create_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVoiceCreateResumeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before searching, so a break leaves id pointing at the view that was
    // not found. For example, a layout without imgShiny stops here with id equal to R.id.imgShiny
    // and never checks imgTutorial.
    missingId: {
      id = R.id.brTitle;
      Barrier brTitle = ViewBindings.findChildViewById(rootView, id);
      if (brTitle == null) {
        break missingId;
      }

      id = R.id.btnConfirmVoiceCreate;
      MaterialButton btnConfirmVoiceCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmVoiceCreate == null) {
        break missingId;
      }

      id = R.id.clRequestAudioPermission;
      ConstraintLayout clRequestAudioPermission = ViewBindings.findChildViewById(rootView, id);
      if (clRequestAudioPermission == null) {
        break missingId;
      }

      id = R.id.imgMicrophone;
      AppCompatImageView imgMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (imgMicrophone == null) {
        break missingId;
      }

      id = R.id.imgShiny;
      AppCompatImageView imgShiny = ViewBindings.findChildViewById(rootView, id);
      if (imgShiny == null) {
        break missingId;
      }

      id = R.id.imgTutorial;
      AppCompatImageView imgTutorial = ViewBindings.findChildViewById(rootView, id);
      if (imgTutorial == null) {
        break missingId;
      }

      id = R.id.tvRequestAudioPermission;
      TextView tvRequestAudioPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestAudioPermission == null) {
        break missingId;
      }

      id = R.id.tvVoiceCreateHint;
      TextView tvVoiceCreateHint = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceCreateHint == null) {
        break missingId;
      }

      id = R.id.tvVoiceCreateTitle;
      TextView tvVoiceCreateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceCreateTitle == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a layout whose top element is not a
      // ConstraintLayout fails here with ClassCastException.
      return new LayoutVoiceCreateResumeBinding((ConstraintLayout) rootView, brTitle,
          btnConfirmVoiceCreate, clRequestAudioPermission, imgMicrophone, imgShiny, imgTutorial,
          tvRequestAudioPermission, tvVoiceCreateHint, tvVoiceCreateTitle);
    }
    // Converts the failing numeric ID into its resource name so the NullPointerException message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
