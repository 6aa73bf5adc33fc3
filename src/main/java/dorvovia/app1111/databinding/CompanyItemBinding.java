/*
 * Binds one company_item row, a LinearLayout root holding a LogoView icon and two TextViews, to
 * typed fields. bind looks up company_context, company_item_icon and company_item_title in that
 * order. It throws a NullPointerException that names the first one not found.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.LogoView;

public final class CompanyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView companyContext;

  @NonNull
  public final LogoView companyItemIcon;

  /**
   * Refers to the same object as the root returned by getRoot(), not to a separate child.
   */
  @NonNull
  public final LinearLayout companyItemLayout;

  @NonNull
  public final TextView companyItemTitle;

  private CompanyItemBinding(@NonNull LinearLayout rootView, @NonNull TextView companyContext,
      @NonNull LogoView companyItemIcon, @NonNull LinearLayout companyItemLayout,
      @NonNull TextView companyItemTitle) {
    this.rootView = rootView;
    this.companyContext = companyContext;
    this.companyItemIcon = companyItemIcon;
    this.companyItemLayout = companyItemLayout;
    this.companyItemTitle = companyItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.company_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.company_context;
      TextView companyContext = ViewBindings.findChildViewById(rootView, id);
      if (companyContext == null) {
        break missingId;
      }

      id = R.id.company_item_icon;
      LogoView companyItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (companyItemIcon == null) {
        break missingId;
      }

      // No lookup here: the root itself fills this field, so it can never be missing, and id still
      // holds company_item_icon's id until the next assignment.
      LinearLayout companyItemLayout = (LinearLayout) rootView;

      id = R.id.company_item_title;
      TextView companyItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (companyItemTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout both here and above; if it is some other type, the
      // earlier cast fails first with ClassCastException.
      return new CompanyItemBinding((LinearLayout) rootView, companyContext, companyItemIcon,
          companyItemLayout, companyItemTitle);
    }
    // Reached only when one of the three lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
