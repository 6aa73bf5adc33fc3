/*
 * Binds the view_cropphotobottomsheet layout, a RelativeLayout holding a linear container, a count
 * label, a RecyclerView, a title and a close button, to typed fields. inflate creates the tree and
 * delegates to bind. bind resolves the five children one after another and only calls the
 * constructor once all are found. Callers that already hold an inflated root can call bind
 * directly. Every field is final and set once.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ViewCropphotobottomsheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addViewLayout;

  @NonNull
  public final TextView bottomCount;

  @NonNull
  public final RecyclerView bottomSheetRecyclerview;

  @NonNull
  public final TextView bottomtitle;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public static ViewCropphotobottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCropphotobottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is the RelativeLayout root. Attaching
    // is then done by hand, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_cropphotobottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private ViewCropphotobottomsheetBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addViewLayout, @NonNull TextView bottomCount,
      @NonNull RecyclerView bottomSheetRecyclerview, @NonNull TextView bottomtitle,
      @NonNull ImageButton closeBtn) {
    this.rootView = rootView;
    this.addViewLayout = addViewLayout;
    this.bottomCount = bottomCount;
    this.bottomSheetRecyclerview = bottomSheetRecyclerview;
    this.bottomtitle = bottomtitle;
    this.closeBtn = closeBtn;
  }

  @NonNull
  public static ViewCropphotobottomsheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The five lookups form a chain in which any null result breaks to the error path. id is
    // reassigned before each search, so it always identifies the first view that failed. If
    // addViewLayout and bottom_count are present but bottom_sheet_recyclerview is missing, the
    // message names bottom_sheet_recyclerview and the later two ids are never searched.
    missingId: {
      id = R.id.addViewLayout;
      LinearLayout addViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (addViewLayout == null) {
        break missingId;
      }

      id = R.id.bottom_count;
      TextView bottomCount = ViewBindings.findChildViewById(rootView, id);
      if (bottomCount == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_recyclerview;
      RecyclerView bottomSheetRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetRecyclerview == null) {
        break missingId;
      }

      id = R.id.bottomtitle;
      TextView bottomtitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomtitle == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast fails if the root is not a
      // RelativeLayout.
      return new ViewCropphotobottomsheetBinding((RelativeLayout) rootView, addViewLayout,
          bottomCount, bottomSheetRecyclerview, bottomtitle, closeBtn);
    }
    // Runs only after a break, turning the failing id into a readable resource name for the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
