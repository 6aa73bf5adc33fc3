/*
 * Binds the detail_same_job_item tree to seven views: six searched among the root's descendants
 * and one that is the root itself. inflate creates the tree and calls bind. bind walks the ids in
 * order, stops at the first absent one and throws a NullPointerException naming it, and otherwise
 * constructs the binding.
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

public final class DetailSameJobItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btResume;

  /**
   * Filled from the view with id R.id.layout; the constructor receives it as layout2.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final TextView sameCompany;

  /**
   * Always the same object as rootView and getRoot(), since bind passes the cast root for both.
   */
  @NonNull
  public final RelativeLayout sameJobLayout;

  @NonNull
  public final TextView samePlace;

  @NonNull
  public final TextView sameSalary;

  @NonNull
  public final TextView sameTitle;

  private DetailSameJobItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView btResume,
      @NonNull LinearLayout layout2, @NonNull TextView sameCompany,
      @NonNull RelativeLayout sameJobLayout, @NonNull TextView samePlace,
      @NonNull TextView sameSalary, @NonNull TextView sameTitle) {
    this.rootView = rootView;
    this.btResume = btResume;
    this.layout_2 = layout2;
    this.sameCompany = sameCompany;
    this.sameJobLayout = sameJobLayout;
    this.samePlace = samePlace;
    this.sameSalary = sameSalary;
    this.sameTitle = sameTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailSameJobItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailSameJobItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.detail_same_job_item, parent, false);
    // Attachment requires a non-null parent; addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailSameJobItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_resume;
      TextView btResume = ViewBindings.findChildViewById(rootView, id);
      if (btResume == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.same_company;
      TextView sameCompany = ViewBindings.findChildViewById(rootView, id);
      if (sameCompany == null) {
        break missingId;
      }

      // No lookup here: the root view is cast and reused, so this step cannot break out and leaves
      // id unchanged. It fails with a ClassCastException if the root is not a RelativeLayout.
      RelativeLayout sameJobLayout = (RelativeLayout) rootView;

      id = R.id.same_place;
      TextView samePlace = ViewBindings.findChildViewById(rootView, id);
      if (samePlace == null) {
        break missingId;
      }

      id = R.id.same_salary;
      TextView sameSalary = ViewBindings.findChildViewById(rootView, id);
      if (sameSalary == null) {
        break missingId;
      }

      id = R.id.same_title;
      TextView sameTitle = ViewBindings.findChildViewById(rootView, id);
      if (sameTitle == null) {
        break missingId;
      }

      return new DetailSameJobItemBinding((RelativeLayout) rootView, btResume, layout2, sameCompany,
          sameJobLayout, samePlace, sameSalary, sameTitle);
    }
    // Example: if same_place is missing, bt_resume, layout and same_company are found and the root
    // cast passes. id is R.id.same_place at the break, and same_salary and same_title go
    // unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
