/*
 * Holds typed references to the views of the activity_call layout so callers reach them without
 * repeated lookups. Both inflate methods build the view tree and end in bind, and bind can also
 * take a tree inflated elsewhere. bind looks up each required child by id in a fixed order and
 * stops at the first one absent, throwing with that id's resource name; otherwise it hands every
 * view to the private constructor. The root must be a ConstraintLayout, and main is that same
 * root.
 */
package se.talvitec.mumla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldelin.widget.avatar.AvatarViewNoTheme;

import se.talvitec.mumla.R;

/**
 * Instances come only from bind, because the constructor is private; every field is final, so a
 * binding stays tied to the one tree it was built from.
 */
public final class ActivityCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ampImg;

  @NonNull
  public final TextView ampTv;

  @NonNull
  public final ImageView answerBtn;

  @NonNull
  public final TextView answerTv;

  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final View bg1;

  @NonNull
  public final View bg2;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView durationTv;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so one
   * call shows or hides that whole set.
   */
  @NonNull
  public final Group groupCallingBtn;

  @NonNull
  public final Group groupPendingAnswerBtn;

  @NonNull
  public final View guideHorizontal;

  @NonNull
  public final ImageView hangUpBtn;

  @NonNull
  public final TextView incomingTv;

  @NonNull
  public final TextView jobTv;

  @NonNull
  public final Guideline lineTop;

  @NonNull
  public final AvatarViewNoTheme logoImage;

  /**
   * Set from the cast root in bind rather than from a lookup, so it is the same view that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView micImg;

  @NonNull
  public final TextView micTv;

  @NonNull
  public final ImageView minimizeBtn;

  @NonNull
  public final ImageView oneLogo;

  @NonNull
  public final ImageView rejectBtn;

  @NonNull
  public final TextView rejectTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView titleTv;

  private ActivityCallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ampImg,
      @NonNull TextView ampTv, @NonNull ImageView answerBtn, @NonNull TextView answerTv,
      @NonNull Barrier barrierTop, @NonNull ImageView bg, @NonNull View bg1, @NonNull View bg2,
      @NonNull TextView cancelTv, @NonNull TextView durationTv, @NonNull Group groupCallingBtn,
      @NonNull Group groupPendingAnswerBtn, @NonNull View guideHorizontal,
      @NonNull ImageView hangUpBtn, @NonNull TextView incomingTv, @NonNull TextView jobTv,
      @NonNull Guideline lineTop, @NonNull AvatarViewNoTheme logoImage,
      @NonNull ConstraintLayout main, @NonNull ImageView micImg, @NonNull TextView micTv,
      @NonNull ImageView minimizeBtn, @NonNull ImageView oneLogo, @NonNull ImageView rejectBtn,
      @NonNull TextView rejectTv, @NonNull TextView statusTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.ampImg = ampImg;
    this.ampTv = ampTv;
    this.answerBtn = answerBtn;
    this.answerTv = answerTv;
    this.barrierTop = barrierTop;
    this.bg = bg;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.cancelTv = cancelTv;
    this.durationTv = durationTv;
    this.groupCallingBtn = groupCallingBtn;
    this.groupPendingAnswerBtn = groupPendingAnswerBtn;
    this.guideHorizontal = guideHorizontal;
    this.hangUpBtn = hangUpBtn;
    this.incomingTv = incomingTv;
    this.jobTv = jobTv;
    this.lineTop = lineTop;
    this.logoImage = logoImage;
    this.main = main;
    this.micImg = micImg;
    this.micTv = micTv;
    this.minimizeBtn = minimizeBtn;
    this.oneLogo = oneLogo;
    this.rejectBtn = rejectBtn;
    this.rejectTv = rejectTv;
    this.statusTv = statusTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to resolve
   * against; use the three-argument form when the parent is known.
   */
  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from it without adding the
    // view; the add happens below only on request. If attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a ConstraintLayout root holding every listed id. Throws NullPointerException naming the
   * first id not found, or ClassCastException if a found view or the root has another type.
   */
  @NonNull
  public static ActivityCallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id lives outside the labeled block so that, after a break, it still holds the id that
    // failed; each step sets it before its lookup.
    missingId: {
      id = R.id.ampImg;
      // Returns null when no view below the root has this id; the generic return is cast to
      // ImageView on assignment.
      ImageView ampImg = ViewBindings.findChildViewById(rootView, id);
      if (ampImg == null) {
        // Skips every later lookup, leaving id set to R.id.ampImg.
        break missingId;
      }

      id = R.id.ampTv;
      TextView ampTv = ViewBindings.findChildViewById(rootView, id);
      if (ampTv == null) {
        break missingId;
      }

      id = R.id.answerBtn;
      ImageView answerBtn = ViewBindings.findChildViewById(rootView, id);
      if (answerBtn == null) {
        break missingId;
      }

      id = R.id.answerTv;
      TextView answerTv = ViewBindings.findChildViewById(rootView, id);
      if (answerTv == null) {
        break missingId;
      }

      id = R.id.barrierTop;
      Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bg1;
      View bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg2;
      View bg2 = ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.durationTv;
      TextView durationTv = ViewBindings.findChildViewById(rootView, id);
      if (durationTv == null) {
        break missingId;
      }

      id = R.id.groupCallingBtn;
      Group groupCallingBtn = ViewBindings.findChildViewById(rootView, id);
      if (groupCallingBtn == null) {
        break missingId;
      }

      id = R.id.groupPendingAnswerBtn;
      Group groupPendingAnswerBtn = ViewBindings.findChildViewById(rootView, id);
      if (groupPendingAnswerBtn == null) {
        break missingId;
      }

      id = R.id.guideHorizontal;
      View guideHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guideHorizontal == null) {
        break missingId;
      }

      // The layout id is hang_up_btn while the field is hangUpBtn; the lookup uses the layout id
      // as written.
      id = R.id.hang_up_btn;
      ImageView hangUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (hangUpBtn == null) {
        break missingId;
      }

      id = R.id.incomingTv;
      TextView incomingTv = ViewBindings.findChildViewById(rootView, id);
      if (incomingTv == null) {
        break missingId;
      }

      id = R.id.jobTv;
      TextView jobTv = ViewBindings.findChildViewById(rootView, id);
      if (jobTv == null) {
        break missingId;
      }

      id = R.id.lineTop;
      Guideline lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.logoImage;
      AvatarViewNoTheme logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // No lookup or null check here: main is the root itself, cast now and again in the
      // constructor call. A root of another type throws ClassCastException, but only after the
      // lookups above have succeeded.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.micImg;
      ImageView micImg = ViewBindings.findChildViewById(rootView, id);
      if (micImg == null) {
        break missingId;
      }

      id = R.id.micTv;
      TextView micTv = ViewBindings.findChildViewById(rootView, id);
      if (micTv == null) {
        break missingId;
      }

      id = R.id.minimizeBtn;
      ImageView minimizeBtn = ViewBindings.findChildViewById(rootView, id);
      if (minimizeBtn == null) {
        break missingId;
      }

      id = R.id.oneLogo;
      ImageView oneLogo = ViewBindings.findChildViewById(rootView, id);
      if (oneLogo == null) {
        break missingId;
      }

      id = R.id.rejectBtn;
      ImageView rejectBtn = ViewBindings.findChildViewById(rootView, id);
      if (rejectBtn == null) {
        break missingId;
      }

      id = R.id.rejectTv;
      TextView rejectTv = ViewBindings.findChildViewById(rootView, id);
      if (rejectTv == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ActivityCallBinding((ConstraintLayout) rootView, ampImg, ampTv, answerBtn,
          answerTv, barrierTop, bg, bg1, bg2, cancelTv, durationTv, groupCallingBtn,
          groupPendingAnswerBtn, guideHorizontal, hangUpBtn, incomingTv, jobTv, lineTop, logoImage,
          main, micImg, micTv, minimizeBtn, oneLogo, rejectBtn, rejectTv, statusTv, titleTv);
    }
    // Runs only after a break. Example: ampImg and ampTv are found but answerBtn is absent, so id
    // is R.id.answerBtn. getResourceName then returns a name of the form package:id/answerBtn, and
    // the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
