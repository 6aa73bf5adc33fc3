/*
 * Holds typed references to the views of the layout_home_bottom_tab_bar layout: six tab containers
 * (application box, home, member, message, resume, search), each with an icon and a text label,
 * badges on four of them, an outer tab bar container and a shadow view. A caller gets an instance
 * from inflate, which builds the view tree and passes its root to bind, or by calling bind
 * directly on a root that was inflated elsewhere. bind looks up every required view once, in a
 * fixed order, and the private constructor stores them in final fields, so later code reads views
 * without repeated lookups.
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
import dorvovia.app1111.core_lib.widget.CircleImageView;

/**
 * Instances come only from bind through the private constructor, after every view has been checked
 * against null, and no field is ever reassigned, so each reference stays fixed for the life of the
 * binding.
 */
public final class LayoutHomeBottomTabBarBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot; bind casts the view it receives to
   * ConstraintLayout, so a layout whose root has another class fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clApplicationBoxTab;

  @NonNull
  public final ConstraintLayout clHomeTab;

  @NonNull
  public final ConstraintLayout clMemberTab;

  @NonNull
  public final ConstraintLayout clMessageTab;

  @NonNull
  public final ConstraintLayout clResumeTab;

  @NonNull
  public final ConstraintLayout clSearchTab;

  @NonNull
  public final ConstraintLayout clTabBarContainer;

  @NonNull
  public final CircleImageView imgApplicationBoxTabBadge;

  @NonNull
  public final AppCompatImageView imgApplicationBoxTabIcon;

  @NonNull
  public final AppCompatImageView imgHomeTabIcon;

  @NonNull
  public final CircleImageView imgMemberTabBadge;

  @NonNull
  public final AppCompatImageView imgMemberTabIcon;

  @NonNull
  public final CircleImageView imgMessageTabBadge;

  @NonNull
  public final AppCompatImageView imgMessageTabIcon;

  /**
   * Declared as AppCompatImageView, unlike the other three badges, which are CircleImageView; the
   * view under this ID in the layout must be this class or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imgResumeTabBadge;

  @NonNull
  public final AppCompatImageView imgResumeTabIcon;

  @NonNull
  public final AppCompatImageView imgSearchTabIcon;

  @NonNull
  public final View shadow;

  @NonNull
  public final TextView tvApplicationBoxTabText;

  @NonNull
  public final TextView tvHomeTabText;

  @NonNull
  public final TextView tvMemberTabText;

  @NonNull
  public final TextView tvMessageTabText;

  @NonNull
  public final TextView tvResumeTabText;

  @NonNull
  public final TextView tvSearchTabText;

  /**
   * The 24 view parameters must stay in the same order as the call at the end of bind; many
   * neighbours share a type (the seven ConstraintLayouts, the six TextViews), so a swapped
   * argument would still compile and silently bind the wrong view.
   */
  private LayoutHomeBottomTabBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clApplicationBoxTab, @NonNull ConstraintLayout clHomeTab,
      @NonNull ConstraintLayout clMemberTab, @NonNull ConstraintLayout clMessageTab,
      @NonNull ConstraintLayout clResumeTab, @NonNull ConstraintLayout clSearchTab,
      @NonNull ConstraintLayout clTabBarContainer,
      @NonNull CircleImageView imgApplicationBoxTabBadge,
      @NonNull AppCompatImageView imgApplicationBoxTabIcon,
      @NonNull AppCompatImageView imgHomeTabIcon, @NonNull CircleImageView imgMemberTabBadge,
      @NonNull AppCompatImageView imgMemberTabIcon, @NonNull CircleImageView imgMessageTabBadge,
      @NonNull AppCompatImageView imgMessageTabIcon, @NonNull AppCompatImageView imgResumeTabBadge,
      @NonNull AppCompatImageView imgResumeTabIcon, @NonNull AppCompatImageView imgSearchTabIcon,
      @NonNull View shadow, @NonNull TextView tvApplicationBoxTabText,
      @NonNull TextView tvHomeTabText, @NonNull TextView tvMemberTabText,
      @NonNull TextView tvMessageTabText, @NonNull TextView tvResumeTabText,
      @NonNull TextView tvSearchTabText) {
    this.rootView = rootView;
    this.clApplicationBoxTab = clApplicationBoxTab;
    this.clHomeTab = clHomeTab;
    this.clMemberTab = clMemberTab;
    this.clMessageTab = clMessageTab;
    this.clResumeTab = clResumeTab;
    this.clSearchTab = clSearchTab;
    this.clTabBarContainer = clTabBarContainer;
    this.imgApplicationBoxTabBadge = imgApplicationBoxTabBadge;
    this.imgApplicationBoxTabIcon = imgApplicationBoxTabIcon;
    this.imgHomeTabIcon = imgHomeTabIcon;
    this.imgMemberTabBadge = imgMemberTabBadge;
    this.imgMemberTabIcon = imgMemberTabIcon;
    this.imgMessageTabBadge = imgMessageTabBadge;
    this.imgMessageTabIcon = imgMessageTabIcon;
    this.imgResumeTabBadge = imgResumeTabBadge;
    this.imgResumeTabIcon = imgResumeTabIcon;
    this.imgSearchTabIcon = imgSearchTabIcon;
    this.shadow = shadow;
    this.tvApplicationBoxTabText = tvApplicationBoxTabText;
    this.tvHomeTabText = tvHomeTabText;
    this.tvMemberTabText = tvMemberTabText;
    this.tvMessageTabText = tvMessageTabText;
    this.tvResumeTabText = tvResumeTabText;
    this.tvSearchTabText = tvSearchTabText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container to build layout params for the root;
   * use the three-argument form when the view's layout attributes must apply inside a known
   * parent.
   */
  @NonNull
  public static LayoutHomeBottomTabBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeBottomTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true the inflater returns the parent instead
    // of the new root, and bind needs the root itself; a non-null parent is still used to build
    // the root's layout params.
    View root = inflater.inflate(R.layout.layout_home_bottom_tab_bar, parent, false);
    // With attachToParent true, parent must not be null, or addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeBottomTabBarBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block and set before each lookup, so after a break it still
    // holds the ID of the view that was not found.
    int id;
    // The block never falls through: it either returns a binding or a failed check breaks to the
    // error path below. Lookups run in field order and stop at the first missing view, so only one
    // ID is reported even if several are absent.
    missingId: {
      id = R.id.clApplicationBoxTab;
      // findChildViewById is generic, so its result is cast to the local's declared type at this
      // assignment; a view of the wrong class under this ID throws ClassCastException here rather
      // than producing null.
      ConstraintLayout clApplicationBoxTab = ViewBindings.findChildViewById(rootView, id);
      if (clApplicationBoxTab == null) {
        break missingId;
      }

      // Example: if the layout contains clApplicationBoxTab but not clHomeTab, id is
      // R.id.clHomeTab when this check breaks, none of the later lookups run, and the exception
      // names clHomeTab.
      id = R.id.clHomeTab;
      ConstraintLayout clHomeTab = ViewBindings.findChildViewById(rootView, id);
      if (clHomeTab == null) {
        break missingId;
      }

      id = R.id.clMemberTab;
      ConstraintLayout clMemberTab = ViewBindings.findChildViewById(rootView, id);
      if (clMemberTab == null) {
        break missingId;
      }

      id = R.id.clMessageTab;
      ConstraintLayout clMessageTab = ViewBindings.findChildViewById(rootView, id);
      if (clMessageTab == null) {
        break missingId;
      }

      id = R.id.clResumeTab;
      ConstraintLayout clResumeTab = ViewBindings.findChildViewById(rootView, id);
      if (clResumeTab == null) {
        break missingId;
      }

      id = R.id.clSearchTab;
      ConstraintLayout clSearchTab = ViewBindings.findChildViewById(rootView, id);
      if (clSearchTab == null) {
        break missingId;
      }

      id = R.id.clTabBarContainer;
      ConstraintLayout clTabBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (clTabBarContainer == null) {
        break missingId;
      }

      id = R.id.imgApplicationBoxTabBadge;
      CircleImageView imgApplicationBoxTabBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgApplicationBoxTabBadge == null) {
        break missingId;
      }

      id = R.id.imgApplicationBoxTabIcon;
      AppCompatImageView imgApplicationBoxTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgApplicationBoxTabIcon == null) {
        break missingId;
      }

      id = R.id.imgHomeTabIcon;
      AppCompatImageView imgHomeTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgHomeTabIcon == null) {
        break missingId;
      }

      id = R.id.imgMemberTabBadge;
      CircleImageView imgMemberTabBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgMemberTabBadge == null) {
        break missingId;
      }

      id = R.id.imgMemberTabIcon;
      AppCompatImageView imgMemberTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgMemberTabIcon == null) {
        break missingId;
      }

      id = R.id.imgMessageTabBadge;
      CircleImageView imgMessageTabBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgMessageTabBadge == null) {
        break missingId;
      }

      id = R.id.imgMessageTabIcon;
      AppCompatImageView imgMessageTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgMessageTabIcon == null) {
        break missingId;
      }

      id = R.id.imgResumeTabBadge;
      AppCompatImageView imgResumeTabBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgResumeTabBadge == null) {
        break missingId;
      }

      id = R.id.imgResumeTabIcon;
      AppCompatImageView imgResumeTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgResumeTabIcon == null) {
        break missingId;
      }

      id = R.id.imgSearchTabIcon;
      AppCompatImageView imgSearchTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchTabIcon == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tvApplicationBoxTabText;
      TextView tvApplicationBoxTabText = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicationBoxTabText == null) {
        break missingId;
      }

      id = R.id.tvHomeTabText;
      TextView tvHomeTabText = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTabText == null) {
        break missingId;
      }

      id = R.id.tvMemberTabText;
      TextView tvMemberTabText = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberTabText == null) {
        break missingId;
      }

      id = R.id.tvMessageTabText;
      TextView tvMessageTabText = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTabText == null) {
        break missingId;
      }

      id = R.id.tvResumeTabText;
      TextView tvResumeTabText = ViewBindings.findChildViewById(rootView, id);
      if (tvResumeTabText == null) {
        break missingId;
      }

      id = R.id.tvSearchTabText;
      TextView tvSearchTabText = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTabText == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only after all 24 lookups succeed, so a
      // missing view is reported before a wrong root class is.
      return new LayoutHomeBottomTabBarBinding((ConstraintLayout) rootView, clApplicationBoxTab,
          clHomeTab, clMemberTab, clMessageTab, clResumeTab, clSearchTab, clTabBarContainer,
          imgApplicationBoxTabBadge, imgApplicationBoxTabIcon, imgHomeTabIcon, imgMemberTabBadge,
          imgMemberTabIcon, imgMessageTabBadge, imgMessageTabIcon, imgResumeTabBadge,
          imgResumeTabIcon, imgSearchTabIcon, shadow, tvApplicationBoxTabText, tvHomeTabText,
          tvMemberTabText, tvMessageTabText, tvResumeTabText, tvSearchTabText);
    }
    // getResourceName turns the numeric ID into its full resource name of the form
    // package:id/entry, so the message ends with the readable name of the missing view instead of
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, means a binding that is returned never holds a null field, and
    // code that uses it needs no null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
