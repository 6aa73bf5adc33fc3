/*
 * Binds the detail_same_job_item_deliver tree to six views: five found among the root's
 * descendants and one that is the root itself as a RelativeLayout. Both inflate overloads lead to
 * bind. bind checks the ids in order and throws a NullPointerException naming the first one
 * missing; otherwise it hands every reference to the private constructor.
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

public final class DetailSameJobItemDeliverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btResume;

  /**
   * Holds the view found under R.id.layout.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final TextView sameCompany;

  /**
   * Refers to the same object as the private root, so changes made through either affect the whole
   * item.
   */
  @NonNull
  public final RelativeLayout sameJobLayout;

  @NonNull
  public final TextView sameSalary;

  @NonNull
  public final TextView sameTitle;

  private DetailSameJobItemDeliverBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btResume, @NonNull LinearLayout layout2, @NonNull TextView sameCompany,
      @NonNull RelativeLayout sameJobLayout, @NonNull TextView sameSalary,
      @NonNull TextView sameTitle) {
    this.rootView = rootView;
    this.btResume = btResume;
    this.layout_2 = layout2;
    this.sameCompany = sameCompany;
    this.sameJobLayout = sameJobLayout;
    this.sameSalary = sameSalary;
    this.sameTitle = sameTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailSameJobItemDeliverBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no parent layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailSameJobItemDeliverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed here so the inflater returns the layout's own root; attaching is done
    // separately below when asked.
    View root = inflater.inflate(R.layout.detail_same_job_item_deliver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailSameJobItemDeliverBinding bind(@NonNull View rootView) {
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

      // Taken from the root by cast, not by lookup, so it needs no null check and leaves id as the
      // last searched id.
      RelativeLayout sameJobLayout = (RelativeLayout) rootView;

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

      return new DetailSameJobItemDeliverBinding((RelativeLayout) rootView, btResume, layout2,
          sameCompany, sameJobLayout, sameSalary, sameTitle);
    }
    // Example: a tree lacking same_salary passes the first three lookups and the root cast, then
    // breaks with id equal to R.id.same_salary. same_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
