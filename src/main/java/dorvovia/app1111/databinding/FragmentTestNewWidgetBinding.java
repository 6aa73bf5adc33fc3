/*
 * Binds the inflated fragment_test_new_widget layout to typed references for its nineteen
 * ClassOptionView children, a NavigationView and a plain View. The inflate methods build the view
 * tree and hand its root to bind. bind finds every child by id in a fixed order. It either returns
 * a binding holding all of them or throws naming the first id it could not find. A binding is
 * built only through bind, so every public field is set once and is non-null for the binding's
 * lifetime.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.widget.cascader.ClassOptionView;
import dorvovia.app1111.core_lib.widget.navigation.NavigationView;

/**
 * Implements ViewBinding so callers reach the layout root through getRoot, while the children stay
 * available as final fields found once in bind rather than looked up again on each use.
 */
public final class FragmentTestNewWidgetBinding implements ViewBinding {
  /**
   * The view passed to bind, kept private and exposed only through getRoot; bind casts it, so its
   * type is fixed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each cov field refers to a descendant of rootView whose layout id matches the field name; bind
   * fills it, so it is never null once a binding exists.
   */
  @NonNull
  public final ClassOptionView covAlert;

  @NonNull
  public final ClassOptionView covAvatar;

  @NonNull
  public final ClassOptionView covButton;

  @NonNull
  public final ClassOptionView covCard;

  @NonNull
  public final ClassOptionView covCarousel;

  @NonNull
  public final ClassOptionView covCascader;

  @NonNull
  public final ClassOptionView covCheckbox;

  @NonNull
  public final ClassOptionView covLoading;

  @NonNull
  public final ClassOptionView covNavigation;

  @NonNull
  public final ClassOptionView covPickerView;

  @NonNull
  public final ClassOptionView covPopup;

  @NonNull
  public final ClassOptionView covRadio;

  @NonNull
  public final ClassOptionView covSheet;

  @NonNull
  public final ClassOptionView covSwitch;

  @NonNull
  public final ClassOptionView covTabBar;

  @NonNull
  public final ClassOptionView covTabs;

  @NonNull
  public final ClassOptionView covTag;

  @NonNull
  public final ClassOptionView covTextField;

  @NonNull
  public final ClassOptionView covTips;

  /**
   * Looked up after all nineteen cov children, so its absence is reported only when every cov id
   * resolved.
   */
  @NonNull
  public final NavigationView navTopBar;

  /**
   * Typed as plain View, so the layout may use any view class for this id without breaking the
   * binding.
   */
  @NonNull
  public final View navTopBarShadow;

  /**
   * Private so only bind can create a binding, which means every argument was already checked for
   * null.
   */
  private FragmentTestNewWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClassOptionView covAlert, @NonNull ClassOptionView covAvatar,
      @NonNull ClassOptionView covButton, @NonNull ClassOptionView covCard,
      @NonNull ClassOptionView covCarousel, @NonNull ClassOptionView covCascader,
      @NonNull ClassOptionView covCheckbox, @NonNull ClassOptionView covLoading,
      @NonNull ClassOptionView covNavigation, @NonNull ClassOptionView covPickerView,
      @NonNull ClassOptionView covPopup, @NonNull ClassOptionView covRadio,
      @NonNull ClassOptionView covSheet, @NonNull ClassOptionView covSwitch,
      @NonNull ClassOptionView covTabBar, @NonNull ClassOptionView covTabs,
      @NonNull ClassOptionView covTag, @NonNull ClassOptionView covTextField,
      @NonNull ClassOptionView covTips, @NonNull NavigationView navTopBar,
      @NonNull View navTopBarShadow) {
    this.rootView = rootView;
    this.covAlert = covAlert;
    this.covAvatar = covAvatar;
    this.covButton = covButton;
    this.covCard = covCard;
    this.covCarousel = covCarousel;
    this.covCascader = covCascader;
    this.covCheckbox = covCheckbox;
    this.covLoading = covLoading;
    this.covNavigation = covNavigation;
    this.covPickerView = covPickerView;
    this.covPopup = covPopup;
    this.covRadio = covRadio;
    this.covSheet = covSheet;
    this.covSwitch = covSwitch;
    this.covTabBar = covTabBar;
    this.covTabs = covTabs;
    this.covTag = covTag;
    this.covTextField = covTextField;
    this.covTips = covTips;
    this.navTopBar = navTopBar;
    this.navTopBarShadow = navTopBarShadow;
  }

  /**
   * Returns the root passed to bind; for the inflate methods this is the freshly inflated layout
   * root, which the caller can place as a screen's content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout attributes are not turned into
   * LayoutParams and the caller must add the view somewhere itself.
   */
  @NonNull
  public static FragmentTestNewWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because the view is added
   * with parent.addView and a null parent fails there.
   */
  @NonNull
  public static FragmentTestNewWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams that suit the parent's type
    // from the root's layout attributes, without adding the view yet.
    View root = inflater.inflate(R.layout.fragment_test_new_widget, parent, false);
    // Attachment happens here rather than in the inflate call so the returned root is always the
    // layout's own root; inflating with true would return parent, which bind would then try to
    // cast.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even after attaching, so a missing child still throws after addView has already
    // changed parent.
    return bind(root);
  }

  /**
   * Checks children in declaration order and stops at the first missing one; if both covCard and
   * covTips are absent, only covCard's id is reported. It does not check rootView's own id.
   */
  @NonNull
  public static FragmentTestNewWidgetBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id left in "id" so the error can name it.
    int id;
    // Success returns from inside the block, so reaching the code after it always means a break
    // happened.
    missingId: {
      // findChildViewById searches the descendants of rootView, so a view with this id elsewhere
      // in the window is not found here.
      id = R.id.covAlert;
      ClassOptionView covAlert = ViewBindings.findChildViewById(rootView, id);
      if (covAlert == null) {
        break missingId;
      }

      id = R.id.covAvatar;
      ClassOptionView covAvatar = ViewBindings.findChildViewById(rootView, id);
      if (covAvatar == null) {
        break missingId;
      }

      id = R.id.covButton;
      ClassOptionView covButton = ViewBindings.findChildViewById(rootView, id);
      if (covButton == null) {
        break missingId;
      }

      id = R.id.covCard;
      ClassOptionView covCard = ViewBindings.findChildViewById(rootView, id);
      if (covCard == null) {
        break missingId;
      }

      id = R.id.covCarousel;
      ClassOptionView covCarousel = ViewBindings.findChildViewById(rootView, id);
      if (covCarousel == null) {
        break missingId;
      }

      id = R.id.covCascader;
      ClassOptionView covCascader = ViewBindings.findChildViewById(rootView, id);
      if (covCascader == null) {
        break missingId;
      }

      id = R.id.covCheckbox;
      ClassOptionView covCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (covCheckbox == null) {
        break missingId;
      }

      id = R.id.covLoading;
      ClassOptionView covLoading = ViewBindings.findChildViewById(rootView, id);
      if (covLoading == null) {
        break missingId;
      }

      id = R.id.covNavigation;
      ClassOptionView covNavigation = ViewBindings.findChildViewById(rootView, id);
      if (covNavigation == null) {
        break missingId;
      }

      id = R.id.covPickerView;
      ClassOptionView covPickerView = ViewBindings.findChildViewById(rootView, id);
      if (covPickerView == null) {
        break missingId;
      }

      id = R.id.covPopup;
      ClassOptionView covPopup = ViewBindings.findChildViewById(rootView, id);
      if (covPopup == null) {
        break missingId;
      }

      id = R.id.covRadio;
      ClassOptionView covRadio = ViewBindings.findChildViewById(rootView, id);
      if (covRadio == null) {
        break missingId;
      }

      id = R.id.covSheet;
      ClassOptionView covSheet = ViewBindings.findChildViewById(rootView, id);
      if (covSheet == null) {
        break missingId;
      }

      id = R.id.covSwitch;
      ClassOptionView covSwitch = ViewBindings.findChildViewById(rootView, id);
      if (covSwitch == null) {
        break missingId;
      }

      id = R.id.covTabBar;
      ClassOptionView covTabBar = ViewBindings.findChildViewById(rootView, id);
      if (covTabBar == null) {
        break missingId;
      }

      id = R.id.covTabs;
      ClassOptionView covTabs = ViewBindings.findChildViewById(rootView, id);
      if (covTabs == null) {
        break missingId;
      }

      id = R.id.covTag;
      ClassOptionView covTag = ViewBindings.findChildViewById(rootView, id);
      if (covTag == null) {
        break missingId;
      }

      id = R.id.covTextField;
      ClassOptionView covTextField = ViewBindings.findChildViewById(rootView, id);
      if (covTextField == null) {
        break missingId;
      }

      id = R.id.covTips;
      ClassOptionView covTips = ViewBindings.findChildViewById(rootView, id);
      if (covTips == null) {
        break missingId;
      }

      id = R.id.navTopBar;
      NavigationView navTopBar = ViewBindings.findChildViewById(rootView, id);
      if (navTopBar == null) {
        break missingId;
      }

      id = R.id.navTopBarShadow;
      View navTopBarShadow = ViewBindings.findChildViewById(rootView, id);
      if (navTopBarShadow == null) {
        break missingId;
      }

      // The root's type is checked only here, at run time; with every child found, a root that is
      // not a ConstraintLayout fails with a ClassCastException at this cast.
      return new FragmentTestNewWidgetBinding((ConstraintLayout) rootView, covAlert, covAvatar,
          covButton, covCard, covCarousel, covCascader, covCheckbox, covLoading, covNavigation,
          covPickerView, covPopup, covRadio, covSheet, covSwitch, covTabBar, covTabs, covTag,
          covTextField, covTips, navTopBar, navTopBarShadow);
    }
    // Example: if covAlert is found but covAvatar is missing, id still holds R.id.covAvatar here,
    // and getResourceName turns it into a name of the form package:id/covAvatar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a binding with missing fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
