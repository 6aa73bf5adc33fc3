/*
 * Binds the web_bottom_sheet_layout layout, rooted in a RelativeLayout, to a close image and a
 * frame layout container. inflate builds the root detached, adds it to parent only on request, and
 * passes it to bind. bind looks up both children by id and throws naming the first one it does not
 * find.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class WebBottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final FrameLayout webBottomSheetContainer;

  private WebBottomSheetLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeBtn, @NonNull FrameLayout webBottomSheetContainer) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.webBottomSheetContainer = webBottomSheetContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebBottomSheetLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, used to report a missing view.
    int id;
    // close_btn is checked before web_bottom_sheet_container, so when both are absent the message
    // names close_btn only.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.web_bottom_sheet_container;
      FrameLayout webBottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (webBottomSheetContainer == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, after both lookups, so a root of another type raises
      // ClassCastException only when both children were found.
      return new WebBottomSheetLayoutBinding((RelativeLayout) rootView, closeBtn,
          webBottomSheetContainer);
    }
    // id is assigned before every break, so here it always holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
