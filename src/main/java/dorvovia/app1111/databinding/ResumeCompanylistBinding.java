/*
 * Gives typed access to the resume_companylist layout: a RelativeLayout root holding an included
 * no-data layout, a SwipeRefreshLayout and a StickyView. inflate produces the root and forwards it
 * to bind. bind resolves the three children in order and throws on the first one that is missing.
 * Only after all three are found is the root cast and the binding constructed.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.StickyView;

public final class ResumeCompanylistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding built from the child under R.id.no_data_layout.
   */
  @NonNull
  public final NoticeNoDataLayoutBinding noDataLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final StickyView sticky;

  @NonNull
  public static ResumeCompanylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; with attachToParent true the root is added to parent by hand, so
   * parent must be non-null in that case.
   */
  @NonNull
  public static ResumeCompanylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.resume_companylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeCompanylistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first; if both this and sticky are missing, the error names no_data_layout.
      id = R.id.no_data_layout;
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      NoticeNoDataLayoutBinding bindingNoDataLayout = NoticeNoDataLayoutBinding.bind(noDataLayout);

      // The id is spelled refreshLayout in the resource, unlike the snake_case ids around it, so
      // it must match that spelling in the layout.
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sticky;
      StickyView sticky = ViewBindings.findChildViewById(rootView, id);
      if (sticky == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a missing child is reported before a
      // wrong root type could cause ClassCastException.
      return new ResumeCompanylistBinding((RelativeLayout) rootView, bindingNoDataLayout,
          refreshLayout, sticky);
    }
    // Reached only through a break; id still holds the failing lookup, which getResourceName turns
    // into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ResumeCompanylistBinding(@NonNull RelativeLayout rootView,
      @NonNull NoticeNoDataLayoutBinding noDataLayout,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull StickyView sticky) {
    this.rootView = rootView;
    this.noDataLayout = noDataLayout;
    this.refreshLayout = refreshLayout;
    this.sticky = sticky;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
