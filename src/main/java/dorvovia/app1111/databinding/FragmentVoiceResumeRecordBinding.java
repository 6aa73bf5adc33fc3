/*
 * Wraps the fragment_voice_resume_record layout in an object whose public fields hold its fourteen
 * required child views, so callers can reach them without repeated lookups. inflate builds the
 * view tree and hands its root to bind, or a caller can pass an existing root to bind directly.
 * bind resolves every child by id in a fixed order and stops at the first one it cannot find,
 * reporting that id by resource name. It calls the private constructor only when all fourteen were
 * found, so a live instance never holds a null view field.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.widget.LogoVideoView;

/**
 * Implements ViewBinding so generic code can ask for the root through getRoot; every field is
 * final and assigned exactly once, in the constructor.
 */
public final class FragmentVoiceResumeRecordBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as ConstraintLayout because bind casts
   * the given root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBody;

  @NonNull
  public final ConstraintLayout clController;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgDeleteBtn;

  @NonNull
  public final AppCompatImageView imgGuide;

  @NonNull
  public final AppCompatImageView imgNextBtn;

  @NonNull
  public final AppCompatImageView imgRecordBtn;

  @NonNull
  public final NestedScrollView sclText;

  @NonNull
  public final TextView tvActionText;

  @NonNull
  public final TextView tvExplainText;

  @NonNull
  public final AppCompatTextView tvHintText;

  @NonNull
  public final TextView tvQuestionNumber;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final LogoVideoView videoLogo;

  /**
   * Private, so bind is the only way to build an instance; it stores the references as passed and
   * checks nothing itself, relying on the null checks in bind.
   */
  private FragmentVoiceResumeRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBody, @NonNull ConstraintLayout clController,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatImageView imgDeleteBtn,
      @NonNull AppCompatImageView imgGuide, @NonNull AppCompatImageView imgNextBtn,
      @NonNull AppCompatImageView imgRecordBtn, @NonNull NestedScrollView sclText,
      @NonNull TextView tvActionText, @NonNull TextView tvExplainText,
      @NonNull AppCompatTextView tvHintText, @NonNull TextView tvQuestionNumber,
      @NonNull TextView tvTips, @NonNull LogoVideoView videoLogo) {
    this.rootView = rootView;
    this.clBody = clBody;
    this.clController = clController;
    this.imgClose = imgClose;
    this.imgDeleteBtn = imgDeleteBtn;
    this.imgGuide = imgGuide;
    this.imgNextBtn = imgNextBtn;
    this.imgRecordBtn = imgRecordBtn;
    this.sclText = sclText;
    this.tvActionText = tvActionText;
    this.tvExplainText = tvExplainText;
    this.tvHintText = tvHintText;
    this.tvQuestionNumber = tvQuestionNumber;
    this.tvTips = tvTips;
    this.videoLogo = videoLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * placed anywhere; the caller must put getRoot into a hierarchy.
   */
  @NonNull
  public static FragmentVoiceResumeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the attach step
   * calls addView on it directly.
   */
  @NonNull
  public static FragmentVoiceResumeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is forced to false here because LayoutInflater returns the parent, not the
    // inflated root, when it attaches; bind must receive the layout root, so attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_voice_resume_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root whose subtree contains all the required ids; the root itself must be a
   * ConstraintLayout, or the cast in the return statement throws ClassCastException.
   */
  @NonNull
  public static FragmentVoiceResumeRecordBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set before each lookup, so after any break it still
    // holds the id of the view that was not found.
    int id;
    missingId: {
      // Lookups run in field order and the block exits at the first null: if both imgGuide and
      // tvTips were absent, only imgGuide would be reported.
      id = R.id.clBody;
      ConstraintLayout clBody = ViewBindings.findChildViewById(rootView, id);
      if (clBody == null) {
        break missingId;
      }

      id = R.id.clController;
      ConstraintLayout clController = ViewBindings.findChildViewById(rootView, id);
      if (clController == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgDeleteBtn;
      AppCompatImageView imgDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteBtn == null) {
        break missingId;
      }

      id = R.id.imgGuide;
      AppCompatImageView imgGuide = ViewBindings.findChildViewById(rootView, id);
      if (imgGuide == null) {
        break missingId;
      }

      id = R.id.imgNextBtn;
      AppCompatImageView imgNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgNextBtn == null) {
        break missingId;
      }

      id = R.id.imgRecordBtn;
      AppCompatImageView imgRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgRecordBtn == null) {
        break missingId;
      }

      id = R.id.sclText;
      NestedScrollView sclText = ViewBindings.findChildViewById(rootView, id);
      if (sclText == null) {
        break missingId;
      }

      id = R.id.tvActionText;
      TextView tvActionText = ViewBindings.findChildViewById(rootView, id);
      if (tvActionText == null) {
        break missingId;
      }

      id = R.id.tvExplainText;
      TextView tvExplainText = ViewBindings.findChildViewById(rootView, id);
      if (tvExplainText == null) {
        break missingId;
      }

      id = R.id.tvHintText;
      AppCompatTextView tvHintText = ViewBindings.findChildViewById(rootView, id);
      if (tvHintText == null) {
        break missingId;
      }

      id = R.id.tvQuestionNumber;
      TextView tvQuestionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionNumber == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.videoLogo;
      LogoVideoView videoLogo = ViewBindings.findChildViewById(rootView, id);
      if (videoLogo == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new FragmentVoiceResumeRecordBinding((ConstraintLayout) rootView, clBody, clController,
          imgClose, imgDeleteBtn, imgGuide, imgNextBtn, imgRecordBtn, sclText, tvActionText,
          tvExplainText, tvHintText, tvQuestionNumber, tvTips, videoLogo);
    }
    // Turns the numeric id into its full resource name, of the form package:id/name, so a missing
    // tvTips is reported as a name ending in :id/tvTips rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here, at bind time, with its name in the message, instead of leaving a
    // null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
