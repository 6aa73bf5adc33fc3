/*
 * Gives typed access to the eight child views of the search_job_area_list layout: a RecyclerView,
 * a FlexboxLayout, and title-bar layout, image and text views. inflate builds the tree from
 * R.layout.search_job_area_list and hands it to bind. bind resolves each id in order and
 * constructs the object only if none is missing; the first absent id is reported in a
 * NullPointerException.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import dorvovia.app1111.R;

/**
 * The private constructor is reached only from bind, so every final field is non-null in any
 * instance.
 */
public final class SearchJobAreaListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView choseJobList;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final FlexboxLayout flexbox;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView imgOpenClose;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleText;

  /**
   * No parent is given, so the root is neither attached nor given container layout parameters.
   */
  @NonNull
  public static SearchJobAreaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchJobAreaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; when attachToParent is true, the code below adds it,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.search_job_area_list, parent, false);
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

  private SearchJobAreaListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView choseJobList, @NonNull TextView confirm, @NonNull FlexboxLayout flexbox,
      @NonNull ImageView iconBack, @NonNull ImageView imgOpenClose, @NonNull RelativeLayout titleBar,
      @NonNull LinearLayout titleLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.choseJobList = choseJobList;
    this.confirm = confirm;
    this.flexbox = flexbox;
    this.iconBack = iconBack;
    this.imgOpenClose = imgOpenClose;
    this.titleBar = titleBar;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  /**
   * Needs rootView to be a RelativeLayout containing all eight ids; ids shared with other layouts,
   * such as confirm and title_bar, resolve only within this root.
   */
  @NonNull
  public static SearchJobAreaListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is set before each lookup so that a failed lookup leaves the block with the failing id;
      // with chose_job_list missing, that id is R.id.chose_job_list.
      id = R.id.chose_job_list;
      RecyclerView choseJobList = ViewBindings.findChildViewById(rootView, id);
      if (choseJobList == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.flexbox;
      FlexboxLayout flexbox = ViewBindings.findChildViewById(rootView, id);
      if (flexbox == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.img_open_close;
      ImageView imgOpenClose = ViewBindings.findChildViewById(rootView, id);
      if (imgOpenClose == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded; the cast fails with ClassCastException if the root
      // is another view type.
      return new SearchJobAreaListBinding((RelativeLayout) rootView, choseJobList, confirm, flexbox,
          iconBack, imgOpenClose, titleBar, titleLayout, titleText);
    }
    // The id is turned into its full resource name so the exception message names the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
