/*
 * Holds typed references to the RelativeLayout root of R.layout.title_bar_layout and its seven
 * required children. inflate creates the tree and passes it to bind. bind looks up each child by
 * ID and throws a NullPointerException naming the first missing ID, or else builds the binding
 * through the private constructor, so a returned binding never has a null field.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class TitleBarLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final RelativeLayout mainFragment;

  @NonNull
  public final RelativeLayout mapFilterKeywordLayout;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView tvMenu;

  private TitleBarLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icBack,
      @NonNull ImageView imgMenu, @NonNull RelativeLayout mainFragment,
      @NonNull RelativeLayout mapFilterKeywordLayout, @NonNull RelativeLayout titleBar,
      @NonNull TextView titleName, @NonNull TextView tvMenu) {
    this.rootView = rootView;
    this.icBack = icBack;
    this.imgMenu = imgMenu;
    this.mainFragment = mainFragment;
    this.mapFilterKeywordLayout = mapFilterKeywordLayout;
    this.titleBar = titleBar;
    this.titleName = titleName;
    this.tvMenu = tvMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout's own root; attaching,
    // when requested, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.title_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // The lookups run from ic_back through tv_menu; a break leaves id set to the failing ID for
    // the error path after the block, and the first absent ID in this order is the one reported.
    missingId: {
      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.img_menu;
      ImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.mainFragment;
      RelativeLayout mainFragment = ViewBindings.findChildViewById(rootView, id);
      if (mainFragment == null) {
        break missingId;
      }

      id = R.id.map_filter_keyword_layout;
      RelativeLayout mapFilterKeywordLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapFilterKeywordLayout == null) {
        break missingId;
      }

      // This ID is also looked up by TestResultDetailLayoutBinding; each binding searches only
      // beneath its own root, so the two lookups do not interfere.
      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      TextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a different root type throws
      // ClassCastException even though all seven children were found.
      return new TitleBarLayoutBinding((RelativeLayout) rootView, icBack, imgMenu, mainFragment,
          mapFilterKeywordLayout, titleBar, titleName, tvMenu);
    }
    // id still holds the ID whose lookup failed; for example, a missing tv_menu yields a message
    // ending in id/tv_menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
