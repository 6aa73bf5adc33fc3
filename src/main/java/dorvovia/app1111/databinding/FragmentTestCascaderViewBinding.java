/*
 * Wraps the fragment_test_cascader_view layout in a holder exposing its six required child views:
 * a category option view, a class option view, two group option views, and the top bar with its
 * shadow. Construction flows from inflate to bind. bind resolves the IDs in declaration order,
 * stops at the first absent one, and otherwise builds the holder through the private constructor.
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
import dorvovia.app1111.core_lib.widget.cascader.CategoryOptionView;
import dorvovia.app1111.core_lib.widget.cascader.ClassOptionView;
import dorvovia.app1111.core_lib.widget.cascader.GroupOptionView;
import dorvovia.app1111.core_lib.widget.navigation.NavigationView;

public final class FragmentTestCascaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CategoryOptionView categoryOvTest;

  @NonNull
  public final ClassOptionView classOvTest;

  @NonNull
  public final GroupOptionView groupOvTestGroup;

  @NonNull
  public final GroupOptionView groupOvTestItem;

  @NonNull
  public final NavigationView navTopBar;

  @NonNull
  public final View navTopBarShadow;

  @NonNull
  public static FragmentTestCascaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so layout_ attributes on the root are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestCascaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added to parent separately,
    // which requires parent to be non-null whenever the flag is true.
    View root = inflater.inflate(R.layout.fragment_test_cascader_view, parent, false);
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

  private FragmentTestCascaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CategoryOptionView categoryOvTest, @NonNull ClassOptionView classOvTest,
      @NonNull GroupOptionView groupOvTestGroup, @NonNull GroupOptionView groupOvTestItem,
      @NonNull NavigationView navTopBar, @NonNull View navTopBarShadow) {
    this.rootView = rootView;
    this.categoryOvTest = categoryOvTest;
    this.classOvTest = classOvTest;
    this.groupOvTestGroup = groupOvTestGroup;
    this.groupOvTestItem = groupOvTestItem;
    this.navTopBar = navTopBar;
    this.navTopBarShadow = navTopBarShadow;
  }

  @NonNull
  public static FragmentTestCascaderViewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID of the first one not found.
    int id;
    missingId: {
      id = R.id.categoryOvTest;
      // Returns null rather than throwing when nothing under rootView has this ID, which triggers
      // the break below.
      CategoryOptionView categoryOvTest = ViewBindings.findChildViewById(rootView, id);
      if (categoryOvTest == null) {
        break missingId;
      }

      id = R.id.classOvTest;
      ClassOptionView classOvTest = ViewBindings.findChildViewById(rootView, id);
      if (classOvTest == null) {
        break missingId;
      }

      // The two group option views share a type but have distinct IDs, so each needs its own
      // lookup. A layout that swapped their IDs would bind them to the opposite fields without any
      // error.
      id = R.id.groupOvTestGroup;
      GroupOptionView groupOvTestGroup = ViewBindings.findChildViewById(rootView, id);
      if (groupOvTestGroup == null) {
        break missingId;
      }

      id = R.id.groupOvTestItem;
      GroupOptionView groupOvTestItem = ViewBindings.findChildViewById(rootView, id);
      if (groupOvTestItem == null) {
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

      // Reached only when all six lookups succeeded; rootView is cast to ConstraintLayout, so
      // another root type throws here.
      return new FragmentTestCascaderViewBinding((ConstraintLayout) rootView, categoryOvTest,
          classOvTest, groupOvTestGroup, groupOvTestItem, navTopBar, navTopBarShadow);
    }
    // Example: with categoryOvTest present but classOvTest absent, id still equals
    // R.id.classOvTest, and its resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
