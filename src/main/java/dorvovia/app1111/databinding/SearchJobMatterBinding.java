/*
 * Binds the search_job_matter layout. inflate builds the tree from R.layout.search_job_matter and
 * passes its root to bind. bind looks up each required child by id in a fixed order and either
 * builds the holder from all of them or throws naming the first id it could not find. The holder
 * keeps the root RelativeLayout and one final reference per child.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.LogoView;

public final class SearchJobMatterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout customViewCtrl;

  /**
   * LogoView is a custom view class, and bind's assignment checks that the element with id logo is
   * of that class.
   */
  @NonNull
  public final LogoView logo;

  @NonNull
  public final TextView logoName;

  @NonNull
  public final TextView matterText;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageButton searchJobCloseBtn;

  @NonNull
  public final TextView workContent;

  private SearchJobMatterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout customViewCtrl, @NonNull LogoView logo, @NonNull TextView logoName,
      @NonNull TextView matterText, @NonNull TextView positionText,
      @NonNull NestedScrollView scrollView, @NonNull ImageButton searchJobCloseBtn,
      @NonNull TextView workContent) {
    this.rootView = rootView;
    this.customViewCtrl = customViewCtrl;
    this.logo = logo;
    this.logoName = logoName;
    this.matterText = matterText;
    this.positionText = positionText;
    this.scrollView = scrollView;
    this.searchJobCloseBtn = searchJobCloseBtn;
    this.workContent = workContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchJobMatterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchJobMatterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate, attachToRoot is always false and attaching happens explicitly, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.search_job_matter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchJobMatterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // Same early-exit pattern: a failed lookup breaks out with id set to the missing view, and the
    // message below is built from its resource name.
    missingId: {
      id = R.id.custom_view_ctrl;
      LinearLayout customViewCtrl = ViewBindings.findChildViewById(rootView, id);
      if (customViewCtrl == null) {
        break missingId;
      }

      id = R.id.logo;
      LogoView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logo_name;
      TextView logoName = ViewBindings.findChildViewById(rootView, id);
      if (logoName == null) {
        break missingId;
      }

      id = R.id.matter_text;
      TextView matterText = ViewBindings.findChildViewById(rootView, id);
      if (matterText == null) {
        break missingId;
      }

      id = R.id.positionText;
      TextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search_job_closeBtn;
      ImageButton searchJobCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchJobCloseBtn == null) {
        break missingId;
      }

      // Ids keep their mixed spelling, such as work_Content and search_job_closeBtn, so the R.id
      // references must match the layout exactly.
      id = R.id.work_Content;
      TextView workContent = ViewBindings.findChildViewById(rootView, id);
      if (workContent == null) {
        break missingId;
      }

      // The argument order must match the constructor. matterText, positionText and workContent
      // are all TextView, so swapping them compiles but binds the wrong views. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new SearchJobMatterBinding((RelativeLayout) rootView, customViewCtrl, logo, logoName,
          matterText, positionText, scrollView, searchJobCloseBtn, workContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
