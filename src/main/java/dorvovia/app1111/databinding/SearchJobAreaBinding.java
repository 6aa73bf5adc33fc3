/*
 * Gives typed access to the views of the search_job_area layout: a TabLayout and ViewPager, a
 * FlexboxLayout inside a ScrollView, and a title bar of image and text views. inflate creates the
 * tree from R.layout.search_job_area and passes its root to bind. bind checks twelve ids in a
 * fixed order and builds an instance only when all are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;

import dorvovia.app1111.R;

/**
 * Only bind can create instances, so each final field is non-null whenever an instance exists;
 * getRoot exposes the RelativeLayout root.
 */
public final class SearchJobAreaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout areaTabs;

  @NonNull
  public final ViewPager areaViewpager;

  @NonNull
  public final ImageView clearAllButton;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final FlexboxLayout flexbox;

  @NonNull
  public final RelativeLayout flexboxLayout;

  @NonNull
  public final ScrollView flexboxScroll;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView imgOpenClose;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Inflates without a parent, so the root carries no container layout parameters until the caller
   * attaches it.
   */
  @NonNull
  public static SearchJobAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchJobAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent, if given, only supplies layout parameters
    // here.
    View root = inflater.inflate(R.layout.search_job_area, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly
    // before binding.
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

  private SearchJobAreaBinding(@NonNull RelativeLayout rootView, @NonNull TabLayout areaTabs,
      @NonNull ViewPager areaViewpager, @NonNull ImageView clearAllButton,
      @NonNull TextView confirm, @NonNull FlexboxLayout flexbox,
      @NonNull RelativeLayout flexboxLayout, @NonNull ScrollView flexboxScroll,
      @NonNull ImageView icBack, @NonNull ImageView imgOpenClose, @NonNull RelativeLayout titleBar,
      @NonNull LinearLayout titleLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.areaTabs = areaTabs;
    this.areaViewpager = areaViewpager;
    this.clearAllButton = clearAllButton;
    this.confirm = confirm;
    this.flexbox = flexbox;
    this.flexboxLayout = flexboxLayout;
    this.flexboxScroll = flexboxScroll;
    this.icBack = icBack;
    this.imgOpenClose = imgOpenClose;
    this.titleBar = titleBar;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  /**
   * rootView must be a RelativeLayout whose subtree contains every id below; ids such as confirm,
   * flexbox and title_bar are looked up only under this root, so the same ids in other layouts do
   * not interfere.
   */
  @NonNull
  public static SearchJobAreaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, which
    // skips construction and reaches the error path.
    missingId: {
      // Lookup order decides which id is reported: if both area_tabs and confirm are absent, only
      // area_tabs appears in the message.
      id = R.id.area_tabs;
      TabLayout areaTabs = ViewBindings.findChildViewById(rootView, id);
      if (areaTabs == null) {
        break missingId;
      }

      id = R.id.area_viewpager;
      ViewPager areaViewpager = ViewBindings.findChildViewById(rootView, id);
      if (areaViewpager == null) {
        break missingId;
      }

      id = R.id.clear_all_button;
      ImageView clearAllButton = ViewBindings.findChildViewById(rootView, id);
      if (clearAllButton == null) {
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

      id = R.id.flexbox_layout;
      RelativeLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.flexbox_scroll;
      ScrollView flexboxScroll = ViewBindings.findChildViewById(rootView, id);
      if (flexboxScroll == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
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

      // Reached only after all lookups succeed; the cast throws ClassCastException if rootView is
      // not a RelativeLayout.
      return new SearchJobAreaBinding((RelativeLayout) rootView, areaTabs, areaViewpager,
          clearAllButton, confirm, flexbox, flexboxLayout, flexboxScroll, icBack, imgOpenClose,
          titleBar, titleLayout, titleText);
    }
    // Converts the numeric id into its package:type/entry resource name so the exception message
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
