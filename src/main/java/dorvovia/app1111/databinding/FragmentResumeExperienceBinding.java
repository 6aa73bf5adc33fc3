/*
 * Holds typed references to the views of the fragment_resume_experience layout, so callers can
 * reach them without repeated lookups. Either inflate overload inflates the layout and hands its
 * root to bind. bind looks up every required child by id in a fixed order and passes them all to
 * the private constructor. Because bind is the only way to get an instance, a constructed object
 * always has every field set; a layout lacking any one of these ids yields a NullPointerException
 * naming that id instead. The root must be a ConstraintLayout, because bind casts it to one.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;

import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.widget.TightMultilineTextView;
import dorvovia.app1111.core_lib.widget.checkbox.CheckboxView;

public final class FragmentResumeExperienceBinding implements ViewBinding {
  /**
   * The layout's root view, kept private and returned through getRoot; it is the same object that
   * was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierWorkExp;

  @NonNull
  public final Barrier barrierWorkTotalExpTitle;

  @NonNull
  public final MaterialCardView cardAddWorkExpInBottom;

  @NonNull
  public final MaterialCardView cardReCalculate;

  @NonNull
  public final CheckboxView cbvNoWorkExp;

  @NonNull
  public final ConstraintLayout clActionBar;

  @NonNull
  public final ConstraintLayout clAddWorkExpInTop;

  @NonNull
  public final ConstraintLayout clWorkExpTitle;

  @NonNull
  public final ConstraintLayout clWorkTotalExp;

  @NonNull
  public final MaterialDivider dividerWorkTotalExp;

  @NonNull
  public final Guideline guideLineCenter;

  @NonNull
  public final AppCompatImageView imgAddWorkExpInTop;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final RecyclerView rvWorkExp;

  @NonNull
  public final AppCompatTextView tvAddWorkExpInBottom;

  @NonNull
  public final TightMultilineTextView tvAddWorkExpInTop;

  @NonNull
  public final TextView tvDeleteBtn;

  @NonNull
  public final TextView tvReCalculate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarningText;

  @NonNull
  public final TextView tvWorkExpCount;

  @NonNull
  public final TightMultilineTextView tvWorkExpTitle;

  @NonNull
  public final TextView tvWorkTotalExpRequired;

  @NonNull
  public final TextView tvWorkTotalExpText;

  @NonNull
  public final TextView tvWorkTotalExpTitle;

  /**
   * Passes a null parent and no attaching, so the inflater has no parent to build the root's
   * layout params from, and the caller must place the returned root into a hierarchy itself.
   */
  @NonNull
  public static FragmentResumeExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResumeExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the inflater never attaches the root itself;
    // parent is still passed so the root's layout params can be built from it.
    View root = inflater.inflate(R.layout.fragment_resume_experience, parent, false);
    // Attaching happens only after inflation; a true flag with a null parent makes addView throw a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns the root stored at bind time, typed as ConstraintLayout rather than View so callers
   * need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Private so that bind, which has already rejected every null view, is the only way to create an
   * instance; it only copies its arguments into the matching final fields.
   */
  private FragmentResumeExperienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierWorkExp, @NonNull Barrier barrierWorkTotalExpTitle,
      @NonNull MaterialCardView cardAddWorkExpInBottom,
      @NonNull MaterialCardView cardReCalculate, @NonNull CheckboxView cbvNoWorkExp,
      @NonNull ConstraintLayout clActionBar, @NonNull ConstraintLayout clAddWorkExpInTop,
      @NonNull ConstraintLayout clWorkExpTitle, @NonNull ConstraintLayout clWorkTotalExp,
      @NonNull MaterialDivider dividerWorkTotalExp, @NonNull Guideline guideLineCenter,
      @NonNull AppCompatImageView imgAddWorkExpInTop, @NonNull AppCompatImageView imgBack,
      @NonNull RecyclerView rvWorkExp, @NonNull AppCompatTextView tvAddWorkExpInBottom,
      @NonNull TightMultilineTextView tvAddWorkExpInTop, @NonNull TextView tvDeleteBtn,
      @NonNull TextView tvReCalculate, @NonNull TextView tvTitle, @NonNull TextView tvWarningText,
      @NonNull TextView tvWorkExpCount, @NonNull TightMultilineTextView tvWorkExpTitle,
      @NonNull TextView tvWorkTotalExpRequired, @NonNull TextView tvWorkTotalExpText,
      @NonNull TextView tvWorkTotalExpTitle) {
    this.rootView = rootView;
    this.barrierWorkExp = barrierWorkExp;
    this.barrierWorkTotalExpTitle = barrierWorkTotalExpTitle;
    this.cardAddWorkExpInBottom = cardAddWorkExpInBottom;
    this.cardReCalculate = cardReCalculate;
    this.cbvNoWorkExp = cbvNoWorkExp;
    this.clActionBar = clActionBar;
    this.clAddWorkExpInTop = clAddWorkExpInTop;
    this.clWorkExpTitle = clWorkExpTitle;
    this.clWorkTotalExp = clWorkTotalExp;
    this.dividerWorkTotalExp = dividerWorkTotalExp;
    this.guideLineCenter = guideLineCenter;
    this.imgAddWorkExpInTop = imgAddWorkExpInTop;
    this.imgBack = imgBack;
    this.rvWorkExp = rvWorkExp;
    this.tvAddWorkExpInBottom = tvAddWorkExpInBottom;
    this.tvAddWorkExpInTop = tvAddWorkExpInTop;
    this.tvDeleteBtn = tvDeleteBtn;
    this.tvReCalculate = tvReCalculate;
    this.tvTitle = tvTitle;
    this.tvWarningText = tvWarningText;
    this.tvWorkExpCount = tvWorkExpCount;
    this.tvWorkExpTitle = tvWorkExpTitle;
    this.tvWorkTotalExpRequired = tvWorkTotalExpRequired;
    this.tvWorkTotalExpText = tvWorkTotalExpText;
    this.tvWorkTotalExpTitle = tvWorkTotalExpTitle;
  }

  /**
   * Checks one id at a time, in the same order as the fields, and the first id not found ends the
   * checks. For example, if both tvTitle and tvWarningText were absent, the error would name
   * tvTitle only. rootView may come from anywhere, not only from inflate, but it must be a
   * ConstraintLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static FragmentResumeExperienceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches below rootView, not rootView itself, and returns
      // null when nothing carries the id. Its result is cast to the declared type at the
      // assignment, so a view of another class under this id throws ClassCastException instead of
      // breaking out.
      id = R.id.barrierWorkExp;
      Barrier barrierWorkExp = ViewBindings.findChildViewById(rootView, id);
      if (barrierWorkExp == null) {
        break missingId;
      }

      id = R.id.barrierWorkTotalExpTitle;
      Barrier barrierWorkTotalExpTitle = ViewBindings.findChildViewById(rootView, id);
      if (barrierWorkTotalExpTitle == null) {
        break missingId;
      }

      id = R.id.cardAddWorkExpInBottom;
      MaterialCardView cardAddWorkExpInBottom = ViewBindings.findChildViewById(rootView, id);
      if (cardAddWorkExpInBottom == null) {
        break missingId;
      }

      id = R.id.cardReCalculate;
      MaterialCardView cardReCalculate = ViewBindings.findChildViewById(rootView, id);
      if (cardReCalculate == null) {
        break missingId;
      }

      id = R.id.cbvNoWorkExp;
      CheckboxView cbvNoWorkExp = ViewBindings.findChildViewById(rootView, id);
      if (cbvNoWorkExp == null) {
        break missingId;
      }

      id = R.id.clActionBar;
      ConstraintLayout clActionBar = ViewBindings.findChildViewById(rootView, id);
      if (clActionBar == null) {
        break missingId;
      }

      id = R.id.clAddWorkExpInTop;
      ConstraintLayout clAddWorkExpInTop = ViewBindings.findChildViewById(rootView, id);
      if (clAddWorkExpInTop == null) {
        break missingId;
      }

      id = R.id.clWorkExpTitle;
      ConstraintLayout clWorkExpTitle = ViewBindings.findChildViewById(rootView, id);
      if (clWorkExpTitle == null) {
        break missingId;
      }

      id = R.id.clWorkTotalExp;
      ConstraintLayout clWorkTotalExp = ViewBindings.findChildViewById(rootView, id);
      if (clWorkTotalExp == null) {
        break missingId;
      }

      id = R.id.dividerWorkTotalExp;
      MaterialDivider dividerWorkTotalExp = ViewBindings.findChildViewById(rootView, id);
      if (dividerWorkTotalExp == null) {
        break missingId;
      }

      id = R.id.guideLineCenter;
      // Guidelines and barriers are ConstraintLayout helper views, but they are required here like
      // any visible view, so removing one from the layout makes bind fail.
      Guideline guideLineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guideLineCenter == null) {
        break missingId;
      }

      id = R.id.imgAddWorkExpInTop;
      AppCompatImageView imgAddWorkExpInTop = ViewBindings.findChildViewById(rootView, id);
      if (imgAddWorkExpInTop == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rvWorkExp;
      // The RecyclerView is only found here; no adapter or layout manager is set in this class.
      RecyclerView rvWorkExp = ViewBindings.findChildViewById(rootView, id);
      if (rvWorkExp == null) {
        break missingId;
      }

      id = R.id.tvAddWorkExpInBottom;
      AppCompatTextView tvAddWorkExpInBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvAddWorkExpInBottom == null) {
        break missingId;
      }

      id = R.id.tvAddWorkExpInTop;
      TightMultilineTextView tvAddWorkExpInTop = ViewBindings.findChildViewById(rootView, id);
      if (tvAddWorkExpInTop == null) {
        break missingId;
      }

      id = R.id.tvDeleteBtn;
      TextView tvDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteBtn == null) {
        break missingId;
      }

      id = R.id.tvReCalculate;
      TextView tvReCalculate = ViewBindings.findChildViewById(rootView, id);
      if (tvReCalculate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWarningText;
      TextView tvWarningText = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningText == null) {
        break missingId;
      }

      id = R.id.tvWorkExpCount;
      TextView tvWorkExpCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkExpCount == null) {
        break missingId;
      }

      id = R.id.tvWorkExpTitle;
      TightMultilineTextView tvWorkExpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkExpTitle == null) {
        break missingId;
      }

      id = R.id.tvWorkTotalExpRequired;
      TextView tvWorkTotalExpRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTotalExpRequired == null) {
        break missingId;
      }

      id = R.id.tvWorkTotalExpText;
      TextView tvWorkTotalExpText = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTotalExpText == null) {
        break missingId;
      }

      id = R.id.tvWorkTotalExpTitle;
      TextView tvWorkTotalExpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTotalExpTitle == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded, so every argument passed here is non-null.
      return new FragmentResumeExperienceBinding((ConstraintLayout) rootView, barrierWorkExp,
          barrierWorkTotalExpTitle, cardAddWorkExpInBottom, cardReCalculate, cbvNoWorkExp,
          clActionBar, clAddWorkExpInTop, clWorkExpTitle, clWorkTotalExp, dividerWorkTotalExp,
          guideLineCenter, imgAddWorkExpInTop, imgBack, rvWorkExp, tvAddWorkExpInBottom,
          tvAddWorkExpInTop, tvDeleteBtn, tvReCalculate, tvTitle, tvWarningText, tvWorkExpCount,
          tvWorkExpTitle, tvWorkTotalExpRequired, tvWorkTotalExpText, tvWorkTotalExpTitle);
    }
    // Only reached through a break, so id holds the first missing id; getResourceName turns it
    // into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers get no compile-time reminder; a layout change
    // that drops or renames one of these ids shows up only here, at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
