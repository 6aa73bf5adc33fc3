/*
 * Binds the view_custombottomsheet resource to typed references for a bottom sheet's title,
 * description, close button, tab strip, recycler list, confirm button and side containers. inflate
 * creates the tree and passes its root to bind, which looks up each child by id in a fixed order
 * and hands them all with the root to the private constructor. The first child that cannot be
 * found stops binding with a NullPointerException that names its resource id, so no partially
 * filled binding is ever returned. Callers reach the views through the public final fields and the
 * root through getRoot.
 */
package com.lorderel.CustomLib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderel.CustomLib.R;
import com.google.android.material.tabs.TabLayout;

/**
 * All sixteen child references are final and set once by the private constructor, which only bind
 * calls here, so each field is non-null on any instance.
 */
public final class ViewCustombottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addCustomViewLayout;

  @NonNull
  public final LinearLayout addViewLayout;

  @NonNull
  public final ImageView book;

  @NonNull
  public final AppCompatButton bottomCheckButton;

  @NonNull
  public final RelativeLayout bottomCheckLayout;

  @NonNull
  public final RecyclerView bottomSheetRecyclerview;

  @NonNull
  public final TextView bottomtitle;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final LinearLayout customViewCtrl;

  @NonNull
  public final TextView description;

  @NonNull
  public final RelativeLayout moreLayout;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final TextView rightTextView;

  /**
   * tab is a Material TabLayout, while tabLayout below is a RelativeLayout; the names differ only
   * by suffix, so check the type before attaching tab listeners.
   */
  @NonNull
  public final TabLayout tab;

  @NonNull
  public final RelativeLayout tabLayout;

  /**
   * Several parameters share a type (three LinearLayouts, four RelativeLayouts, four TextViews),
   * so swapping two of them in bind's call still compiles but wires the wrong views; keep fields,
   * parameters and lookups in the same order when adding a view.
   */
  private ViewCustombottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addCustomViewLayout, @NonNull LinearLayout addViewLayout,
      @NonNull ImageView book, @NonNull AppCompatButton bottomCheckButton,
      @NonNull RelativeLayout bottomCheckLayout, @NonNull RecyclerView bottomSheetRecyclerview,
      @NonNull TextView bottomtitle, @NonNull ImageButton closeBtn,
      @NonNull LinearLayout customViewCtrl, @NonNull TextView description,
      @NonNull RelativeLayout moreLayout, @NonNull TextView moreText,
      @NonNull RelativeLayout rightLayout, @NonNull TextView rightTextView, @NonNull TabLayout tab,
      @NonNull RelativeLayout tabLayout) {
    this.rootView = rootView;
    this.addCustomViewLayout = addCustomViewLayout;
    this.addViewLayout = addViewLayout;
    this.book = book;
    this.bottomCheckButton = bottomCheckButton;
    this.bottomCheckLayout = bottomCheckLayout;
    this.bottomSheetRecyclerview = bottomSheetRecyclerview;
    this.bottomtitle = bottomtitle;
    this.closeBtn = closeBtn;
    this.customViewCtrl = customViewCtrl;
    this.description = description;
    this.moreLayout = moreLayout;
    this.moreText = moreText;
    this.rightLayout = rightLayout;
    this.rightTextView = rightTextView;
    this.tab = tab;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustombottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached for the caller to place, for example as a
    // dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustombottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself; attachment happens below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_custombottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the lookups in the order written and stops at the first miss; for example, if both
   * more_text and tab are absent, the exception names more_text because it is checked first.
   */
  @NonNull
  public static ViewCustombottomsheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can report the missing view.
    int id;
    // The labeled block gives every failed lookup one exit, past the constructor, to the error
    // path, with id still holding the id that failed.
    missingId: {
      id = R.id.addCustomViewLayout;
      LinearLayout addCustomViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (addCustomViewLayout == null) {
        break missingId;
      }

      id = R.id.addViewLayout;
      LinearLayout addViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (addViewLayout == null) {
        break missingId;
      }

      id = R.id.book;
      ImageView book = ViewBindings.findChildViewById(rootView, id);
      if (book == null) {
        break missingId;
      }

      // Resource ids are mixed, some snake_case like bottom_check_button and some camelCase like
      // closeBtn, so match an error message against the layout's ids rather than the field names.
      id = R.id.bottom_check_button;
      AppCompatButton bottomCheckButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomCheckButton == null) {
        break missingId;
      }

      id = R.id.bottom_check_layout;
      RelativeLayout bottomCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomCheckLayout == null) {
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

      id = R.id.custom_view_ctrl;
      LinearLayout customViewCtrl = ViewBindings.findChildViewById(rootView, id);
      if (customViewCtrl == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.more_layout;
      RelativeLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.more_text;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      RelativeLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.right_text_view;
      TextView rightTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightTextView == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      RelativeLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewCustombottomsheetBinding((ConstraintLayout) rootView, addCustomViewLayout,
          addViewLayout, book, bottomCheckButton, bottomCheckLayout, bottomSheetRecyclerview,
          bottomtitle, closeBtn, customViewCtrl, description, moreLayout, moreText, rightLayout,
          rightTextView, tab, tabLayout);
    }
    // Reached only after a failed lookup; getResourceName turns the numeric id into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
