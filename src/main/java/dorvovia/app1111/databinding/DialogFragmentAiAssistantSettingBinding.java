/*
 * Binds the dialog_fragment_ai_assistant_setting layout next to its ConstraintLayout root: three
 * ConstraintLayout rows, two dividers, two SwitchView toggles, an image and three text views, all
 * required. inflate creates the root detached, attaches it to parent only on request, and sends it
 * to bind. bind resolves the eleven ids in field order. Once none is missing, it passes the views
 * to the private constructor, whose public final fields callers then use alongside getRoot.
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

import com.google.android.material.divider.MaterialDivider;

import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.widget.switch_.SwitchView;

public final class DialogFragmentAiAssistantSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDeleteHistory;

  @NonNull
  public final ConstraintLayout clJobRecommended;

  @NonNull
  public final ConstraintLayout clShowFlowAvatar;

  @NonNull
  public final MaterialDivider dvJobRecommended;

  @NonNull
  public final MaterialDivider dvShowFlowAvatar;

  @NonNull
  public final AppCompatImageView imgDeleteHistory;

  /**
   * SwitchView is a project class; the views under swFlowAvatar and swJobRecommended must be of
   * that type, or bind fails with ClassCastException at their assignment.
   */
  @NonNull
  public final SwitchView swFlowAvatar;

  @NonNull
  public final SwitchView swJobRecommended;

  @NonNull
  public final TextView tvDeleteHistory;

  @NonNull
  public final TextView tvJobRecommended;

  @NonNull
  public final TextView tvShowFlowAvatar;

  /**
   * Private, so every holder comes from bind with all eleven views already checked.
   */
  private DialogFragmentAiAssistantSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDeleteHistory, @NonNull ConstraintLayout clJobRecommended,
      @NonNull ConstraintLayout clShowFlowAvatar, @NonNull MaterialDivider dvJobRecommended,
      @NonNull MaterialDivider dvShowFlowAvatar, @NonNull AppCompatImageView imgDeleteHistory,
      @NonNull SwitchView swFlowAvatar, @NonNull SwitchView swJobRecommended,
      @NonNull TextView tvDeleteHistory, @NonNull TextView tvJobRecommended,
      @NonNull TextView tvShowFlowAvatar) {
    this.rootView = rootView;
    this.clDeleteHistory = clDeleteHistory;
    this.clJobRecommended = clJobRecommended;
    this.clShowFlowAvatar = clShowFlowAvatar;
    this.dvJobRecommended = dvJobRecommended;
    this.dvShowFlowAvatar = dvShowFlowAvatar;
    this.imgDeleteHistory = imgDeleteHistory;
    this.swFlowAvatar = swFlowAvatar;
    this.swJobRecommended = swJobRecommended;
    this.tvDeleteHistory = tvDeleteHistory;
    this.tvJobRecommended = tvJobRecommended;
    this.tvShowFlowAvatar = tvShowFlowAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout rather than View, matching the cast made in bind.
    return rootView;
  }

  @NonNull
  public static DialogFragmentAiAssistantSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means the root is built without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentAiAssistantSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to inflate, so the returned view is always the layout root
    // that bind expects; attaching is done below instead.
    View root = inflater.inflate(R.layout.dialog_fragment_ai_assistant_setting, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentAiAssistantSettingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    // The row containers come first, so a layout missing both clShowFlowAvatar and
    // tvShowFlowAvatar reports clShowFlowAvatar.
    missingId: {
      id = R.id.clDeleteHistory;
      // findChildViewById searches the root's descendants only, so the root's own id never
      // satisfies a lookup.
      ConstraintLayout clDeleteHistory = ViewBindings.findChildViewById(rootView, id);
      if (clDeleteHistory == null) {
        break missingId;
      }

      id = R.id.clJobRecommended;
      ConstraintLayout clJobRecommended = ViewBindings.findChildViewById(rootView, id);
      if (clJobRecommended == null) {
        break missingId;
      }

      id = R.id.clShowFlowAvatar;
      ConstraintLayout clShowFlowAvatar = ViewBindings.findChildViewById(rootView, id);
      if (clShowFlowAvatar == null) {
        break missingId;
      }

      id = R.id.dvJobRecommended;
      MaterialDivider dvJobRecommended = ViewBindings.findChildViewById(rootView, id);
      if (dvJobRecommended == null) {
        break missingId;
      }

      id = R.id.dvShowFlowAvatar;
      MaterialDivider dvShowFlowAvatar = ViewBindings.findChildViewById(rootView, id);
      if (dvShowFlowAvatar == null) {
        break missingId;
      }

      id = R.id.imgDeleteHistory;
      AppCompatImageView imgDeleteHistory = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteHistory == null) {
        break missingId;
      }

      id = R.id.swFlowAvatar;
      SwitchView swFlowAvatar = ViewBindings.findChildViewById(rootView, id);
      if (swFlowAvatar == null) {
        break missingId;
      }

      id = R.id.swJobRecommended;
      SwitchView swJobRecommended = ViewBindings.findChildViewById(rootView, id);
      if (swJobRecommended == null) {
        break missingId;
      }

      id = R.id.tvDeleteHistory;
      TextView tvDeleteHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteHistory == null) {
        break missingId;
      }

      id = R.id.tvJobRecommended;
      TextView tvJobRecommended = ViewBindings.findChildViewById(rootView, id);
      if (tvJobRecommended == null) {
        break missingId;
      }

      id = R.id.tvShowFlowAvatar;
      TextView tvShowFlowAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvShowFlowAvatar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is any other view type, even
      // after all children were found.
      return new DialogFragmentAiAssistantSettingBinding((ConstraintLayout) rootView,
          clDeleteHistory, clJobRecommended, clShowFlowAvatar, dvJobRecommended, dvShowFlowAvatar,
          imgDeleteHistory, swFlowAvatar, swJobRecommended, tvDeleteHistory, tvJobRecommended,
          tvShowFlowAvatar);
    }
    // Reached only via break; id then names the first missing view, reported by its full resource
    // name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
