/*
 * Gives typed access to the five required children of the fragment_first_resume_finish layout
 * under a RelativeLayout root. Both inflate overloads pass the new tree to bind, which looks each
 * child up by id in a fixed order and either builds the binding or throws a NullPointerException
 * naming the first id it could not find.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class FragmentFirstResumeFinishBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout finalBtnGroup;

  @NonNull
  public final TextView goToHome;

  @NonNull
  public final TextView openAndCheckJob;

  @NonNull
  public final RelativeLayout resumeTitleBar;

  @NonNull
  public final TextView title;

  private FragmentFirstResumeFinishBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout finalBtnGroup, @NonNull TextView goToHome,
      @NonNull TextView openAndCheckJob, @NonNull RelativeLayout resumeTitleBar,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.finalBtnGroup = finalBtnGroup;
    this.goToHome = goToHome;
    this.openAndCheckJob = openAndCheckJob;
    this.resumeTitleBar = resumeTitleBar;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirstResumeFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstResumeFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens explicitly on the next
    // step; passing attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.fragment_first_resume_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirstResumeFinishBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order decides which id is reported: if go_to_home and title are both absent, the block
    // is left with id at R.id.go_to_home.
    missingId: {
      id = R.id.final_btn_group;
      LinearLayout finalBtnGroup = ViewBindings.findChildViewById(rootView, id);
      if (finalBtnGroup == null) {
        break missingId;
      }

      id = R.id.go_to_home;
      TextView goToHome = ViewBindings.findChildViewById(rootView, id);
      if (goToHome == null) {
        break missingId;
      }

      id = R.id.open_and_check_job;
      TextView openAndCheckJob = ViewBindings.findChildViewById(rootView, id);
      if (openAndCheckJob == null) {
        break missingId;
      }

      id = R.id.resume_title_bar;
      RelativeLayout resumeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (resumeTitleBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here, even when every child was found.
      return new FragmentFirstResumeFinishBinding((RelativeLayout) rootView, finalBtnGroup,
          goToHome, openAndCheckJob, resumeTitleBar, title);
    }
    // getResourceName turns the stored id into the package:type/entry form used in the message,
    // such as one ending in id/title when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
