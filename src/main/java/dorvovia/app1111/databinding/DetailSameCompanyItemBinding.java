/*
 * Wraps the detail_same_company_item tree and exposes six required descendants, among them a
 * LogoView and several text views, through final references. inflate produces the tree with an
 * optional parent and routes it into bind. bind searches for each id in declaration order and
 * stops at the first missing one, throwing a NullPointerException that carries its resource name;
 * otherwise it constructs the binding with the root cast to RelativeLayout.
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
import dorvovia.app1111.view.CustomView.LogoView;

public final class DetailSameCompanyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView companyArea;

  @NonNull
  public final LogoView companyLogo;

  @NonNull
  public final LinearLayout sameCompanyLayout;

  @NonNull
  public final TextView sameContent;

  @NonNull
  public final TextView sameCount;

  @NonNull
  public final TextView sameTitle;

  private DetailSameCompanyItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView companyArea, @NonNull LogoView companyLogo,
      @NonNull LinearLayout sameCompanyLayout, @NonNull TextView sameContent,
      @NonNull TextView sameCount, @NonNull TextView sameTitle) {
    this.rootView = rootView;
    this.companyArea = companyArea;
    this.companyLogo = companyLogo;
    this.sameCompanyLayout = sameCompanyLayout;
    this.sameContent = sameContent;
    this.sameCount = sameCount;
    this.sameTitle = sameTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailSameCompanyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment, so the inflated root
    // carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailSameCompanyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand means the method always returns a binding
    // over the inflated root, whether or not it is attached.
    View root = inflater.inflate(R.layout.detail_same_company_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailSameCompanyItemBinding bind(@NonNull View rootView) {
    // Updated before every lookup; after a break it still holds the id that came back null.
    int id;
    missingId: {
      id = R.id.company_area;
      TextView companyArea = ViewBindings.findChildViewById(rootView, id);
      if (companyArea == null) {
        break missingId;
      }

      id = R.id.company_logo;
      // The generic lookup returns whatever view has this id; if that view is not a LogoView, the
      // assignment throws a ClassCastException instead of reaching the null check.
      LogoView companyLogo = ViewBindings.findChildViewById(rootView, id);
      if (companyLogo == null) {
        break missingId;
      }

      id = R.id.same_company_layout;
      LinearLayout sameCompanyLayout = ViewBindings.findChildViewById(rootView, id);
      if (sameCompanyLayout == null) {
        break missingId;
      }

      id = R.id.same_content;
      TextView sameContent = ViewBindings.findChildViewById(rootView, id);
      if (sameContent == null) {
        break missingId;
      }

      id = R.id.same_count;
      TextView sameCount = ViewBindings.findChildViewById(rootView, id);
      if (sameCount == null) {
        break missingId;
      }

      id = R.id.same_title;
      TextView sameTitle = ViewBindings.findChildViewById(rootView, id);
      if (sameTitle == null) {
        break missingId;
      }

      return new DetailSameCompanyItemBinding((RelativeLayout) rootView, companyArea, companyLogo,
          sameCompanyLayout, sameContent, sameCount, sameTitle);
    }
    // Example: if same_count is absent, company_area through same_content pass and id stays
    // R.id.same_count. same_title is skipped, and the message names same_count's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
